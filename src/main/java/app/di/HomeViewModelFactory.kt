/*
 * Koin factory for HomeViewModel. invoke itself never caches, so whether callers share an instance
 * depends only on how this factory is registered.
 */
package app.di

import app.home.activity.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeViewModelFactory : (Scope, ParametersHolder) -> HomeViewModel {

    /**
     * Builds a fresh instance each call; nothing is resolved from Koin.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HomeViewModel =
        HomeViewModel()
}
