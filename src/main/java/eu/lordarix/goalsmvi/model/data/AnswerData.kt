/*
 * An answer with its question's id and name kept alongside, and the time it was given.
 */
package eu.lordarix.goalsmvi.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class AnswerData(
        val id: String,
        val questionId: String,
        val questionName: String,
        val answer: String,
        val answerTime: DateTime
) : Parcelable
