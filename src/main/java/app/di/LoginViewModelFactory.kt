/*
 * Koin factory for LoginViewModel. Each of the four scope.get() calls infers its type from the
 * matching constructor position, so reordering the constructor's parameters needs no change here.
 */
package app.di

import app.auth.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginViewModelFactory : (Scope, ParametersHolder) -> LoginViewModel {

    /**
     * Caller parameters are ignored; all four arguments come from scope lookups by type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): LoginViewModel =
        LoginViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
