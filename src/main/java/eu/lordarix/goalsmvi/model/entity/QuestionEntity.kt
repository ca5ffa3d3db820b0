/*
 * A built-in question document that converts to a non-custom QuestionData, or to null without a
 * name.
 */
package eu.lordarix.goalsmvi.model.entity

import eu.lordarix.goalsmvi.model.data.QuestionData

/**
 * A questions/{locale}/motivational/{id} document.
 */
data class QuestionEntity(var name: String? = null) : FirestoreEntity() {

    fun toQuestionData(): QuestionData? = name?.let { QuestionData(id, it) }
}
