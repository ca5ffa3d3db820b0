/*
 * Holds the goals screen's items, loading flag and status filters, and builds a readable text key
 * from all three.
 */
package app.goals.home

import app.base.ViewState
import app.extensions.describe
import eu.lordarix.goalsmvi.model.enums.GoalStatus

data class GoalsViewState (

    val items: List<GoalItem>,
    val isLoading: Boolean,
    val filtersSelected: Map<GoalStatus, Boolean>
) : ViewState {

    override fun getKey() : String = with (StringBuilder()) {

        append(this@GoalsViewState.describe())
        append("{goalsNames = ")

        // Any item that is not a GoalItem.Goal shows as "Anonymous", so the key has one entry per
        // item: two goals and one other item give [first name, second name, Anonymous].
        val goalsNames = items.map {
            if (it is GoalItem.Goal) it.goalData.name else "Anonymous"
        }

        append(goalsNames)
        append(", isLoading = $isLoading")
        append(", filtersSelected = $filtersSelected")
        append("}")

        toString()
    }
}
