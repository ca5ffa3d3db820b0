package app.di

import app.firestore.questions.FirestoreAuthContext
import app.goal.GoalUpdater
import app.navigation.select.SelectItemUseCase
import eu.lordarix.goalsmvi.model.select.SelectItemArguments
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SelectItemFactory: Function2<Scope, DefinitionParameters, SelectItemUseCase> {
    override fun invoke(scope: Scope, args: DefinitionParameters): SelectItemUseCase {
        // The caller must pass a SelectItemArguments as the first injection parameter. The goal
        // updater and auth context come from scope.
        return SelectItemUseCase(
            arguments = args.component1<SelectItemArguments>(),
            goalUpdater = scope.get<GoalUpdater>(),
            firestoreAuthContext = scope.get<FirestoreAuthContext>()
        )
    }
}
