/*
 * Koin factory for PhotosViewModel. The caller must pass one injection parameter, which becomes
 * the first constructor argument; the other three come from scope.
 */
package app.di

import app.home.photos.PhotosViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotosViewModelFactory : (Scope, ParametersHolder) -> PhotosViewModel {

    override fun invoke(scope: Scope, params: ParametersHolder): PhotosViewModel =
        PhotosViewModel(
            params.component1(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
}
