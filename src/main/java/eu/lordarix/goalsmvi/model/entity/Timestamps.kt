/*
 * Converts a Firebase Timestamp to a Joda DateTime through java.util.Date.
 */
package eu.lordarix.goalsmvi.model.entity

import com.google.firebase.Timestamp
import org.joda.time.DateTime

internal fun Timestamp.toDateTime() = DateTime(toDate())
