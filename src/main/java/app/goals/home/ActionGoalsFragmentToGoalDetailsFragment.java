/*
 * Describes the navigation move from the goals screen to a goal's detail screen, carrying one goal
 * id string. The constructor refuses null and keeps the id in argumentMap under "goalId".
 * getArguments writes it into a Bundle with putString under the same key, and getActionId supplies
 * the action. equals and hashCode both read the id through getGoalId.
 */
package app.goals.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;

import java.util.HashMap;

public class ActionGoalsFragmentToGoalDetailsFragment implements NavDirections {
  public final HashMap argumentMap = new HashMap();

  // The directions parameter is not used; it only marks this constructor.
  public ActionGoalsFragmentToGoalDetailsFragment(String goalId,
      GoalsFragmentDirections directions) {
    if (goalId == null) {
      throw new IllegalArgumentException("Argument \"goalId\" is marked as non-null but was passed a null value.");
    }
    this.argumentMap.put("goalId", goalId);
  }

  @SuppressWarnings("unchecked")
  public String getGoalId() {
    return (String) argumentMap.get("goalId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (argumentMap.containsKey("goalId")) {
      String goalId = (String) argumentMap.get("goalId");
      // A String needs no Parcelable or Serializable check, so it goes straight in with putString.
      __result.putString("goalId", goalId);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionGoalsFragmentToGoalDetailsFragment that = (ActionGoalsFragmentToGoalDetailsFragment) object;
    if (argumentMap.containsKey("goalId") != that.argumentMap.containsKey("goalId")) {
        return false;
    }
    if (getGoalId() != null ? !getGoalId().equals(that.getGoalId()) : that.getGoalId() != null) {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getGoalId() != null ? getGoalId().hashCode() : 0);
    // With the action id folded in, a goal id of "a" (hash 97) yields 31 * (31 + 97) + id, that is
    // 3968 + id.
    result = 31 * result + R.id.action_goalsFragment_to_goalDetailsFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionGoalsFragmentToGoalDetailsFragment(actionId=" + R.id.action_goalsFragment_to_goalDetailsFragment + "){"
        + "goalId=" + getGoalId()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_goalsFragment_to_goalDetailsFragment;
  }
}
