/*
 * Parcelable argument of the select screen. Each case fixes its list of rows, the goal it belongs
 * to and its header resource.
 */
package eu.lordarix.goalsmvi.model.select

import android.os.Parcelable
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.StepsMetadataData
import kotlinx.android.parcel.Parcelize

/**
 * What the select screen offers. The header shows title, or else titleRes; the add button shows
 * only when buttonText (a string resource) is set.
 */
sealed class SelectItemArguments : Parcelable {
    abstract val items: List<SelectItem>
    abstract val goalId: String
    abstract val titleRes: Int?
    open val title: String? get() = null
    open val buttonText: Int? get() = null
    open val buttonDrawable: Int? get() = null

    /**
     * Keeps the default buttonText, so this screen has no add button; stepsMetadata travels along
     * with the list of choices.
     */
    @Parcelize
    data class MeasureType(
            override val items: List<SelectItem.MeasureType>,
            override val goalId: String,
            val stepsMetadata: StepsMetadataData
    ) : SelectItemArguments() {
        override val titleRes get() = R.string.select_measure_type_title
    }

    /**
     * The add button opens the form for a new custom question.
     */
    @Parcelize
    data class Question(
            override val items: List<SelectItem.Question>,
            override val goalId: String
    ) : SelectItemArguments() {
        override val titleRes get() = R.string.select_question_title
        override val buttonText get() = R.string.select_question_add_button
    }
}
