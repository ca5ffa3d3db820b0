package app.goals.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.view.clicks
import eu.lordarix.goalsmvi.model.data.GoalData
import io.reactivex.Observable

class GoalsViewHolder (
    val view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Stays null until a goal is bound; clicks read it when emitted, so after rebinding they emit
     * the new goal.
     */
    var goalData: GoalData? = null

    // Emits the bound goal on each click; clicks before a goal is bound are ignored
    val clicks : Observable<GoalData> =
            view.clicks()
                .filter { goalData != null }
                .map { goalData!! }
}
