package app.upload.rx

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.data.SingleEvent

/**
 * This allows us to gate a LiveData so that events are only forwarded to [target] if they
 * meet the specifications defined in [predicate]. This is very much like a filter.
 */
class GatedObserver<T>(private val target: MutableLiveData<SingleEvent<Unit>>,
                       source: LiveData<*>,
                       private val predicate: (T) -> Boolean) : Observer<SingleEvent<T>> {

    override fun onChanged(event: SingleEvent<T>?) {
        // A null event throws here, and the predicate runs even for events that were already
        // handled.
        when (predicate(event!!.content)) {
            false -> { /* do nothing */ }
            true -> {
                // Only forward an event whose content has not been handled yet
                val content = if (event.hasBeenHandled) null else {
                    // Marking it handled before forwarding means one event is forwarded at most
                    // once.
                    event.hasBeenHandled = true
                    event.content
                }
                content?.let { target.value = SingleEvent(Unit) }
            }
        }
    }
}
