/*
 * Fills a RecyclerView with the detail sections of a goal's progress, one row per
 * ProgressSectionModel in the inherited dataset. Every row is inflated from the same layout into a
 * ProgressDetailsHolder. Binding reads the row's section, sets the holder's label, and passes
 * setDetails a list of caption-to-value text pairs built from that section's data. The Empty
 * section cannot be shown and stops binding with an exception.
 */
package app.goals.progress

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.ui.details.ProgressDetailsHolder
import app.progress.model.ProgressSectionModel
import app.extensions.formatDate
import app.extensions.format
import app.extensions.formatPercent
import app.extensions.inflate
import eu.lordarix.goalsmvi.R

class ProgressDetailsAdapter : ListDiffAdapter<ProgressSectionModel>() {
    /**
     * The viewType is ignored, so every section kind gets the same layout and holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.viewholder_progress_details)
        return ProgressDetailsHolder(view)
    }

    /**
     * The cast expects the holder made by onCreateViewHolder above, and any other holder type
     * would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with((holder as ProgressDetailsHolder)) {
            // The section is read from dataset once, and each branch then smart-casts it to reach
            // its own subtype's data.
            when (val section = dataset[position]) {
                is ProgressSectionModel.TimeSection -> {
                    // Time sections use a fixed title. Progress sections take theirs from
                    // getTitle() and differ only in the measure type row and the rows after
                    // it.
                    label.setText(R.string.time_details_title)
                    // Each branch takes a context from the label view to resolve its string
                    // resources.
                    val context = label.context
                    // Rows are shown in list order: start date, finish date, days spent, share of
                    // time spent as a percent, and days left.
                    setDetails(
                            listOf(
                                    context.getString(R.string.details_time_starting_date) to section.goalTime.startingTime.formatDate(),
                                    context.getString(R.string.details_time_finish_date) to section.goalTime.finishTime.formatDate(),
                                    context.getString(R.string.details_time_days_spent) to section.goalTime.daysSpent().toString(),
                                    context.getString(R.string.details_time_spent_percent) to section.goalTime.timePercent().formatPercent(),
                                    context.getString(R.string.details_time_days_left) to section.goalTime.daysLeft().toString()
                            )
                    )
                }
                is ProgressSectionModel.StepsProgressSection -> {
                    label.text = getTitle()
                    val context = label.context
                    // The two weight sums go through format() and the step counts are plain
                    // integer text, while progress() is shown as a percent.
                    setDetails(
                            listOf(
                                    context.getString(R.string.details_measure_type) to context.getString(R.string.details_by_steps),
                                    context.getString(R.string.details_number_of_all_steps) to section.stepsMetadata.allSteps.toString(),
                                    context.getString(R.string.details_weight_of_all_steps) to section.stepsMetadata.allWeightSum.format(),
                                    context.getString(R.string.details_number_of_completed_steps) to section.stepsMetadata.stepsDone.toString(),
                                    context.getString(R.string.details_weight_of_completed_steps) to section.stepsMetadata.completedWeightSum.format(),
                                    context.getString(R.string.details_progress) to section.stepsMetadata.progress().formatPercent())
                    )
                }
                is ProgressSectionModel.ValueProgressSection -> {
                    label.text = getTitle()
                    val context = label.context
                    // goalValue already gives the starting, target and current values as strings,
                    // so only progress() is formatted here.
                    setDetails(
                            listOf(
                                    context.getString(R.string.details_measure_type) to context.getString(R.string.details_by_value),
                                    context.getString(R.string.details_starting_value) to section.goalValue.startingString(),
                                    context.getString(R.string.details_target_value) to section.goalValue.targetString(),
                                    context.getString(R.string.details_current_value) to section.goalValue.currentString(),
                                    context.getString(R.string.details_progress) to section.goalValue.progress().formatPercent()
                            )
                    )
                }
                is ProgressSectionModel.ManualProgressSection -> {
                    label.text = getTitle()
                    val context = label.context
                    // A manual section holds only a progress number, so it gets just the measure
                    // type and progress rows.
                    setDetails(
                            listOf(
                                    context.getString(R.string.details_measure_type) to context.getString(R.string.details_manually),
                                    context.getString(R.string.details_progress) to section.progress.formatPercent()
                            )
                    )
                }
                is ProgressSectionModel.CancelledTimeSection -> {
                    // Cancelled and completed sections use the same fixed time title as
                    // TimeSection.
                    label.setText(R.string.time_details_title)
                    val context = label.context
                    // Rows whose value is missing are left out of the list
                    setDetails(
                            listOfNotNull(
                                    context.getString(R.string.details_time_starting_date) to section.goalData.startingDate.formatDate(),
                                    section.goalData.finishDate?.let { context.getString(R.string.details_time_finish_date) to it.formatDate() },
                                    section.goalData.cancelledAfterDays()?.let { context.getString(R.string.details_cancelled_time_days) to it.toInt().toString() },
                                    section.goalData.cancelledAfterPercent()?.let { context.getString(R.string.details_cancelled_time_percent) to it.toFloat().formatPercent() }
                            )
                    )
                }
                is ProgressSectionModel.CompletedTimeSection -> {
                    label.setText(R.string.time_details_title)
                    val context = label.context
                    // Rows whose value is missing are left out of the list
                    setDetails(
                            listOfNotNull(
                                    context.getString(R.string.details_time_starting_date) to section.goalData.startingDate.formatDate(),
                                    section.goalData.finishDate?.let { context.getString(R.string.details_time_finish_date) to it.formatDate() },
                                    section.goalData.completedInDays()?.let { context.getString(R.string.details_cancelled_time_days) to it.toInt().toString() },
                                    section.goalData.completeInPercent()?.let { context.getString(R.string.details_cancelled_time_percent) to it.toFloat().formatPercent() }
                            )
                    )
                }
                // Empty is matched as a single object, not by type, and binding it is treated as
                // an error because it has no rows to show.
                ProgressSectionModel.Empty -> throw IllegalStateException("Can't bind ProgressSectionModel.Empty")
            }
        }
    }
}
