/*
 * Koin definition that builds a DiaryStoreContext from the scope in p1. p2 is never read, so
 * parameters passed at injection have no effect.
 */
package app.di

import app.diary2.DiaryStoreContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryStoreContextFactory : Function2<Scope, ParametersHolder, DiaryStoreContext> {
    /**
     * DiaryStoreContext's three arguments resolve from the scope in constructor-parameter order,
     * by type.
     */
    override fun invoke( p1: Scope, p2: ParametersHolder) = DiaryStoreContext(
        p1.get(), p1.get(),
        p1.get()
    )
}
