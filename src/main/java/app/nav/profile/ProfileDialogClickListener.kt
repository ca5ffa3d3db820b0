package app.nav.profile

import android.content.DialogInterface
import eu.lordarix.goalsmvi.ui.home.profile.ProfileFragment

class ProfileDialogClickListener(val fragment: ProfileFragment) :
    DialogInterface.OnClickListener {

    /**
     * Every dialog button that has this listener confirms the deletion, because which is ignored.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.intents.deleteConfirmed.onNext(Unit)
    }
}
