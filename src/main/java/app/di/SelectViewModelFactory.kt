/*
 * Koin factory for SelectViewModel. It combines caller-supplied SelectItemArguments with a
 * GoalUpdater and a FirestoreAuthContext from scope. Named arguments pin each value to its
 * parameter whatever their order.
 */
package app.di

import app.firestore.questions.FirestoreAuthContext
import app.goal.GoalUpdater
import app.navigation.select.SelectViewModel
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SelectViewModelFactory: Function2<Scope, DefinitionParameters, SelectViewModel> {
    /**
     * component1 throws when the caller passes no parameters, so this view model cannot be
     * injected without its arguments.
     */
    override fun invoke(scope: Scope, args: DefinitionParameters): SelectViewModel {
        // The caller must pass a SelectItemArguments as the first injection parameter. The goal
        // updater and auth context come from scope.
        return SelectViewModel(
            arguments = args.component1<SelectItemArguments>(),
            goalUpdater = scope.get<GoalUpdater>(),
            firestoreAuthContext = scope.get<FirestoreAuthContext>()
        )
    }
}
