/*
 * Koin factory for ServerTimeProvider, built from the FirebaseDatabase binding, with args ignored.
 * The StepSourceContext and StepWriter factories both resolve this provider type from scope.
 */
package app.di

import app.data.ServerTimeProvider
import com.google.firebase.database.FirebaseDatabase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ServerTimeProvider takes FirebaseDatabase, not Firestore, so that definition must exist in
 * scope.
 */
object ServerTimeProviderFactory: Function2<Scope, DefinitionParameters, ServerTimeProvider> {
    override fun invoke(scope: Scope, args: DefinitionParameters): ServerTimeProvider {
        return ServerTimeProvider(
            scope.get<FirebaseDatabase>()
        )
    }
}
