/*
 * Koin definition producing a FirestoreAuthHolder from the scope in p1. p2's caller parameters are
 * never read, and a missing binding throws on resolution.
 */
package app.di

import app.firestore.steps.FirestoreAuthHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreAuthHolderFactory : Function2<Scope, ParametersHolder, FirestoreAuthHolder>{
    /**
     * Both FirestoreAuthHolder arguments are scope lookups, matched to constructor parameters by
     * type.
     */
    override fun invoke( p1: Scope, p2: ParametersHolder): FirestoreAuthHolder = FirestoreAuthHolder(p1.get(), p1.get())
}
