/*
 * Declares the binding for the view_create_foodstuff_grams_per_unit layout around one
 * FoodstuffCreatorAdapter.GramsPerUnitVHM item. setItem is left to the implementation, which also
 * marks the item dirty and requests a rebind, and getItem returns the stored value. The static
 * inflate and bind overloads default the component to DataBindingUtil.getDefaultComponent() and
 * cast the library's result.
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

public abstract class ViewCreateFoodstuffGramsPerUnitBinding extends ViewDataBinding {
  @Bindable
  protected FoodstuffCreatorAdapter.GramsPerUnitVHM mItem;

  protected ViewCreateFoodstuffGramsPerUnitBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation also registers the item's text LiveData during the next binding pass.
   */
  public abstract void setItem(@Nullable FoodstuffCreatorAdapter.GramsPerUnitVHM Item);

  @Nullable
  public FoodstuffCreatorAdapter.GramsPerUnitVHM getItem() {
    // Null before the first setItem.
    return mItem;
  }

  @NonNull
  public static ViewCreateFoodstuffGramsPerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateFoodstuffGramsPerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to inflateInternal, and the layout id selects which binding
    // is created.
    return ViewDataBinding.<ViewCreateFoodstuffGramsPerUnitBinding>inflateInternal(inflater, R.layout.view_create_foodstuff_grams_per_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCreateFoodstuffGramsPerUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateFoodstuffGramsPerUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false, so the inflated view has no parent yet.
    return ViewDataBinding.<ViewCreateFoodstuffGramsPerUnitBinding>inflateInternal(inflater, R.layout.view_create_foodstuff_grams_per_unit, null, false, component);
  }

  public static ViewCreateFoodstuffGramsPerUnitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreateFoodstuffGramsPerUnitBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCreateFoodstuffGramsPerUnitBinding)bind(component, view, R.layout.view_create_foodstuff_grams_per_unit);
  }
}
