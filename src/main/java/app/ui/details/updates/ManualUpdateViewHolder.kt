/*
 * Binds a manual progress update to its row and shows the formatted date and percent. Any other
 * model kind makes bind throw an IllegalStateException through error().
 */
package app.ui.details.updates

import android.view.View
import android.widget.TextView
import app.extensions.describe
import app.extensions.formatDate
import app.extensions.formatPercent
import app.progress.model.ProgressUpdatesModel
import app.ui.details.UpdatesViewHolder
import eu.lordarix.goalsmvi.R

class ManualUpdateViewHolder(view: View) : UpdatesViewHolder(view) {

    private val dateText: TextView = view.findViewById(R.id.lUpdatesManualDateText)
    private val progressText: TextView = view.findViewById(R.id.lUpdatesManualProgress)

    override fun bind(updatesModel: ProgressUpdatesModel) {
        if (updatesModel is ProgressUpdatesModel.ManualUpdate) {
            dateText.text = updatesModel.date.formatDate()
            progressText.text = updatesModel.progress.formatPercent()
        } else {
            // The message names both the holder and the model, so a mismatched view type is easy
            // to trace.
            error("${describe()} can't bind ${updatesModel.describe()}")
        }
    }
}
