/*
 * Carries the one required argument of the first goal overview screen, a FirstGoalOverviewModel
 * stored under the key "model", and converts it between a Bundle, a SavedStateHandle and a typed
 * object. The two static readers reject a missing or null value. toBundle and toSavedStateHandle
 * write it back under the same key, choosing the Parcelable or Serializable form from the model
 * class. Builder assembles an instance before navigation.
 */
package se.ixdazo.viktklubb.features.startweightplan.firstgoal;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class FirstGoalOverviewFragmentArgs implements NavArgs {
  /**
   * The only key used is "model", and every reader casts the stored value back to
   * FirstGoalOverviewModel.
   */
  private final HashMap arguments = new HashMap();

  private FirstGoalOverviewFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later setModel calls on that Builder do not change an
   * instance already built.
   */
  private FirstGoalOverviewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FirstGoalOverviewFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FirstGoalOverviewFragmentArgs __result = new FirstGoalOverviewFragmentArgs();
    // The Bundle needs this class loader to rebuild the model class from parceled data when its
    // contents are unpacked.
    bundle.setClassLoader(FirstGoalOverviewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("model")) {
      // Runs before any value is read, so a model type that can be neither parceled nor serialized
      // fails here with UnsupportedOperationException.
      if (!Parcelable.class.isAssignableFrom(FirstGoalOverviewModel.class) && !Serializable.class.isAssignableFrom(FirstGoalOverviewModel.class)) {
        throw new UnsupportedOperationException(FirstGoalOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      FirstGoalOverviewModel model;
      model = (FirstGoalOverviewModel) bundle.get("model");
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("model", model);
    } else {
      // No default value is declared, so a missing key is always an error and never yields an
      // empty instance.
      throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static FirstGoalOverviewFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FirstGoalOverviewFragmentArgs __result = new FirstGoalOverviewFragmentArgs();
    if (savedStateHandle.contains("model")) {
      FirstGoalOverviewModel model;
      model = savedStateHandle.get("model");
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("model", model);
    } else {
      throw new IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Never null on a built instance, because every factory and Builder constructor either stores a
   * checked non-null model or copies one.
   */
  @NonNull
  public FirstGoalOverviewModel getModel() {
    return (FirstGoalOverviewModel) arguments.get("model");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("model")) {
      FirstGoalOverviewModel model = (FirstGoalOverviewModel) arguments.get("model");
      // The Parcelable form is chosen whenever the model class implements Parcelable. A null model
      // is also routed here, and Class.cast passes null through unchanged.
      if (Parcelable.class.isAssignableFrom(FirstGoalOverviewModel.class) || model == null) {
        __result.putParcelable("model", (Parcelable) Parcelable.class.cast(model));
      } else if (Serializable.class.isAssignableFrom(FirstGoalOverviewModel.class)) {
        __result.putSerializable("model", (Serializable) Serializable.class.cast(model));
      } else {
        throw new UnsupportedOperationException(FirstGoalOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("model")) {
      FirstGoalOverviewModel model = (FirstGoalOverviewModel) arguments.get("model");
      if (Parcelable.class.isAssignableFrom(FirstGoalOverviewModel.class) || model == null) {
        __result.set("model", (Parcelable) Parcelable.class.cast(model));
      } else if (Serializable.class.isAssignableFrom(FirstGoalOverviewModel.class)) {
        __result.set("model", (Serializable) Serializable.class.cast(model));
      } else {
        throw new UnsupportedOperationException(FirstGoalOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    FirstGoalOverviewFragmentArgs that = (FirstGoalOverviewFragmentArgs) object;
    // Key presence is compared first, so an instance without the key never equals one that has it,
    // even if both getters return null.
    if (arguments.containsKey("model") != that.arguments.containsKey("model")) {
      return false;
    }
    if (getModel() != null ? !getModel().equals(that.getModel()) : that.getModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // This is the usual seed-and-multiply-by-31 pattern. A null model gives 31 * 1 + 0 = 31, and
    // any other model gives 31 plus its hashCode.
    result = 31 * result + (getModel() != null ? getModel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FirstGoalOverviewFragmentArgs{"
        + "model=" + getModel()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Works on a copy of the original's entries, so edits through setModel leave the original
     * unchanged.
     */
    public Builder(FirstGoalOverviewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull FirstGoalOverviewModel model) {
      if (model== null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("model", model);
    }

    @NonNull
    public FirstGoalOverviewFragmentArgs build() {
      FirstGoalOverviewFragmentArgs result = new FirstGoalOverviewFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setModel(@NonNull FirstGoalOverviewModel model) {
      if (model == null) {
        throw new IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("model", model);
      return this;
    }

    @NonNull
    public FirstGoalOverviewModel getModel() {
      return (FirstGoalOverviewModel) arguments.get("model");
    }
  }
}
