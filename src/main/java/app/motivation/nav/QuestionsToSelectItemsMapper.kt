/*
 * Turns questions into select items, each carrying how many answers reference that question.
 */
package app.motivation.nav

import eu.lordarix.goalsmvi.model.data.AnswerData
import eu.lordarix.goalsmvi.model.data.QuestionData
import eu.lordarix.goalsmvi.model.select.SelectItem
import io.reactivex.functions.Function

class QuestionsToSelectItemsMapper(private val answersList: List<AnswerData>) : Function<List<QuestionData>, List<SelectItem.Question>> {

  override fun apply(questions: List<QuestionData>): List<SelectItem.Question> {
    return questions.map {
      val questionId = it.id
      // Scans all answers for each question; for example, answers with questionIds a, a, b give
      // question a a count of 2 and question c a count of 0.
      val answersAmount = answersList.filter { answer -> answer.questionId == it.id }.count()
      SelectItem.Question(questionId, it, answersAmount)
    }
  }

}
