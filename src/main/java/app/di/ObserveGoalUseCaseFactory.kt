/*
 * Koin factory for ObserveGoalUseCase. p2 is never read, so parameters passed at injection are
 * discarded and both arguments come only from scope.
 */
package app.di

import app.goal.ObserveGoalUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * ObserveGoalUseCase takes two dependencies, both resolved from the Koin scope by type.
 */
object ObserveGoalUseCaseFactory : Function2<Scope, ParametersHolder, ObserveGoalUseCase> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ObserveGoalUseCase = ObserveGoalUseCase(
        p1.get(),
         p1.get()
    )

}
