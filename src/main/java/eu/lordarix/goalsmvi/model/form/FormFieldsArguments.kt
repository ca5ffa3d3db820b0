/*
 * Lists each form the form screen can open as a parcelable argument. Each case turns its few
 * stored values (a goal id, a data object, or both) into the list of FormField rows to show. Add
 * cases start with empty rows, while edit cases prefill them from the given data. Shared builders
 * at the bottom keep the add and edit forms of steps and diaries identical except for their
 * prefilled values. plain formats floats so that a whole number shows without a trailing ".0".
 */
package eu.lordarix.goalsmvi.model.form

import android.os.Parcelable
import app.input.InputType
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.AnswerData
import eu.lordarix.goalsmvi.model.data.DiaryData
import eu.lordarix.goalsmvi.model.data.GoalValuesData
import eu.lordarix.goalsmvi.model.data.QuestionData
import eu.lordarix.goalsmvi.model.data.StepData
import eu.lordarix.goalsmvi.model.enums.ImeOption
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime
import kotlin.math.roundToInt

/**
 * What the form screen edits. Only the constructor values are parcelled; fields is rebuilt from
 * them on every read and compares equal each time.
 */
sealed class FormFieldsArguments : Parcelable {
    /**
     * Row order is display order, and only the last row of a multi-row form uses ImeOption.DONE.
     */
    abstract val fields: List<FormField>

    @Parcelize
    object EnterName : FormFieldsArguments() {
        // A new goal, so the name row starts empty.
        override val fields get() = listOf(goalNameField(null))
    }

    @Parcelize
    data class EditName(val currentName: String, val goalId: String) : FormFieldsArguments() {
        /**
         * Same row as EnterName except for the prefilled text, so both forms share label, type and
         * keyboard action.
         */
        override val fields get() = listOf(goalNameField(currentName))
    }

    @Parcelize
    data class EnterFinishDate(val time: DateTime?, val goalId: String) : FormFieldsArguments() {
        /**
         * time may be null, which gives a date row with no date set.
         */
        override val fields get() = listOf(
                FormField.Input(R.string.form_finish_date_label, InputType.DATE, ImeOption.DONE, date = time)
        )
    }

    @Parcelize
    data class EnterMeasureValues(val goalId: String) : FormFieldsArguments() {
        /**
         * Three empty rows in fixed order: starting value, target value, then unit. Only the unit
         * row ends with DONE.
         */
        override val fields get() = listOf(
                FormField.Input(R.string.form_starting_value_label, InputType.DECIMAL, ImeOption.NEXT),
                FormField.Input(R.string.form_target_value_label, InputType.DECIMAL, ImeOption.NEXT),
                FormField.Input(R.string.form_unit_label, InputType.SHORT_TEXT, ImeOption.DONE)
        )
    }

    /**
     * progress is a fraction; the field shows and takes it as a whole percent.
     */
    @Parcelize
    data class UpdateProgress(val progress: Float, val goalId: String) : FormFieldsArguments() {
        /**
         * Example: a progress of 0.375 becomes 37.5, which rounds to 38 and shows as "38"; a
         * progress of 1 shows "100".
         */
        override val fields get() = listOf(
                FormField.Input(R.string.form_progress_label, InputType.INTEGER, ImeOption.DONE,
                        (progress * 100).roundToInt().toString())
        )
    }

    @Parcelize
    data class UpdateCurrentValue(val data: GoalValuesData, val goalId: String) : FormFieldsArguments() {
        /**
         * plain shows 12f as "12" because 12 % 1 is 0, and shows 12.5f as "12.5".
         */
        override val fields get() = listOf(
                FormField.Input(R.string.form_current_value_label, InputType.DECIMAL, ImeOption.DONE,
                        data.current.plain())
        )
    }

    @Parcelize
    data class AddStep(val goalId: String) : FormFieldsArguments() {
        /**
         * A new step: empty name, weight 1 and no finish date.
         */
        override val fields get() = stepFields(null)
    }

    @Parcelize
    data class EditStep(val step: StepData) : FormFieldsArguments() {
        /**
         * Prefills name, weight and finish date from the given step.
         */
        override val fields get() = stepFields(step)
    }

