/*
 * Supplies the default-app FirebaseDatabase singleton to Koin as a factory function, ignoring both
 * the scope and the parameters.
 */
package app.di

import com.google.firebase.database.FirebaseDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseFactory : Function2<Scope, ParametersHolder, FirebaseDatabase>{
    override fun invoke( p1: Scope, p2: ParametersHolder): FirebaseDatabase {
            return FirebaseDatabase.getInstance()
        }
}
