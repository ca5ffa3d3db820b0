/*
 * Koin factory for UserWriter, built from Firestore, Firebase auth and AnalyticsLogger, each
 * resolved by explicit type. args is ignored.
 */
package app.di

import app.analytics.AnalyticsLogger
import app.firestore.users.UserWriter
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserWriterFactory: Function2<Scope, DefinitionParameters, UserWriter> {
    /**
     * Explicit type arguments mean a change to a constructor type fails to compile here instead of
     * binding something else.
     */
    override fun invoke(scope: Scope, args: DefinitionParameters): UserWriter {
        // Builds a UserWriter. The arguments are positional, so Firestore, auth and analytics must
        // keep this order.
        return UserWriter(
            scope.get<FirebaseFirestore>(),
            scope.get<FirebaseAuth>(),
            scope.get<AnalyticsLogger>()
        )
    }
}
