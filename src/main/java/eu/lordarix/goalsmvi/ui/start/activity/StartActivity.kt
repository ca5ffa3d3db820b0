/*
 * Hosts the start screen: the annotation on the class names its layout, and both the intent wiring
 * and the render step are empty, so no view state reaches the screen.
 */
package eu.lordarix.goalsmvi.ui.start.activity

import eu.lordarix.goalsmvi.R
import app.base.BaseActivity
import app.data.ResourceId
import app.start.state.StartInputIntents
import app.start.state.StartViewModel
import app.start.state.StartViewState

@ResourceId(R.layout.activity_start)
class StartActivity : BaseActivity<StartViewState, StartInputIntents, StartViewModel>
(StartViewModel::class) {
    override fun createInputIntents(intents: StartInputIntents) {

    }

    override fun render(viewState: StartViewState) {

    }
}
