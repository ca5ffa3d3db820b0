/*
 * Koin factory for QuestionsContext. p2 is ignored, so any parameters passed at injection are
 * discarded and only the four scope lookups matter.
 */
package app.di

import app.firestore.questions.QuestionsContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * QuestionsContext's four constructor arguments are resolved from the scope by declared type.
 */
object QuestionsContextFactory : Function2<Scope, ParametersHolder, QuestionsContext> {
        override fun invoke( p1: Scope, p2: ParametersHolder) = QuestionsContext(
            p1.get(), p1.get(),
            p1.get(), p1.get()
        )

}
