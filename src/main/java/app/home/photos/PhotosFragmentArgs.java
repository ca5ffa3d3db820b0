/*
 * Reads the required "goalId" string from a Bundle into a PhotosFragmentArgs and exposes it
 * through getGoalId. fromBundle throws IllegalArgumentException when the key is absent or maps to
 * null, so an instance it returns always holds a non-null id. equals, hashCode and toString all go
 * through the getter.
 */
package app.home.photos;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PhotosFragmentArgs implements NavArgs {
    public final HashMap argValues = new HashMap();

    @SuppressWarnings("unchecked")
    public static PhotosFragmentArgs fromBundle(Bundle bundle) {
        PhotosFragmentArgs __result = new PhotosFragmentArgs();
        bundle.setClassLoader(PhotosFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("goalId")) {
            String goalId;
            // getString also returns null for a value of another type, and the null check below
            // then rejects it.
            goalId = bundle.getString("goalId");
            if (goalId == null) {
                throw new IllegalArgumentException("Argument \"goalId\" is marked as non-null but was passed a null value.");
            }
            __result.argValues.put("goalId", goalId);
        } else {
            throw new IllegalArgumentException("Required argument \"goalId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getGoalId() {
        return (String) argValues.get("goalId");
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
        PhotosFragmentArgs that = (PhotosFragmentArgs) object;
        // Instances from the default constructor have no key, and this check keeps them from
        // matching a filled instance.
        if (argValues.containsKey("goalId") != that.argValues.containsKey("goalId")) {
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
        // For example, goalId "a" (hash 97) gives 31 * 1 + 97 = 128.
        result = 31 * result + (getGoalId() != null ? getGoalId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "PhotosFragmentArgs{"
            + "goalId=" + getGoalId()
            + "}";
    }
}
