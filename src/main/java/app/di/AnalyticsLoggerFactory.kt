/*
 * Has the shape of a Koin definition, taking the resolving scope and the caller's parameters and
 * returning the instance. A missing FirebaseAnalytics binding makes scope.get throw when this
 * definition resolves.
 */
package app.di

import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the scope's FirebaseAnalytics in an AnalyticsLogger; args is ignored.
 */
object AnalyticsLoggerFactory: Function2<Scope, DefinitionParameters, AnalyticsLogger> {
    override fun invoke(scope: Scope, args: DefinitionParameters): AnalyticsLogger {
        return AnalyticsLogger(
            scope.get<FirebaseAnalytics>()
        )
    }
}
