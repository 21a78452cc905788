/*
 * Builds the navigation actions that leave the diet type step. The kcal-restricted-days action
 * carries no data, so it is a plain ActionOnlyNavDirections. The goal pace and keep weight pace
 * actions each carry one GoalPaceModel. A nested NavDirections class keeps that model in a private
 * map and copies it into a new Bundle whenever getArguments is called. A caller gets an action
 * from a static factory, may swap the model through the chaining setter, and then hands the object
 * on for navigation.
 */
package se.ixdazo.viktklubb.features.startweightplan;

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

public class DietTypeFragmentDirections {
  private DietTypeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionDietTypeFragmentToKcalRestrictedDaysFragment() {
    return new ActionOnlyNavDirections(R.id.action_dietTypeFragment_to_kcalRestrictedDaysFragment);
  }

  @NonNull
  public static ActionDietTypeFragmentToGoalPaceFragment actionDietTypeFragmentToGoalPaceFragment(
      @NonNull GoalPaceModel loseWeightPaceModel) {
    return new ActionDietTypeFragmentToGoalPaceFragment(loseWeightPaceModel);
  }

  /**
   * Same contract as the goal pace factory, but the model goes under the key
   * keep_weight_pace_model and the action ID points to the keep weight pace screen.
   */
  @NonNull
  public static ActionDietTypeFragmentToKeepWeightPaceFragment actionDietTypeFragmentToKeepWeightPaceFragment(
      @NonNull GoalPaceModel keepWeightPaceModel) {
    return new ActionDietTypeFragmentToKeepWeightPaceFragment(keepWeightPaceModel);
  }

  public static class ActionDietTypeFragmentToGoalPaceFragment implements NavDirections {
    /**
     * Raw map from Bundle key to value. Only the constructor and setter write it and nothing
     * removes entries, so lose_weight_pace_model is present in every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionDietTypeFragmentToGoalPaceFragment(@NonNull GoalPaceModel loseWeightPaceModel) {
      if (loseWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"lose_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lose_weight_pace_model", loseWeightPaceModel);
    }

    /**
     * Replaces the model in place and returns this for chaining. Since hashCode reads the model,
     * changing it alters the hash of an instance already stored in a hash-based collection.
     */
    @NonNull
    public ActionDietTypeFragmentToGoalPaceFragment setLoseWeightPaceModel(
        @NonNull GoalPaceModel loseWeightPaceModel) {
      if (loseWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"lose_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("lose_weight_pace_model", loseWeightPaceModel);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so it reflects whatever the setter last stored.
      Bundle _args = new Bundle();
      if (arguments.containsKey("lose_weight_pace_model")) {
        GoalPaceModel loseWeightPaceModel = (GoalPaceModel) arguments.get("lose_weight_pace_model");
        // The storage method is picked from the declared class GoalPaceModel, not the runtime
        // object: putParcelable if it implements Parcelable, otherwise putSerializable. A null
        // value would also land in the Parcelable branch, but the constructor and setter keep it
        // non-null.
        if (Parcelable.class.isAssignableFrom(GoalPaceModel.class) || loseWeightPaceModel == null) {
          _args.putParcelable("lose_weight_pace_model", (Parcelable) Parcelable.class.cast(loseWeightPaceModel));
        } else if (Serializable.class.isAssignableFrom(GoalPaceModel.class)) {
          _args.putSerializable("lose_weight_pace_model", (Serializable) Serializable.class.cast(loseWeightPaceModel));
        } else {
          // Reached only if GoalPaceModel implements neither interface, so the failure shows when
          // arguments are requested, not when the action is created.
          throw new UnsupportedOperationException(GoalPaceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return _args;
    }

    @NonNull
    public GoalPaceModel getLoseWeightPaceModel() {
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
      ActionDietTypeFragmentToGoalPaceFragment that = (ActionDietTypeFragmentToGoalPaceFragment) object;
      // Key presence is compared first, then the models with equals, then the action ID. Since
      // every instance holds the key, the presence test always agrees between two objects of this
      // class.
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
      // With result starting at 1 this works out to 961 + 31 * h + actionId, where h is the
      // model's hashCode, so two equal instances get the same hash.
      result = 31 * result + (getLoseWeightPaceModel() != null ? getLoseWeightPaceModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDietTypeFragmentToGoalPaceFragment(actionId=" + getActionId() + "){"
          + "loseWeightPaceModel=" + getLoseWeightPaceModel()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dietTypeFragment_to_goalPaceFragment;
    }
  }

  /**
   * Mirror of the goal pace class for the keep weight pace action: same null checks, Bundle
   * encoding, equality and hashing, keyed by keep_weight_pace_model and returning its own action
   * ID.
   */
  public static class ActionDietTypeFragmentToKeepWeightPaceFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionDietTypeFragmentToKeepWeightPaceFragment(
        @NonNull GoalPaceModel keepWeightPaceModel) {
      if (keepWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"keep_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keep_weight_pace_model", keepWeightPaceModel);
    }

    @NonNull
    public ActionDietTypeFragmentToKeepWeightPaceFragment setKeepWeightPaceModel(
        @NonNull GoalPaceModel keepWeightPaceModel) {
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
      ActionDietTypeFragmentToKeepWeightPaceFragment that = (ActionDietTypeFragmentToKeepWeightPaceFragment) object;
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
      result = 31 * result + (getKeepWeightPaceModel() != null ? getKeepWeightPaceModel().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDietTypeFragmentToKeepWeightPaceFragment(actionId=" + getActionId() + "){"
          + "keepWeightPaceModel=" + getKeepWeightPaceModel()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_dietTypeFragment_to_keepWeightPaceFragment;
    }
  }
}
