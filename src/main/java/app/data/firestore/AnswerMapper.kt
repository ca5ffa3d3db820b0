/*
 * Converts answer entities to answer data in input order, dropping any entity whose toAnswerData
 * returns null. An empty input gives an empty list.
 */
package app.data.firestore

import eu.lordarix.goalsmvi.model.data.AnswerData
import eu.lordarix.goalsmvi.model.entity.AnswerEntity
import io.reactivex.functions.Function

object AnswerMapper: Function<List<AnswerEntity>, List<AnswerData>> {
    override fun apply(list: List<AnswerEntity>) = mutableListOf<AnswerData>().apply {
        list.forEach { entity ->
            entity.toAnswerData()?.let {
                add(it)
            }
        }
    }
}
