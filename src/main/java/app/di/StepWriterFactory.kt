/*
 * Koin factory for StepWriter, which StepsViewModelFactory also resolves from scope. Its two
 * arguments come from the Firestore and ServerTimeProvider bindings, and args is ignored.
 */
package app.di

import app.data.ServerTimeProvider
import app.firestore.steps.StepWriter
import com.google.firebase.firestore.FirebaseFirestore
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StepWriterFactory: Function2<Scope, DefinitionParameters, StepWriter> {
    override fun invoke(scope: Scope, args: DefinitionParameters): StepWriter {
        // StepWriter takes no FirebaseAuth, only Firestore and ServerTimeProvider, in this
        // positional order.
        return StepWriter(
            scope.get<FirebaseFirestore>(),
            scope.get<ServerTimeProvider>()
        )
    }
}
