/*
 * Holds the arguments a destination receives, parsed from a Bundle by fromBundle into the values
 * map that the getter, equals, hashCode and toString all read. Only one key, "goalId", is carried.
 * fromBundle throws IllegalArgumentException when the bundle lacks that key or maps it to null, so
 * a successfully parsed instance always has a non-null id.
 */
package app.goaldetails;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class GoalDetailsFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; public and mutable, so the getter reflects whatever the map holds at
     * call time.
     */
    public final HashMap values = new HashMap<>();

    public GoalDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public GoalDetailsFragmentArgs(HashMap argumentsMap, ConstructorMarker marker) {
        this.values.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static GoalDetailsFragmentArgs fromBundle(Bundle bundle) {
        GoalDetailsFragmentArgs __result = new GoalDetailsFragmentArgs();
        // Set before any read so that values unparcelled from the bundle resolve against this
        // app's classes.
        bundle.setClassLoader(GoalDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("goalId")) {
            String goalId;
            goalId = bundle.getString("goalId");
            if (goalId == null) {
                throw new IllegalArgumentException("Argument \"goalId\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("goalId", goalId);
        } else {
            throw new IllegalArgumentException("Required argument \"goalId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getGoalId() {
        // Returns null when the map has no "goalId" entry, as happens with the no-argument
        // constructor.
        return (String) values.get("goalId");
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
        GoalDetailsFragmentArgs that = (GoalDetailsFragmentArgs) object;
        // An absent key and a key mapped to null both read as null through the getter, so presence
        // is compared first to keep them distinct.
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
        // With no goalId this yields 31*1+0 = 31.
        result = 31 * result + (getGoalId() != null ? getGoalId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GoalDetailsFragmentArgs{" +
                "goalId=" + getGoalId() +
                "}";
    }
}
