/*
 * Builds a UserRepository by resolving its four constructor arguments from the Koin scope, each by
 * its inferred parameter type.
 */
package app.di

import app.account.UserRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserRepositoryFactory : (Scope, ParametersHolder) -> UserRepository {

    override fun invoke(scope: Scope, params: ParametersHolder): UserRepository =
        UserRepository(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
