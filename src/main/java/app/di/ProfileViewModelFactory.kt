/*
 * Koin factory for ProfileViewModel. It combines five type-inferred scope lookups with the Android
 * context in second position. Injection parameters are ignored, and a missing context throws.
 */
package app.di

import app.nav.profile.ProfileViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProfileViewModelFactory : (Scope, ParametersHolder) -> ProfileViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): ProfileViewModel =
        ProfileViewModel(
            scope.get(),
            scope.androidContext(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
