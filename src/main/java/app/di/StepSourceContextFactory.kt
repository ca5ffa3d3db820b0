/*
 * Koin factory for StepSourceContext. It reads three bindings from scope and never reads args, so
 * callers pass no parameters. Firestore, auth and the ServerTimeProvider must all be defined
 * before injection.
 */
package app.di

import app.data.ServerTimeProvider
import app.firestore.steps.StepSourceContext
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StepSourceContextFactory: Function2<Scope, DefinitionParameters, StepSourceContext> {
    override fun invoke(scope: Scope, args: DefinitionParameters): StepSourceContext {
        // Builds a StepSourceContext. The arguments are positional, so Firestore, auth and
        // ServerTimeProvider must stay in this order.
        return StepSourceContext(
            scope.get<FirebaseFirestore>(),
            scope.get<FirebaseAuth>(),
            scope.get<ServerTimeProvider>()
        )
    }
}
