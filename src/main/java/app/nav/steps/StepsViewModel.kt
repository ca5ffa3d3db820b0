/*
 * Drives the step list of one goal. It listens to the goal's step documents, writes completion and
 * deletion back, and recomputes the goal's progress after each change. One shared query stream
 * feeds both the click handlers and the view state. Each list becomes a Steps and a Header partial
 * state, which are merged with delete mode toggles and reduced by StepsReducer.
 */
package app.nav.steps

import app.base.BaseViewModel
import app.firestore.steps.FirestoreAuthHolder
import app.firestore.steps.FirestoreHolder
import app.firestore.steps.StepListMapper
import app.firestore.steps.StepListObservable
import app.firestore.steps.StepWriter
import app.goal.GoalProgressWriter
import app.steps.items.StepsHeader
import eu.lordarix.goalsmvi.model.data.StepData
import eu.lordarix.goalsmvi.model.entity.StepEntity
import eu.lordarix.goalsmvi.model.enums.MeasureType
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The steps screen's view model. On each resume of the screen the goal's progress is computed
 * again (after a form).
 */
class StepsViewModel(
    private val goalId: String,
    private val measureType: MeasureType?,
    private val firestoreAuthHolder: FirestoreAuthHolder,
    private val firestoreHolder: FirestoreHolder,
    private val stepWriter: StepWriter,
    private val goalProgressWriter: GoalProgressWriter
) : BaseViewModel<StepsViewState, StepsIntents>() {

    override val intents = StepsIntents()

    init {
        // replay(1).refCount() shares one query among all subscribers and hands the latest list to
        // each new one, which the withLatestFrom calls rely on.
        val steps = Observable.create(StepListObservable<StepEntity>(
            firestoreAuthHolder.firestore.collection("steps").whereEqualTo("goalId", goalId)
        )).map(StepListMapper).replay(1).refCount()

        intents.addStepIntents.subscribe { navigate(ActionStepsToForm(FormFieldsArguments.AddStep(goalId), null)) }
            .addTo(disposables)
        intents.stepIntents.subscribe { navigate(ActionStepsToForm(FormFieldsArguments.EditStep(it), null)) }
            .addTo(disposables)
        // A bound row reports its step's own state too; only a change is written
        intents.checkIntents.filter { (step, checked) -> step.completed != checked }
            .withLatestFrom(steps)
            .subscribe { (check, all) ->
                stepWriter.setCompleted(check.first.id, check.second)
                // Progress uses the known list with this step's flag changed, since the snapshot
                // may not show the write yet. For example, weights 1 and 3 with the 3 checked give
                // 3 of 4.
                updateProgress(all.map { if (it.id == check.first.id) it.copy(completed = check.second) else it })
            }.addTo(disposables)
        // withLatestFrom drops any deletion that comes before the first list arrives.
        intents.deleteStepIntents.withLatestFrom(steps)
            .subscribe { (id, all) ->
                firestoreHolder.firestore.collection("steps").document(id).delete()
                // Progress likewise comes from the list without the deleted step.
                updateProgress(all.filter { it.id != id })
            }.addTo(disposables)
        intents.resumeIntents.withLatestFrom(steps).subscribe { updateProgress(it.second) }.addTo(disposables)

        // Each toggle flips the flag, starting from false. skip(1) drops the seed, so the initial
        // state keeps its own value.
        val deleteMode = intents.deleteModeIntents.scan(false) { mode, _ -> !mode }.skip(1)
            .map<StepsPartialViewState> { StepsPartialViewState.DeleteMode(it) }
        val lists = steps.flatMap {
            // For example, weights 1 and 2 with the 2 done give StepsHeader(2, 1, 3f, 2f).
            Observable.just(StepsPartialViewState.Steps(it), StepsPartialViewState.Header(StepsHeader(
                it.size, it.count { step -> step.completed }, it.map { step -> step.weight }.sum(),
                it.filter { step -> step.completed }.map { step -> step.weight }.sum()
            )))
        }
        Observable.merge(lists, deleteMode)
            .scan(StepsViewState(StepsHeader(), emptyList(), false, true), StepsReducer)
            .emitAsViewState()
    }

    private fun updateProgress(steps: List<StepData>) =
        goalProgressWriter.updateGoalProgress(goalId, steps, measureType == MeasureType.STEPS)
}
