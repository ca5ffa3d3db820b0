/*
 * Koin definition returning a FirestoreLoggerConfig. p2, the injection parameters, is never read,
 * so callers need not pass any.
 */
package app.di

import app.data.firestore.FirestoreLoggerConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreLoggerConfigFactory : Function2<Scope, ParametersHolder, FirestoreLoggerConfig> {
    /**
     * FirestoreLoggerConfig is built from two scope lookups resolved by constructor parameter
     * type.
     */
    override fun invoke( p1: Scope, p2: ParametersHolder): FirestoreLoggerConfig = FirestoreLoggerConfig(p1.get(),
        p1.get()
    )
}
