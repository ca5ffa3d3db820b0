/*
 * Grid cell that binds a numeric goal-details section to a title, value, unit label and optional
 * action text. bind picks the strings and intent for each section, and clicks emits that intent
 * only for sections that set one.
 */
package app.goaldetails.viewholder

import android.view.View
import android.widget.TextView
import app.goal.details.section.GoalDetailsSection
import app.goal.details.section.GoalDetailsSection.CancelledTime
import app.goal.details.section.GoalDetailsSection.CompletedTime
import app.goal.details.section.GoalDetailsSection.Diary
import app.goal.details.section.GoalDetailsSection.MotivationQuestions
import app.goal.details.viewholder.GoalDetailsViewHolder
import app.goaldetails.GoalDetailsIntent
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable

/**
 * One grid cell showing a single number: diary notes, motivation answers, or the days a completed
 * or cancelled goal took. Other sections change nothing.
 */
internal class GridValueViewHolder(view: View) : GoalDetailsViewHolder(view) {
    private val titleLabel = view.findViewById<TextView>(R.id.lGridValueTitleLabel)
    private val valueText = view.findViewById<TextView>(R.id.lGridValueValue)
    private val valueLabel = view.findViewById<TextView>(R.id.lGridValueLabel)
    private val actionText = view.findViewById<TextView>(R.id.lGridValueActionText)
    /**
     * Read at click time; null means the cell emits no click intent.
     */
    private var detailsIntent: GoalDetailsIntent? = null
    /**
     * The filter drops taps while detailsIntent is null, which covers unbound cells and the
     * completed and cancelled sections.
     */
    val clicks: Observable<GoalDetailsIntent> = view.clicks()
            .filter { detailsIntent != null }
            .map { detailsIntent!! }

    override fun bind(section: GoalDetailsSection) {
        // Example: a Diary section with 4 notes shows "4" with the diary texts, and a tap emits
        // OpenDiary. A CompletedTime section shows its day count with no action, and taps emit
        // nothing.
        when (section) {
            is Diary -> show(R.string.details_diary_title, section.numberOfNotes, R.string.details_diary_label,
                    R.string.details_diary_action, GoalDetailsIntent.OpenDiary)
            is MotivationQuestions -> show(R.string.details_motivation_title, section.numberOfAnswers,
                    R.string.details_motivation_label, R.string.details_motivation_action,
                    GoalDetailsIntent.OpenMotivationQuestions)
            is CompletedTime -> show(R.string.common_completed, section.goalData.completedInDays(),
                    R.string.details_days_label, null, null)
            is CancelledTime -> show(R.string.common_cancelled, section.goalData.cancelledAfterDays(),
                    R.string.details_days_label, null, null)
            else -> Unit
        }
    }

    private fun show(title: Int, value: Int?, label: Int, action: Int?, intent: GoalDetailsIntent?) {
        titleLabel.setText(title)
        // A null value shows as empty text rather than "null".
        valueText.text = value?.toString() ?: ""
        valueLabel.setText(label)
        // A null action id clears the action text, so completed and cancelled cells show no call
        // to action.
        actionText.text = action?.let { actionText.context.getString(it) } ?: ""
        // Passing null turns off this cell's click stream until a later bind sets an intent.
        detailsIntent = intent
    }
}
