/*
 * Holds the subjects through which the details view feeds user input: one for GoalDetailsIntent
 * values and one Unit stream each for delete, confirm, cancel and resume.
 */
package app.goaldetails

import app.base.InputIntents
import io.reactivex.subjects.PublishSubject

class GoalDetailsIntents : InputIntents {

    /**
     * Intent subject for arbitrary intents
     */
    val intentSubject = PublishSubject.create<GoalDetailsIntent>()

    val deleteClicked = PublishSubject.create<Unit>()

    val deleteConfirmed = PublishSubject.create<Unit>()

    val cancelClicked = PublishSubject.create<Unit>()

    val resumeClicked = PublishSubject.create<Unit>()
}
