/*
 * Process-wide holder for the loaded questions, which stays null until something assigns it.
 */
package app.data

import eu.lordarix.goalsmvi.model.data.QuestionData

object QuestionCache {

	var questions: List<QuestionData>? = null
}
