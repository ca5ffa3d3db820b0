/*
 * Empty view state, intents and view model, so the all-steps screen plugs into the shared base
 * classes with no logic of its own.
 */
package eu.lordarix.goalsmvi.ui.home.allsteps

import app.base.BaseViewModel
import app.base.InputIntents
import app.base.ViewState

/**
 * The all-steps screen sends no intents and is shown no state.
 */
class AllStepsViewState : ViewState {
    override fun getKey() = "AllStepsViewState"
}

class AllStepsInputIntents : InputIntents

class AllStepsViewModel : BaseViewModel<AllStepsViewState, AllStepsInputIntents>() {
    override val intents = AllStepsInputIntents()
}
