/*
 * Subjects that user actions are pushed into. DiaryViewModel subscribes to each one, and
 * DiaryAdapter feeds the edit and delete streams.
 */
package app.diary

import app.base.InputIntents
import eu.lordarix.goalsmvi.model.data.DiaryData
import io.reactivex.subjects.PublishSubject

class DiaryInputIntents : InputIntents {
    val addDiaryEntry: PublishSubject<Unit> = PublishSubject.create()
    val editDiaryEntry: PublishSubject<DiaryData> = PublishSubject.create()
    val deleteDiaryEntry: PublishSubject<DiaryData> = PublishSubject.create()
    val toggleDeleteMode: PublishSubject<Unit> = PublishSubject.create()
}
