/*
 * Firestore-mapped progress counts of a goal. toData turns every missing count or weight sum into
 * zero, so all fields null gives (0, 0, 0f, 0f).
 */
package eu.lordarix.goalsmvi.model.entity

import eu.lordarix.goalsmvi.model.data.StepsMetadataData

/**
 * The stepsMetadata map inside a goal document; missing numbers read as 0.
 */
data class StepsMetadataEntity(
        var allSteps: Int? = null,
        var stepsDone: Int? = null,
        var allWeightSum: Float? = null,
        var completedWeightSum: Float? = null
) : FirestoreChildEntity() {

    fun toData() = StepsMetadataData(allSteps ?: 0, stepsDone ?: 0, allWeightSum ?: 0f, completedWeightSum ?: 0f)
}
