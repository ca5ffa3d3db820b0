/*
 * Binds the fragment_all_steps layout to a BaseFragment driven by AllStepsViewModel; both hooks
 * are empty, so it registers no intents and renders nothing.
 */
package eu.lordarix.goalsmvi.ui.home.allsteps

import eu.lordarix.goalsmvi.R
import app.base.BaseFragment
import app.data.ResourceId

@ResourceId(R.layout.fragment_all_steps)
class AllStepsFragment :
    BaseFragment<AllStepsViewState, AllStepsInputIntents, AllStepsViewModel>(AllStepsViewModel::class) {
    override fun registerToInputIntents(intents: AllStepsInputIntents) {

    }

    override fun render(viewState: AllStepsViewState) {

    }
}
