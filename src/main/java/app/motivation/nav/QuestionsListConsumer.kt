/*
 * Passes each emitted question list straight to the owner's navigateToSelectQuestions.
 */
package app.motivation.nav

import eu.lordarix.goalsmvi.model.select.SelectItem
import io.reactivex.functions.Consumer

class QuestionsListConsumer(private val owner: RensaRoViewModel) : Consumer<List<SelectItem.Question>> {

  override fun accept(questions: List<SelectItem.Question>) {
    owner.navigateToSelectQuestions(questions)
  }
}
