/*
 * Holds a question row's title, footer and delete button, and maps both kinds of click to the
 * bound item.
 */
package app.navigation.select.holder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.R
import eu.lordarix.goalsmvi.model.select.SelectItem
import io.reactivex.Observable

/**
 * A question row: a click picks the question, its delete button deletes it.
 */
class SelectTextHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Null until bound.
     */
    var item: SelectItem.Question? = null
    val titleTextView: TextView = view.findViewById(R.id.lSelectTextItemTitle)
    val footerTextView: TextView = view.findViewById(R.id.lSelectTextItemFooter)
    val deleteButton: View = view.findViewById(R.id.lSelectTextItemDeleteButton)

    val clicks: Observable<SelectItem> = view.clicks().map { item!! }
    /**
     * Both maps read the item at click time and throw if it is still null.
     */
    val deleteClicks: Observable<SelectItem> = deleteButton.clicks().map { item!! }
}
