/*
 * Koin factory that builds a GoogleAuthUseCase from the Google sign-in client and FirebaseAuth
 * definitions in scope. args is never read.
 */
package app.di

import app.account.GoogleAuthUseCase
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object GoogleAuthUseCaseFactory: Function2<Scope, DefinitionParameters, GoogleAuthUseCase> {
    /**
     * Both lookups name their type explicitly. A constructor type change therefore fails to
     * compile here rather than resolving another binding.
     */
    override fun invoke(scope: Scope, args: DefinitionParameters): GoogleAuthUseCase {
        // Positional arguments: the sign-in client must stay first and FirebaseAuth second to
        // match the constructor.
        return GoogleAuthUseCase(
            scope.get<GoogleSignInClient>(),
            scope.get<FirebaseAuth>()
        )
    }
}
