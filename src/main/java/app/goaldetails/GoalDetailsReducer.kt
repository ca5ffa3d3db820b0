/*
 * Folds each partial update into a new GoalDetailsViewState through copy, so the current state
 * object is never changed.
 */
package app.goaldetails

import app.base.ViewStateTransformer
import com.crashlytics.android.Crashlytics
import eu.lordarix.goalsmvi.R

object GoalDetailsReducer : ViewStateTransformer<GoalDetailsViewState, GoalDetailsPartialViewState> {
    override fun reduce(currentViewState: GoalDetailsViewState, partial: GoalDetailsPartialViewState): GoalDetailsViewState {
        return when (partial) {
            is GoalDetailsPartialViewState.ListUpdated -> currentViewState.copy(sections = partial.list)
            is GoalDetailsPartialViewState.HideMenuItem -> {
                // Only four menu ids map to flags; for example
                // HideMenuItem(R.id.menuItemCancelGoal, true) gives a copy with isCancelGoalHidden
                // = true and every other field kept.
                when (partial.menuItemId) {
                    R.id.menuItemResumeGoal -> currentViewState.copy(isResumeGoalHidden = partial.isHidden)
                    R.id.menuItemCancelGoal -> currentViewState.copy(isCancelGoalHidden = partial.isHidden)
                    R.id.menuItemChangeMeasureType -> currentViewState.copy(isEditMeasureTypeHidden = partial.isHidden)
                    R.id.menuItemChangeTargetValue -> currentViewState.copy(isEditTargetValueHidden = partial.isHidden)
                    else -> {
                        // An unknown id is logged as a non-fatal exception rather than thrown, so
                        // reduce still returns and the state stays as it was.
                        Crashlytics.logException(IllegalStateException("Illegal menu item to hide"))
                        currentViewState
                    }
                }
            }
        }
    }
}
