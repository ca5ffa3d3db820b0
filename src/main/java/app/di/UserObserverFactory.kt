/*
 * Koin factory for UserObserver, which GoalsViewModelFactory also resolves. It needs Firestore,
 * Firebase auth and AnalyticsLogger in scope, and ignores args.
 */
package app.di

import app.analytics.AnalyticsLogger
import app.firestore.users.UserObserver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object UserObserverFactory: Function2<Scope, DefinitionParameters, UserObserver> {
    /**
     * A missing AnalyticsLogger definition aborts construction even when Firestore and auth
     * resolve.
     */
    override fun invoke(scope: Scope, args: DefinitionParameters): UserObserver {
        // Builds a UserObserver. The arguments are positional, so Firestore, auth and analytics
        // must stay in the constructor's order.
        return UserObserver(
            scope.get<FirebaseFirestore>(),
            scope.get<FirebaseAuth>(),
            scope.get<AnalyticsLogger>()
        )
    }
}
