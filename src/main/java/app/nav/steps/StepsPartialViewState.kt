/*
 * Lists the single changes the reducer can fold into the steps state: a new step list, the start
 * of loading, a new header, or a delete-mode flag.
 */
package app.nav.steps

import app.base.PartialViewState
import app.steps.items.StepsHeader
import eu.lordarix.goalsmvi.model.data.StepData

sealed class StepsPartialViewState : PartialViewState {
    class Steps(val steps: List<StepData>) : StepsPartialViewState()
    object Loading : StepsPartialViewState()
    class Header(val header: StepsHeader) : StepsPartialViewState()
    class DeleteMode(val deleteMode: Boolean) : StepsPartialViewState()
}
