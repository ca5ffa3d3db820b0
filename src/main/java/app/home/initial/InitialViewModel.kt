package app.home.initial

import app.base.BaseViewModel

class InitialViewModel: BaseViewModel<InitialViewState, InitialIntent>() {

    /**
     * One instance per view model, so intents is always this object.
     */
    override val intents = InitialIntent()

}
