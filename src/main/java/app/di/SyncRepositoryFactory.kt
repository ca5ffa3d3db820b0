package app.di

import app.analytics.AnalyticsLogger
import app.firestore.users.UserSourceFactory
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SyncRepositoryFactory: Function2<Scope, DefinitionParameters, UserSourceFactory> {
    override fun invoke(scope: Scope, args: DefinitionParameters): UserSourceFactory {
        // Here FirebaseAuth comes before FirebaseFirestore, unlike the sibling factories. The
        // arguments are positional, so keep this order.
        return UserSourceFactory(
            scope.get<FirebaseAuth>(),
            scope.get<FirebaseFirestore>(),
            scope.get<AnalyticsLogger>()
        )
    }
}
