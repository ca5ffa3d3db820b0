/*
 * A user's profile texts, each optional, and whether the account is anonymous.
 */
package eu.lordarix.goalsmvi.model.data

data class UserData(
        val name: String?,
        val mission: String?,
        val values: String?,
        val photoUrl: String?,
        val anonymous: Boolean
)
