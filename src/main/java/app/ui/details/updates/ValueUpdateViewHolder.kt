/*
 * Binds a value update to its row, showing the date, the value with its unit, and the percent. Any
 * other model kind throws from bind.
 */
package app.ui.details.updates

import android.view.View
import android.widget.TextView
import app.extensions.describe
import app.extensions.format
import app.extensions.formatDate
import app.extensions.formatPercent
import app.progress.model.ProgressUpdatesModel
import app.ui.details.UpdatesViewHolder
import eu.lordarix.goalsmvi.R

class ValueUpdateViewHolder(view: View) : UpdatesViewHolder(view) {

    private val dateText: TextView = view.findViewById(R.id.lUpdatesValueDateText)
    private val valueText: TextView = view.findViewById(R.id.lUpdatesValueValue)
    private val progressText: TextView = view.findViewById(R.id.lUpdatesValueProgress)

    override fun bind(updatesModel: ProgressUpdatesModel) {
        if (updatesModel is ProgressUpdatesModel.ValueUpdate) {
            dateText.text = updatesModel.date.formatDate()
            // Two spaces separate the value and the unit. A null unit leaves the value followed by
            // those two trailing spaces.
            valueText.text = updatesModel.value.format(0, 1) + "  " + (updatesModel.unit ?: "")
            progressText.text = updatesModel.progress.formatPercent()
        } else {
            // Reached when the adapter pairs this holder with a model other than ValueUpdate.
            error("${describe()} can't bind ${updatesModel.describe()}")
        }
    }
}
