/*
 * Turns the form's field values and submit clicks into form view states. Each emission of field
 * values is put in the order of the arguments' fields and validated into partial states. Each
 * submit click takes the latest values, runs save, and yields Success or an Error. Both streams
 * are merged and folded through FormReducer, starting from a state with no error and Save off.
 * save chooses its writes by the type of the arguments, then opens the new goal for EnterName or
 * goes back for every other kind.
 */
package app.home.form

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.base.BaseViewModel
import app.data.QuestionCache
import app.data.firestore.FirestoreDependencies
import app.data.firestore.FirestoreLoggerHolder
import app.diary2.DiaryDependencies
import app.diary2.DiaryStoreContext
import app.firestore.questions.FirestoreContext
import app.firestore.steps.StepSourceContext
import app.firestore.steps.StepWriter
import app.firestore.users.UserWriter
import app.goal.GoalDependencies
import app.goal.GoalUpdater
import app.input.FormFieldValue
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FieldValue
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.GoalValuesData
import eu.lordarix.goalsmvi.model.entity.AnswerEntity
import eu.lordarix.goalsmvi.model.entity.DiaryEntity
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import eu.lordarix.goalsmvi.model.entity.ProgressUpdateEntity
import eu.lordarix.goalsmvi.model.entity.StepEntity
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.enums.MeasureType
import eu.lordarix.goalsmvi.model.enums.ProgressUpdateType
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments.*
import io.reactivex.Observable
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The form screen's view model: Save is enabled while the values are valid, and a save writes what
 * the arguments' kind of form means, then leaves the form.
 */
