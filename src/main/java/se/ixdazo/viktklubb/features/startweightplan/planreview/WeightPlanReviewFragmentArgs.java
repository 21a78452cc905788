/*
 * Carries the two required arguments for the plan review screen, a WeightPlanReviewModel and an
 * EventOrigin, in one map keyed by the same strings that the Bundle and SavedStateHandle use. An
 * instance comes from one of three places: fromBundle, fromSavedStateHandle or Builder. Each of
 * these rejects a missing or null value before an instance is handed out. toBundle and
 * toSavedStateHandle write the map back out under the same keys, so the matching factory can read
 * what they produce. Outside the factories and the private constructors nothing writes to the map,
 * so an instance does not change once it is returned.
 */
package se.ixdazo.viktklubb.features.startweightplan.planreview;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import se.ixdazo.viktklubb.core.analytics.EventOrigin;

public class WeightPlanReviewFragmentArgs implements NavArgs {
  /**
   * Raw map holding each argument under its key; the getters cast values back to their declared
   * types on read.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty instance used only by the two static factories, which fill the map before returning it.
   */
  private WeightPlanReviewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private WeightPlanReviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WeightPlanReviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    WeightPlanReviewFragmentArgs __result = new WeightPlanReviewFragmentArgs();
    // Setting the app's class loader lets the Bundle find app classes such as
    // WeightPlanReviewModel when it unparcels them; with the default loader that lookup can fail.
    bundle.setClassLoader(WeightPlanReviewFragmentArgs.class.getClassLoader());
    // Both keys are required: a missing key or a stored null throws IllegalArgumentException, so a
    // returned instance always holds two non-null values.
    if (bundle.containsKey("weight_plan_review_model")) {
      // This type check guards the cast below; a type that is neither Parcelable nor Serializable
      // cannot be stored in a Bundle, so that case throws UnsupportedOperationException instead.
      if (Parcelable.class.isAssignableFrom(WeightPlanReviewModel.class) || Serializable.class.isAssignableFrom(WeightPlanReviewModel.class)) {
        WeightPlanReviewModel weightPlanReviewModel = (WeightPlanReviewModel) bundle.get("weight_plan_review_model");
        if (weightPlanReviewModel == null) {
          throw new IllegalArgumentException("Argument \"weight_plan_review_model\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("weight_plan_review_model", weightPlanReviewModel);
      } else {
        throw new UnsupportedOperationException(WeightPlanReviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"weight_plan_review_model\" is missing and does not have an android:defaultValue");
    }
    // Checked only after the model has been accepted, so a Bundle that lacks both keys reports the
    // model first.
    if (bundle.containsKey("start_program_origin")) {
      if (Parcelable.class.isAssignableFrom(EventOrigin.class) || Serializable.class.isAssignableFrom(EventOrigin.class)) {
        EventOrigin startProgramOrigin = (EventOrigin) bundle.get("start_program_origin");
        if (startProgramOrigin == null) {
          throw new IllegalArgumentException("Argument \"start_program_origin\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("start_program_origin", startProgramOrigin);
      } else {
        throw new UnsupportedOperationException(EventOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"start_program_origin\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static WeightPlanReviewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    WeightPlanReviewFragmentArgs __result = new WeightPlanReviewFragmentArgs();
    // SavedStateHandle hands back stored objects, so no class loader or type check is used here;
    // the same missing-or-null rules as fromBundle still apply.
    if (savedStateHandle.contains("weight_plan_review_model")) {
      WeightPlanReviewModel weightPlanReviewModel = (WeightPlanReviewModel) savedStateHandle.get("weight_plan_review_model");
      if (weightPlanReviewModel == null) {
        throw new IllegalArgumentException("Argument \"weight_plan_review_model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("weight_plan_review_model", weightPlanReviewModel);
    } else {
      throw new IllegalArgumentException("Required argument \"weight_plan_review_model\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("start_program_origin")) {
      EventOrigin startProgramOrigin = (EventOrigin) savedStateHandle.get("start_program_origin");
      if (startProgramOrigin == null) {
        throw new IllegalArgumentException("Argument \"start_program_origin\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("start_program_origin", startProgramOrigin);
    } else {
      throw new IllegalArgumentException("Required argument \"start_program_origin\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Non-null for every instance from the factories or Builder, since each of them rejects null
   * before storing.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public WeightPlanReviewModel getWeightPlanReviewModel() {
    return (WeightPlanReviewModel) arguments.get("weight_plan_review_model");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EventOrigin getStartProgramOrigin() {
    return (EventOrigin) arguments.get("start_program_origin");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // A key absent from the map is simply left out of the Bundle; with the factories and Builder
    // both keys are always present.
    Bundle __result = new Bundle();
    if (arguments.containsKey("weight_plan_review_model")) {
      WeightPlanReviewModel weightPlanReviewModel = (WeightPlanReviewModel) arguments.get("weight_plan_review_model");
      // Parcelable is tried first, so a type that implements both interfaces is stored with
      // putParcelable, and Serializable is only the fallback.
      if (Parcelable.class.isAssignableFrom(WeightPlanReviewModel.class) || weightPlanReviewModel == null) {
        __result.putParcelable("weight_plan_review_model", Parcelable.class.cast(weightPlanReviewModel));
      } else if (Serializable.class.isAssignableFrom(WeightPlanReviewModel.class)) {
        __result.putSerializable("weight_plan_review_model", Serializable.class.cast(weightPlanReviewModel));
      } else {
        throw new UnsupportedOperationException(WeightPlanReviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("start_program_origin")) {
      EventOrigin startProgramOrigin = (EventOrigin) arguments.get("start_program_origin");
      if (Parcelable.class.isAssignableFrom(EventOrigin.class) || startProgramOrigin == null) {
        __result.putParcelable("start_program_origin", Parcelable.class.cast(startProgramOrigin));
      } else if (Serializable.class.isAssignableFrom(EventOrigin.class)) {
        __result.putSerializable("start_program_origin", Serializable.class.cast(startProgramOrigin));
      } else {
        throw new UnsupportedOperationException(EventOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores each value with set, under the same keys fromSavedStateHandle
    // reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("weight_plan_review_model")) {
      WeightPlanReviewModel weightPlanReviewModel = (WeightPlanReviewModel) arguments.get("weight_plan_review_model");
      if (Parcelable.class.isAssignableFrom(WeightPlanReviewModel.class) || weightPlanReviewModel == null) {
        __result.set("weight_plan_review_model", Parcelable.class.cast(weightPlanReviewModel));
      } else if (Serializable.class.isAssignableFrom(WeightPlanReviewModel.class)) {
        __result.set("weight_plan_review_model", Serializable.class.cast(weightPlanReviewModel));
      } else {
        throw new UnsupportedOperationException(WeightPlanReviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("start_program_origin")) {
      EventOrigin startProgramOrigin = (EventOrigin) arguments.get("start_program_origin");
      if (Parcelable.class.isAssignableFrom(EventOrigin.class) || startProgramOrigin == null) {
        __result.set("start_program_origin", Parcelable.class.cast(startProgramOrigin));
      } else if (Serializable.class.isAssignableFrom(EventOrigin.class)) {
        __result.set("start_program_origin", Serializable.class.cast(startProgramOrigin));
      } else {
        throw new UnsupportedOperationException(EventOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Equal when each key is present in both instances or in neither, and the values are equal by
   * their own equals, with two nulls counting as equal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WeightPlanReviewFragmentArgs that = (WeightPlanReviewFragmentArgs) object;
    if (arguments.containsKey("weight_plan_review_model") != that.arguments.containsKey("weight_plan_review_model")) {
      return false;
    }
    if (getWeightPlanReviewModel() != null ? !getWeightPlanReviewModel().equals(that.getWeightPlanReviewModel()) : that.getWeightPlanReviewModel() != null) {
      return false;
    }
    if (arguments.containsKey("start_program_origin") != that.arguments.containsKey("start_program_origin")) {
      return false;
    }
    if (getStartProgramOrigin() != null ? !getStartProgramOrigin().equals(that.getStartProgramOrigin()) : that.getStartProgramOrigin() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the two value hashes with the multiplier 31, using 0 for a null value, so instances
    // that are equal by equals get the same hash.
    int result = 1;
    result = 31 * result + (getWeightPlanReviewModel() != null ? getWeightPlanReviewModel().hashCode() : 0);
    result = 31 * result + (getStartProgramOrigin() != null ? getStartProgramOrigin().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Relies on each value's own toString for the text inside the braces.
    return "WeightPlanReviewFragmentArgs{"
        + "weightPlanReviewModel=" + getWeightPlanReviewModel()
        + ", startProgramOrigin=" + getStartProgramOrigin()
        + "}";
  }

  /**
   * Mutable collector for the two values; build copies its map, so one Builder can produce several
   * instances that share no state.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from an existing instance's values so that single fields can then be replaced through
     * the setters.
     */
    public Builder(@SuppressWarnings("unused") @NonNull WeightPlanReviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Both values are required up front; a null throws IllegalArgumentException, so no Builder
     * exists without both values set.
     */
    public Builder(@NonNull WeightPlanReviewModel weightPlanReviewModel,
        @NonNull EventOrigin startProgramOrigin) {
      if (weightPlanReviewModel == null) {
        throw new IllegalArgumentException("Argument \"weight_plan_review_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weight_plan_review_model", weightPlanReviewModel);
      if (startProgramOrigin == null) {
        throw new IllegalArgumentException("Argument \"start_program_origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("start_program_origin", startProgramOrigin);
    }

    @NonNull
    public WeightPlanReviewFragmentArgs build() {
      WeightPlanReviewFragmentArgs result = new WeightPlanReviewFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the model; null is rejected to keep the non-null guarantee on the built instance.
     */
    @NonNull
    public Builder setWeightPlanReviewModel(@NonNull WeightPlanReviewModel weightPlanReviewModel) {
      if (weightPlanReviewModel == null) {
        throw new IllegalArgumentException("Argument \"weight_plan_review_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("weight_plan_review_model", weightPlanReviewModel);
      return this;
    }

    @NonNull
    public Builder setStartProgramOrigin(@NonNull EventOrigin startProgramOrigin) {
      if (startProgramOrigin == null) {
        throw new IllegalArgumentException("Argument \"start_program_origin\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("start_program_origin", startProgramOrigin);
      return this;
    }

    /**
     * Returns the value currently held by the Builder, which a setter may already have replaced.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public WeightPlanReviewModel getWeightPlanReviewModel() {
      return (WeightPlanReviewModel) arguments.get("weight_plan_review_model");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EventOrigin getStartProgramOrigin() {
      return (EventOrigin) arguments.get("start_program_origin");
    }
  }
}
