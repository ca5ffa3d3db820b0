/*
 * Reset password screen. The e-mail text and three button clicks go to the view model as intents.
 * Each render then toggles the button, progress bar, error text and success text from the state.
 */
package eu.lordarix.goalsmvi.ui.start.reset

import android.view.View
import app.base.BaseFragment
import app.data.ResourceId
import app.start.reset.ResetPasswordInputIntents
import app.start.reset.ResetPasswordViewModel
import app.start.reset.ResetPasswordViewState
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import eu.lordarix.goalsmvi.R
import kotlinx.android.synthetic.main.fragment_reset_password.*

@ResourceId(R.layout.fragment_reset_password)
class ResetPasswordFragment : BaseFragment<ResetPasswordViewState, ResetPasswordInputIntents, ResetPasswordViewModel>
(ResetPasswordViewModel::class) {

    override fun registerToInputIntents(intents: ResetPasswordInputIntents) {
        // textChanges also emits the field's current text on subscribe; each value is mapped to a
        // String for the email intent.
        lResetPasswordEmail.textChanges().map { it.toString() }.bindToSubject(intents.email)
        lResetPasswordButton.clicks().bindToSubject(intents.resetClicks)
        lResetPasswordBackButton.clicks().bindToSubject(intents.backClicks)
    }

    override fun render(viewState: ResetPasswordViewState) {
        // Disabled while loading, so this button cannot start a second request; hidden views use
        // GONE and take no space.
        lResetPasswordButton.isEnabled = !viewState.isLoading
        lResetPasswordProgressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
        lResetPasswordErrorText.visibility = if (viewState.isError) View.VISIBLE else View.GONE
        lResetPasswordSuccessText.visibility = if (viewState.isSuccess) View.VISIBLE else View.GONE
    }
}
