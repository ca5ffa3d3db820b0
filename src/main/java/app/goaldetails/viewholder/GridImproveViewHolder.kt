/*
 * Grid cell on the goal details screen. bind maps each improvement section to an icon, a title,
 * action text and the intent this cell emits. Because clicks reads that intent at tap time, one
 * subscription keeps working across rebinds and recycling.
 */
package app.goaldetails.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.goal.details.section.GoalDetailsSection
import app.goal.details.viewholder.GoalDetailsViewHolder
import app.goaldetails.GoalDetailsIntent
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable

/**
 * One grid cell prompting for what the goal still lacks; a click opens the screen that adds it.
 */
internal class GridImproveViewHolder(view: View) : GoalDetailsViewHolder(view) {
    /**
     * The views are looked up once here; bind only changes their contents.
     */
    private val image = view.findViewById<ImageView>(R.id.lGridImproveImage)
    private val titleLabel = view.findViewById<TextView>(R.id.lGridImproveTitleLabel)
    private val actionText = view.findViewById<TextView>(R.id.lGridImproveActionText)
    /**
     * Read at click time, so clicks follow the latest bind; null until the first bind.
     */
    private var detailsIntent: GoalDetailsIntent? = null
    /**
     * The filter drops taps that arrive before any matching bind, so the !! in map never sees
     * null.
     */
    val clicks: Observable<GoalDetailsIntent> = view.clicks()
            .filter { detailsIntent != null }
            .map { detailsIntent!! }

    override fun bind(section: GoalDetailsSection) {
        // Example: a NoSteps section shows the agenda icon and the steps texts, and a later tap
        // emits OpenSteps. Sections not listed fall to the else branch and change neither the
        // views nor detailsIntent.
        when (section) {
            GoalDetailsSection.AddPhoto -> show(android.R.drawable.ic_menu_camera, R.string.details_improve_photo_title,
                    R.string.details_improve_photo_action, GoalDetailsIntent.AddPhoto)
            GoalDetailsSection.NoMeasureType -> show(android.R.drawable.ic_menu_sort_by_size,
                    R.string.details_improve_measure_title, R.string.details_improve_measure_action,
                    GoalDetailsIntent.SelectMeasureType)
            GoalDetailsSection.NoMotivationalAnswers -> show(android.R.drawable.ic_menu_help,
                    R.string.details_improve_motivation_title, R.string.details_improve_motivation_action,
                    GoalDetailsIntent.OpenMotivationQuestions)
            GoalDetailsSection.NoSteps -> show(android.R.drawable.ic_menu_agenda, R.string.details_improve_steps_title,
                    R.string.details_improve_steps_action, GoalDetailsIntent.OpenSteps)
            // ProgressDetails also uses this cell; it opens the progress details screen rather
            // than prompting for missing data.
            GoalDetailsSection.ProgressDetails -> show(android.R.drawable.ic_menu_info_details,
                    R.string.details_improve_progress_title, R.string.details_improve_progress_action,
                    GoalDetailsIntent.OpenProgressDetails)
            GoalDetailsSection.NoFinishDate -> show(android.R.drawable.ic_menu_today, R.string.details_improve_date_title,
                    R.string.details_improve_date_action, GoalDetailsIntent.EnterFinishDate)
            GoalDetailsSection.NoDiary -> show(android.R.drawable.ic_menu_edit, R.string.details_improve_diary_title,
                    R.string.details_improve_diary_action, GoalDetailsIntent.OpenDiary)
            else -> Unit
        }
    }

    /**
     * Sets the icon, both texts and the click target together, so what the cell shows matches what
     * a tap emits.
     */
    private fun show(icon: Int, title: Int, action: Int, intent: GoalDetailsIntent) {
        image.setImageResource(icon)
        titleLabel.setText(title)
        actionText.setText(action)
        detailsIntent = intent
    }
}
