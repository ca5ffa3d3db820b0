/*
 * Converts a list of diary entities to data objects in the same order, dropping any entity whose
 * toData returns null.
 */
package app.diary2

import eu.lordarix.goalsmvi.model.data.DiaryData
import eu.lordarix.goalsmvi.model.entity.DiaryEntity
import io.reactivex.functions.Function

object DiaryDataMapper : Function<List<DiaryEntity>, List<DiaryData>> {
    override fun apply(t: List<DiaryEntity>) =
            t.mapNotNull { it.toData() }
}
