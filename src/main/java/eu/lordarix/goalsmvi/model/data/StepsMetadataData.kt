/*
 * Step counts and weight sums kept on a goal, from which progress is derived.
 */
package eu.lordarix.goalsmvi.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * For example, weights 1, 1 and 2 with the 2 done give 2 / 4 = 0.5.
 */
@Parcelize
data class StepsMetadataData(
        val allSteps: Int,
        val stepsDone: Int,
        val allWeightSum: Float,
        val completedWeightSum: Float
) : Parcelable {

    /**
     * Completed weight over all weight; 0 when there is no weight at all.
     */
    fun progress(): Float = if (allWeightSum > 0f) completedWeightSum / allWeightSum else 0f
}
