/*
 * Subjects for the photos screen's inputs. As PublishSubjects they replay nothing, so events sent
 * before a subscriber attaches are lost.
 */
package app.home.photos

import app.base.InputIntents
import eu.lordarix.goalsmvi.model.data.PhotoData
import io.reactivex.subjects.PublishSubject
import java.io.File

class PhotosIntents : InputIntents {

    val photoData: PublishSubject<PhotoData> = PublishSubject.create()
    val done: PublishSubject<Unit> = PublishSubject.create()
    val addPhoto: PublishSubject<Unit> = PublishSubject.create()
    val photoFile: PublishSubject<File> = PublishSubject.create()
}
