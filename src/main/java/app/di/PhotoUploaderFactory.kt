/*
 * Koin factory for PhotoUploader. The first two arguments are resolved by qualifier name plus
 * inferred type and fail if no definition matches both. The last two are resolved by type only.
 */
package app.di

import app.photo.remote.PhotoUploader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object PhotoUploaderFactory : (Scope, ParametersHolder) -> PhotoUploader {

    override fun invoke(scope: Scope, params: ParametersHolder): PhotoUploader =
        PhotoUploader(
            scope.get(named("usersGoalImages")),
            scope.get(named("avatarGoalImages")),
            scope.get(),
            scope.get(),
        )
}
