/*
 * Converts to a QuestionData marked as custom. A document with no name yields null.
 */
package eu.lordarix.goalsmvi.model.entity

import eu.lordarix.goalsmvi.model.data.QuestionData

/**
 * A users/{uid}/customQuestions/{id} document, a question the user wrote.
 */
data class CustomQuestionEntity(var name: String? = null) : FirestoreEntity() {

    fun toQuestionData(): QuestionData? = name?.let { QuestionData(id, it, isCustom = true) }
}
