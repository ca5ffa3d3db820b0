/*
 * Builds a DiaryViewModel from one caller-supplied String taken from p2, followed by two arguments
 * resolved by type from the scope in p1.
 */
package app.di

import app.diary.DiaryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DiaryViewModelFactory : Function2<Scope,ParametersHolder, DiaryViewModel> {
    /**
     * The first injection parameter must be a String passed via parametersOf, or component1 fails.
     */
    override fun invoke( p1: Scope,  p2: ParametersHolder): DiaryViewModel =  DiaryViewModel(
            p2.component1<String>(),
            p1.get(),
            p1.get()
        )

}
