/*
 * Stores each emitted question list in the shared QuestionCache as a step in an Rx chain.
 */
package app.firestore.questions

import app.data.QuestionCache
import eu.lordarix.goalsmvi.model.data.QuestionData
import io.reactivex.functions.Consumer

internal object QuestionCacheSetter : Consumer<List<QuestionData>> {

    override fun accept(questions: List<QuestionData>) {
        // Replaces the previous list.
        QuestionCache.questions = questions
    }
}
