/*
 * Builds the navigation actions out of the goal pace screen: one to the first goal overview
 * carrying a FirstGoalOverviewModel argument, and one to getting started with no arguments. The
 * argument action keeps the model in a map under the key "model" and rejects null both at
 * construction and in setModel. getArguments writes the model into a Bundle. equals and hashCode
 * compare the model and the action id.
 */
package se.ixdazo.viktklubb.features.goal.pace;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewModel;

public class GoalPaceFragmentDirections {
  /**
   * Private, so callers go through the static factory methods.
   */
  private GoalPaceFragmentDirections() {
  }

  @NonNull
  public static ActionGoalPaceFragmentToFirstGoalOverviewFragment actionGoalPaceFragmentToFirstGoalOverviewFragment(@NonNull FirstGoalOverviewModel model) {
    return new ActionGoalPaceFragmentToFirstGoalOverviewFragment(model);
  }

  @NonNull
  public static NavDirections actionGoalPaceFragmentToGettingStartedFragment() {
    // With no arguments, a plain ActionOnlyNavDirections holding the action id is enough.
    return new ActionOnlyNavDirections(R.id.action_goalPaceFragment_to_gettingStartedFragment);
  }

  public static class ActionGoalPaceFragmentToFirstGoalOverviewFragment implements NavDirections {
    /**
     * Raw map from argument name to value; "model" is the only key ever put.
     */
    private final HashMap arguments = new HashMap();

    private ActionGoalPaceFragmentToFirstGoalOverviewFragment(@NonNull FirstGoalOverviewModel model) {
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("model", model);
    }

    @NonNull
    public ActionGoalPaceFragmentToFirstGoalOverviewFragment setModel(@NonNull FirstGoalOverviewModel model) {
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("model", model);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("model")) {
        FirstGoalOverviewModel model = (FirstGoalOverviewModel) arguments.get("model");
        // The check is made on the declared class, not the instance, so every call picks the same
        // branch, Parcelable or Serializable.
        if (Parcelable.class.isAssignableFrom(FirstGoalOverviewModel.class) || model == null) {
          _args.putParcelable("model", (Parcelable) Parcelable.class.cast(model));
        } else if (Serializable.class.isAssignableFrom(FirstGoalOverviewModel.class)) {
          _args.putSerializable("model", (Serializable) Serializable.class.cast(model));
        } else {
          // Reached only if FirstGoalOverviewModel is neither Parcelable nor Serializable; in that
          // case every getArguments call throws.
          throw new UnsupportedOperationException(FirstGoalOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return _args;
    }

    @NonNull
    public FirstGoalOverviewModel getModel() {
      return (FirstGoalOverviewModel) arguments.get("model");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGoalPaceFragmentToFirstGoalOverviewFragment that = (ActionGoalPaceFragmentToFirstGoalOverviewFragment) object;
      // Presence of the key is compared first, then the models by equals.
      if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
        return false;
      }
      if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Consistent with equals: with model hash h and action id a, the result is 31 * (31 + h) +
      // a.
      result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGoalPaceFragmentToFirstGoalOverviewFragment(actionId=" + getActionId() + "){"
          + "model=" + getModel()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // The same id for every instance, so two of these actions differ only by their model.
      return R.id.action_goalPaceFragment_to_firstGoalOverviewFragment;
    }
  }
}
