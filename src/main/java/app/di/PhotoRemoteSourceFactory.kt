/*
 * Koin factory that builds a PhotoRemoteSource from three lookups, each typed by its constructor
 * position. Injection parameters are never read, so callers need not supply any.
 */
package app.di

import app.photo.remote.PhotoRemoteSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PhotoRemoteSourceFactory : (Scope, ParametersHolder) -> PhotoRemoteSource {

    /**
     * Three scope lookups by type; a missing definition makes this call throw.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PhotoRemoteSource =
        PhotoRemoteSource(scope.get(), scope.get(), scope.get(), )
}
