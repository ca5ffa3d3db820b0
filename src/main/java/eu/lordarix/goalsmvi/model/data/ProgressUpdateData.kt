/*
 * One progress value recorded on a date, with its unit.
 */
package eu.lordarix.goalsmvi.model.data

import org.joda.time.DateTime

data class ProgressUpdateData(
        val date: DateTime,
        val value: Float,
        val unit: String?
)
