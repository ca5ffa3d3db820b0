/*
 * RxJava function converting photo entities to data objects, dropping entities whose toData()
 * returns null.
 */
package app.photo.remote

import eu.lordarix.goalsmvi.model.data.PhotoData
import eu.lordarix.goalsmvi.model.entity.PhotoEntity

import io.reactivex.functions.Function

object PhotoDataMapper: Function<List<PhotoEntity>, List<PhotoData>> {
    override fun apply(
        t: List<PhotoEntity>
    ): List<PhotoData> = t.mapNotNull { it.toData() }
}
