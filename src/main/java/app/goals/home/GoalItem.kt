package app.goals.home

import d.e.b.a.g.a.v32
import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.GoalData

/**
 * Rows of the goals list: one per goal, plus the single alert object.
 */
sealed class GoalItem : ObjectWithId {

  data class Goal(val goalData: GoalData) : GoalItem() {
    override fun getId() = goalData.id
  }

  object AnonymousAlert : GoalItem() {
    /**
     * Set once for the singleton, so the alert row always has the same id.
     */
    private val anonymousAlertId = v32.i(AnonymousAlert)
    override fun getId() = anonymousAlertId
  }
}
