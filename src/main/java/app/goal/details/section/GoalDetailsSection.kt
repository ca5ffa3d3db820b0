/*
 * Models the sections a goal details view is built from as a sealed hierarchy, so a `when` over a
 * section must cover every case. Data classes carry the values their section shows, and the
 * field-less objects exist as single shared instances. Every case inherits `id` from the base
 * class.
 */
package app.goal.details.section

import app.extensions.describe
import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.data.GoalTimeData
import eu.lordarix.goalsmvi.model.data.GoalValuesData
import eu.lordarix.goalsmvi.model.data.StepsMetadataData
import eu.lordarix.goalsmvi.model.enums.GoalStatus

sealed class GoalDetailsSection : ObjectWithId {
    /**
     * The id is not stored: each read calls `describe()` again, so two sections share an id
     * exactly when `describe()` gives both the same string.
     */
    override val id: String
        get() = describe()

    data class Header(
        val goalName: String,
        val imgSrc: String?,
        val goalStatus: GoalStatus
    ) : GoalDetailsSection()

    /**
     * The class itself does not limit the range of `progress`.
     */
    data class Progress(
        val progress: Float,
        val showAction: Boolean
    ) : GoalDetailsSection()

    /**
     * Here `toString` is routed to `describe()`, the same call that `id` uses, in place of the
     * object's default text.
     */
    object ProgressDetails : GoalDetailsSection() {
        override fun toString(): String = describe()
    }

    data class Values(
        val goalValues: GoalValuesData,
        val progress: Float
    ) : GoalDetailsSection()

    data class Steps(
        val stepsMetadataData: StepsMetadataData
    ) : GoalDetailsSection()

    data class Time(
        val goalTime: GoalTimeData
    ) : GoalDetailsSection()

    data class Diary(
        val numberOfNotes: Int
    ) : GoalDetailsSection()

    data class MotivationQuestions(
        val numberOfAnswers: Int
    ) : GoalDetailsSection()

    /**
     * This overrides the generated `toString`, so the text no longer lists the full `GoalData` but
     * is whatever `describe()` returns. `CancelledTime` does the same.
     */
    data class CompletedTime(
        val goalData: GoalData
    ) : GoalDetailsSection() {
        override fun toString(): String = describe()
    }

    data class CancelledTime(
        val goalData: GoalData
    ) : GoalDetailsSection() {
        override fun toString(): String = describe()
    }

    object AddPhoto : GoalDetailsSection() {
        override fun toString(): String = describe()
    }

    object NoMeasureType : GoalDetailsSection() {
        override fun toString(): String = describe()
    }

    object NoFinishDate : GoalDetailsSection() {
        override fun toString(): String = describe()
    }

    object NoDiary : GoalDetailsSection() {
        override fun toString(): String = describe()
    }

    object NoMotivationalAnswers : GoalDetailsSection() {
        override fun toString(): String = describe()
    }

    object NoSteps : GoalDetailsSection() {
        override fun toString(): String = describe()
    }
}
