/*
 * Receives the current user from a stream and only writes a debug log tagged with the owning view
 * model's description; the user data is not read.
 */
package app.goals.home

import android.util.Log
import app.extensions.describe
import eu.lordarix.goalsmvi.model.data.UserData
import io.reactivex.functions.Consumer

class UserConsumer(
    private val owner: GoalsViewModel
): Consumer<UserData> {

    override fun accept(data: UserData) {
        Log.d(owner.describe(), "User is not null")
    }
}
