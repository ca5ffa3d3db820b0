/*
 * Binds AnswerItemModel rows to AnswerViewHolder views, showing the question, answer, relative
 * answer time and, in delete mode only, a delete button. Each new holder's edit and delete clicks
 * feed the RensaRoInputIntents subjects.
 */
package app.motivation.nav

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.extensions.inflate
import app.extensions.toNearestRelativeTimeSpan
import app.rensaro.answers.AnswerItemModel
import app.motivation.nav.viewholder.AnswerViewHolder
import eu.lordarix.goalsmvi.R

class AnswersAdapter : ListDiffAdapter<AnswerItemModel>() {

    /**
     * Must be assigned before the first onCreateViewHolder, which subscribes to it; reading it
     * while unset throws.
     */
    lateinit var intents: RensaRoInputIntents

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as AnswerViewHolder).run {
        val item = dataset[position]
        answerData = item.answer

        question.text = answerData.questionName
        answer.text = answerData.answer
        date.text = answerData.answerTime.toNearestRelativeTimeSpan(date.context)

        // GONE rather than INVISIBLE, so the row gives up the button's space outside delete mode.
        deleteButton.visibility = if (item.isInDeleteMode) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            AnswerViewHolder(parent.inflate(R.layout.viewholder_answer)).apply {
                editClicks.subscribe(intents.editAnswer)
                deleteClicks.subscribe(intents.deleteAnswer)
            }
}
