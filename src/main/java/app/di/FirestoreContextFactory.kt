/*
 * Koin definition creating a FirestoreContext only from scope bindings in p1. p2 is unused, so any
 * parametersOf values given at injection are ignored.
 */
package app.di

import app.firestore.questions.FirestoreContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreContextFactory : Function2<Scope, ParametersHolder, FirestoreContext> {
    /**
     * FirestoreContext takes four scope lookups, each matched to its parameter by type.
     */
    override fun invoke(p1: Scope,p2: ParametersHolder ) = FirestoreContext(
        p1.get(), p1.get(),
        p1.get(), p1.get()
    )
}
