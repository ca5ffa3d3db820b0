/*
 * Describes the navigation step to the diary screen. The constructor stores a non-null goal id in
 * values, getArguments copies it into a Bundle under "goalId", and getActionId names the
 * navigation action. equals and hashCode read the same map, so two instances with equal ids match
 * and hash alike.
 */
package app.goaldetails;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class GoalDetailsToDiaryAction implements NavDirections {
    public final HashMap values = new HashMap<>();
    public GoalDetailsToDiaryAction(String goalId, ConstructorMarker marker) {
        // Rejecting null here keeps getArguments from writing a null id.
        if (goalId == null) {
            throw new IllegalArgumentException("Argument \"goalId\" is marked as non-null but was passed a null value.");
        }
        values.put("goalId", goalId);
    }

    public String getGoalId() {
        return (String)values.get("goalId");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The constructor always puts the key, so it is missing only if values was emptied from
        // outside; the Bundle is then returned empty.
        if (values.containsKey("goalId")) {
            String goalId = (String) values.get("goalId");
            __result.putString("goalId", goalId);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goalDetailsFragment_to_diaryFragment;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GoalDetailsToDiaryAction that = (GoalDetailsToDiaryAction) object;
        // The action id is not compared: it is the same constant for every instance of this class.
        if (values.containsKey("goalId") != that.values.containsKey("goalId")) {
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
        // Mixes in the action id; for an id hashing to h the result is 31*(31+h)+actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGoalDetailsFragmentToDiaryFragment(actionId=" + getActionId() + "){"
                + "goalId=" + getGoalId()
                + "}";
    }
}
