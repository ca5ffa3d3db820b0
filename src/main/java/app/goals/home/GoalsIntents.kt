/*
 * Collects the home screen's user actions as PublishSubjects that views push into. Adapter holders
 * feed goalClicks and anonymousAlertClicks, and the dialog listeners feed statusFilterChanges and
 * sortingChanges.
 */
package app.goals.home

import app.base.InputIntents
import eu.lordarix.goalsmvi.model.data.GoalData
import eu.lordarix.goalsmvi.model.enums.GoalStatus
import io.reactivex.subjects.PublishSubject

class GoalsIntents : InputIntents {

  val refreshes = PublishSubject.create<Unit>()
  val goalClicks = PublishSubject.create<GoalData>()
  val anonymousAlertClicks = PublishSubject.create<Unit>()
  val completeClicks = PublishSubject.create<Unit>()
  val cancelClicks = PublishSubject.create<Unit>()
  val deleteClicks = PublishSubject.create<Unit>()
  val addGoal = PublishSubject.create<Unit>()
  val menuSort = PublishSubject.create<Unit>()
  val menuFilters = PublishSubject.create<Unit>()
  val menuLogout = PublishSubject.create<Unit>()
  /**
   * Each item pairs a status with whether it is now checked.
   */
  val statusFilterChanges = PublishSubject.create<Pair<GoalStatus, Boolean>>()
  val sortingChanges = PublishSubject.create<GoalsSorting>()
}
