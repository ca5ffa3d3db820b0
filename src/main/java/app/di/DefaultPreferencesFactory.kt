/*
 * Supplies the default SharedPreferences to Koin from the scope's Android context, ignoring the
 * definition parameters.
 */
package app.di

import android.content.SharedPreferences
import android.preference.PreferenceManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object DefaultPreferencesFactory: Function2<Scope, DefinitionParameters, SharedPreferences> {
    override fun invoke(scope: Scope, args: DefinitionParameters): SharedPreferences {
        // Needs an Android context registered with Koin at startup.
        return PreferenceManager.getDefaultSharedPreferences(scope.androidContext())
    }
}
