/*
 * Creates a Google Sign-In client from the Android context held by the Koin scope, set up for
 * default sign-in and requesting an ID token for the given web client and the user's email.
 */
package app.di

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GoogleSignInFactory : Function2<Scope, ParametersHolder, GoogleSignInClient>{
    override fun invoke( scope: Scope,  parametersHolder: ParametersHolder):  GoogleSignInClient{
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

        // androidContext() throws unless a context was registered when Koin started.
        return GoogleSignIn.getClient(scope.androidContext(), gso)
    }
}
