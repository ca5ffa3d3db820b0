package app.di

import com.google.firebase.FirebaseApp
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.FirebaseDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DatabaseFactory : Function2<Scope, ParametersHolder, FirebaseDatabase>{
    override fun invoke( p1: Scope, p2: ParametersHolder): FirebaseDatabase {
            // A null from getInstance becomes a DatabaseException, so resolution fails before any
            // database instance is requested.
            val app = (FirebaseApp.getInstance() ?: throw DatabaseException("You must call FirebaseApp.initialize() first."))
            return FirebaseDatabase.getInstance(app, app.d().c)
        }
}
