package app.di

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FirestoreInstanceFactory : Function2<Scope, ParametersHolder, FirebaseFirestore>{
    override fun invoke( p1: Scope, p2: ParametersHolder): FirebaseFirestore {
            // Settings must be assigned before the instance is first used, or Firestore throws.
            return FirebaseFirestore.getInstance()
                .apply {
                   // Settings come from the FirebaseFirestoreSettings definition through the scope.
                   firestoreSettings = p1.get<FirebaseFirestoreSettings>()
                }

        }
}
