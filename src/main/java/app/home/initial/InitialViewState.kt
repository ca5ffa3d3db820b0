/*
 * Carries no data, and its key comes from toString.
 */
package app.home.initial

import app.base.ViewState

class InitialViewState(): ViewState {
    override fun getKey(): String = toString()
}
