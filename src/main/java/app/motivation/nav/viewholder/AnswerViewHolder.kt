/*
 * Holds an answer row's question, answer and date views and turns its clicks into answer streams.
 */
package app.motivation.nav.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.data.AnswerData
import io.reactivex.Observable

/**
 * Clicks emit the answer bound at click time: the whole row edits it, the delete button deletes it.
 */
class AnswerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Set on bind. A click before that throws UninitializedPropertyAccessException.
     */
    lateinit var answerData: AnswerData

    val question: TextView = view.findViewById(R.id.lAnswerQuestion)
    val answer: TextView = view.findViewById(R.id.lAnswerAnswer)
    val date: TextView = view.findViewById(R.id.lAnswerDate)
    val deleteButton: View = view.findViewById(R.id.lAnswerDeleteButton)

    /**
     * The map reads the property at click time, so a recycled row reports the answer it shows now.
     */
    val editClicks: Observable<AnswerData> = view.clicks().map { answerData }
    val deleteClicks: Observable<AnswerData> = deleteButton.clicks().map { answerData }
}
