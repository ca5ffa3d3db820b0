/*
 * Holds the header row's text view, looked up once when the holder is created.
 */
package app.ui.header

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds

class HeaderViewHolder(view: View)
    : RecyclerView.ViewHolder(view) {
    val headerText : TextView = view.findViewById(ResourceIds.lOneLineHeaderText)
}
