package app.di

import com.google.firebase.auth.FirebaseAuth
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirebaseAuthFactory : Function2<Scope, ParametersHolder, FirebaseAuth>{
    /**
     * Default-app FirebaseAuth singleton; useAppLanguage() is invoked on it at every resolution.
     */
    override fun invoke( p1: Scope,  p2: ParametersHolder) = FirebaseAuth.getInstance().apply { useAppLanguage() }
}
