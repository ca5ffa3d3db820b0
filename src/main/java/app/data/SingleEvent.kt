package app.data

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class SingleEvent<out T>(val content: T) {

	var hasBeenHandled = false

	/**
	 * Returns the content and prevents its use again.
	 */
	fun getContentIfNotHandled(): T? {
		// Only the first call gets the content. Every later call returns null.
		return if (hasBeenHandled) {
			null
		} else {
			hasBeenHandled = true
			content
		}
	}
}

typealias Event<T> = SingleEvent<T>
