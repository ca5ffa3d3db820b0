/*
 * Base for update-list holders, each binding one ProgressUpdatesModel subtype.
 */
package app.ui.details

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.progress.model.ProgressUpdatesModel

abstract class UpdatesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bind(updatesModel: ProgressUpdatesModel)
}
