package app.di

import app.goal.FirebaseDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds FirebaseDependencies from three scope lookups; an unregistered parameter type fails
 * resolution.
 */
object AuthRepositoryFactory2 : Function2<Scope, ParametersHolder, FirebaseDependencies> {
    override fun invoke( p1: Scope, p2: ParametersHolder) = FirebaseDependencies(p1.get(),
        p1.get(), p1.get()
    )
}
