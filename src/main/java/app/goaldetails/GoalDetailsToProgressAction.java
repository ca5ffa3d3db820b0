/*
 * Describes the navigation step to the progress screen, carrying one ProgressArguments object. The
 * constructor rejects null and stores it under "args". getArguments picks Parcelable or
 * Serializable storage by checking at run time which interface ProgressArguments implements, and
 * getActionId names the action. equals and hashCode use the same map, so actions with equal args
 * are equal.
 */
package app.goaldetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;
import eu.lordarix.goalsmvi.model.progress.ProgressArguments;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class GoalDetailsToProgressAction implements NavDirections {
    public final HashMap values = new HashMap<>();
    public GoalDetailsToProgressAction(ProgressArguments args, ConstructorMarker marker) {
        if (args == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        values.put("args", args);
    }

    public ProgressArguments getArgs() {
        return (ProgressArguments)values.get("args");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("args")) {
            ProgressArguments args = (ProgressArguments) values.get("args");
            // Parcelable wins when the class implements both interfaces; a null value also goes
            // through putParcelable and is stored as null.
            if (Parcelable.class.isAssignableFrom(ProgressArguments.class) || args == null) {
                __result.putParcelable("args", Parcelable.class.cast(args));
            } else if (Serializable.class.isAssignableFrom(ProgressArguments.class)) {
                __result.putSerializable("args", Serializable.class.cast(args));
            } else {
                // Thrown only when ProgressArguments implements neither interface, so no Bundle is
                // produced.
                throw new UnsupportedOperationException(ProgressArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goalDetailsFragment_to_progressFragment;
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
        GoalDetailsToProgressAction that = (GoalDetailsToProgressAction) object;
        // Presence is checked before value so a missing key is not confused with a null entry.
        if (values.containsKey("args") != that.values.containsKey("args")) {
            return false;
        }
        if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        // With args absent the result is 31*31+actionId = 961+actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGoalDetailsFragmentToProgressFragment(actionId=" + getActionId() + "){"
                + "args=" + getArgs()
                + "}";
    }
}
