/*
 * Koin factory for ObserveProgressUpdatesUseCase. The single dependency's type is inferred from
 * the constructor, and p2 is ignored, so every call resolves the same binding.
 */
package app.di

import app.goal.ObserveProgressUpdatesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ObserveProgressUpdatesUseCase depends on a single binding resolved from the scope by type.
 */
object ObserveProgressUpdatesUseCaseFactory :
    Function2<Scope, ParametersHolder, ObserveProgressUpdatesUseCase> {
    override fun invoke( p1: Scope, p2: ParametersHolder):
            ObserveProgressUpdatesUseCase = ObserveProgressUpdatesUseCase(p1.get())
}
