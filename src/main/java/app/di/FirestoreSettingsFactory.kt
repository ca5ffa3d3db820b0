/*
 * Builds Firestore settings with every builder option left at its default; the Firestore factory
 * asks its scope for this type.
 */
package app.di

import com.google.firebase.firestore.FirebaseFirestoreSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreSettingsFactory : Function2<Scope, ParametersHolder, FirebaseFirestoreSettings>{
    override fun invoke( p1: Scope,  p2: ParametersHolder) = FirebaseFirestoreSettings.Builder().build()
}
