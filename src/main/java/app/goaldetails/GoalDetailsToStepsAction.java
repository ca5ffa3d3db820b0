/*
 * Describes the navigation step to the steps screen, carrying a required goal id and a MeasureType
 * that may be null. The constructor puts both into values. getArguments writes the id as a string
 * and the measure type as Parcelable or Serializable, depending on which interface its class
 * implements. equals and hashCode compare both entries, and toString prints both.
 */
package app.goaldetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;
import eu.lordarix.goalsmvi.model.enums.MeasureType;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class GoalDetailsToStepsAction implements NavDirections {
    public final HashMap values = new HashMap<>();
    public GoalDetailsToStepsAction(String goalId, MeasureType measureType, ConstructorMarker marker) {
        // Only the id is checked for null; measureType is accepted as given.
        if (goalId == null) {
            throw new IllegalArgumentException("Argument \"goalId\" is marked as non-null but was passed a null value.");
        }
        values.put("goalId", goalId);
        // Stored even when null, so the key is present after construction and getArguments writes
        // an entry for it.
        values.put("measureType", measureType);
    }

    public String getGoalId() {
        return (String)values.get("goalId");
    }

    public MeasureType getMeasureType() {
        return (MeasureType)values.get("measureType");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("goalId")) {
            String goalId = (String) values.get("goalId");
            __result.putString("goalId", goalId);
        }
        if (values.containsKey("measureType")) {
            MeasureType measureType = (MeasureType) values.get("measureType");
            // A null measure type takes this branch and is written as a null entry; Parcelable is
            // tested before Serializable, so a type implementing both is parcelled.
            if (Parcelable.class.isAssignableFrom(MeasureType.class) || measureType == null) {
                __result.putParcelable("measureType", Parcelable.class.cast(measureType));
            } else if (Serializable.class.isAssignableFrom(MeasureType.class)) {
                __result.putSerializable("measureType", Serializable.class.cast(measureType));
            } else {
                // Thrown only if MeasureType implements neither interface.
                throw new UnsupportedOperationException(MeasureType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goalDetailsFragment_to_stepsFragment;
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
        GoalDetailsToStepsAction that = (GoalDetailsToStepsAction) object;
        if (values.containsKey("goalId") != that.values.containsKey("goalId")) {
            return false;
        }
        if (getGoalId() != null ? !getGoalId().equals(that.getGoalId()) : that.getGoalId() != null) {
            return false;
        }
        // Presence is compared before the value so that an absent key and a null entry stay
        // distinct.
        if (values.containsKey("measureType") != that.values.containsKey("measureType")) {
            return false;
        }
        if (getMeasureType() != null ? !getMeasureType().equals(that.getMeasureType()) : that.getMeasureType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getGoalId() != null ? getGoalId().hashCode() : 0);
        // Each field multiplies the running total by 31 before adding; with both fields null the
        // result is 31*(31*31)+actionId = 29791+actionId.
        result = 31 * result + (getMeasureType() != null ? getMeasureType().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGoalDetailsFragmentToStepsFragment(actionId=" + getActionId() + "){"
                + "goalId=" + getGoalId()
                + ", measureType=" + getMeasureType()
                + "}";
    }
}
