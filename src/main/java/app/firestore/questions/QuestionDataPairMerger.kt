/*
 * Joins a pair of question collections into one list, with the first collection's items before the
 * second's, and keeps duplicates.
 */
package app.firestore.questions

import eu.lordarix.goalsmvi.model.data.QuestionData
import io.reactivex.functions.Function

internal object QuestionDataPairMerger :
    Function<Pair<Collection<QuestionData>, Collection<QuestionData>>, List<QuestionData>> {

    override fun apply(questionsPair: Pair<Collection<QuestionData>, Collection<QuestionData>>) =
        questionsPair.first.plus(questionsPair.second)
}
