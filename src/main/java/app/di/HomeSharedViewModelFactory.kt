/*
 * Koin factory for HomeSharedViewModel, which has a no-argument constructor. Each invocation
 * returns a new instance that does not depend on scope state.
 */
package app.di

import app.home.activity.HomeSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeSharedViewModelFactory : (Scope, ParametersHolder) -> HomeSharedViewModel {

    /**
     * Constructed without dependencies; params and scope are both unused.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HomeSharedViewModel =
        HomeSharedViewModel()
}
