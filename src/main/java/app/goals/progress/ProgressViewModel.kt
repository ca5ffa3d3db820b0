/*
 * Builds the progress screen state for one goal. One shared goal stream feeds a goal section, a
 * time section and an updates stream chosen by measure type, and the updates also feed a by-date
 * map. combineLatest joins the four streams through ProgressCombiner, and the result goes to
 * emitAsViewState. No state is emitted until each of the four sources has emitted once.
 */
package app.goals.progress

import android.content.Context
import app.base.BaseViewModel
import app.data.ServerTimeProvider
import app.goal.CompletedStepsMapper
import app.goal.ObserveGoalUseCase
import app.goal.ObserveProgressUpdatesUseCase
import app.goal.StepsObservable
import app.progress.model.ProgressSectionModel
import com.google.firebase.firestore.Query
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.enums.MeasureType
import eu.lordarix.goalsmvi.model.enums.ProgressUpdateType
import eu.lordarix.goalsmvi.model.progress.ProgressArguments
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

class ProgressViewModel(
    private val args: ProgressArguments,
    private val observeGoalUseCase: ObserveGoalUseCase,
    private val observeProgressUpdatesUseCase: ObserveProgressUpdatesUseCase,
    appContext: Context,
    private val serverTimeProvider: ServerTimeProvider
) : BaseViewModel<ProgressViewState, ProgressInputIntents>() {
    override val intents = ProgressInputIntents()

    init {
        // cache shares one subscription to the goal source among the three streams built from it,
        // and replays emitted goals to later subscribers.
        val observable = observeGoalUseCase.observe(args.goalId).cache()
        val goalSection: Observable<ProgressSectionModel> = observable.map(GoalSectionMapper)

        val timeSection = observable
            .map {
                when (it.goalStatus) {
                    // An in-progress goal gets a TimeSection only when getGoalTimeData returns
                    // data for the current server time; otherwise it gets Empty, which the
                    // combiner filters out.
                    GoalStatus.IN_PROGRESS -> it.getGoalTimeData(serverTimeProvider.getCurrentTime())
                        ?.let { timeData -> ProgressSectionModel.TimeSection(timeData) }
                        ?: ProgressSectionModel.Empty
                    GoalStatus.COMPLETED -> ProgressSectionModel.CompletedTimeSection(it)
                    GoalStatus.CANCELLED -> ProgressSectionModel.CancelledTimeSection(it)
                }
            }

        // switchMap drops the updates stream of an earlier goal emission, so each list is mapped
        // with the latest goal.
        val observeUpdates = observable
            .switchMap {
                // A goal without a measure type raises an error in the updates stream, and through
                // combineLatest in the whole state stream.
                when (it.measureType
                    ?: throw IllegalStateException("Measure type cannot be null for Progress Details view")) {
                    MeasureType.VALUE -> observeProgressUpdatesUseCase.observeProgressUpdates(args.goalId, ProgressUpdateType.VALUE)
                        .map(ValueUpdatesMapper(it))
                    MeasureType.MANUAL -> observeProgressUpdatesUseCase.observeProgressUpdates(args.goalId, ProgressUpdateType.MANUAL)
                        .map(ManualUpdatesMapper)
                    MeasureType.STEPS -> {
                        // Only completed steps of this goal, oldest completion first, so
                        // StepsUpdatesMapper accumulates progress in completion order.
                        val dbStepsQuery: Query = observeProgressUpdatesUseCase.firestore.collection("steps")
                            .whereEqualTo("goalId", args.goalId)
                            .whereEqualTo("completed", true)
                            .orderBy("completedDate", Query.Direction.ASCENDING)
                        // subscribeOn moves the subscription to StepsObservable onto the io
                        // scheduler.
                        Observable.create(StepsObservable(dbStepsQuery))
                            .subscribeOn(Schedulers.io())
                            .map(CompletedStepsMapper)
                            .map(StepsUpdatesMapper(it))
                    }
                }
            }
            .cache()

        // Derived from the cached updates, so the list and its date map come from one upstream
        // subscription.
        val updatesByDateMapSource = observeUpdates.map(UpdatesByDateMapper)

        val stateObservable = Observables.combineLatest(
            goalSection,
            timeSection,
            observeUpdates,
            updatesByDateMapSource,
            ProgressCombiner::invoke
        )

        emitAsViewState(stateObservable)
    }
}
