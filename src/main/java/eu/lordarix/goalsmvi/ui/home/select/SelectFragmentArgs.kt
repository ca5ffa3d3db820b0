/*
 * Reads the select screen's SelectItemArguments from the navigation bundle.
 */
package eu.lordarix.goalsmvi.ui.home.select

import android.os.Bundle
import androidx.navigation.NavArgs
import eu.lordarix.goalsmvi.model.select.SelectItemArguments

/**
 * The select screen's navigation argument: the required Parcelable "items".
 */
data class SelectFragmentArgs(val items: SelectItemArguments) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectFragmentArgs {
            // Uses the app's class loader so the parcelled argument class resolves. A missing
            // value throws IllegalArgumentException with the message.
            bundle.classLoader = SelectFragmentArgs::class.java.classLoader
            return SelectFragmentArgs(requireNotNull(bundle.getParcelable("items")) { "Argument \"items\" is missing" })
        }
    }
}
