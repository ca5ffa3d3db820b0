/*
 * Koin factory for InitialViewModel. It ignores both the scope and the parameters it receives, so
 * it behaves the same in any Koin scope.
 */
package app.di

import app.home.initial.InitialViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InitialViewModelFactory : (Scope, ParametersHolder) -> InitialViewModel {

    /**
     * No dependencies, so a new instance is built on each invocation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): InitialViewModel =
        InitialViewModel()
}
