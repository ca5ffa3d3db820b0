/*
 * Wraps a photo's data and its type as a list item.
 */
package photos.model

import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.PhotoData
import eu.lordarix.goalsmvi.model.enums.PhotoType

sealed class PhotosItemModel : ObjectWithId {

    data class Photo(val photo: PhotoData, val type: PhotoType) :
        PhotosItemModel() {

        /**
         * Two items for the same photo with different types share this id.
         */
        override val id: String
            get() = photo.id

    }

}
