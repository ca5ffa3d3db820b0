package app.di

import com.google.firebase.FirebaseApp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.android.gms.common.internal.Preconditions
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreInstanceFactory : Function2<Scope, ParametersHolder, FirebaseFirestore>{
    override fun invoke( p1: Scope, p2: ParametersHolder): FirebaseFirestore {
            val app = FirebaseApp.getInstance()
            checkNotNull(app) { "You must call FirebaseApp.initializeApp first." }
            Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.")
            // Resolve the default database through the Firestore component and apply the shared settings
            val component =
                app.get(d.e.d.l.o_2::class.java)
            Preconditions.checkNotNull(component, "Firestore component is not present.")
            // "(default)" names the project's default database; settings must be assigned before
            // the instance is first used, or Firestore throws.
            return component.a("(default)")
                .apply {
                   // Settings come from FirestoreSettingsFactory through the scope.
                   firestoreSettings = p1.get<FirebaseFirestoreSettings>()
                }

        }
}
