/*
 * Handles a failure to get the current user after login by passing the throwable and a message to
 * the owning view model's logger.
 */
package app.goals.home

import app.extensions.describe
import io.reactivex.functions.Consumer

class UserErrorConsumer(
    private val owner: GoalsViewModel
): Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        owner.logger.error(owner.describe(), throwable, "Get current user error after logging in")
    }
}
