/*
 * A photo identified by its id, with its source string.
 */
package eu.lordarix.goalsmvi.model.data

data class PhotoData(
        val id: String,
        val photoSrc: String
)
