/*
 * Turns one GoalData into the ordered list of sections shown on a goal's detail screen. The only
 * public method adds the header first, then sections for data the goal has, then placeholder
 * sections for data it lacks. Server time is read only for in-progress goals, where it feeds the
 * time section.
 */
package app.goal.details.mapping

import app.data.ServerTimeProvider
import app.goal.details.section.GoalDetailsSection
import app.goal.details.section.GoalDetailsSection.AddPhoto
import app.goal.details.section.GoalDetailsSection.CancelledTime
import app.goal.details.section.GoalDetailsSection.CompletedTime
import app.goal.details.section.GoalDetailsSection.Diary
import app.goal.details.section.GoalDetailsSection.Header
import app.goal.details.section.GoalDetailsSection.MotivationQuestions
import app.goal.details.section.GoalDetailsSection.NoDiary
import app.goal.details.section.GoalDetailsSection.NoFinishDate
import app.goal.details.section.GoalDetailsSection.NoMeasureType
import app.goal.details.section.GoalDetailsSection.NoMotivationalAnswers
import app.goal.details.section.GoalDetailsSection.NoSteps
import app.goal.details.section.GoalDetailsSection.Progress
import app.goal.details.section.GoalDetailsSection.ProgressDetails
import app.goal.details.section.GoalDetailsSection.Steps
import app.goal.details.section.GoalDetailsSection.Time
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import eu.lordarix.goalsmvi.model.enums.MeasureType

class GoalDetailsSectionMapper(private val serverTimeProvider: ServerTimeProvider) {

    /**
     * The measure counts as missing when there is no type, or when the type is VALUE but has no
     * values data; for example, MANUAL with null valuesData is not missing.
     */
    private fun isMeasureMissing(goal: GoalData) = goal.measureType == null
            || goal.measureType == MeasureType.VALUE && goal.valuesData == null

    fun buildSections(goal: GoalData): List<GoalDetailsSection> {
        val sections = mutableListOf<GoalDetailsSection>()
        sections.add(Header(goal.name, goal.photoUrl, goal.goalStatus))
        // ProgressDetails and Progress are added together, and only when NoMeasureType is not
        // added further down.
        if (!isMeasureMissing(goal)) {
            sections.add(ProgressDetails)
            // The flag is true only for MANUAL measures.
            sections.add(Progress(goal.progress, goal.measureType == MeasureType.MANUAL))
        }
        // Checks both conditions again, so a VALUE goal without values data gets neither Progress
        // nor Values.
        if (goal.valuesData != null && goal.measureType == MeasureType.VALUE) {
            sections.add(GoalDetailsSection.Values(goal.valuesData, goal.progress))
        }
        if (goal.stepsMetadata.allSteps > 0) sections.add(Steps(goal.stepsMetadata))
        when (goal.goalStatus) {
            // Time is added only when the time data is non-null; statuses outside these three add
            // no time section.
            GoalStatus.IN_PROGRESS -> goal.getGoalTimeData(serverTimeProvider.getCurrentTime())
                ?.let { goalTime -> sections.add(Time(goalTime)) }
            GoalStatus.COMPLETED -> sections.add(CompletedTime(goal))
            GoalStatus.CANCELLED -> sections.add(CancelledTime(goal))
            else -> Unit // Do nothing
        }
        if (goal.diaryNotesNumber > 0) sections.add(Diary(goal.diaryNotesNumber))
        if (goal.motivationAnswersNumber > 0) sections.add(MotivationQuestions(goal.motivationAnswersNumber))
        // The placeholders below mirror the checks above. Because they use different comparisons,
        // a negative step or answer count adds neither section, while a negative diary count adds
        // NoDiary.
        if (isMeasureMissing(goal)) sections.add(NoMeasureType)
        if (goal.stepsMetadata.allSteps == 0) sections.add(NoSteps)
        // This is added whenever finishDate is null, whatever the goal status.
        if (goal.finishDate == null) sections.add(NoFinishDate)
        if (goal.diaryNotesNumber <= 0) sections.add(NoDiary)
        if (goal.motivationAnswersNumber == 0) sections.add(NoMotivationalAnswers)
        if (goal.photoUrl == null)  sections.add(AddPhoto)
        return sections
    }

}
