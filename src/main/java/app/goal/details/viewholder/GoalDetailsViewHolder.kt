/*
 * Common base for goal detail row holders, each binding one section to its views.
 */
package app.goal.details.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.goal.details.section.GoalDetailsSection

abstract class GoalDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(section: GoalDetailsSection)
}
