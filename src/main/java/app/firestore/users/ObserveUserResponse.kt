/*
 * Result of observing a user: Empty, or User wrapping its UserData.
 */
package app.firestore.users

import eu.lordarix.goalsmvi.model.data.UserData

sealed class ObserveUserResponse {

    object Empty : ObserveUserResponse()

    data class User(val user: UserData) : ObserveUserResponse()
}
