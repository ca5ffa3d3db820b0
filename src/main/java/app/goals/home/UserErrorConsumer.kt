package app.goals.home

import d.e.b.a.g.a.v32
import io.reactivex.functions.Consumer

class UserErrorConsumer(
    private val owner: GoalsViewModel
): Consumer<Throwable> {

    /**
     * Logs the failure through the owner's logger without rethrowing it.
     */
    override fun accept(throwable: Throwable) {
        owner.logger.error(v32.i(owner), throwable, "Get current user error after logging in")
    }
}
