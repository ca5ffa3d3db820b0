/*
 * Pairs a step with a delete-mode flag for a list row, taking its identity from the step.
 */
package app.steps.items

import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.StepData

data class StepsListItem(
    val step: StepData,
    val deleteMode: Boolean
) : ObjectWithId {

    /**
     * Delegating to the step's id means two items with the same step but different deleteMode
     * share an id.
     */
    override val id
        get() = step.id

    override fun toString(): String = "StepsListItem(step=$step, deleteMode=$deleteMode)"
}
