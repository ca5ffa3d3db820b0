package app.home.initial

import app.base.BaseViewModel

class InitialViewModel: BaseViewModel<InitialViewState, InitialIntent>() {

    /**
     * One instance per view model, so getIntents always returns this object.
     */
    private val intent = InitialIntent()

    override fun getIntents(): InitialIntent = intent

}
