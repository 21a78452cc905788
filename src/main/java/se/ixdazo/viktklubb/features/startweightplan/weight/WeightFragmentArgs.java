/*
 * Carries the weight screen's arguments: an int height, a float weight and a required
 * WeightPlanType, kept in one map under the keys "height", "weight" and "planType". fromBundle and
 * fromSavedStateHandle read all three and throw IllegalArgumentException when any key is missing
 * or the plan type is null. Builder sets the values directly, and build copies its map into a new
 * instance. toBundle and toSavedStateHandle write the values back under the same keys, so the
 * factories can read what they produce. The two numbers are stored boxed and are unboxed again by
 * the getters.
 */
package se.ixdazo.viktklubb.features.startweightplan.weight;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import se.ixdazo.viktklubb.model.WeightPlanType;

public class WeightFragmentArgs implements NavArgs {
  /**
   * Raw map holding boxed Integer and Float values next to the plan type; the getters unbox or
   * cast them on read.
   */
  private final HashMap arguments = new HashMap();

  private WeightFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WeightFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WeightFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WeightFragmentArgs __result = new WeightFragmentArgs();
    // Lets the Bundle resolve app classes such as WeightPlanType when it unparcels the plan type.
    bundle.setClassLoader(WeightFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("height")) {
      int height;
      // Reached only after containsKey succeeds; there is no range check, so 0 or a negative
      // height is accepted as is.
      height = bundle.getInt("height");
      __result.arguments.put("height", height);
    } else {
      throw new IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("weight")) {
      float weight;
      // Any float is accepted as the weight here, including 0 and NaN.
      weight = bundle.getFloat("weight");
      __result.arguments.put("weight", weight);
    } else {
      throw new IllegalArgumentException("Required argument \"weight\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("planType")) {
      if (Parcelable.class.isAssignableFrom(WeightPlanType.class) || Serializable.class.isAssignableFrom(WeightPlanType.class)) {
        WeightPlanType planType = (WeightPlanType) bundle.get("planType");
        if (planType == null) {
          throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("planType", planType);
      } else {
        throw new UnsupportedOperationException(WeightPlanType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"planType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WeightFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    WeightFragmentArgs __result = new WeightFragmentArgs();
    if (savedStateHandle.contains("height")) {
      int height;
      // The value is unboxed on assignment, so a null stored under "height" throws
      // NullPointerException here rather than the IllegalArgumentException used for a missing key.
      height = savedStateHandle.get("height");
      __result.arguments.put("height", height);
    } else {
      throw new IllegalArgumentException("Required argument \"height\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("weight")) {
      float weight;
      weight = savedStateHandle.get("weight");
      __result.arguments.put("weight", weight);
    } else {
      throw new IllegalArgumentException("Required argument \"weight\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("planType")) {
      // Only the plan type gets an explicit null check; the two numbers are already guarded by
      // unboxing above.
      WeightPlanType planType = savedStateHandle.get("planType");
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("planType", planType);
    } else {
      throw new IllegalArgumentException("Required argument \"planType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getHeight() {
    // Unboxes the stored Integer; instances from the factories or Builder always hold this key.
    return (int) arguments.get("height");
  }

  @SuppressWarnings("unchecked")
  public float getWeight() {
    return (float) arguments.get("weight");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WeightPlanType getPlanType() {
    return (WeightPlanType) arguments.get("planType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Numbers go in with the primitive putters, matching the getInt and getFloat calls that
    // fromBundle uses to read them back.
    if (arguments.containsKey("height")) {
      int height;
      height = (int) arguments.get("height");
      __result.putInt("height", height);
    }
    if (arguments.containsKey("weight")) {
      float weight;
      weight = (float) arguments.get("weight");
      __result.putFloat("weight", weight);
    }
    if (arguments.containsKey("planType")) {
      WeightPlanType planType = (WeightPlanType) arguments.get("planType");
      // Parcelable is preferred when the type implements it; otherwise the value is stored as
      // Serializable.
      if (Parcelable.class.isAssignableFrom(WeightPlanType.class) || planType == null) {
        __result.putParcelable("planType", Parcelable.class.cast(planType));
      } else if (Serializable.class.isAssignableFrom(WeightPlanType.class)) {
        __result.putSerializable("planType", Serializable.class.cast(planType));
      } else {
        throw new UnsupportedOperationException(WeightPlanType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("height")) {
      int height;
      height = (int) arguments.get("height");
      __result.set("height", height);
    }
    if (arguments.containsKey("weight")) {
      float weight;
      weight = (float) arguments.get("weight");
      __result.set("weight", weight);
    }
    if (arguments.containsKey("planType")) {
      WeightPlanType planType = (WeightPlanType) arguments.get("planType");
      if (Parcelable.class.isAssignableFrom(WeightPlanType.class) || planType == null) {
        __result.set("planType", Parcelable.class.cast(planType));
      } else if (Serializable.class.isAssignableFrom(WeightPlanType.class)) {
        __result.set("planType", Serializable.class.cast(planType));
      } else {
        throw new UnsupportedOperationException(WeightPlanType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WeightFragmentArgs that = (WeightFragmentArgs) object;
    if (arguments.containsKey("height") != that.arguments.containsKey("height")) {
      return false;
    }
    if (getHeight() != that.getHeight()) {
      return false;
    }
    if (arguments.containsKey("weight") != that.arguments.containsKey("weight")) {
      return false;
    }
    // Float.compare treats two NaN weights as equal and 0.0f and -0.0f as different, which matches
    // the floatToIntBits hash below.
    if (Float.compare(that.getWeight(), getWeight()) != 0) {
      return false;
    }
    if (arguments.containsKey("planType") != that.arguments.containsKey("planType")) {
      return false;
    }
    if (getPlanType() != null ? !getPlanType().equals(that.getPlanType()) : that.getPlanType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with height 170, the first step gives 31 * 1 + 170 = 201. The next step gives 6231
    // plus the weight's bits, and that sum times 31 plus the plan type's hash is the result.
    // Overflow wraps silently in int arithmetic.
    result = 31 * result + getHeight();
    result = 31 * result + Float.floatToIntBits(getWeight());
    result = 31 * result + (getPlanType() != null ? getPlanType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WeightFragmentArgs{"
        + "height=" + getHeight()
        + ", weight=" + getWeight()
        + ", planType=" + getPlanType()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Height and weight are primitives and cannot be null, so only planType is checked before it
     * is stored.
     */
    public Builder(int height, float weight, @NonNull WeightPlanType planType) {
      this.arguments.put("height", height);
      this.arguments.put("weight", weight);
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planType", planType);
    }

    /**
     * Copies every entry of an existing instance, so the setters can then replace single values.
     */
    public Builder(@NonNull WeightFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public WeightFragmentArgs build() {
      WeightFragmentArgs result = new WeightFragmentArgs(arguments);
      return result;
    }

    /**
     * Stores the height unvalidated; the same holds for setWeight.
     */
    @NonNull
    public Builder setHeight(int height) {
      this.arguments.put("height", height);
      return this;
    }

    @NonNull
    public Builder setWeight(float weight) {
      this.arguments.put("weight", weight);
      return this;
    }

    @NonNull
    public Builder setPlanType(@NonNull WeightPlanType planType) {
      if (planType == null) {
        throw new IllegalArgumentException("Argument \"planType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("planType", planType);
      return this;
    }

    /**
     * Unboxes the stored value; both constructors always fill this key, so the unboxing has a
     * value to work on.
     */
    public int getHeight() {
      return (int) arguments.get("height");
    }

    public float getWeight() {
      return (float) arguments.get("weight");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WeightPlanType getPlanType() {
      return (WeightPlanType) arguments.get("planType");
    }
  }
}
