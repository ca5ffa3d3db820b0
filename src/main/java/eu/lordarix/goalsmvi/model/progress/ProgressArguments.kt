/*
 * Parcelable navigation argument holding only a goal id.
 */
package eu.lordarix.goalsmvi.model.progress

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProgressArguments(val goalId: String) : Parcelable
