/*
 * Koin factory for UserAuthContext. Its two scope lookups take their types from the constructor's
 * parameter positions and are performed on every invocation.
 */
package app.di

import app.account.UserAuthContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserAuthContextFactory : (Scope, ParametersHolder) -> UserAuthContext {

    /**
     * Params are ignored; both dependencies are fetched from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): UserAuthContext =
        UserAuthContext(scope.get(), scope.get(), )
}
