/*
 * Renders GoalItem rows in a RecyclerView and routes their clicks into GoalsIntents.
 * getItemViewType maps each item to a view type. onCreateViewHolder inflates the matching layout
 * and wires the holder's clicks into a shared subject. onBindViewHolder fills goal rows with
 * image, name, status text, progress and a card color chosen by status. The intents property must
 * be assigned before the first holder is created.
 */
package app.goals.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import app.data.ListDiffAdapter
import app.extensions.formatDate
import app.extensions.formatPercent
import app.extensions.loadImage
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.enums.GoalStatus

class GoalsAdapter : ListDiffAdapter<GoalItem>() {

  /**
   * Read in onCreateViewHolder, so reading it before assignment throws
   * UninitializedPropertyAccessException.
   */
  lateinit var intents: GoalsIntents

  /**
   * Goal rows use type 0 and the alert uses type 1, and onCreateViewHolder must switch on these
   * same numbers.
   */
  override fun getItemViewType(position: Int): Int {
    return when (dataset[position]) {
      is GoalItem.AnonymousAlert -> 1
      is GoalItem.Goal -> 0
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    when (viewType) {
      0 -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_goal, parent, false)
        // Each new holder's click stream feeds the shared subject, so clicks from every row reach
        // one intent stream.
        return GoalsViewHolder(view).apply { clicks.subscribe(intents.goalClicks) }
      }
      1 -> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.viewholder_anonymous_alert, parent, false)
        return AnonymousAlertViewHolder(view).apply { clicks.subscribe(intents.anonymousAlertClicks) }
      }
      else -> {
        throw IllegalStateException("Wrong view type")
      }
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val goalItem = dataset[position]

    // Alert rows have nothing to bind, so only a goal item in a goal holder is filled.
    if (holder is GoalsViewHolder && goalItem is GoalItem.Goal) {
      val goal = goalItem.goalData
      // Set on every bind because recycled holders move between positions.
      holder.goalData = goal

      val image = holder.itemView.findViewById<ImageView>(ResourceIds.lGoalItemImage)
      image.loadImage(goal.photoUrl, true)

      val name = holder.itemView.findViewById<TextView>(ResourceIds.lGoalItemTitle)
      name.text = goal.name

      val status = holder.itemView.findViewById<TextView>(ResourceIds.lGoalItemStatus)
      status.text = when (goal.goalStatus) {
        GoalStatus.IN_PROGRESS -> {
          if (goal.finishDate != null)
            holder.itemView.context.getString(R.string.goal_in_progress_status, goal.finishDate.formatDate())
          else holder.itemView.context.getString(R.string.goal_in_progress_no_date_status)
        }
        // If completedInDays() or cancelledAfterDays() returns null, the let is skipped and the
        // status text is set to null.
        GoalStatus.COMPLETED -> goal.completedInDays()
            ?.let { days -> holder.itemView.context.getString(R.string.goal_completed_status, days.toInt()) }
        GoalStatus.CANCELLED -> goal.cancelledAfterDays()
            ?.let { days -> holder.itemView.context.getString(R.string.goal_cancelled_status, days.toInt()) }
      }

      val progress = holder.itemView.findViewById<TextView>(ResourceIds.lGoalItemValue)
      progress.text = goal.progress.formatPercent()

      val cardView = holder.itemView.findViewById<CardView>(ResourceIds.lGoalItemCardView)
      // The when is exhaustive over GoalStatus, so adding a status fails to compile here until it
      // is given a color.
      cardView.setCardBackgroundColor(when (goal.goalStatus) {
        GoalStatus.IN_PROGRESS -> ContextCompat.getColor(holder.itemView.context,
                                                         R.color.background_second)
        GoalStatus.COMPLETED -> ContextCompat.getColor(holder.itemView.context,
                                                       R.color.background_completed)
        GoalStatus.CANCELLED -> ContextCompat.getColor(holder.itemView.context,
                                                       R.color.background_cancelled)
      })
    }
  }
}
