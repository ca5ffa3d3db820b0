/*
 * Koin factory that builds a LoginUseCase from one scope lookup, whose type is inferred from the
 * constructor. Parameters are ignored.
 */
package app.di

import app.account.LoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUseCaseFactory : (Scope, ParametersHolder) -> LoginUseCase {

    override fun invoke(scope: Scope, params: ParametersHolder): LoginUseCase =
        LoginUseCase(scope.get(), )
}
