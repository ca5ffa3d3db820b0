/*
 * Turns an image picker's activity result into a file pushed onto the profile fragment's
 * photoFiles stream. A cancelled result, or one from which ImagePicker.getFile yields null, emits
 * nothing.
 */
package app.nav.profile

import android.app.Activity
import android.content.Intent
import com.github.dhaval2404.imagepicker.ImagePicker
import eu.lordarix.goalsmvi.ui.home.profile.ProfileFragment

class PhotoPickResultHandler(val fragment: ProfileFragment) :
    (Int, Intent?) -> Unit {

    override fun invoke(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            ImagePicker.getFile(data)?.let {
                fragment.intents.photoFiles.onNext(it)
            }
        }
    }

}
