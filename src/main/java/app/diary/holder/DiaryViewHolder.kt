/*
 * Row holder for the diary list. It caches the entry's text views and its positive and negative
 * groups, and turns row and delete-button clicks into RxJava streams.
 */
package app.diary.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.DiaryData
import io.reactivex.Observable

/**
 * Clicks emit the entry bound at click time: the whole row edits it, the delete button deletes it.
 */
class DiaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Must be assigned during binding, before any click arrives. Both click maps read it at click
     * time and throw if it was never set.
     */
    lateinit var diaryEntry: DiaryData

    val dateTextView: TextView = view.findViewById(R.id.lDiaryEntryDateText)
    val noteTextView: TextView = view.findViewById(R.id.lDiaryEntryNote)
    val positiveTextView: TextView = view.findViewById(R.id.lDiaryEntryPositiveNote)
    val negativeTextView: TextView = view.findViewById(R.id.lDiaryEntryNegativeNote)
    val positiveGroup: View = view.findViewById(R.id.lDiaryEntryPositiveGroup)
    val negativeGroup: View = view.findViewById(R.id.lDiaryEntryNegativeGroup)
    val deleteButton: View = view.findViewById(R.id.lDiaryEntryDeleteButton)

    /**
     * clicks() installs the view's click listener on subscription, so only the latest subscriber
     * to each stream receives taps.
     */
    val editClicks: Observable<DiaryData> = view.clicks().map { diaryEntry }
    val deleteClicks: Observable<DiaryData> = deleteButton.clicks().map { diaryEntry }
}
