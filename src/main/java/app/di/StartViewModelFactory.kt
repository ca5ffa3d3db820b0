/*
 * Koin factory for StartViewModel. invoke ignores both the scope and the parameters, so the scope
 * it is registered in does not affect what it builds.
 */
package app.di

import app.start.state.StartViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object StartViewModelFactory : (Scope, ParametersHolder) -> StartViewModel {

    /**
     * No arguments, so a fresh instance per call and no lookups.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): StartViewModel =
        StartViewModel()
}
