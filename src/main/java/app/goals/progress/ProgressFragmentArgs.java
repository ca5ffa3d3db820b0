/*
 * Reads the navigation argument named "args" out of a Bundle into a ProgressFragmentArgs and
 * exposes it through getArgs. fromBundle fills argValues and fails fast with an exception when the
 * key is missing, holds null, or the declared type cannot be carried in a Bundle. equals, hashCode
 * and toString all read the value back through getArgs.
 */
package app.goals.progress;

import android.os.Bundle;
import android.os.Parcelable;

import eu.lordarix.goalsmvi.model.progress.ProgressArguments;

import java.io.Serializable;
import java.util.HashMap;

public class ProgressFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by argument name; an instance from the default constructor starts empty, so its
     * getArgs returns null.
     */
    public final HashMap argValues = new HashMap();

    @SuppressWarnings("unchecked")
    public static ProgressFragmentArgs fromBundle(Bundle bundle) {
        ProgressFragmentArgs __result = new ProgressFragmentArgs();
        // Set before reading so that a Parcelable or Serializable value is rebuilt with this app's
        // class loader.
        bundle.setClassLoader(ProgressFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("args")) {
            ProgressArguments args;
            // The check tests the declared class and not the stored value, so it gives the same
            // answer on every call; a stored value of another type fails at the cast with
            // ClassCastException.
            if (Parcelable.class.isAssignableFrom(ProgressArguments.class) || Serializable.class.isAssignableFrom(ProgressArguments.class)) {
                args = (ProgressArguments) bundle.get("args");
            } else {
                throw new UnsupportedOperationException(ProgressArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (args == null) {
                throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
            }
            __result.argValues.put("args", args);
        } else {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public ProgressArguments getArgs() {
        return (ProgressArguments) argValues.get("args");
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
        ProgressFragmentArgs that = (ProgressFragmentArgs) object;
        // Key presence is compared first, because getArgs returns null both for a missing key and
        // for a stored null.
        if (argValues.containsKey("args") != that.argValues.containsKey("args")) {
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
        // With an args hash h this gives 31 + h, and an empty instance hashes to 31.
        result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ProgressFragmentArgs{"
            + "args=" + getArgs()
            + "}";
    }
}
