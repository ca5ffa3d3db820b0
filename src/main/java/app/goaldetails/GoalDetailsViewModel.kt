/*
 * Drives the goal details screen from one shared stream of the goal found by goalId. User intents
 * are paired with the latest goal value and turned into navigation actions. Delete, cancel and
 * resume clicks log, then write straight to that goal's document in the Firestore "goals"
 * collection. The same goal stream is mapped into a section list and four menu-visibility partial
 * states, which are merged and folded by GoalDetailsReducer into the view state. Status changes
 * after the first value become on-screen messages, and every subscription is added to disposables.
 */
package app.goaldetails

import android.content.Context
import app.base.BaseViewModel
import io.reactivex.rxkotlin.addTo
import app.extensions.emit
import app.extensions.describe
import io.reactivex.rxkotlin.withLatestFrom
import app.extensions.toDirections
import app.data.EmittedEvent.GoalsEffects
import app.goal.GoalContext
import app.goal.ObserveGoalUseCase
import app.goal.GoalUpdater
import app.goal.details.mapping.GoalDetailsSectionMapper
import app.goaldetails.MenuVisibilityMapper.Companion.cancelGoalItem
import app.goaldetails.MenuVisibilityMapper.Companion.changeMeasureTypeItem
import app.goaldetails.MenuVisibilityMapper.Companion.changeTargetValueItem
import app.goaldetails.MenuVisibilityMapper.Companion.resumeGoalItem
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.GoalValuesData
import eu.lordarix.goalsmvi.model.data.StepsMetadataData
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.enums.MeasureType
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import eu.lordarix.goalsmvi.model.progress.ProgressArguments
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import eu.lordarix.goalsmvi.model.select.SelectMeasureTypeProvider
import io.reactivex.Observable
import org.joda.time.DateTime

