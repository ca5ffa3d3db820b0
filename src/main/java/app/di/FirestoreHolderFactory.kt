/*
 * Koin definition that builds a new FirestoreHolder on each invocation from the scope in p1;
 * caller parameters in p2 are ignored.
 */
package app.di

import app.firestore.steps.FirestoreHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreHolderFactory : Function2<Scope, ParametersHolder, FirestoreHolder> {
    /**
     * FirestoreHolder wraps one scope-resolved dependency; an unregistered type fails at
     * resolution.
     */
    override fun invoke( p1: Scope, p2: ParametersHolder) = FirestoreHolder(p1.get())

}
