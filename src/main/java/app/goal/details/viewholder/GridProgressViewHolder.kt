/*
 * Renders one grid cell of the details screen for a progress-like section, filling a title, the
 * current value, the two ends of the range, an action label and a donut ring, and storing the
 * intent a tap should emit. bind picks a branch by section type. Each handled branch sets all five
 * texts and detailsIntent before animateChart, so a reused cell keeps nothing from the section it
 * showed before. The clicks stream reads detailsIntent only when a tap happens, so taps follow
 * whichever bind ran last.
 */
package app.goal.details.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.extensions.format
import app.extensions.formatDate
import app.extensions.formatPercent
import app.goaldetails.GoalDetailsIntent
import app.goal.details.section.GoalDetailsSection
import app.goal.details.section.GoalDetailsSection.Progress
import app.goal.details.section.GoalDetailsSection.Steps
import app.goal.details.section.GoalDetailsSection.Time
import app.goal.details.section.GoalDetailsSection.Values
import app.ids.ResourceIds
import com.db.williamchart.view.DonutChartView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable
import kotlin.math.min

/**
 * One grid cell that renders Progress, Values, Steps or Time. Other sections change nothing,
 * leaving the previous content in place.
 */
internal class GridProgressViewHolder(view: View) : GoalDetailsViewHolder(view) {
    /**
     * The six views are looked up once per holder and reused by every later bind.
     */
    private val titleLabel = view.findViewById<TextView>(ResourceIds.lGridProgressTitleLabel)
    private val donutChart = view.findViewById<DonutChartView>(ResourceIds.lGridProgressChart)
    private val valueText = view.findViewById<TextView>(ResourceIds.lGridProgressValueText)
    private val fromText = view.findViewById<TextView>(ResourceIds.lGridProgressFromLabel)
    private val toText = view.findViewById<TextView>(ResourceIds.lGridProgressToLabel)
    private val actionText = view.findViewById<TextView>(ResourceIds.lGridProgressActionText)
    /**
     * Reassigned on every handled bind. Null means the cell emits no click intent.
     */
    var detailsIntent: GoalDetailsIntent? = null
    /**
     * The intent is read at click time, so clicks follow the latest bind. Clicks while it is null
     * are dropped.
     */
    val clicks: Observable<GoalDetailsIntent> = view.clicks()
            .filter { detailsIntent != null }
            .map { detailsIntent!! }

    override fun bind(section: GoalDetailsSection) {
        when (section) {
            is Progress -> {
                val progress = section.progress
                val showAction = section.showAction
                // The mapper passes showAction as true only for MANUAL goals, so only their
                // Progress cell emits UpdateProgress. Every other Progress cell clears the intent,
                // which keeps taps from carrying over an intent set by an earlier section.
                detailsIntent = if (showAction) GoalDetailsIntent.UpdateProgress else null
                valueText.text = progress.formatPercent()
                fromText.text = fromText.context.getString(R.string.value_zero_percent)
                toText.text = toText.context.getString(R.string.value_hundred_percent)
                titleLabel.text = titleLabel.context.getString(R.string.details_progress_title)
                // An empty string clears any action label left behind by an earlier bind.
                actionText.text = if (showAction) actionText.context.getString(
                        R.string.details_progress_action
                ) else ""
                // The progress value goes to the chart as it is, with no scaling.
                animateChart(progress)
            }
            is Values -> {
                // The mapper builds Values only for VALUE goals whose valuesData is present.
                val values = section.goalValues
                val progress = section.progress
                detailsIntent = GoalDetailsIntent.UpdateCurrentValue
                valueText.text = values.currentString()
                // A missing unit falls back to an empty string, so only the formatted number shows
                // with the format's surrounding text.
                fromText.text = fromText.context.getString(
                        R.string.value_with_unit, values.starting.format(), values.unit ?: "")
                toText.text = toText.context.getString(
                        R.string.value_with_unit, values.target.format(), values.unit ?: "")
                titleLabel.text = titleLabel.context.getString(R.string.details_value_title)
                actionText.text = actionText.context.getString(R.string.details_value_action)
                // The ring uses the goal's progress from the section instead of computing a
                // fraction from starting, current and target.
                animateChart(progress)
            }
            is Steps -> {
                // The mapper adds Steps only when allSteps is above 0, so for its sections the
                // division below never has a zero divisor.
                val steps = section.stepsMetadataData
                detailsIntent = GoalDetailsIntent.OpenSteps
                valueText.text = "${steps.stepsDone}"
                // The lower end is fixed at 0, and the upper end is the total step count.
                fromText.text = "0"
                toText.text = "${steps.allSteps}"
                titleLabel.text = titleLabel.context.getString(R.string.details_steps_title)
                actionText.text = actionText.context.getString(R.string.details_steps_action)
                // Float division gives the filled fraction, e.g. 3 of 4 steps done is 0.75.
                animateChart(steps.stepsDone / steps.allSteps.toFloat())
            }
            is Time -> {
                val goalTime = section.goalTime
                // Tapping the Time cell asks for a finish date.
                detailsIntent = GoalDetailsIntent.EnterFinishDate
                valueText.text = valueText.context.getString(
                        R.string.details_time_value_format, goalTime.daysLeft()
                )
                fromText.text = goalTime.startingTime.formatDate()
                toText.text = goalTime.finishTime.formatDate()
                titleLabel.text = titleLabel.context.getString(R.string.details_time_title)
                actionText.text = actionText.context.getString(R.string.details_time_action)
                animateChart(goalTime.timePercent())
            }
            else -> Unit
        }
    }

    /**
     * percent is a fraction where 1 fills the ring. Negative values switch to the error colour,
     * and values above 1 are drawn as 1.
     */
    private fun animateChart(percent: Float) {
        // The duration is set again before every animate call, at one second.
        donutChart.animation.duration = 1000L
        // color holds a resource id, which the next statement turns into a colour int.
        val color = if (percent < 0) {
            R.color.colorError
        } else {
            R.color.colorPrimary
        }
        donutChart.donutColors = intArrayOf(
                ContextCompat.getColor(donutChart.context, color)
        )
        // Only the upper bound is capped here; e.g. 1.4 becomes 1.0, while a negative value passes
        // through unchanged.
        donutChart.animate(listOf(min(1f, percent)))
    }
}
