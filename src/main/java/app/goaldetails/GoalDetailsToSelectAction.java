/*
 * Describes the navigation step to the select screen, carrying one SelectItemArguments object. The
 * constructor rejects null and stores it under "items". getArguments chooses how to store it in a
 * Bundle by checking at run time whether SelectItemArguments implements Parcelable or
 * Serializable, and getActionId names the action. equals and hashCode use the same map, so equal
 * items give equal actions.
 */
package app.goaldetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;
import eu.lordarix.goalsmvi.model.select.SelectItemArguments;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class GoalDetailsToSelectAction implements NavDirections {
    public final HashMap values = new HashMap<>();
    public GoalDetailsToSelectAction(SelectItemArguments items, ConstructorMarker marker) {
        if (items == null) {
            throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
        }
        values.put("items", items);
    }

    public SelectItemArguments getItems() {
        return (SelectItemArguments)values.get("items");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("items")) {
            SelectItemArguments items = (SelectItemArguments) values.get("items");
            // Parcelable is checked first, so a class implementing both is parcelled; a null value
            // also takes this branch and becomes a null entry.
            if (Parcelable.class.isAssignableFrom(SelectItemArguments.class) || items == null) {
                __result.putParcelable("items", Parcelable.class.cast(items));
            } else if (Serializable.class.isAssignableFrom(SelectItemArguments.class)) {
                __result.putSerializable("items", Serializable.class.cast(items));
            } else {
                // Reached only if SelectItemArguments implements neither interface, so the caller
                // gets an exception instead of a Bundle.
                throw new UnsupportedOperationException(SelectItemArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goalDetailsFragment_to_selectFragment;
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
        GoalDetailsToSelectAction that = (GoalDetailsToSelectAction) object;
        // Comparing presence first keeps an absent key distinct from a null entry.
        if (values.containsKey("items") != that.values.containsKey("items")) {
            return false;
        }
        if (getItems() != null ? !getItems().equals(that.getItems()) : that.getItems() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getItems() != null ? getItems().hashCode() : 0);
        // With items absent the result is 31*31+actionId = 961+actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGoalDetailsFragmentToSelectFragment(actionId=" + getActionId() + "){"
                + "items=" + getItems()
                + "}";
    }
}
