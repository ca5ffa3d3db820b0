/*
 * Binds diary entries to list rows and forwards each row's edit and delete clicks into a shared
 * DiaryInputIntents. The intents property has to be assigned before the first row is created.
 */
package app.diary

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.diary.holder.DiaryViewHolder
import app.diary.state.item.DiaryItemModel
import app.extensions.formatDate
import app.extensions.inflate
import eu.lordarix.goalsmvi.R

class DiaryAdapter : ListDiffAdapter<DiaryItemModel>() {
    lateinit var intents: DiaryInputIntents

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as DiaryViewHolder
        holder.diaryEntry = dataset[position].diaryData

        holder.dateTextView.apply {
            text = holder.diaryEntry.date.formatDate()
        }

        holder.noteTextView.apply {
            text = holder.diaryEntry.note
            // The note row is hidden when the note is null, empty or whitespace. The positive and
            // negative groups below follow the same rule.
            isVisible = !holder.diaryEntry.note.isNullOrBlank()
        }

        holder.positiveTextView.text = holder.diaryEntry.positive

        holder.positiveGroup.isVisible = !holder.diaryEntry.positive.isNullOrBlank()

        holder.negativeTextView.text = holder.diaryEntry.negative

        holder.negativeGroup.isVisible = !holder.diaryEntry.negative.isNullOrBlank()

        // The delete button follows the per-item edit flag, which DiaryStateReducer keeps equal to
        // the list-wide delete mode.
        holder.deleteButton.isVisible = dataset[position].isInEditMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiaryViewHolder {
        val holder = DiaryViewHolder(
            parent.inflate(
                R.layout.viewholder_diary_entry
            )
        )
        // These subscriptions are made once per created holder rather than on every bind. Reading
        // intents here throws if it was never set.
        holder.editClicks.subscribe(intents.editDiaryEntry)
        holder.deleteClicks.subscribe(intents.deleteDiaryEntry)
        return holder
    }
}
