/*
 * View holder for the progress details card. It rebuilds its container with one label/value row
 * per pair and reads the card title from resources.
 */
package app.ui.details

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.input.DetailsLabelView
import eu.lordarix.goalsmvi.R

class ProgressDetailsHolder(view: View) : RecyclerView.ViewHolder(view) {

    val container: LinearLayout = view.findViewById(R.id.lProgressDetailsContainer)
    val label: TextView = view.findViewById(R.id.lProgressDetailsTitle)

    fun setDetails(list: List<Pair<String, String>>) {
        // the first child stays, rows added by an earlier call are dropped
        if (container.childCount > 1) {
            // With 4 children this runs removeViews(1, 3), which leaves only child 0. An empty
            // list then shows no rows.
            container.removeViews(1, container.childCount - 1)
        }
        for ((key, value) in list) {
            // Each pair gets a new DetailsLabelView, so rows are never reused between binds.
            val detailsView = DetailsLabelView(container.context).apply {
                findViewById<TextView>(R.id.lDetailsLabelWithValueLabel).text = key
                findViewById<TextView>(R.id.lDetailsLabelWithValueValue).text = value
            }
            container.addView(detailsView)
        }
    }

    fun getTitle(): String = label.context.getString(R.string.progress_details_title)
}
