/*
 * Binds a completed-step update to its row, showing the date, the step weight, the percent and the
 * step name. Any other model kind throws from bind.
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

class StepUpdateViewHolder(view: View) : UpdatesViewHolder(view) {

    private val dateText: TextView = view.findViewById(R.id.lUpdatesStepDateText)
    private val weightText: TextView = view.findViewById(R.id.lUpdatesStepWeight)
    private val progressText: TextView = view.findViewById(R.id.lUpdatesStepProgress)
    private val stepNameText: TextView = view.findViewById(R.id.lUpdatesStepNameOfStep)

    override fun bind(updatesModel: ProgressUpdatesModel) {
        if (updatesModel is ProgressUpdatesModel.StepCompleted) {
            dateText.text = updatesModel.date.formatDate()
            // The weight goes through format(0, 1) and is then placed into the step_item_weight
            // resource string.
            weightText.text = weightText.context.getString(R.string.step_item_weight, updatesModel.stepWeight.format(0, 1))
            progressText.text = updatesModel.progress.formatPercent()
            stepNameText.text = updatesModel.stepName
        } else {
            // Reached when the adapter pairs this holder with a model other than StepCompleted.
            error("${describe()} can't bind ${updatesModel.describe()}")
        }
    }
}
