/*
 * Koin factory that builds a GoalProgressWriter from two scope lookups. p2 is never read, so any
 * injection parameters are discarded.
 */
package app.di

import app.goal.GoalProgressWriter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition; each p1.get() resolves the matching GoalProgressWriter constructor parameter by
 * type.
 */
object GoalProgressWriterFactory : Function2<Scope, ParametersHolder, GoalProgressWriter> {
    override fun invoke( p1: Scope, p2: ParametersHolder): GoalProgressWriter = GoalProgressWriter(
        p1.get(), p1.get()
    )
}
