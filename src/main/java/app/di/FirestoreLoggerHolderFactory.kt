/*
 * Internal Koin definition that constructs a FirestoreLoggerHolder; both of its constructor
 * arguments need bindings in the scope, or resolution throws.
 */
package app.di

import app.data.firestore.FirestoreLoggerHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FirestoreLoggerHolderFactory : (Scope, ParametersHolder) -> FirestoreLoggerHolder {

    /**
     * Both arguments are looked up by type; params is ignored here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): FirestoreLoggerHolder =
        FirestoreLoggerHolder(scope.get(), scope.get(), )
}
