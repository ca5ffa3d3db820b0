package app.nav.profile

import android.content.Intent
import app.picker.d_2
import eu.lordarix.goalsmvi.ui.home.profile.ProfileFragment

class PhotoPickResultHandler(val fragment: ProfileFragment) :
    (Int, Intent?) -> Unit {

    /**
     * Only an OK result whose data yields a non-null value reaches photoFiles.
     */
    override fun invoke(resultCode: Int, data: Intent?) {
        // -1 is the RESULT_OK result code
        if (resultCode == -1) {
            d_2.a_4.a(data)?.let {
                fragment.intentIntents.photoFiles.a(it)
            }
        }
    }

}
