/*
 * Recomputes a goal's step counts and weight sums from its full step list and merges them into the
 * goal's Firestore document with a server update time. Progress, status and completion time are
 * derived from those figures only when considerSteps is true.
 */
package app.goal

import app.data.ServerTimeProvider

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions

import eu.lordarix.goalsmvi.model.data.StepData
import eu.lordarix.goalsmvi.model.entity.GoalEntity
import eu.lordarix.goalsmvi.model.entity.StepsMetadataEntity
import eu.lordarix.goalsmvi.model.enums.GoalStatus

class GoalProgressWriter(
    private val firestore: FirebaseFirestore,
    private val serverTimeProvider: ServerTimeProvider
) {

    fun updateGoalProgress(goalId: String, allSteps: List<StepData>, considerSteps: Boolean) {
        val stepsSum = allSteps.size
        val completedSteps = allSteps.filter { it.completed }
        val completedStepsCount = completedSteps.size
        // Only completed steps add to completedWeightSum, while allWeightSum below covers every
        // step; an empty list gives zero for all four figures.
        val completedWeightSum = completedSteps.map { it.weight }.sum()
        val allWeightSum = allSteps.map { it.weight }.sum()
        val metadataEntity = StepsMetadataEntity(
            stepsSum,
            completedStepsCount,
            allWeightSum,
            completedWeightSum
        )

        // prepare fields
        val progress = metadataEntity.toData().progress()
        // When steps are not considered, progress, status and completedAt are left out and stay as stored.
        val goalProgress = if (considerSteps) {
            progress
        } else null

        // With steps considered, progress 1.0 gives COMPLETED and 0.5 gives IN_PROGRESS; without
        // them the status is null.
        val goalStatus = when {
            !considerSteps -> null
            progress >= 1f -> GoalStatus.COMPLETED
            else -> GoalStatus.IN_PROGRESS
        }

        // Taken once and written as lastUpdate on every call.
        val now = serverTimeProvider.getServerTimestamp()
        // Set only when progress reaches 1 with steps considered, from a second timestamp call
        // rather than reusing now.
        val completedAt =  if (progress >= 1f && considerSteps) {
            serverTimeProvider.getServerTimestamp()
        } else {
            null
        }

        val goal = GoalEntity(
            stepsMetadata = metadataEntity,
            lastUpdate = now,
            completedDate = completedAt,
            progress = goalProgress,
            goalStatus = goalStatus
        )

        // set() with merge keeps the goal's other fields.
        firestore.collection("goals")
            .document(goalId)
            .set(goal.fieldsMap(), SetOptions.merge())
    }
}