class GoalDetailsViewModel(
    private val goalId: String,
    private val updateGoalUseCase: GoalUpdater,
    private val sectionsProvider: GoalDetailsSectionMapper,
    private val appContext: Context,
    private val deleteGoalUseCase: GoalContext,
    observeGoalUseCase: ObserveGoalUseCase
) : BaseViewModel<GoalDetailsViewState, GoalDetailsIntents>() {

    override val intents = GoalDetailsIntents()

    init {
        // share() lets the intent handler, the menu mappers, the status watcher and the section
        // list use one upstream subscription instead of each starting its own observe call.
        val goal = observeGoalUseCase.observe(goalId).share()

        // withLatestFrom pairs each intent with the most recent goal, so intents fired before the
        // goal has emitted are dropped, and a new goal value on its own never triggers navigation.
        intents.intentSubject.withLatestFrom(goal)
            .subscribe { (intent, goal) ->
                when (intent) {
                    GoalDetailsIntent.EnterFinishDate -> goToFinishDate(goal.finishDate)
                    GoalDetailsIntent.SelectMeasureType -> goToSelectMeasureType(goal.stepsMetadata)
                    GoalDetailsIntent.UpdateCurrentValue -> goToUpdateCurrentValue(goal.valuesData)
                    GoalDetailsIntent.OpenProgressDetails -> goToProgress(goal.measureType)
                    GoalDetailsIntent.UpdateProgress -> goToUpdateProgress(goal.progress)
                    GoalDetailsIntent.Rename -> goToEditName(goal.name)
                    // These four destinations are built inline from goalId, with the measure type
                    // added only for steps, so they need none of the null checks the helper
                    // methods below make.
                    GoalDetailsIntent.OpenSteps -> navigate(GoalDetailsToStepsAction(goalId, goal.measureType, null))
                    GoalDetailsIntent.OpenMotivationQuestions -> navigate(GoalDetailsToRensaRoAction(goalId, null))
                    GoalDetailsIntent.OpenDiary -> navigate(GoalDetailsToDiaryAction(goalId, null))
                    GoalDetailsIntent.AddPhoto -> navigate(GoalDetailsToPhotosAction(goalId, null))
                    GoalDetailsIntent.ChangeTargetValue -> goToChangeTargetValue(goal.valuesData)
                }
            }.addTo(disposables)

        intents.deleteClicked
            .subscribe {
                // This only asks for confirmation; the document is removed in the deleteConfirmed
                // handler below.
                events.emit(GoalsEffects.dialog(DIALOG_CONFIRM_DELETION))
            }.addTo(disposables)

        intents.deleteConfirmed
            .subscribe {
                deleteGoalUseCase.logger.log(
                    deleteGoalUseCase.describe(),
                    "delete",
                    mapOf("goalId" to goalId)
                )
                // Firestore's delete() returns a task without waiting, so navigateUp runs right
                // after the request is issued, not after it succeeds.
                deleteGoalUseCase.firestore.collection("goals").document(goalId).delete()
                navigateUp()
            }.addTo(disposables)

        intents.cancelClicked
            .subscribe {
                updateGoalUseCase.logger.log(
                    updateGoalUseCase.describe(),
                    "cancelGoal",
                    mapOf("goalId" to goalId)
                )
                updateGoalUseCase.logger.logEvent("cancel_goal")
                // In Map plus the right-hand entries win, so the added entry writes completedDate
                // as null whatever fieldsMap yields for it, while cancelledDate takes the server
                // timestamp.
                val fields = GoalEntity(
                    goalStatus = GoalStatus.CANCELLED,
                    completedDate = null,
                    cancelledDate = updateGoalUseCase.serverTimeProvider.getServerTimestamp()
                ).fieldsMap() + mapOf("completedDate" to null)
                updateGoalUseCase.firestore.collection("goals").document(goalId).update(fields)
            }.addTo(disposables)

        intents.resumeClicked
            .subscribe {
                updateGoalUseCase.logger.log(
                    updateGoalUseCase.describe(),
                    "resumeGoals",
                    mapOf("goalId" to goalId)
                )
                updateGoalUseCase.logger.logEvent("resume_goal")
                // Resuming clears both dates in the same way, again overriding whatever fieldsMap
                // holds for those two keys.
                val fields = GoalEntity(
                    goalStatus = GoalStatus.IN_PROGRESS,
                    completedDate = null,
                    cancelledDate = null
                ).fieldsMap() + mapOf("completedDate" to null, "cancelledDate" to null)
                updateGoalUseCase.firestore.collection("goals").document(goalId).update(fields)
            }.addTo(disposables)

        // Each of the four mappers turns every goal value into a HideMenuItem state for one menu
        // item; the hiding rules live in MenuVisibilityMapper.
        val cancelGoalPartialViewState = goal
            .map(cancelGoalItem)

        val resumeGoalPartialViewState = goal
            .map(resumeGoalItem)

        val changeTargetValuePartialViewState = goal
            .map(changeTargetValueItem)

        val changeMeasureTypePartialViewState = goal
            .map(changeMeasureTypeItem)

        // skip(1) passes over the status the goal has when the screen opens, so only later status
        // changes produce a message.
        goal
            .map(StatusMapper)
            .distinctUntilChanged()
            .skip(1)
            .subscribe { status ->
                when (status) {
                    // Because of distinctUntilChanged upstream, a message appears only when the
                    // status really changes, not on edits to other goal fields, and any status
                    // other than these three shows nothing.
                    GoalStatus.IN_PROGRESS -> events.emit(GoalsEffects.statusMessage(R.string.status_changes_in_progress))
                    GoalStatus.COMPLETED -> events.emit(GoalsEffects.statusMessage(R.string.status_changes_completed))
                    GoalStatus.CANCELLED -> events.emit(GoalsEffects.statusMessage(R.string.status_changes_cancelled))
                    else -> Unit
                }
            }.addTo(disposables)


        // Every goal value is rebuilt into the full section list and wrapped as a ListUpdated
        // partial state.
        val listUpdated =
            goal
                .map {
                    sectionsProvider.buildSections(
                        it
                    )
                }
                .map(ListUpdateMapper)

        // The five partial-state streams are merged and folded by GoalDetailsReducer, starting
        // from a default GoalDetailsViewState. scan emits a new state after each partial state, so
        // one goal emission leads to five reductions, one per stream.
        Observable.merge(
            listOf(
                listUpdated,
                cancelGoalPartialViewState,
                changeTargetValuePartialViewState,
                resumeGoalPartialViewState,
                changeMeasureTypePartialViewState
            )
        )
            .scan(GoalDetailsViewState(), GoalDetailsReducer)
            .emitAsViewState()
    }


    private fun goToEditName(currentName: String) {
        navigate(FormFieldsArguments.EditName(currentName, goalId).toDirections())
    }

    private fun goToChangeTargetValue(data: GoalValuesData?) {
        // Null data does nothing. For example, a unit of "kg" gives the edit label formatted with
        // "kg", and a null unit falls back to the plain target value label.
        if (data != null) {
            val message = data.unit?.let {
                appContext.getString(R.string.form_edit_target_value_label, it)
            } ?: appContext.getString(R.string.form_target_value_label)
            navigate(FormFieldsArguments.EditTargetValue(data, goalId, message).toDirections())
        }
    }

    private fun goToUpdateCurrentValue(data: GoalValuesData?) {
        if (data != null) {
            navigate(
                FormFieldsArguments.UpdateCurrentValue(data, goalId).toDirections()
            )
        }
    }

    private fun goToProgress(measureType: MeasureType?) {
        // Only goalId is passed on, and the measure type just gates navigation, so a goal without
        // one cannot open progress.
        if (measureType != null) {
            val progressArguments = ProgressArguments(goalId)
            val action = GoalDetailsToProgressAction(progressArguments, null)
            navigate(action)
        }
    }

    private fun goToFinishDate(time: DateTime?) {
        navigate(FormFieldsArguments.EnterFinishDate(time, goalId).toDirections())
    }

    private fun goToSelectMeasureType(stepsMetadata: StepsMetadataData) {
        // The measure-type choices come from SelectMeasureTypeProvider and are sent along with the
        // goal's current steps metadata.
        val items = SelectMeasureTypeProvider.items(appContext)
        val arguments = SelectItemArguments.MeasureType(items, goalId, stepsMetadata)
        val action = GoalDetailsToSelectAction(arguments, null)
        navigate(action)
    }

    private fun goToUpdateProgress(progress: Float) {
        navigate(FormFieldsArguments.UpdateProgress(progress, goalId).toDirections())
    }

    companion object {
        /**
         * This dialog id is emitted when delete is clicked.
         */
        const val DIALOG_CONFIRM_DELETION = 1
    }
}
