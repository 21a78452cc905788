/*
 * Builds the navigation action from the height step to the weight step, carrying a height as int,
 * a weight as float and a WeightPlanType. The nested NavDirections class boxes the numbers into a
 * private map and checks only the plan type against null. On each getArguments call it writes the
 * numbers with putInt and putFloat and the plan type by Parcelable or Serializable. Equality and
 * hashing combine all three values with the action ID.
 */
package se.ixdazo.viktklubb.features.startweightplan;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.model.WeightPlanType;

public class HeightFragmentDirections {
  private HeightFragmentDirections() {
  }

  /**
   * Primitives cannot be null, so only planType is validated; height and weight are taken as
   * given, with no range check.
   */
  @NonNull
  public static ActionHeightFragmentToWeightFragment actionHeightFragmentToWeightFragment(
      int height, float weight, @NonNull WeightPlanType planType) {
    return new ActionHeightFragmentToWeightFragment(height, weight, planType);
  }

  public static class ActionHeightFragmentToWeightFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionHeightFragmentToWeightFragment(int height, float weight,
        @NonNull WeightPlanType planType) {
      // Autoboxed into Integer and Float; the getters rely on these exact box types when they cast
      // back.
      this.arguments.put("height", height);
      this.arguments.put("weight", weight);
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planType", planType);
    }

    @NonNull
    public ActionHeightFragmentToWeightFragment setHeight(int height) {
      this.arguments.put("height", height);
      return this;
    }

    @NonNull
    public ActionHeightFragmentToWeightFragment setWeight(float weight) {
      this.arguments.put("weight", weight);
      return this;
    }

    @NonNull
    public ActionHeightFragmentToWeightFragment setPlanType(@NonNull WeightPlanType planType) {
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planType", planType);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle _args = new Bundle();
      if (arguments.containsKey("height")) {
        // The cast unboxes the stored Integer. It would fail with a ClassCastException if
        // something other than an Integer sat under height, which the typed setters rule out.
        int height = (int) arguments.get("height");
        _args.putInt("height", height);
      }
      if (arguments.containsKey("weight")) {
        float weight = (float) arguments.get("weight");
        _args.putFloat("weight", weight);
      }
      if (arguments.containsKey("planType")) {
        WeightPlanType planType = (WeightPlanType) arguments.get("planType");
        // planType is tested by its declared class like the model arguments elsewhere: Parcelable
        // first, then Serializable, otherwise an UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(WeightPlanType.class) || planType == null) {
          _args.putParcelable("planType", (Parcelable) Parcelable.class.cast(planType));
        } else if (Serializable.class.isAssignableFrom(WeightPlanType.class)) {
          _args.putSerializable("planType", (Serializable) Serializable.class.cast(planType));
        } else {
          throw new UnsupportedOperationException(WeightPlanType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return _args;
    }

    public int getHeight() {
      // Never unboxes a null in practice, as the constructor always stores height.
      return (int) arguments.get("height");
    }

    public float getWeight() {
      return (float) arguments.get("weight");
    }

    @NonNull
    public WeightPlanType getPlanType() {
      return (WeightPlanType) arguments.get("planType");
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
      ActionHeightFragmentToWeightFragment that = (ActionHeightFragmentToWeightFragment) object;
      if (arguments.containsKey("height") != that.arguments.containsKey("height")) {
        return false;
      }
      if (getHeight() != that.getHeight()) {
        return false;
      }
      if (arguments.containsKey("weight") != that.arguments.containsKey("weight")) {
        return false;
      }
      // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
      // which keeps equals consistent with floatToIntBits in hashCode.
      if (Float.compare(that.getWeight(), getWeight()) != 0) {
        return false;
      }
      if (arguments.containsKey("planType") != that.arguments.containsKey("planType")) {
        return false;
      }
      if (getPlanType() != null ? !getPlanType().equals(that.getPlanType()) : that.getPlanType() != null) {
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
      // For height 170 the first step gives 31 + 170 = 201. That is then multiplied by 31 before
      // the weight's bits, the plan type's hash and the action ID are added in turn.
      result = 31 * result + getHeight();
      result = 31 * result + Float.floatToIntBits(getWeight());
      result = 31 * result + (getPlanType() != null ? getPlanType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHeightFragmentToWeightFragment(actionId=" + getActionId() + "){"
          + "height=" + getHeight()
          + ", weight=" + getWeight()
          + ", planType=" + getPlanType()
          + "}";
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_heightFragment_to_weightFragment;
    }
  }
}
