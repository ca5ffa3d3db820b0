package app.data

import eu.lordarix.goalsmvi.model.data.QuestionData

object QuestionsCache {

	/**
	 * Shared across the whole process; null until questions are assigned.
	 */
	var cache: List<QuestionData>? = null
}
