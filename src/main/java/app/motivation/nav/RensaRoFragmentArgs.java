/*
 * Reads the RensaRo screen's arguments back out of a Bundle into a typed holder. fromBundle
 * requires a non-null "goalId" string and copies it into argumentMap, throwing
 * IllegalArgumentException when the key is missing or its value is null. getGoalId then returns
 * that string. equals and hashCode compare only the goal id, with no action id mixed in.
 */
package app.motivation.nav;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RensaRoFragmentArgs implements NavArgs {
    public final HashMap argumentMap = new HashMap();

    @SuppressWarnings("unchecked")
    public static RensaRoFragmentArgs fromBundle(Bundle bundle) {
        RensaRoFragmentArgs __result = new RensaRoFragmentArgs();
        // Sets the bundle's class loader to the one that loaded this class before any value is
        // read, so classes stored in the bundle resolve through it.
        bundle.setClassLoader(RensaRoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("goalId")) {
            String goalId;
            goalId = bundle.getString("goalId");
            if (goalId == null) {
                throw new IllegalArgumentException("Argument \"goalId\" is marked as non-null but was passed a null value.");
            }
            __result.argumentMap.put("goalId", goalId);
        } else {
            // There is no default value, so a bundle without "goalId" cannot produce an instance.
            throw new IllegalArgumentException("Required argument \"goalId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getGoalId() {
        return (String) argumentMap.get("goalId");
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
        RensaRoFragmentArgs that = (RensaRoFragmentArgs) object;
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
        return result;
    }

    @Override
    public String toString() {
        return "RensaRoFragmentArgs{"
            + "goalId=" + getGoalId()
            + "}";
    }
}
