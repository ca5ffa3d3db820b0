/*
 * Holds an anonymous-alert row and exposes its button's clicks, which GoalsAdapter forwards into
 * GoalsIntents when it creates the holder.
 */
package app.goals.home

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.ids.ResourceIds
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class AnonymousAlertViewHolder(view: View) : RecyclerView.ViewHolder(view) {

  val clicks: Observable<Unit>

  init {
    val button = view.findViewById<Button>(ResourceIds.lAnonymousAlertButton)
    clicks = button.clicks()
  }
}
