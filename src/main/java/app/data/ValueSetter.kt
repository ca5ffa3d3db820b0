package app.data

import io.reactivex.functions.Consumer

class ValueSetter<T>(private val session: UserSession) :
	Consumer<String> {

	/**
	 * Each emitted locale replaces the session's current one.
	 */
	override fun accept(locale: String) {
		session.locale = locale
	}
}
