/*
 * Koin factory for GoalUpdater. The ParametersHolder is never read, so every call resolves the
 * same three bindings from scope.
 */
package app.di

import app.goal.GoalUpdater
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * GoalUpdater receives three scope-resolved dependencies; parameter types decide which bindings
 * are chosen.
 */
object GoalUpdaterFactory :
    Function2<Scope, ParametersHolder, GoalUpdater> {
    override fun invoke( p1: Scope, p2: ParametersHolder): GoalUpdater =
        GoalUpdater(p1.get(), p1.get(), p1.get())

}
