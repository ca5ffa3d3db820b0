/*
 * Koin factory for UserSourceContext. It resolves the same three bindings as the UserObserver and
 * UserWriter factories and ignores args, so no injection parameters are expected.
 */
package app.di

import app.analytics.AnalyticsLogger
import app.firestore.users.UserSourceContext
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserSourceContextFactory: Function2<Scope, DefinitionParameters, UserSourceContext> {
    /**
     * Each call performs three lookups, and a failure in any of them surfaces as an exception from
     * invoke.
     */
    override fun invoke(scope: Scope, args: DefinitionParameters): UserSourceContext {
        // Builds a UserSourceContext. The arguments are positional, so Firestore, auth and
        // analytics must match the constructor's order.
        return UserSourceContext(
            scope.get<FirebaseFirestore>(),
            scope.get<FirebaseAuth>(),
            scope.get<AnalyticsLogger>()
        )
    }
}
