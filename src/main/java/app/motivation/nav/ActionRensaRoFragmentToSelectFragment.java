/*
 * Describes the navigation move from the RensaRo screen to the selection screen, carrying one
 * SelectItemArguments value. A non-null value is stored in argumentMap under "items". getArguments
 * turns it into a Bundle entry with the same key, choosing Parcelable or Serializable storage from
 * the declared type and throwing UnsupportedOperationException if it is neither. equals, hashCode
 * and toString read the value back through getItems. getActionId returns the action id that
 * hashCode also mixes in.
 */
package app.motivation.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;
import eu.lordarix.goalsmvi.model.select.SelectItemArguments;

import java.io.Serializable;
import java.util.HashMap;

public class ActionRensaRoFragmentToSelectFragment implements NavDirections {
    public final HashMap argumentMap = new HashMap();

    // The directions parameter is not used; it only marks this constructor.
    public ActionRensaRoFragmentToSelectFragment(SelectItemArguments items, RensaRoFragmentDirections rensaRoFragmentDirections) {
        // Null is refused here, so right after construction the "items" key holds a non-null
        // value.
        if (items == null) {
            throw new IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.");
        }
        this.argumentMap.put("items", items);
    }

    @SuppressWarnings("unchecked")
    public SelectItemArguments getItems() {
        return (SelectItemArguments) argumentMap.get("items");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (argumentMap.containsKey("items")) {
            SelectItemArguments items = (SelectItemArguments) argumentMap.get("items");
            // The test looks at SelectItemArguments.class, not the value's runtime class, so every
            // call takes the same branch; a null value goes to putParcelable.
            if (Parcelable.class.isAssignableFrom(SelectItemArguments.class) || items == null) {
                __result.putParcelable("items", Parcelable.class.cast(items));
            } else if (Serializable.class.isAssignableFrom(SelectItemArguments.class)) {
                __result.putSerializable("items", Serializable.class.cast(items));
            } else {
                throw new UnsupportedOperationException(SelectItemArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        ActionRensaRoFragmentToSelectFragment that = (ActionRensaRoFragmentToSelectFragment) object;
        // Key presence is compared before the values, so a missing key never equals a key mapped
        // to null.
        if (argumentMap.containsKey("items") != that.argumentMap.containsKey("items")) {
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
        // Worked case: items hashing to 2 give 31 * (31 + 2) + id, that is 1023 + id.
        result = 31 * result + R.id.action_rensaRoFragment_to_selectFragment;
        return result;
    }

    @Override
    public String toString() {
        return "ActionRensaRoFragmentToSelectFragment(actionId=" + R.id.action_rensaRoFragment_to_selectFragment + "){"
                + "items=" + getItems()
                + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_rensaRoFragment_to_selectFragment;
    }
}
