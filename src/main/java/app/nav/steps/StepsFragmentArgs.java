/*
 * Reads two navigation arguments, "goalId" and "measureType", from a Bundle into a
 * StepsFragmentArgs and exposes them through getters. fromBundle checks goalId first, so a Bundle
 * missing both keys reports goalId, and each missing key throws IllegalArgumentException. goalId
 * must also be non-null, while measureType is stored as read. equals compares both arguments key
 * by key, and hashCode combines their hashes in the same order.
 */
package app.nav.steps;

import android.os.Bundle;
import android.os.Parcelable;

import eu.lordarix.goalsmvi.model.enums.MeasureType;

import java.io.Serializable;
import java.util.HashMap;

public class StepsFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap argValues = new HashMap();

    @SuppressWarnings("unchecked")
    public static StepsFragmentArgs fromBundle(Bundle bundle) {
        StepsFragmentArgs __result = new StepsFragmentArgs();
        // Lets the Bundle rebuild the MeasureType value with this app's class loader.
        bundle.setClassLoader(StepsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("goalId")) {
            String goalId;
            // getString yields null for a value that is not a String, and the null check below
            // then rejects it.
            goalId = bundle.getString("goalId");
            if (goalId == null) {
                throw new IllegalArgumentException("Argument \"goalId\" is marked as non-null but was passed a null value.");
            }
            __result.argValues.put("goalId", goalId);
        } else {
            throw new IllegalArgumentException("Required argument \"goalId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("measureType")) {
            MeasureType measureType;
            // The test is on the declared enum class and does not inspect the stored value; a
            // stored value of another type fails at the cast with ClassCastException.
            if (Parcelable.class.isAssignableFrom(MeasureType.class) || Serializable.class.isAssignableFrom(MeasureType.class)) {
                measureType = (MeasureType) bundle.get("measureType");
            } else {
                throw new UnsupportedOperationException(MeasureType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Unlike goalId there is no null check here, so a key mapped to null is kept and
            // getMeasureType then returns null.
            __result.argValues.put("measureType", measureType);
        } else {
            throw new IllegalArgumentException("Required argument \"measureType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getGoalId() {
        return (String) argValues.get("goalId");
    }

    @SuppressWarnings("unchecked")
    public MeasureType getMeasureType() {
        return (MeasureType) argValues.get("measureType");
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
        StepsFragmentArgs that = (StepsFragmentArgs) object;
        // goalId is compared before measureType, and the first mismatch returns false.
        if (argValues.containsKey("goalId") != that.argValues.containsKey("goalId")) {
            return false;
        }
        if (getGoalId() != null ? !getGoalId().equals(that.getGoalId()) : that.getGoalId() != null) {
            return false;
        }
        if (argValues.containsKey("measureType") != that.argValues.containsKey("measureType")) {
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
        // For example, with both values null the result is 31 * (31 * 1 + 0) + 0 = 961.
        result = 31 * result + (getMeasureType() != null ? getMeasureType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "StepsFragmentArgs{"
            + "goalId=" + getGoalId()
            + ", measureType=" + getMeasureType()
            + "}";
    }
}
