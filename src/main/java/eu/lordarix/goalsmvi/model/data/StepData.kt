/*
 * A step of a goal with defaults applied. Its weight and completed flag feed the progress sums.
 */
package eu.lordarix.goalsmvi.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class StepData(
        val id: String,
        val name: String,
        val weight: Float,
        val completed: Boolean,
        val completedDate: DateTime?,
        val finishDate: DateTime?,
        val createdDate: DateTime
) : Parcelable
