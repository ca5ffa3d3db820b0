package app.motivation.nav

import eu.lordarix.goalsmvi.model.data.QuestionData
import io.reactivex.functions.Consumer

/**
 * Passes each emitted question list to the owner's select-questions navigation.
 */
class QuestionsListConsumer(private val owner: RensaRoViewModel) : Consumer<List<QuestionData>> {

  override fun accept(questions: List<QuestionData>) {
    owner.navigateToSelectQuestions(questions)
  }
}
