/*
 * Backs the goals list screen: it turns each intent stream into navigation, one-off events or
 * view-state changes. Every subscription is made in init and added to disposables. The status
 * filters and the sort order are saved to shared preferences when they change and read back as
 * starting values. The goals, the filter predicate, the sort comparator and the user are merged
 * with combineLatest into list updates, and GoalsReducer folds these into view states, starting
 * from a loading state.
 */
package app.goals.home

import android.content.SharedPreferences
import androidx.navigation.ActionOnlyNavDirections
import com.google.firebase.auth.FirebaseAuth
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments
import app.account.UserRepository
import app.base.BaseViewModel
import app.data.EmittedEvent.GoalsEffects
import app.extensions.emit
import app.filter.prefs.FilterPreferences
import app.firestore.users.ObserveUserResponse
import app.firestore.users.UserObserver
import app.firestore.users.GetCurrentUserUseCase
import app.goal.ObserveGoalsUseCase
import app.goals.sort.GoalSortComparator
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo

class GoalsViewModel(
    observeGoalsUseCase: ObserveGoalsUseCase,
    private val sharedPreferences: SharedPreferences,
    private val filtersPreferencesUseCase: FilterPreferences,
    private val firebaseAuth: FirebaseAuth,
    private val observeUserUseCase: UserObserver,
    private val getCurrentUserUseCase: GetCurrentUserUseCase,
    val writeUserUseCase: UserRepository
) : BaseViewModel<GoalsViewState, GoalsIntents>() {

    /**
     * The order of this list sets the index order of the boolean array sent on a filters menu
     * click.
     */
    val filtersTypes = listOf(GoalStatus.IN_PROGRESS, GoalStatus.COMPLETED, GoalStatus.CANCELLED)
    val sortingTypes = listOf(
        GoalsSorting.LAST_UPDATE,
        GoalsSorting.FINISH_DATE,
        GoalsSorting.CREATE_DATE,
        GoalsSorting.PROGRESS,
        GoalsSorting.STATUS,
        GoalsSorting.ALPHABETICAL
    )
    override val intents: GoalsIntents = GoalsIntents()

    init {
        writeUserIfNull()

        intents.addGoal
            .subscribe { navigate(ActionGoalsFragmentToFormFragment(FormFieldsArguments.EnterName, null)) }
            .addTo(disposables)

        intents.menuSort
            .subscribe {
                events.emit(GoalsEffects.create(1, sortingTypeFromSharedPrefs()))
            }
            .addTo(disposables)
        intents.anonymousAlertClicks
            .subscribe {
                navigate(ActionOnlyNavDirections(R.id.action_goalsFragment_to_registerAnonymousFragment))

            }
            .addTo(disposables)

        intents.menuLogout
            .subscribe {
                // This disposes every subscription added so far, including this one, so later
                // intents and list updates are no longer handled.
                disposables.clear()
                firebaseAuth.signOut()
                navigateToStart()
            }
            .addTo(disposables)

        intents.goalClicks.subscribe {
            navigate(ActionGoalsFragmentToGoalDetailsFragment(it.id, null))
        }.addTo(disposables)

        // The saved map seeds both the scan below and the initial view state.
        val initialFilter = filtersPreferencesUseCase.getStatusFilters()
        // Each toggle is saved under a key ending in the status name, then merged into the map; a
        // + b replaces that status's entry, so {IN_PROGRESS=true} plus (COMPLETED, false) gives
        // {IN_PROGRESS=true, COMPLETED=false}. replay(1) gives later subscribers the latest map.
        val filtersChanges = intents.statusFilterChanges.doOnNext {
            filtersPreferencesUseCase.sharedPreferences.edit()
                .putBoolean(
                    "prefs.selected.filter.type." + it.first.name,
                    it.second
                )
                .apply()
        }.scan(initialFilter) { a: Map<GoalStatus, Boolean>, b: Pair<GoalStatus, Boolean> ->
            a + b
        }.replay(1).refCount()

        // A status missing from the map counts as selected, so {COMPLETED=false} gives [true,
        // false, true].
        val filtersBooleanArray = filtersChanges.map { selected -> filtersTypes.map { selected[it] ?: true }.toBooleanArray() }

        // The click's Unit is dropped and the latest array is forwarded; scan emits its seed
        // first, so an array is present from the start.
        intents.menuFilters.withLatestFrom(filtersBooleanArray, BiFunction<Unit, BooleanArray, BooleanArray> { _, b -> b })
            .subscribe {
                events.emit(GoalsEffects.create(2, it))
            }.addTo(disposables)

        val observeGoalsObservable = observeGoalsUseCase
            .observe()
            .share()

        val goalsFilter: Observable<(GoalData) -> Boolean> = filtersChanges
            .map { getGoalsFilter(it) }

        // The choice is saved by enum name, and startWith gives combineLatest a comparator before
        // the user picks one.
        val observeSorting: Observable<GoalSortComparator> = intents.sortingChanges.doOnNext {
            sharedPreferences.edit()
                .putString(PREFS_KEY_SORTING_SELECTED, it.name)
                .apply()
        }.startWith(sortingTypeFromSharedPrefs()).map { GoalSortComparator(it) }

        val observeUser = observeUserUseCase.observe()
            .share()

        // Nothing is emitted until all four sources have emitted once; after that, a change in any
        // of them rebuilds the list.
        val listUpdates =
            Observable.combineLatest(
                observeGoalsObservable,
                goalsFilter,
                observeSorting,
                observeUser,
                { goals, filter, sorting, user ->

                    GoalsListInputs(
                        goals = goals,
                        filter = filter,
                        sorting = sorting,
                        user = user
                    )
                }
            )
                .map {
                    // Goals are filtered before sorting, and for an anonymous user an alert item
                    // is inserted at index 0, above every goal.
                    GoalsPartialViewState.ListUpdate(
                        it.goals
                            .filter(it.filter)
                            .sortedWith(it.sorting)
                            .map { GoalItem.Goal(it) as GoalItem }.toMutableList().let { items ->
                                if (it.user is ObserveUserResponse.User && it.user.user.anonymous) {
                                    items.add(0, GoalItem.AnonymousAlert)
                                }
                                items
                            }
                    )
                }

        // The loading seed is emitted before the first list update arrives.
        val viewStates = listUpdates.scan(
            GoalsViewState(
                emptyList(),
                isLoading = true,
                filtersSelected = initialFilter
            ),
            GoalsReducer
        )
        emitAsViewState(viewStates)
    }

    companion object {
        private const val PREFS_KEY_SORTING_SELECTED = "prefs.key.sortingSelected"
    }

    /**
     * Statuses with no entry in the map pass the filter.
     */
    private fun getGoalsFilter(map: Map<GoalStatus, Boolean>): (GoalData) -> Boolean {
        return {
            map[it.goalStatus] ?: true
        }
    }

    /**
     * A missing value falls back to LAST_UPDATE; a stored name that is no GoalsSorting
     * constant makes valueOf throw.
     */
    private fun sortingTypeFromSharedPrefs() = GoalsSorting.valueOf(
        sharedPreferences.getString(
            PREFS_KEY_SORTING_SELECTED,
            null
        ) ?: GoalsSorting.LAST_UPDATE.name
    )

    /**
     * Runs first in init; each consumer receives this view model, and the third argument runs on
     * completion.
     */
    private fun writeUserIfNull() {
        getCurrentUserUseCase
            .execute()
            // no user document was found, so CreateUserAction creates it
            .subscribe(UserConsumer(this), UserErrorConsumer(this), CreateUserAction(this))
            .addTo(disposables)
    }

    /**
     * Holds the latest value of each combineLatest source for one list rebuild.
     */
    data class GoalsListInputs(
        val goals: List<GoalData>,
        val filter: (GoalData) -> Boolean,
        val sorting: GoalSortComparator,
        val user: ObserveUserResponse
    )
}
