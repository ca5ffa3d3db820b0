/*
 * Internal Koin definition producing FilterPreferences. params is not read, and a missing binding
 * for the constructor's parameter type throws on resolution.
 */
package app.di

import app.filter.prefs.FilterPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FilterPreferencesFactory : (Scope, ParametersHolder) -> FilterPreferences {

    /**
     * Its single argument is resolved by type from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FilterPreferences =
        FilterPreferences(scope.get(), )
}
