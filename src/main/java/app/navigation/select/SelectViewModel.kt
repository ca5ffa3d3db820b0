/*
 * Turns select screen clicks into navigation and goal writes, and keeps the list that is shown.
 * Deleting a custom question removes its document and clears QuestionCache. The row is hidden at
 * once through a growing set of deleted ids, which is combined with the delete mode flag into each
 * view state.
 */
package app.navigation.select

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import app.base.BaseViewModel
import app.data.QuestionCache
import app.firestore.questions.FirestoreAuthContext
import app.goal.GoalUpdater
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import eu.lordarix.goalsmvi.model.enums.MeasureType
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.select.SelectItem
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

/**
 * The select screen's view model. A measure type sets the goal's measure type (VALUE through the
 * measure values form); a question opens its answer form.
 */
class SelectViewModel(
    private val arguments: SelectItemArguments,
    private val goalUpdater: GoalUpdater,
    private val firestoreAuthContext: FirestoreAuthContext
) : BaseViewModel<SelectViewState, SelectIntents>() {

    override val intents = SelectIntents()

    init {
        intents.itemClicks.subscribe(::select).addTo(disposables)
        intents.addClicks.subscribe { FormFieldsArguments.AddCustomQuestion.toForm() }.addTo(disposables)

        val deleteMode = intents.deleteModeToggles.scan(false) { mode, _ -> !mode }
        val deleted = intents.deleteClicks
            .doOnNext {
                // Needs a signed-in user, since currentUser!! throws otherwise.
                firestoreAuthContext.firestore.collection("users").document(firestoreAuthContext.auth.currentUser!!.uid)
                    .collection("customQuestions").document(it.id).delete()
                QuestionCache.questions = null
            }
            .scan(emptySet<String>()) { ids, item -> ids + item.id }
        // Both scans emit their seed first, so the full list shows before any click. With delete
        // mode on, only custom questions get the flag.
        Observable.combineLatest(deleteMode, deleted, BiFunction<Boolean, Set<String>, SelectViewState> { mode, ids ->
            SelectViewState(arguments.items.filter { it.id !in ids }
                .map { if (it is SelectItem.Question) it.copy(isInDeleteMode = mode && it.question.isCustom) else it })
        }).emitAsViewState()
    }

    private fun select(item: SelectItem) {
        if (item is SelectItem.Question) return FormFieldsArguments.AnswerQuestion(arguments.goalId, item.question).toForm()
        val goal = goalUpdater.firestore.collection("goals").document(arguments.goalId)
        // item.id must be a MeasureType name, and valueOf throws IllegalArgumentException for any
        // other value.
        when (MeasureType.valueOf(item.id)) {
            // VALUE writes nothing here and leaves the screen through the form, not through
            // navigateUp.
            MeasureType.VALUE -> return FormFieldsArguments.EnterMeasureValues(arguments.goalId).toForm()
            MeasureType.MANUAL -> goal.update(GoalEntity(measureType = MeasureType.MANUAL).fieldsMap())
            // Requires MeasureType arguments, and the cast throws for any other kind. The stored
            // progress is the steps' weighted share.
            MeasureType.STEPS -> goal.update(GoalEntity(measureType = MeasureType.STEPS,
                progress = (arguments as SelectItemArguments.MeasureType).stepsMetadata.progress()).fieldsMap())
        }
        navigateUp()
    }

    /**
     * An inline NavDirections passes the arguments under the "fields" key.
     */
    private fun FormFieldsArguments.toForm() = navigate(object : NavDirections {
        override fun getActionId() = R.id.action_selectFragment_to_formFragment
        override fun getArguments() = bundleOf("fields" to this@toForm)
    })
}
