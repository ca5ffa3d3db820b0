/*
 * A question's id and text. Custom question documents set isCustom.
 */
package eu.lordarix.goalsmvi.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionData(
        val id: String,
        val name: String,
        val isCustom: Boolean = false
) : Parcelable
