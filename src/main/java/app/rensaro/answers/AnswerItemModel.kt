package app.rensaro.answers

import eu.lordarix.goalsmvi.model.ObjectWithId
import eu.lordarix.goalsmvi.model.data.AnswerData

/**
 * Pairs an answer with delete mode; its id is the answer's id, which stays the same when the flag
 * toggles.
 */
data class AnswerItemModel(val answer: AnswerData, val isInDeleteMode: Boolean) : ObjectWithId {
  override val id: String get() = answer.id
}
