/*
 * Koin definition that creates a GetCurrentUserUseCase from the scope's FirebaseAuth,
 * FirebaseFirestore and AnalyticsLogger, and never reads args. Because all three types differ, a
 * reordered call would not compile, and a missing binding throws when resolved.
 */
package app.di

import app.analytics.AnalyticsLogger
import app.firestore.users.GetCurrentUserUseCase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GetCurrentUserUseCaseFactory: Function2<Scope, DefinitionParameters, GetCurrentUserUseCase> {
    override fun invoke(scope: Scope, args: DefinitionParameters): GetCurrentUserUseCase {
        // Here FirebaseAuth comes before FirebaseFirestore, unlike the sibling factories. The
        // arguments are positional, so keep this order.
        return GetCurrentUserUseCase(
            scope.get<FirebaseAuth>(),
            scope.get<FirebaseFirestore>(),
            scope.get<AnalyticsLogger>()
        )
    }
}
