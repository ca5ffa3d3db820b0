/*
 * Builds the navigation action from the diary screen to the form screen. The form fields travel as
 * a Parcelable argument under the key "fields".
 */
package app.diary

import android.os.Bundle
import androidx.navigation.NavDirections
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments

object DiaryFragmentDirections {
    fun actionDiaryFragmentToFormFragment(fields: FormFieldsArguments) = object : NavDirections {
        override fun getActionId() = R.id.action_diaryFragment_to_formFragment
        override fun getArguments() = Bundle().apply { putParcelable("fields", fields) }
    }
}
