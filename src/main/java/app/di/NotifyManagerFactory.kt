/*
 * Koin factory that wraps the application context in a NotifyManager. androidContext() throws if
 * Koin was started without a context.
 */
package app.di

import app.notify.NotifyManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NotifyManagerFactory: Function2<Scope, DefinitionParameters, NotifyManager> {
    override fun invoke(scope: Scope, args: DefinitionParameters): NotifyManager {
        // NotifyManager needs only the Android context registered when Koin was started.
        return NotifyManager(
            scope.androidContext()
        )
    }
}
