/*
 * Pairs an int type code with a payload of any type, and the factories fix the reserved codes
 * -1000 to -1003 for navigation, navigate-up, status messages and returning to start. Codes built
 * with of, choosePhoto or dialog carry a null payload, and startActivityForResult uses the request
 * code itself as the type.
 */
package app.data

import android.content.Intent
import androidx.annotation.StringRes
import androidx.navigation.NavDirections

/**
 * A one-shot effect for the view: a type code and an optional payload. Negative codes are the
 * ones BaseFragment handles itself.
 */
class EmittedEvent<out T>(val type: Int, val payload: T) {

	companion object {
		fun of(type: Int) = EmittedEvent(type, null)

		fun choosePhoto(requestCode: Int) = of(requestCode)
	}

	object GoalsEffects {
		fun navigate(directions: NavDirections) = EmittedEvent(-1000, directions)

		fun navigateUp() = of(-1001)

		fun statusMessage(@StringRes message: Int) = EmittedEvent(-1002, message)

		fun navigateToStart() = of(-1003)

		fun create(type: Int, payload: Any) = EmittedEvent(type, payload)

		fun dialog(type: Int) = of(type)

		fun startActivityForResult(requestCode: Int, intent: Intent) = EmittedEvent(requestCode, intent)
	}
}
