/*
 * Reads the form's FormFieldsArguments from the navigation bundle.
 */
package eu.lordarix.goalsmvi.ui.home.form

import android.os.Bundle
import androidx.navigation.NavArgs
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments

/**
 * The form's navigation argument: the required Parcelable "fields".
 */
data class FormFragmentArgs(val fields: FormFieldsArguments) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FormFragmentArgs {
            // Gives the bundle the app's class loader so the parcelled argument class can be
            // found. A missing value throws with the given message.
            bundle.classLoader = FormFragmentArgs::class.java.classLoader
            return FormFragmentArgs(requireNotNull(bundle.getParcelable("fields")) { "Argument \"fields\" is missing" })
        }
    }
}
