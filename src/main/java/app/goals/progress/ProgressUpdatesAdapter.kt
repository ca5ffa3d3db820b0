/*
 * Lists progress updates in a RecyclerView and gives each kind of update its own layout and
 * holder. getItemViewType maps each update to a number, onCreateViewHolder turns that number back
 * into the matching holder, and the holder's bind fills it.
 */
package app.goals.progress

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.ui.details.UpdatesViewHolder
import app.ui.details.updates.ManualUpdateViewHolder
import app.ui.details.updates.StepUpdateViewHolder
import app.ui.details.updates.ValueUpdateViewHolder
import app.progress.model.ProgressUpdatesModel
import app.extensions.inflate
import eu.lordarix.goalsmvi.R

class ProgressUpdatesAdapter : ListDiffAdapter<ProgressUpdatesModel>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // These numbers must match getItemViewType: 0 is manual, 1 is value and 2 is step, and any
        // other number throws.
        return when (viewType) {
            0 -> {
                val view = parent.inflate(R.layout.viewholder_updates_manual)
                ManualUpdateViewHolder(view)
            }
            1 -> {
                val view = parent.inflate(R.layout.viewholder_updates_value)
                ValueUpdateViewHolder(view)
            }
            2 -> {
                val view = parent.inflate(R.layout.viewholder_updates_step)
                StepUpdateViewHolder(view)
            }
            else -> throw IllegalStateException("wrong view type")
        }
    }


    override fun getItemViewType(position: Int): Int {
        // This when returns a value with no else branch, so it must cover every
        // ProgressUpdatesModel kind.
        return when (dataset[position]) {
            is ProgressUpdatesModel.ValueUpdate -> 1
            is ProgressUpdatesModel.StepCompleted -> 2
            is ProgressUpdatesModel.ManualUpdate -> 0
        }
    }

    /**
     * The cast works only because all three holders are UpdatesViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as UpdatesViewHolder).bind(dataset[position])
    }
}
