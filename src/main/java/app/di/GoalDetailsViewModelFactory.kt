/*
 * Koin definition that builds a GoalDetailsViewModel for one goal from a caller-supplied id and
 * four scope lookups passed by name. The GoalUpdater binding fills updateGoalUseCase and the
 * GoalContext binding fills deleteGoalUseCase.
 */
package app.di

import app.goal.GoalContext
import app.goal.ObserveGoalUseCase
import app.goal.GoalUpdater
import app.goal.details.mapping.GoalDetailsSectionMapper
import app.goaldetails.GoalDetailsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GoalDetailsViewModelFactory: Function2<Scope, DefinitionParameters, GoalDetailsViewModel> {
    override fun invoke(scope: Scope, args: DefinitionParameters): GoalDetailsViewModel {
        // The goal id is the first injection parameter and must be a String. The view model also
        // holds the application context from androidContext().
        return GoalDetailsViewModel(
            goalId = args.component1<String>(),
            updateGoalUseCase = scope.get<GoalUpdater>(),
            sectionsProvider = scope.get<GoalDetailsSectionMapper>(),
            appContext = scope.androidContext(),
            deleteGoalUseCase = scope.get<GoalContext>(),
            observeGoalUseCase = scope.get<ObserveGoalUseCase>()
        )
    }
}
