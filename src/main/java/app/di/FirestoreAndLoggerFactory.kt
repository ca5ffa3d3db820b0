/*
 * Internal Koin definition that builds a FirestoreAndLogger by type-resolving two constructor
 * arguments; if either type has no binding, get throws during resolution.
 */
package app.di

import app.data.firestore.FirestoreAndLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirestoreAndLoggerFactory : (Scope, ParametersHolder) -> FirestoreAndLogger {

    /**
     * Caller parameters are unused; both arguments come from the scope.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FirestoreAndLogger =
        FirestoreAndLogger(scope.get(), scope.get(), )
}
