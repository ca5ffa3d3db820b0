/*
 * Describes one navigation move from the goals screen to the form screen, carrying a single
 * FormFieldsArguments value. The constructor rejects null and stores the value in argumentMap
 * under "fields". getArguments later copies it into a Bundle under the same key, and getActionId
 * names the navigation action to run. equals, hashCode and toString read the stored value back
 * through getFields, so two instances with equal fields compare equal.
 */
package app.goals.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import eu.lordarix.goalsmvi.R;
import eu.lordarix.goalsmvi.model.form.FormFieldsArguments;

import java.io.Serializable;
import java.util.HashMap;

public class ActionGoalsFragmentToFormFragment implements NavDirections {
  public final HashMap argumentMap = new HashMap();

  // The directions parameter is not used; it only marks this constructor.
  public ActionGoalsFragmentToFormFragment(FormFieldsArguments fields,
      GoalsFragmentDirections directions) {
    if (fields == null) {
      throw new IllegalArgumentException("Argument \"fields\" is marked as non-null but was passed a null value.");
    }
    this.argumentMap.put("fields", fields);
  }

  @SuppressWarnings("unchecked")
  public FormFieldsArguments getFields() {
    return (FormFieldsArguments) argumentMap.get("fields");
  }

  @SuppressWarnings("unchecked")
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (argumentMap.containsKey("fields")) {
      FormFieldsArguments fields = (FormFieldsArguments) argumentMap.get("fields");
      // The Parcelable test is on the declared class, not the value, so the branch is fixed for
      // the type; a null value also takes the Parcelable path.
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
    ActionGoalsFragmentToFormFragment that = (ActionGoalsFragmentToFormFragment) object;
    // Key presence is checked first, so a missing key and a key mapped to null are not treated as
    // equal.
    if (argumentMap.containsKey("fields") != that.argumentMap.containsKey("fields")) {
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
    // Mixing in the action id keeps equal fields on different actions apart; with null fields the
    // hash is 31 * 31 + id, that is 961 + id.
    result = 31 * result + R.id.action_goalsFragment_to_formFragment;
    return result;
  }

  @Override
  public String toString() {
    return "ActionGoalsFragmentToFormFragment(actionId=" + R.id.action_goalsFragment_to_formFragment + "){"
        + "fields=" + getFields()
        + "}";
  }

  @Override
  public int getActionId() {
    return R.id.action_goalsFragment_to_formFragment;
  }
}
