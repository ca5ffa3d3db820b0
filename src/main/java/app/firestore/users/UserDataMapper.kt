/*
 * Converts a UserEntity to UserData through entity.toData(), for use as an RxJava map function.
 */
package app.firestore.users

import eu.lordarix.goalsmvi.model.data.UserData
import eu.lordarix.goalsmvi.model.entity.UserEntity
import io.reactivex.functions.Function

object UserDataMapper : Function<UserEntity, UserData> {

    override fun apply(entity: UserEntity): UserData {
        return entity.toData()
    }
}
