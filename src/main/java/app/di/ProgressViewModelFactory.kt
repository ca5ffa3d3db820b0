/*
 * Koin factory for ProgressViewModel. The first argument is the caller's first injection parameter
 * and the fourth is the Android context; the rest come from scope by type.
 */
package app.di

import app.goals.progress.ProgressViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProgressViewModelFactory : (Scope, ParametersHolder) -> ProgressViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ProgressViewModel =
        ProgressViewModel(
            params.component1(),
            scope.get(),
            scope.get(),
            scope.androidContext(),
            scope.get(),
        )
}
