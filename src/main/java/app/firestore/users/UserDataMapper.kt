package app.firestore.users

import eu.lordarix.goalsmvi.model.entity.UserEntity
import io.reactivex.functions.Function

object UserDataMapper : Function<Any, Any> {

    override fun apply(value: Any): Any {
        // The input must be a UserEntity, and any other type throws ClassCastException.
        val entity = value as UserEntity
        return entity.toData()
    }
}
