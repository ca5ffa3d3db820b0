package app.data

import androidx.lifecycle.Observer

/**
 * An [Observer] for [SingleEvent]s, simplifying the pattern of checking if the [SingleEvent]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [SingleEvent]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<SingleEvent<T>> {
	/**
	 * Null events and already handled events are ignored, so the content reaches at most one
	 * observer.
	 */
	override fun onChanged(event: SingleEvent<T>?) {
		event?.getContentIfNotHandled()?.let {
			onEventUnhandledContent(it)
		}
	}
}
