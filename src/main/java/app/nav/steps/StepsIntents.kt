package app.nav.steps

import app.base.InputIntents
import eu.lordarix.goalsmvi.model.data.StepData
import io.reactivex.subjects.PublishSubject

/**
 * PublishSubjects keep no history, so events sent before a subscriber attaches are lost.
 */
class StepsIntents : InputIntents {
    val refreshIntents = PublishSubject.create<Unit>()
    val nameIntents = PublishSubject.create<String>()
    val stepIntents = PublishSubject.create<StepData>()
    val checkIntents = PublishSubject.create<Pair<StepData, Boolean>>()
    val deleteIntents = PublishSubject.create<Unit>()
    val addIntents = PublishSubject.create<Unit>()
}
