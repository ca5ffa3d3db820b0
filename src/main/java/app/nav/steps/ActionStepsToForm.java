/*
 * Carries the navigation step from the steps screen to the form screen, pairing a fixed action id
 * with one required FormFieldsArguments value. The constructor validates the value and stores it
 * in argValues. getArguments copies it into a new Bundle on each call, so putting entries into a
 * returned Bundle does not change argValues. Equality and hashing read the value through
 * getFields, and hashCode also folds in the action id.
 */
package app.nav.steps;

import android.os.Bundle;
import android.os.Parcelable;

import eu.lordarix.goalsmvi.R;
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionStepsToForm implements NavDirections {
    public final HashMap argValues = new HashMap();

    public ActionStepsToForm(FormFieldsArguments fields, StepsNoArgs noArgs) {
        // Rejecting null here means getFields does not return null right after construction.
        if (fields == null) {
            throw new IllegalArgumentException("Argument \"fields\" is marked as non-null but was passed a null value.");
        }
        this.argValues.put("fields", fields);
    }

    @SuppressWarnings("unchecked")
    public FormFieldsArguments getFields() {
        return (FormFieldsArguments) argValues.get("fields");
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
        // A new Bundle is built per call; if the key is absent from argValues, an empty Bundle is
        // returned.
        Bundle __result = new Bundle();
        if (argValues.containsKey("fields")) {
            FormFieldsArguments fields = (FormFieldsArguments) argValues.get("fields");
            // Parcelable is chosen before Serializable based on the declared class. The fields ==
            // null case is unreachable through the constructor. A type implementing neither throws
            // here, on each call to getArguments(), rather than at construction.
            if (Parcelable.class.isAssignableFrom(FormFieldsArguments.class) || fields == null) {
                __result.putParcelable("fields", Parcelable.class.cast(fields));
            } else if (Serializable.class.isAssignableFrom(FormFieldsArguments.class)) {
                __result.putSerializable("fields", Serializable.class.cast(fields));
            } else {
                throw new UnsupportedOperationException(FormFieldsArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
        ActionStepsToForm that = (ActionStepsToForm) object;
        // Key presence is checked first, because getFields returns null both for a missing key and
        // for a stored null.
        if (argValues.containsKey("fields") != that.argValues.containsKey("fields")) {
            return false;
        }
        if (getFields() != null ? !getFields().equals(that.getFields()) : that.getFields() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getFields() != null ? getFields().hashCode() : 0);
        // For example, a fields hash of 5 and action id a give 31 * (31 + 5) + a = 1116 + a.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionStepsFragmentToFormFragment(actionId=" + getActionId() + "){"
            + "fields=" + getFields()
            + "}";
    }

    @Override
    public int getActionId() {
        // Constant for this class, so two instances that pass the getClass check in equals always
        // share it.
        return R.id.action_stepsFragment_to_formFragment;
    }
}
