/*
 * Koin factory for ObserveGoalsUseCase, whose constructor takes FirebaseAuth, FirebaseFirestore
 * and AnalyticsLogger in that order. All three must be defined, and p2 is never read.
 */
package app.di

import app.goal.ObserveGoalsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ObserveGoalsUseCase from three scope lookups; an unregistered parameter type fails
 * resolution.
 */
object ObserveGoalsUseCaseFactory : Function2<Scope, ParametersHolder, ObserveGoalsUseCase> {
    override fun invoke( p1: Scope, p2: ParametersHolder) = ObserveGoalsUseCase(p1.get(),
        p1.get(), p1.get()
    )
}
