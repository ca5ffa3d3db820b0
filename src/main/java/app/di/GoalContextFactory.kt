/*
 * Internal, function-typed Koin definition that constructs a GoalContext from two scope bindings;
 * if either is missing, its get throws.
 */
package app.di

import app.goal.GoalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GoalContextFactory : (Scope, ParametersHolder) -> GoalContext {

    /**
     * Both arguments resolve by their declared types; params go unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GoalContext =
        GoalContext(scope.get(), scope.get(), )
}