class FormViewModel(
    private val arguments: FormFieldsArguments,
    private val goalDependencies: GoalDependencies,
    private val goalUpdater: GoalUpdater,
    private val stepSourceContext: StepSourceContext,
    private val stepWriter: StepWriter,
    private val diaryDependencies: DiaryDependencies,
    private val diaryStoreContext: DiaryStoreContext,
    private val firestoreContext: FirestoreContext,
    private val firestoreDependencies: FirestoreDependencies,
    private val firestoreLoggerHolder: FirestoreLoggerHolder,
    private val userWriter: UserWriter,
    private val context: Context
) : BaseViewModel<FormViewState, FormInputIntents>() {

    /**
     * Built from the arguments' fields; its fieldValues map is read below in that same field
     * order.
     */
    override val intents = FormInputIntents(arguments.fields)

    init {
        // Values in the order of the arguments' fields
        val values = intents.fieldValues.map { map -> arguments.fields.map { map[it] } }
        // Each validated list yields its partials one by one, in the order validate returns them.
        val validation = values.flatMapIterable(::validate)
        // Pairs each click with the newest value list; as with withLatestFrom, clicks that come
        // before the first value emission are dropped.
        val saves = intents.submitClicks.withLatestFrom(values) { _, v -> v }
            .map<FormPartialViewState> {
                // Any exception thrown while save runs, such as a missing value hit by !! or no
                // signed-in user, becomes a generic error message, and the reducer then turns Save
                // off.
                try {
                    save(it)
                    FormPartialViewState.Success
                } catch (e: Exception) {
                    FormPartialViewState.Error(context.getString(R.string.unknown_error))
                }
            }
        // The seed state has no error, Save off, and the arguments' class name, e.g. "EditName";
        // each partial from either stream is folded into it by FormReducer.
        Observable.merge(validation, saves)
            .scan(FormViewState(null, false, arguments::class.java.simpleName), FormReducer)
            .emitAsViewState()
    }

    /**
     * An error names a value out of range; otherwise Save is enabled once the required values are
     * set: all of them for measure values, any one for a diary entry, the first for other forms.
     */
    private fun validate(v: List<FormFieldValue?>): List<FormPartialViewState> {
        val args = arguments
        // For example, a progress of 120 or -5 is an error while 100 is not, and an empty progress
        // field gives no error.
        val error = when (args) {
            is UpdateProgress -> v[0].number()?.takeIf { it !in 0f..100f }?.let { R.string.form_error_progress_range }
            is EnterMeasureValues -> R.string.form_error_same_values.takeIf { v[0].number() != null && v[0].number() == v[1].number() }
            is EditTargetValue -> R.string.form_error_same_values.takeIf { v[0].number() == args.data.starting }
            else -> null
        }
        // Returning early emits no SaveEnabled, because the reducer's Error already turns Save
        // off.
        if (error != null) return listOf(FormPartialViewState.Error(context.getString(error)))
        // Blank text counts as unset through text(); for measure values only the first two numbers
        // are required, and the third field is not checked.
        val valid = when (args) {
            is AddDiaryEntry, is EditDiaryEntry -> v.any { it.text() != null }
            is EnterMeasureValues -> v[0].number() != null && v[1].number() != null
            else -> v[0].text() != null || v[0].number() != null || v[0].date() != null
        }
        // Success comes first so a stale error is cleared before Save is set, since Success itself
        // leaves the flag untouched.
        return listOf(FormPartialViewState.Success, FormPartialViewState.SaveEnabled(valid))
    }

    private fun save(v: List<FormFieldValue?>) {
        // One server timestamp serves every field written by this save.
        val now = firestoreDependencies.serverTimeProvider.getServerTimestamp()
        // Throws when no user is signed in, and the caller turns that into an error state.
        val uid = goalDependencies.auth.currentUser!!.uid
        when (val args = arguments) {
            is EnterName -> {
                // document() creates a new id locally, so the id can be passed on before the write
                // completes.
                val goal = goalDependencies.firestore.collection("goals").document()
                goal.set(GoalEntity(name = v[0].text(), startingDate = now, goalStatus = GoalStatus.IN_PROGRESS,
                    progress = 0f, lastUpdate = now).fieldsMap() + ("userId" to uid))
                // Returning here skips navigateUp, so a new goal opens its details instead of
                // going back.
                return navigate(object : NavDirections {
                    override fun getActionId() = R.id.action_formFragment_to_goalDetailsFragment
                    override fun getArguments() = bundleOf("goalId" to goal.id)
                })
            }
            is EditName -> goal(args.goalId).update(GoalEntity(name = v[0].text(), lastUpdate = now).fieldsMap())
            is EnterFinishDate -> goal(args.goalId)
                .update(GoalEntity(finishDate = Timestamp(v[0].date()!!.toDate()), lastUpdate = now).fieldsMap())
            is EnterMeasureValues -> {
                val starting = v[0].number()!!
                // The starting number fills both the first and the third position of
                // GoalValuesData.
                goalUpdater.updateMeasureValues(args.goalId, GoalValuesData(starting, v[1].number()!!, starting, v[2].text()))
                // Marks the goal as measured by value after its values are written.
                goal(args.goalId).update(GoalEntity(measureType = MeasureType.VALUE).fieldsMap())
            }
            is UpdateCurrentValue -> goalUpdater.updateMeasureValues(args.goalId, args.data.copy(current = v[0].number()!!))
            is EditTargetValue -> goalUpdater.updateMeasureValues(args.goalId, args.data.copy(target = v[0].number()!!))
            is UpdateProgress -> {
                // The field holds a percentage: 75 becomes 0.75, and 100 becomes 1.0, which counts
                // as completed below.
                val progress = v[0].number()!! / 100
                val completed = progress >= 1f
                // completedDate gets the timestamp only when completed; otherwise it is null and
                // the status is IN_PROGRESS.
                goal(args.goalId).update(GoalEntity(
                    progress = progress, lastUpdate = now, completedDate = now.takeIf { completed },
                    goalStatus = if (completed) GoalStatus.COMPLETED else GoalStatus.IN_PROGRESS
                ).fieldsMap())
                // Also records the new fraction as a manual progress update with the same
                // timestamp.
                goalUpdater.writeProgressUpdate(args.goalId,
                    ProgressUpdateEntity(date = now, value = progress, type = ProgressUpdateType.MANUAL))
            }
            is AddStep -> stepSourceContext.firestore.collection("steps").document().set(
                StepEntity(v[0].text(), v[1].number() ?: 1f, false, null, v[2].date()?.let { Timestamp(it.toDate()) }, now)
                    .fieldsMap() + mapOf("goalId" to args.goalId, "userId" to uid))
            is EditStep -> stepWriter.saveStep(args.step.id, v[0].text()!!, v[1].number() ?: 1f, v[2].date())
            is AddDiaryEntry -> {
                // The entry goes under the signed-in user's diary and is tagged with the goal id.
                diaryDependencies.firestore.collection("users").document(uid).collection("diary")
                    .document().set(DiaryEntity(now, v[0].text(), v[1].text(), v[2].text()).fieldsMap() + ("goalId" to args.goalId))
                // FieldValue.increment adds one on the server, so the count does not depend on
                // reading the old value first.
                goal(args.goalId).update(mapOf("diaryNotesNumber" to FieldValue.increment(1)))
            }
            is EditDiaryEntry -> diaryStoreContext.firestore.collection("users").document(uid).collection("diary")
                .document(args.diaryData.id).update(mapOf("note" to v[0].text(), "positive" to v[1].text(), "negative" to v[2].text()))
            is AddCustomQuestion -> {
                firestoreContext.firestore.collection("users").document(uid)
                    .collection("customQuestions").document().set(mapOf("name" to v[0].text(), "timestamp" to now))
                // The questions are loaded again with the new one
                QuestionCache.questions = null
            }
            is AnswerQuestion -> {
                // The answer stores the question's id and name next to its text.
                firestoreContext.firestore.collection("goals").document(args.goalId).collection("answers")
                    .document().set(AnswerEntity(args.question.id, args.question.name, v[0].text(), now).fieldsMap())
                // The same server-side increment, here for the goal's answer count.
                goal(args.goalId).update(mapOf("motivationAnswersNumber" to FieldValue.increment(1)))
            }
            is EditAnswer -> firestoreLoggerHolder.firestore.collection("goals").document(args.goalId)
                .collection("answers").document(args.answer.id).update(mapOf("answer" to v[0].text()))
            is EditProfileName -> userWriter.writeUserData(uid, mapOf("name" to v[0].text()))
            is EditProfileMission -> userWriter.writeUserData(uid, mapOf("mission" to v[0].text()))
            is EditProfileValues -> userWriter.writeUserData(uid, mapOf("values" to v[0].text()))
        }
        // Reached by every kind except EnterName, and only when nothing above threw.
        navigateUp()
    }

    /**
     * Only a reference to one goal document; nothing is read or written until update is called on
     * it.
     */
    private fun goal(goalId: String) = goalDependencies.firestore.collection("goals").document(goalId)

    /**
     * Null unless the value is text with at least one non-blank character, so "  " gives null.
     */
    private fun FormFieldValue?.text() = (this as? FormFieldValue.Text)?.text?.takeIf { it.isNotBlank() }

    /**
     * Null unless the value is a number; it is converted to Float for the checks and writes.
     */
    private fun FormFieldValue?.number() = (this as? FormFieldValue.Number)?.number?.toFloat()

    /**
     * Null unless the value is a date.
     */
    private fun FormFieldValue?.date() = (this as? FormFieldValue.Date)?.date
}
