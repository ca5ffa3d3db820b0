/*
 * Koin factory for UserSession. Its only lookup is the FirebaseFirestore binding, so unlike the
 * user factories it needs neither FirebaseAuth nor AnalyticsLogger.
 */
package app.di

import app.data.UserSession
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds a UserSession from FirebaseFirestore alone; args is ignored.
 */
object UserSessionFactory: Function2<Scope, DefinitionParameters, UserSession> {
    override fun invoke(scope: Scope, args: DefinitionParameters): UserSession {
        return UserSession(
            scope.get<FirebaseFirestore>()
        )
    }
}
