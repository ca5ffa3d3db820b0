/*
 * Koin factory for RegisterAnonymousViewModel. The three scope.get() calls infer their types from
 * constructor positions, so changing a constructor type changes which binding each one resolves,
 * without editing this file.
 */
package app.di

import app.register.RegisterAnonymousViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RegisterAnonymousViewModelFactory : (Scope, ParametersHolder) -> RegisterAnonymousViewModel {

    /**
     * Takes nothing from the caller; all three arguments are scope lookups by type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RegisterAnonymousViewModel =
        RegisterAnonymousViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
