package app.nav.profile

import app.base.InputIntents
import app.profile.list.ProfileListItemModel
import i.d.b0.b
import java.io.File

/**
 * Each user input has its own stream, and photoFiles receives picked files.
 */
class ProfileIntents : InputIntents {

    val listItemClicks = b<ProfileListItemModel>()
    val takePhotoClicks = b<Unit>()
    val pickPhotoClicks = b<Unit>()
    val photoFiles = b<File>()

}
