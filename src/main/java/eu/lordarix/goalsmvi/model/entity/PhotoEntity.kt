/*
 * Turns a stored photo record into PhotoData, or null when id is blank or photoSrc is missing.
 */
package eu.lordarix.goalsmvi.model.entity

import com.crashlytics.android.Crashlytics
import eu.lordarix.goalsmvi.model.data.PhotoData

data class PhotoEntity(val photoSrc: String? = null): FirestoreEntity() {

    fun toData(): PhotoData? = if (id.isNotBlank() && photoSrc != null) {
        PhotoData(id, photoSrc)
    } else {
        // The exception is logged, not thrown, so callers get null.
        Crashlytics.logException(IllegalStateException("Missing fields in PhotoEntity"))
        null
    }
}
