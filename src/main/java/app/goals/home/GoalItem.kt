/*
 * Rows of the home goals list: either a goal wrapping its GoalData, or the one anonymous alert.
 */
package app.goals.home

import app.extensions.describe
import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.GoalData

sealed class GoalItem : ObjectWithId {

  data class Goal(val goalData: GoalData) : GoalItem() {
    override val id get() = goalData.id
  }

  object AnonymousAlert : GoalItem() {
    /**
     * Computed once when the object is initialized, not on each read of id.
     */
    private val anonymousAlertId = AnonymousAlert.describe()
    override val id get() = anonymousAlertId
  }
}
