/*
 * Hands Koin the default-app FirebaseRemoteConfig singleton; no defaults, fetch settings or
 * activation are applied here.
 */
package app.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RemoteConfigFactory : Function2<Scope, ParametersHolder, FirebaseRemoteConfig>{
    override fun invoke( scope: Scope,  parametersHolder: ParametersHolder): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

}
