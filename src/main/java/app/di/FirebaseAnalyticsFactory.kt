/*
 * Koin definition that returns the FirebaseAnalytics instance for the Android context held by the
 * scope in p1. The caller parameters in p2 are ignored.
 */
package app.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAnalyticsFactory : Function2<Scope, ParametersHolder, FirebaseAnalytics>{
    /**
     * FirebaseAnalytics needs a Context; androidContext() fails unless Koin was started with one.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseAnalytics = FirebaseAnalytics.getInstance(p1.androidContext())
}
