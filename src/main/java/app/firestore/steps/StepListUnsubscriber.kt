/*
 * Removes a Firestore listener registration when run, stopping further snapshot callbacks.
 */
package app.firestore.steps

import com.google.firebase.firestore.ListenerRegistration

class StepListUnsubscriber(private val registration: ListenerRegistration) : Runnable {

    override fun run() {
        registration.remove()
    }
}
