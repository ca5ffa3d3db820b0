/*
 * Holds one PublishSubject for each user input on the steps screen: adding a step, deleting (with
 * a String), selecting a step, checking a step with its new state, toggling delete mode and
 * resuming.
 */
package app.nav.steps

import app.base.InputIntents
import eu.lordarix.goalsmvi.model.data.StepData
import io.reactivex.subjects.PublishSubject

class StepsIntents : InputIntents {
    val addStepIntents = PublishSubject.create<Unit>()
    val deleteStepIntents = PublishSubject.create<String>()
    val stepIntents = PublishSubject.create<StepData>()
    val checkIntents = PublishSubject.create<Pair<StepData, Boolean>>()
    val deleteModeIntents = PublishSubject.create<Unit>()
    val resumeIntents = PublishSubject.create<Unit>()
}
