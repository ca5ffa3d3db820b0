/*
 * Describes the navigation step to the form screen, carrying one FormFieldsArguments object. The
 * constructor rejects null and stores it under "fields". getArguments decides at run time how to
 * put it into a Bundle by checking whether its class implements Parcelable or Serializable, and
 * getActionId names the action. equals and hashCode read the same map, so equal fields objects
 * give equal actions.
 */
package app.goaldetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class GoalDetailsToFormAction implements NavDirections {
    public final HashMap values = new HashMap<>();
    public GoalDetailsToFormAction(FormFieldsArguments fields, ConstructorMarker marker) {
        if (fields == null) {
            throw new IllegalArgumentException("Argument \"fields\" is marked as non-null but was passed a null value.");
        }
        values.put("fields", fields);
    }

    public FormFieldsArguments getFields() {
        return (FormFieldsArguments)values.get("fields");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("fields")) {
            FormFieldsArguments fields = (FormFieldsArguments) values.get("fields");
            // Parcelable is tested first, so a class implementing both is parcelled; a null value
            // also takes this branch and is stored as a null entry.
            if (Parcelable.class.isAssignableFrom(FormFieldsArguments.class) || fields == null) {
                __result.putParcelable("fields", Parcelable.class.cast(fields));
            } else if (Serializable.class.isAssignableFrom(FormFieldsArguments.class)) {
                __result.putSerializable("fields", Serializable.class.cast(fields));
            } else {
                // Reached only when the class implements neither interface, in which case no
                // Bundle is returned at all.
                throw new UnsupportedOperationException(FormFieldsArguments.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_goalDetailsFragment_to_formFragment;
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
        GoalDetailsToFormAction that = (GoalDetailsToFormAction) object;
        // Key presence is compared before the value so that an absent key and a null entry are not
        // treated as equal.
        if (values.containsKey("fields") != that.values.containsKey("fields")) {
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
        // With fields absent the result is 31*31+actionId = 961+actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionGoalDetailsFragmentToFormFragment(actionId=" + getActionId() + "){"
                + "fields=" + getFields()
                + "}";
    }
}
