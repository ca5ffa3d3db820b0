/*
 * Builds a CredentialsRepository for Koin from the FirebaseAuth and AnalyticsLogger resolved in
 * the calling scope; the definition parameters are ignored.
 */
package app.di

import app.account.CredentialsRepository
import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CredentialsRepositoryFactory: Function2<Scope, DefinitionParameters, CredentialsRepository> {
    override fun invoke(scope: Scope, args: DefinitionParameters): CredentialsRepository {
        // Both dependencies must already be defined in Koin, or resolution fails here.
        return CredentialsRepository(
            scope.get<FirebaseAuth>(),
            scope.get<AnalyticsLogger>()
        )
    }
}
