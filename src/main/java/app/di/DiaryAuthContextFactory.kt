/*
 * Koin definition that builds a DiaryAuthContext from the FirebaseAuth, FirebaseFirestore and
 * AnalyticsLogger bindings in the scope. p2 holds caller parameters and is never read. Each get
 * throws if its type has no binding, so all three must be registered before this definition is
 * resolved.
 */
package app.di

import app.diary2.DiaryAuthContext
import app.analytics.AnalyticsLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryAuthContextFactory : Function2<Scope, ParametersHolder, DiaryAuthContext> {
    /**
     * Explicit type arguments fix which bindings are resolved; order must match the
     * DiaryAuthContext constructor: auth, Firestore, analytics.
     */
    override fun invoke( p1: Scope, p2: ParametersHolder): DiaryAuthContext {
        val firebaseAuth = p1.get<FirebaseAuth>()
        val firestore = p1.get<FirebaseFirestore>()
        val analyticsLogger = p1.get<AnalyticsLogger>()
        return DiaryAuthContext(
            firebaseAuth,
            firestore,
            analyticsLogger
        )
    }
}
