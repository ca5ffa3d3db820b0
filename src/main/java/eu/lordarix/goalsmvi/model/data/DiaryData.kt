/*
 * One diary entry for a date. Its note, positive and negative texts may each be null.
 */
package eu.lordarix.goalsmvi.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class DiaryData(
        val id: String,
        val date: DateTime,
        val note: String?,
        val positive: String?,
        val negative: String?
) : Parcelable
