/*
 * Builds the two navigation actions out of the kcal-restricted-days screen: one to the goal-pace
 * screen and one to the keep-weight-pace screen, each carrying a non-null GoalPaceModel. A static
 * factory makes an action, which keeps its argument in a map under the argument's key.
 * getArguments copies that argument into a Bundle as Parcelable or Serializable, and getActionId
 * names the graph action. equals and hashCode use the argument and the action id, so two actions
 * of one class with equal models count as the same.
 */
package se.ixdazo.viktklubb.features.kcalrestricted;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceModel;

public class KcalRestrictedDaysFragmentDirections {
  private KcalRestrictedDaysFragmentDirections() {
  }

  /**
   * Both arguments have the same type but different keys: the lose-weight action stores
   * lose_weight_pace_model and the keep-weight action stores keep_weight_pace_model. The target
   * screen must read the matching key from the Bundle.
   */
  @NonNull
  public static ActionKcalRestrictedDaysFragmentToGoalPaceFragment actionKcalRestrictedDaysFragmentToGoalPaceFragment(@NonNull GoalPaceModel loseWeightPaceModel) {
    return new ActionKcalRestrictedDaysFragmentToGoalPaceFragment(loseWeightPaceModel);
  }

  @NonNull
  public static ActionKcalRestrictedDaysFragmentToKeepWeightPaceFragment actionKcalRestrictedDaysFragmentToKeepWeightPaceFragment(@NonNull GoalPaceModel keepWeightPaceModel) {
    return new ActionKcalRestrictedDaysFragmentToKeepWeightPaceFragment(keepWeightPaceModel);
  }

  public static class ActionKcalRestrictedDaysFragmentToGoalPaceFragment implements NavDirections {
    /**
     * A raw HashMap keyed by argument name. The constructor puts the one key and nothing removes
     * it, so containsKey in getArguments and equals is true for every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionKcalRestrictedDaysFragmentToGoalPaceFragment(@NonNull GoalPaceModel loseWeightPaceModel) {
      if (loseWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"lose_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lose_weight_pace_model", loseWeightPaceModel);
    }

    @NonNull
    public ActionKcalRestrictedDaysFragmentToGoalPaceFragment setLoseWeightPaceModel(@NonNull GoalPaceModel loseWeightPaceModel) {
      if (loseWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"lose_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lose_weight_pace_model", loseWeightPaceModel);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("lose_weight_pace_model")) {
        GoalPaceModel loseWeightPaceModel = (GoalPaceModel) arguments.get("lose_weight_pace_model");
        // The test is on the GoalPaceModel class, not on the value, so every call takes the same
        // branch. That branch is putParcelable if the class is Parcelable, otherwise
        // putSerializable if it is Serializable.
        if (Parcelable.class.isAssignableFrom(GoalPaceModel.class) || loseWeightPaceModel == null) {
          _args.putParcelable("lose_weight_pace_model", (Parcelable) Parcelable.class.cast(loseWeightPaceModel));
        } else if (Serializable.class.isAssignableFrom(GoalPaceModel.class)) {
          _args.putSerializable("lose_weight_pace_model", (Serializable) Serializable.class.cast(loseWeightPaceModel));
        } else {
          // Reached only if GoalPaceModel is neither Parcelable nor Serializable. Building the
          // arguments then fails when navigating, not when the action is made.
          throw new UnsupportedOperationException(GoalPaceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return _args;
    }

    @NonNull
    public GoalPaceModel getLoseWeightPaceModel() {
      // An unchecked cast from the raw map; only the constructor and the setter write this key,
      // and both store a GoalPaceModel.
      return (GoalPaceModel) arguments.get("lose_weight_pace_model");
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
      ActionKcalRestrictedDaysFragmentToGoalPaceFragment that = (ActionKcalRestrictedDaysFragmentToGoalPaceFragment) object;
      // Key presence is compared first, then the models by equals with two nulls matching, then
      // the action ids; all three must agree.
      if (arguments.containsKey("lose_weight_pace_model") != that.arguments.containsKey("lose_weight_pace_model")) {
        return false;
      }
      if (getLoseWeightPaceModel() != null ? !getLoseWeightPaceModel().equals(that.getLoseWeightPaceModel()) : that.getLoseWeightPaceModel() != null) {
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
      // Starts at 1 and folds each part in with 31. For example, a model hash of 5 and an action
      // id of 7 give 31*(31*1+5)+7 = 1123.
      result = 31 * result + (getLoseWeightPaceModel() != null ? getLoseWeightPaceModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionKcalRestrictedDaysFragmentToGoalPaceFragment(actionId=" + getActionId() + "){"
          + "loseWeightPaceModel=" + getLoseWeightPaceModel()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      // The graph action's id is what decides the destination; the arguments alone do not.
      return R.id.action_kcalRestrictedDaysFragment_to_goalPaceFragment;
    }
  }

  /**
   * Same shape as the goal-pace action, with keep_weight_pace_model as its only key and its own
   * action id. equals checks the class, so an action of one class never equals an action of the
   * other.
   */
  public static class ActionKcalRestrictedDaysFragmentToKeepWeightPaceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionKcalRestrictedDaysFragmentToKeepWeightPaceFragment(@NonNull GoalPaceModel keepWeightPaceModel) {
      if (keepWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"keep_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keep_weight_pace_model", keepWeightPaceModel);
    }

    @NonNull
    public ActionKcalRestrictedDaysFragmentToKeepWeightPaceFragment setKeepWeightPaceModel(@NonNull GoalPaceModel keepWeightPaceModel) {
      if (keepWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"keep_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keep_weight_pace_model", keepWeightPaceModel);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("keep_weight_pace_model")) {
        GoalPaceModel keepWeightPaceModel = (GoalPaceModel) arguments.get("keep_weight_pace_model");
        // As above, the branch follows GoalPaceModel's type, so both actions put the model into
        // the Bundle the same way.
        if (Parcelable.class.isAssignableFrom(GoalPaceModel.class) || keepWeightPaceModel == null) {
          _args.putParcelable("keep_weight_pace_model", (Parcelable) Parcelable.class.cast(keepWeightPaceModel));
        } else if (Serializable.class.isAssignableFrom(GoalPaceModel.class)) {
          _args.putSerializable("keep_weight_pace_model", (Serializable) Serializable.class.cast(keepWeightPaceModel));
        } else {
          throw new UnsupportedOperationException(GoalPaceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return _args;
    }

    @NonNull
    public GoalPaceModel getKeepWeightPaceModel() {
      return (GoalPaceModel) arguments.get("keep_weight_pace_model");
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
      ActionKcalRestrictedDaysFragmentToKeepWeightPaceFragment that = (ActionKcalRestrictedDaysFragmentToKeepWeightPaceFragment) object;
      if (arguments.containsKey("keep_weight_pace_model") != that.arguments.containsKey("keep_weight_pace_model")) {
        return false;
      }
      if (getKeepWeightPaceModel() != null ? !getKeepWeightPaceModel().equals(that.getKeepWeightPaceModel()) : that.getKeepWeightPaceModel() != null) {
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
      // Same fold as the goal-pace action, so two actions with equal models differ in hash only
      // through the action id.
      result = 31 * result + (getKeepWeightPaceModel() != null ? getKeepWeightPaceModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionKcalRestrictedDaysFragmentToKeepWeightPaceFragment(actionId=" + getActionId() + "){"
          + "keepWeightPaceModel=" + getKeepWeightPaceModel()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_kcalRestrictedDaysFragment_to_keepWeightPaceFragment;
    }
  }
}
