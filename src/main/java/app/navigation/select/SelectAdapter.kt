/*
 * Shows a selection list in a RecyclerView, with a header row at position 0 followed by one row
 * per dataset item, either a question or a measure type. The view type is chosen per position.
 * Each holder's click streams are wired into the shared SelectIntents when the holder is created.
 * Binding fills each holder from dataset[position - 1]. The intents property must be assigned
 * before the first holder is created.
 */
package app.navigation.select

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.data.ListDiffAdapter
import app.extensions.describe
import app.extensions.inflate
import app.navigation.select.holder.SelectMeasureTypeHolder
import app.navigation.select.holder.SelectTextHolder
import app.ui.header.HeaderViewHolder
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.select.SelectItem

class SelectAdapter(
        val headerTitle: String
) : ListDiffAdapter<SelectItem>() {

    companion object {

        const val HEADER_VIEW_TYPE       = 1
        const val MOTIVATION_VIEW_TYPE   = 2
        const val MEASURE_VIEW_TYPE      = 3
    }

    /**
     * Read only in onCreateViewHolder, so it must be set before the RecyclerView creates any
     * holder; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var intents : SelectIntents

    /**
     * Position 0 is always the header, so item rows are shifted by one: position 3 maps to
     * dataset[2]. Any dataset item other than Question or MeasureType throws.
     */
    override fun getItemViewType(position: Int) = when (position) {
        0 -> HEADER_VIEW_TYPE
        else -> when (dataset[position - 1]) {
            is SelectItem.Question -> MOTIVATION_VIEW_TYPE
            is SelectItem.MeasureType -> MEASURE_VIEW_TYPE
            else -> throw IllegalStateException("Illegal state")
        }
    }

    /**
     * Click subscriptions are made only here, not on bind, so a recycled holder keeps the same
     * wiring to the intents subjects when it is bound to a different item.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int) = when (viewType) {
        HEADER_VIEW_TYPE -> HeaderViewHolder(group.inflate(R.layout.viewholder_one_line_header))
        MOTIVATION_VIEW_TYPE -> SelectTextHolder(group.inflate(R.layout.viewholder_select_text_item)).apply {
            // Only question rows forward delete clicks; measure type rows send plain clicks.
            clicks.subscribe(intents.itemClicks)
            deleteClicks.subscribe(intents.deleteClicks)
        }
        MEASURE_VIEW_TYPE -> SelectMeasureTypeHolder(group.inflate(R.layout.viewholder_select_measure_type_item)).apply {
            clicks.subscribe(intents.itemClicks)
        }
        else -> throw IllegalStateException("Illegal field type in SelectAdapter")
    }

    /**
     * Adds one row for the header, so an empty dataset still shows the header alone.
     */
    override fun getItemCount() = dataset.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holder types not listed here fall through without being bound.
        when (holder) {
            is HeaderViewHolder          -> holder.headerText.text = headerTitle
            is SelectTextHolder          -> {
                // Shifted by one for the header; if the item at that position is not a Question,
                // binding throws with both the holder and the item described.
                val item = dataset[position - 1]
                if (item is SelectItem.Question) {

                    holder.item = item
                    holder.titleTextView.text = item.title

                    // The footer depends on the answer count: 0 gives empty text, 1 gives the
                    // singular string, and 5 gives the plural string formatted with 5.
                    val footerText = when (val number = item.answersNumber) {
                        0 -> ""
                        1 -> holder.footerTextView.context.getString(R.string.motivational_question_one_answer)
                        else -> holder.footerTextView.context.getString(R.string.motivational_question_many_answers, number)
                    }

                    holder.footerTextView.text = footerText

                    // GONE rather than INVISIBLE, so the button takes no space outside delete
                    // mode.
                    holder.deleteButton.visibility = if (item.isInDeleteMode) View.VISIBLE else View.GONE
                }
                else throw IllegalStateException("${holder.describe()} can't bind ${item.describe()}")
            }
            is SelectMeasureTypeHolder   -> {
                // Same header offset; a MeasureType holder given any other item throws.
                val item = dataset[position - 1]
                if (item is SelectItem.MeasureType) {
                    holder.item = item
                    holder.titleTextView.text = item.title
                    holder.descriptionTextView.text = item.description
                    holder.exampleTextView.text = item.example
                    holder.actionTextView.text = item.action
                }
                else throw IllegalStateException("${holder.describe()} can't bind ${item.describe()}")
            }
        }
    }
}
