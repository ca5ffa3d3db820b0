/*
 * Koin definition that returns a new GoalDependencies from the scope in p1; the caller parameters
 * in p2 are never read.
 */
package app.di

import app.goal.GoalDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * All four GoalDependencies parameters come from the scope, resolved by their declared types.
 */
object GoalDependenciesFactory : Function2<Scope, ParametersHolder, GoalDependencies> {
    override fun invoke( p1: Scope, p2: ParametersHolder) = GoalDependencies(
        p1.get(),
        p1.get(),
        p1.get(),
        p1.get()
    )

}
