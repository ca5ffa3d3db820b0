/*
 * Describes the navigation step to the photos screen. It carries one required goal id, which the
 * constructor stores in values and getArguments writes to a Bundle as a string under "goalId".
 * getActionId names the action, and equals and hashCode compare only the stored id.
 */
package app.goaldetails;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class GoalDetailsToPhotosAction implements NavDirections {
    public final HashMap values = new HashMap<>();
    public GoalDetailsToPhotosAction(String goalId, ConstructorMarker marker) {
        // Null is refused here so the Bundle never receives a null id from a freshly built action.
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
        // The key is always put by the constructor; if it has been removed from the public map,
        // the Bundle stays empty.
        if (values.containsKey("goalId")) {
            String goalId = (String) values.get("goalId");
            __result.putString("goalId", goalId);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goalDetailsFragment_to_photosFragment;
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
        GoalDetailsToPhotosAction that = (GoalDetailsToPhotosAction) object;
        // The action id needs no comparison because every instance of this class returns the same
        // constant.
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
        // For an id hashing to h this gives 31*(31+h)+actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGoalDetailsFragmentToPhotosFragment(actionId=" + getActionId() + "){"
                + "goalId=" + getGoalId()
                + "}";
    }
}
