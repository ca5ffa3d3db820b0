/*
 * Dialog button listener that, whichever button is pressed, pushes Unit into the fragment's
 * deleteConfirmed subject.
 */
package app.goaldetails

import android.content.DialogInterface
import eu.lordarix.goalsmvi.ui.home.details.GoalDetailsFragment

class GoalDetailsClickListener(private val fragment: GoalDetailsFragment) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.intents.deleteConfirmed.onNext(Unit)
    }
}
