/*
 * Declares the binding for the view_create_foodstuff_grams_per_milliliter layout around one
 * FoodstuffCreatorAdapter.GramsPerMilliliterVHM item. The implementation supplies setItem, which
 * stores the item and schedules a rebind, and getItem reads the item back. The static inflate and
 * bind overloads fill in DataBindingUtil.getDefaultComponent() when no component is passed and
 * cast the library's result to this type.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter;

public abstract class ViewCreateFoodstuffGramsPerMilliliterBinding extends ViewDataBinding {
  @Bindable
  protected FoodstuffCreatorAdapter.GramsPerMilliliterVHM mItem;

  protected ViewCreateFoodstuffGramsPerMilliliterBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract because setting the item must also mark dirty bits and request a rebind, which only
   * the implementation can do.
   */
  public abstract void setItem(@Nullable FoodstuffCreatorAdapter.GramsPerMilliliterVHM Item);

  @Nullable
  public FoodstuffCreatorAdapter.GramsPerMilliliterVHM getItem() {
    // Null until setItem is called, or after it is called with null.
    return mItem;
  }

  @NonNull
  public static ViewCreateFoodstuffGramsPerMilliliterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateFoodstuffGramsPerMilliliterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCreateFoodstuffGramsPerMilliliterBinding>inflateInternal(inflater, R.layout.view_create_foodstuff_grams_per_milliliter, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreateFoodstuffGramsPerMilliliterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateFoodstuffGramsPerMilliliterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<ViewCreateFoodstuffGramsPerMilliliterBinding>inflateInternal(inflater, R.layout.view_create_foodstuff_grams_per_milliliter, null, false, component);
  }

  public static ViewCreateFoodstuffGramsPerMilliliterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreateFoodstuffGramsPerMilliliterBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCreateFoodstuffGramsPerMilliliterBinding)bind(component, view, R.layout.view_create_foodstuff_grams_per_milliliter);
  }
}
