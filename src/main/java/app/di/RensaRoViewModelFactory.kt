/*
 * Koin factory for RensaRoViewModel. The first injection parameter becomes the first argument, so
 * injecting without parameters throws; three more arguments come from scope.
 */
package app.di

import app.motivation.nav.RensaRoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RensaRoViewModelFactory : (Scope, ParametersHolder) -> RensaRoViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): RensaRoViewModel =
        RensaRoViewModel(
            params.component1(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
