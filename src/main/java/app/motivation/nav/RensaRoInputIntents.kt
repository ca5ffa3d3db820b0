/*
 * Subjects the answers screen's view pushes user actions into: edits and deletes carry the
 * AnswerData, while reloads and delete-mode toggles carry only Unit.
 */
package app.motivation.nav

import app.base.InputIntents
import eu.lordarix.goalsmvi.model.data.AnswerData
import io.reactivex.subjects.PublishSubject

class RensaRoInputIntents : InputIntents {

    val editAnswer: PublishSubject<AnswerData> = PublishSubject.create()
    val deleteAnswer: PublishSubject<AnswerData> = PublishSubject.create()

    val reloadTriggers: PublishSubject<Unit> = PublishSubject.create()
    val deleteModeToggles: PublishSubject<Unit> = PublishSubject.create()
}
