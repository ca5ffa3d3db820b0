package app.goaldetails

import app.base.InputIntents
import io.reactivex.subjects.PublishSubject

/**
 * Streams the fragment pushes user input into; each Unit subject emits once per click.
 */
class GoalDetailsIntents : InputIntents {

    /**
     * Intent subject for arbitrary intents
     */
    val intentSubject = PublishSubject.create<GoalDetailsIntent>()

    val addPhotoClicks = PublishSubject.create<Unit>()

    val openStepsClicks = PublishSubject.create<Unit>()

    val openDiaryClicks = PublishSubject.create<Unit>()

    val openMotivationQuestionsClicks = PublishSubject.create<Unit>()
}
