package app.data

import io.reactivex.functions.Consumer

class ValueSetter<T>(private val session: UserSession) :
	Consumer<String> {

	/**
	 * Each emitted id replaces the session's current userId.
	 */
	override fun accept(userId: String) {
		session.userId = userId
	}
}
