/*
 * Internal, function-typed Koin definition that constructs a fresh FirestoreDependencies each time
 * it is invoked. Each of its scope lookups throws if its type is unbound.
 */
package app.di

import app.data.firestore.FirestoreDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirestoreDependenciesFactory : (Scope, ParametersHolder) -> FirestoreDependencies {

    /**
     * Takes no caller parameters; all three arguments resolve by type from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FirestoreDependencies =
        FirestoreDependencies(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