    @Parcelize
    data class AddDiaryEntry(val goalId: String) : FormFieldsArguments() {
        /**
         * Three empty diary rows: note, positive and negative.
         */
        override val fields get() = diaryFields(null)
    }

    @Parcelize
    data class EditDiaryEntry(val diaryData: DiaryData) : FormFieldsArguments() {
        /**
         * Prefills the same three rows from the entry.
         */
        override val fields get() = diaryFields(diaryData)
    }

    @Parcelize
    object AddCustomQuestion : FormFieldsArguments() {
        override val fields get() = listOf(
                FormField.Input(R.string.form_custom_question_label, InputType.TEXT, ImeOption.DONE)
        )
    }

    /**
     * The answer field is labelled with the question itself.
     */
    @Parcelize
    data class AnswerQuestion(val goalId: String, val question: QuestionData) : FormFieldsArguments() {
        /**
         * question.name replaces the generic answer label, and the row starts empty.
         */
        override val fields get() = listOf(
                FormField.Input(R.string.form_answer_label, InputType.TEXT, ImeOption.DONE, labelText = question.name)
        )
    }

    @Parcelize
    data class EditAnswer(val goalId: String, val answer: AnswerData) : FormFieldsArguments() {
        /**
         * Prefilled with the stored answer and labelled with the question name saved on the answer
         * itself.
         */
        override val fields get() = listOf(
                FormField.Input(R.string.form_answer_label, InputType.TEXT, ImeOption.DONE, answer.answer,
                        labelText = answer.questionName)
        )
    }

    /**
     * message is the resolved label of the target value field.
     */
    @Parcelize
    data class EditTargetValue(val data: GoalValuesData, val goalId: String, val message: String) : FormFieldsArguments() {
        /**
         * Prefilled with the current target through plain, so a target of 40f shows "40".
         */
        override val fields get() = listOf(
                FormField.Input(R.string.form_target_value_label, InputType.DECIMAL, ImeOption.DONE,
                        data.target.plain(), labelText = message)
        )
    }

    @Parcelize
    data class EditProfileName(val name: String?) : FormFieldsArguments() {
        /**
         * A null profile value leaves the row empty; the mission and values forms below work the
         * same way.
         */
        override val fields get() = listOf(
                FormField.Input(R.string.profile_label_name, InputType.NAME, ImeOption.DONE, name)
        )
    }

    @Parcelize
    data class EditProfileMission(val mission: String?) : FormFieldsArguments() {
        override val fields get() = listOf(
                FormField.Input(R.string.profile_label_mission, InputType.TEXT, ImeOption.DONE, mission)
        )
    }

    @Parcelize
    data class EditProfileValues(val values: String?) : FormFieldsArguments() {
        override val fields get() = listOf(
                FormField.Input(R.string.profile_label_values, InputType.TEXT, ImeOption.DONE, values)
        )
    }
}

/**
 * Shared by EnterName and EditName; a null name gives an empty row.
 */
private fun goalNameField(name: String?) =
        FormField.Input(R.string.form_goal_name_label, InputType.SHORT_TEXT, ImeOption.DONE, name)

/**
 * With step null every value falls back: no name, weight 1f and no date. The weight row sits
 * between the name and date rows.
 */
private fun stepFields(step: StepData?) = listOf(
        FormField.Input(R.string.form_step_name_label, InputType.SHORT_TEXT, ImeOption.NEXT, step?.name),
        FormField.Weight(R.string.form_step_weight_label, step?.weight ?: 1f),
        FormField.Input(R.string.form_step_finish_date_label, InputType.DATE, ImeOption.DONE, date = step?.finishDate)
)

/**
 * A null entry gives three empty rows, and only the last one uses DONE.
 */
private fun diaryFields(diary: DiaryData?) = listOf(
        FormField.Input(R.string.form_diary_note_label, InputType.TEXT, ImeOption.NEXT, diary?.note),
        FormField.Input(R.string.form_diary_positive_label, InputType.TEXT, ImeOption.NEXT, diary?.positive),
        FormField.Input(R.string.form_diary_negative_label, InputType.TEXT, ImeOption.DONE, diary?.negative)
)

/**
 * A number as the form's number parser reads it back: "12" or "12.5".
 */
private fun Float.plain() = if (this % 1f == 0f) toInt().toString() else toString()
