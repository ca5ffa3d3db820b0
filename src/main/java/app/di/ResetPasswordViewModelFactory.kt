/*
 * Koin factory for ResetPasswordViewModel. The single scope.get() takes its type from the
 * constructor, and a lookup failure propagates as an exception from invoke.
 */
package app.di

import app.start.reset.ResetPasswordViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ResetPasswordViewModelFactory : (Scope, ParametersHolder) -> ResetPasswordViewModel {

    /**
     * Needs no caller parameters; its single dependency comes from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ResetPasswordViewModel =
        ResetPasswordViewModel(scope.get(), )
}
