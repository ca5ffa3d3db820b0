/*
 * Koin definition function in which the scope passed as p1 supplies every argument and p2's caller
 * parameters are never read. Any missing binding throws when the definition resolves.
 */
package app.di

import app.diary2.DiaryDependencies
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * DiaryDependencies gets four scope lookups, each resolved by its constructor parameter's type.
 */
object DiaryDependenciesFactory : Function2<Scope, ParametersHolder, DiaryDependencies> {
    override fun invoke( p1: Scope, p2: ParametersHolder): DiaryDependencies = DiaryDependencies(
        p1.get(),
        p1.get(),
        p1.get(),
        p1.get()
    )

}
