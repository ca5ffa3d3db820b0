/*
 * Feeds goal detail sections into a RecyclerView and turns clicks inside its rows into
 * GoalDetailsIntent values. getItemViewType sorts every section kind into one of four numeric view
 * types, onCreateViewHolder builds the holder for that number and subscribes its click streams to
 * one shared subject, and onBindViewHolder hands each section to its holder. Callers read all row
 * clicks through the single intents stream.
 */
package app.goaldetails

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.extensions.inflate
import app.goal.details.section.GoalDetailsSection
import app.goal.details.viewholder.DetailsHeaderViewHolder
import app.goal.details.viewholder.GoalDetailsViewHolder
import app.goaldetails.viewholder.GridImproveViewHolder
import app.goal.details.viewholder.GridProgressViewHolder
import app.goaldetails.viewholder.GridValueViewHolder
import eu.lordarix.goalsmvi.R
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class GoalDetailsAdapter : ListDiffAdapter<GoalDetailsSection>() {

    /**
     * Shared by every holder the adapter creates, so clicks from all rows merge into this one
     * subject.
     */
    private val intentSubject: PublishSubject<GoalDetailsIntent> = PublishSubject.create()

    /**
     * Exposed as a plain Observable so outside code can listen but cannot push intents.
     */
    val intents: Observable<GoalDetailsIntent> = intentSubject

    override fun getItemViewType(position: Int): Int {
        // The numbers must match the cases in onCreateViewHolder; for example a Diary section
        // gives 3, which builds a GridValueViewHolder. Because the when covers a sealed class
        // without else, a new section kind will not compile until it is given a type here.
        return when (dataset[position]) {
            is GoalDetailsSection.Header -> 1
            is GoalDetailsSection.Time,
            is GoalDetailsSection.Values,
            is GoalDetailsSection.Steps,
            is GoalDetailsSection.Progress -> 2
            is GoalDetailsSection.Diary,
            is GoalDetailsSection.MotivationQuestions,
            is GoalDetailsSection.CompletedTime,
            is GoalDetailsSection.CancelledTime -> 3
            // These sections are singleton objects, so they are matched by equality rather than
            // with is.
            GoalDetailsSection.AddPhoto,
            GoalDetailsSection.NoMeasureType,
            GoalDetailsSection.NoMotivationalAnswers,
            GoalDetailsSection.NoSteps,
            GoalDetailsSection.ProgressDetails,
            GoalDetailsSection.NoFinishDate,
            GoalDetailsSection.NoDiary -> 4
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Throws ClassCastException if a created holder is not a GoalDetailsViewHolder.
        holder as GoalDetailsViewHolder
        holder.bind(dataset[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> DetailsHeaderViewHolder(parent.inflate(R.layout.viewholder_details_header))
                .apply {
                    // The header has two separate click streams, each mapped to a fixed intent:
                    // edit gives AddPhoto and the name gives Rename.
                    editClicks.map { GoalDetailsIntent.AddPhoto }.subscribe(intentSubject)
                    nameClicks.map { GoalDetailsIntent.Rename }.subscribe(intentSubject)
                }
            // The grid holders' clicks already emit GoalDetailsIntent values and reach the subject
            // unchanged.
            2 -> GridProgressViewHolder(parent.inflate(R.layout.viewholder_grid_progress))
                .apply { clicks.subscribe(intentSubject) }
            3 -> GridValueViewHolder(parent.inflate(R.layout.viewholder_grid_value))
                .apply { clicks.subscribe(intentSubject) }
            4 -> GridImproveViewHolder(parent.inflate(R.layout.viewholder_grid_improve))
                .apply { clicks.subscribe(intentSubject) }
            else -> throw IllegalStateException("Illegal view type")
        }
    }
}
