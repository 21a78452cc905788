/*
 * Carries the single required argument of the keep weight pace screen, a GoalPaceModel stored
 * under the key "keep_weight_pace_model" and exposed as keepWeightPaceModel. fromBundle and
 * fromSavedStateHandle read that key and throw IllegalArgumentException when it is absent or null,
 * so every instance holds a model. toBundle and toSavedStateHandle write it back under the
 * identical key, and the nested Builder creates or copies an instance. Renaming the key in one
 * method but not the others would break the round trip.
 */
package se.ixdazo.viktklubb.features.startweightplan.keepweightpace;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import se.ixdazo.viktklubb.features.goal.pace.GoalPaceModel;

public class KeepWeightPaceFragmentArgs implements NavArgs {
  /**
   * Keyed by the snake_case argument name while the getter uses camelCase. Only this string key
   * links the writers and the readers.
   */
  private final HashMap arguments = new HashMap();

  private KeepWeightPaceFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so an instance already built is unaffected by later
   * setKeepWeightPaceModel calls.
   */
  private KeepWeightPaceFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static KeepWeightPaceFragmentArgs fromBundle(@NonNull Bundle bundle) {
    KeepWeightPaceFragmentArgs __result = new KeepWeightPaceFragmentArgs();
    // The Bundle needs this class loader to rebuild a GoalPaceModel from parceled data when its
    // contents are unpacked.
    bundle.setClassLoader(KeepWeightPaceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("keep_weight_pace_model")) {
      // Fails fast with UnsupportedOperationException when GoalPaceModel is neither Parcelable nor
      // Serializable, before any value is read.
      if (!Parcelable.class.isAssignableFrom(GoalPaceModel.class) && !Serializable.class.isAssignableFrom(GoalPaceModel.class)) {
        throw new UnsupportedOperationException(GoalPaceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      GoalPaceModel keepWeightPaceModel;
      keepWeightPaceModel = (GoalPaceModel) bundle.get("keep_weight_pace_model");
      if (keepWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"keep_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("keep_weight_pace_model", keepWeightPaceModel);
    } else {
      throw new IllegalArgumentException("Required argument \"keep_weight_pace_model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static KeepWeightPaceFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    KeepWeightPaceFragmentArgs __result = new KeepWeightPaceFragmentArgs();
    if (savedStateHandle.contains("keep_weight_pace_model")) {
      GoalPaceModel keepWeightPaceModel;
      // This path has no Parcelable or Serializable check and no class loader step. It reads the
      // stored object directly through the generic get.
      keepWeightPaceModel = savedStateHandle.get("keep_weight_pace_model");
      if (keepWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"keep_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("keep_weight_pace_model", keepWeightPaceModel);
    } else {
      throw new IllegalArgumentException("Required argument \"keep_weight_pace_model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null on a built instance, because every factory and Builder constructor stores a
   * non-null model or copies one that was already checked.
   */
  @NonNull
  public GoalPaceModel getKeepWeightPaceModel() {
    return (GoalPaceModel) arguments.get("keep_weight_pace_model");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("keep_weight_pace_model")) {
      GoalPaceModel keepWeightPaceModel = (GoalPaceModel) arguments.get("keep_weight_pace_model");
      // Parcelable wins whenever GoalPaceModel implements it. The null test also routes a null
      // value here, where Class.cast returns null and the Bundle stores a null entry.
      if (Parcelable.class.isAssignableFrom(GoalPaceModel.class) || keepWeightPaceModel == null) {
        __result.putParcelable("keep_weight_pace_model", (Parcelable) Parcelable.class.cast(keepWeightPaceModel));
      } else if (Serializable.class.isAssignableFrom(GoalPaceModel.class)) {
        __result.putSerializable("keep_weight_pace_model", (Serializable) Serializable.class.cast(keepWeightPaceModel));
      } else {
        throw new UnsupportedOperationException(GoalPaceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // A new handle is built on each call, so setting keys on the returned handle does not feed
    // back into this object's map.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("keep_weight_pace_model")) {
      GoalPaceModel keepWeightPaceModel = (GoalPaceModel) arguments.get("keep_weight_pace_model");
      if (Parcelable.class.isAssignableFrom(GoalPaceModel.class) || keepWeightPaceModel == null) {
        __result.set("keep_weight_pace_model", (Parcelable) Parcelable.class.cast(keepWeightPaceModel));
      } else if (Serializable.class.isAssignableFrom(GoalPaceModel.class)) {
        __result.set("keep_weight_pace_model", (Serializable) Serializable.class.cast(keepWeightPaceModel));
      } else {
        throw new UnsupportedOperationException(GoalPaceModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    KeepWeightPaceFragmentArgs that = (KeepWeightPaceFragmentArgs) object;
    // Key presence is compared before values, so an instance without the key never equals one that
    // has it, even if both getters return null.
    if (arguments.containsKey("keep_weight_pace_model") != that.arguments.containsKey("keep_weight_pace_model")) {
      return false;
    }
    if (getKeepWeightPaceModel() != null ? !getKeepWeightPaceModel().equals(that.getKeepWeightPaceModel()) : that.getKeepWeightPaceModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: with a model whose hashCode is 7, the result is 31 * 1 + 7 = 38. A null model gives
    // 31.
    result = 31 * result + (getKeepWeightPaceModel() != null ? getKeepWeightPaceModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "KeepWeightPaceFragmentArgs{"
        + "keepWeightPaceModel=" + getKeepWeightPaceModel()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull GoalPaceModel keepWeightPaceModel) {
      if (keepWeightPaceModel== null) {
        throw new IllegalArgumentException("Argument \"keep_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keep_weight_pace_model", keepWeightPaceModel);
    }

    /**
     * Starts from a copy of an existing instance's entries, so the model can be swapped without
     * mutating the source.
     */
    public Builder(KeepWeightPaceFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public KeepWeightPaceFragmentArgs build() {
      KeepWeightPaceFragmentArgs result = new KeepWeightPaceFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setKeepWeightPaceModel(@NonNull GoalPaceModel keepWeightPaceModel) {
      if (keepWeightPaceModel == null) {
        throw new IllegalArgumentException("Argument \"keep_weight_pace_model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("keep_weight_pace_model", keepWeightPaceModel);
      return this;
    }

    @NonNull
    public GoalPaceModel getKeepWeightPaceModel() {
      return (GoalPaceModel) arguments.get("keep_weight_pace_model");
    }
  }
}
