/*
 * Holds the profile screen's input events as PublishSubjects. Callbacks push into them, and a
 * subscriber sees only the events emitted after it subscribes.
 */
package app.nav.profile

import app.base.InputIntents
import app.profile.list.ProfileListItemModel
import io.reactivex.subjects.PublishSubject
import java.io.File

class ProfileIntents : InputIntents {

    val listItemClicks = PublishSubject.create<ProfileListItemModel>()
    val deleteConfirmed = PublishSubject.create<Unit>()
    val pickPhotoClicks = PublishSubject.create<Unit>()
    val photoFiles = PublishSubject.create<File>()

}
