/*
 * Pairs each auth tab with its label and action-button string resources; LOGIN is the default tab.
 */
package app.auth.login

import androidx.annotation.StringRes
import eu.lordarix.goalsmvi.R

enum class LoginTab(@StringRes val labelRes: Int, @StringRes val buttonRes: Int) {
    REGISTER(R.string.register, R.string.register_button),
    LOGIN(R.string.login, R.string.login_button)
}
