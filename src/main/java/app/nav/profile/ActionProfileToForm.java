/*
 * Describes the navigation step from the profile screen to the form screen, pairing a fixed action
 * id from getActionId with an argument Bundle from getArguments. The constructor rejects a null
 * fields value and stores it in argValues. getArguments later writes that value into a new Bundle
 * under "fields", choosing Parcelable or Serializable by the declared class. equals compares only
 * the stored fields, since getClass equality already pins the action id, while hashCode mixes in
 * both.
 */
package app.nav.profile;

import android.os.Bundle;
import android.os.Parcelable;

import eu.lordarix.goalsmvi.R;
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class ActionProfileToForm implements NavDirections {
    public final HashMap argValues = new HashMap();

    public ActionProfileToForm(FormFieldsArguments fields, ProfileNoArgs noArgs) {
        // Null is rejected here so that the getters and getArguments see a stored, non-null value
        // right after construction.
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
        Bundle __result = new Bundle();
        // Each call builds a fresh Bundle; if the key is absent from argValues, the Bundle comes
        // back empty.
        if (argValues.containsKey("fields")) {
            FormFieldsArguments fields = (FormFieldsArguments) argValues.get("fields");
            // If FormFieldsArguments implements both interfaces, the Parcelable branch is taken;
            // the throw in the last branch depends only on the declared class.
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
        ActionProfileToForm that = (ActionProfileToForm) object;
        // Key presence is compared before the values, because getFields returns null both for a
        // missing key and for a stored null.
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
        // With fields hash h and action id a, the result is 31 * (31 + h) + a.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionProfileFragmentToFormFragment(actionId=" + getActionId() + "){"
            + "fields=" + getFields()
            + "}";
    }

    @Override
    public int getActionId() {
        // Constant for this class, which is why equals can skip it once the getClass check passes.
        return R.id.action_profileFragment_to_formFragment;
    }
}
