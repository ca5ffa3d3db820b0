/*
 * Internal, function-typed Koin definition that builds a DiaryQueryContext entirely from the
 * scope; a type without a binding makes its get call throw at resolution.
 */
package app.di

import app.diary2.DiaryQueryContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DiaryQueryContextFactory : (Scope, ParametersHolder) -> DiaryQueryContext {

    /**
     * Ignores params; the three arguments are resolved by type in constructor order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): DiaryQueryContext =
        DiaryQueryContext(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
