package app.goals.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import d.e.b.a.g.a.v32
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
            v32.a(view)
                .filter { goalData != null }
                .map { goalData!! }
}
