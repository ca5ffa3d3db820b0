/*
 * An answer document whose fields are nullable with defaults, so Firestore can create it with no
 * arguments.
 */
package eu.lordarix.goalsmvi.model.entity

import com.google.firebase.Timestamp
import eu.lordarix.goalsmvi.model.data.AnswerData

/**
 * A goals/{goalId}/answers/{id} document, ordered by answerTimestamp.
 */
data class AnswerEntity(
        var questionId: String? = null,
        var questionName: String? = null,
        var answer: String? = null,
        var answerTimestamp: Timestamp? = null
) : FirestoreEntity() {

    fun toAnswerData(): AnswerData? {
        // Any missing field makes the whole answer null, so partly written documents convert to
        // nothing.
        val questionId = questionId ?: return null
        val questionName = questionName ?: return null
        val answer = answer ?: return null
        val answerTimestamp = answerTimestamp ?: return null
        return AnswerData(id, questionId, questionName, answer, answerTimestamp.toDateTime())
    }
}
