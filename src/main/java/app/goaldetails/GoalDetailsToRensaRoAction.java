/*
 * Describes the navigation step to the RensaRo screen. The constructor stores a required goal id
 * in values, getArguments writes it to a Bundle as a string under "goalId", and getActionId names
 * the action. equals and hashCode look only at the stored id.
 */
package app.goaldetails;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class GoalDetailsToRensaRoAction implements NavDirections {
    public final HashMap values = new HashMap<>();
    public GoalDetailsToRensaRoAction(String goalId, ConstructorMarker marker) {
        // Refusing null here means getArguments never writes a null id for a freshly built action.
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
        // The constructor always sets this key; only outside removal from the public map leaves
        // the Bundle empty.
        if (values.containsKey("goalId")) {
            String goalId = (String) values.get("goalId");
            __result.putString("goalId", goalId);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goalDetailsFragment_to_rensaRoFragment;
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
        GoalDetailsToRensaRoAction that = (GoalDetailsToRensaRoAction) object;
        // The action id is not compared since it is the same constant for every instance.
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
        // For an id hashing to h the result is 31*(31+h)+actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGoalDetailsFragmentToRensaRoFragment(actionId=" + getActionId() + "){"
                + "goalId=" + getGoalId()
                + "}";
    }
}
