/*
 * Koin definition returning a FirestoreAuthContext, in which the args parameter is never read.
 * Each get names its type explicitly, so a missing FirebaseFirestore, FirebaseAuth or
 * AnalyticsLogger binding throws on resolution. Since the three types differ, a mismatched order
 * fails to compile.
 */
package app.di

import app.analytics.AnalyticsLogger
import app.firestore.questions.FirestoreAuthContext
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FirestoreAuthContextFactory: Function2<Scope, DefinitionParameters, FirestoreAuthContext> {
    override fun invoke(scope: Scope, args: DefinitionParameters): FirestoreAuthContext {
        // Builds a FirestoreAuthContext from Firestore, auth and analytics. The arguments are
        // positional, so this order must match the constructor.
        return FirestoreAuthContext(
            scope.get<FirebaseFirestore>(),
            scope.get<FirebaseAuth>(),
            scope.get<AnalyticsLogger>()
        )
    }
}
