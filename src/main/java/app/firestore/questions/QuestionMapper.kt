/*
 * Turns question entities into question data, for use as an Rx map step.
 */
package app.firestore.questions

import eu.lordarix.goalsmvi.model.data.QuestionData
import eu.lordarix.goalsmvi.model.entity.QuestionEntity
import io.reactivex.functions.Function

internal object QuestionMapper : Function<List<QuestionEntity>, List<QuestionData>> {

    override fun apply(entities: List<QuestionEntity>): List<QuestionData> {
        // Entities whose conversion returns null are dropped, so the output can be shorter than
        // the input.
        return entities.mapNotNull { it.toQuestionData() }
    }
}
