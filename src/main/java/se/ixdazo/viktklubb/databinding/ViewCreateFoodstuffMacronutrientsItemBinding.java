/*
 * Holds typed references to the views of the view_create_foodstuff_macronutrients_item layout,
 * along with the MacronutrientsVHM item shown in them. The static inflate and bind factories
 * create an instance through ViewDataBinding, either by inflating the layout or by attaching to a
 * view already inflated from it. The concrete subclass implements setItem and copies the item's
 * values into the views. The usual order is to inflate or bind, then call setItem. getItem returns
 * whatever setItem last stored in mItem, which may be null.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorAdapter;

public abstract class ViewCreateFoodstuffMacronutrientsItemBinding extends ViewDataBinding {
  /**
   * Label that shows the item's alcohol grams text; the other grams labels follow the same pattern
   * for fat, carbs and protein.
   */
  @NonNull
  public final TextView alcoholGramsLabelAtCreateFoodstuffActivity;

  @NonNull
  public final TableRow alcoholGramsRowAtCreateFoodstuffActivity;

  @NonNull
  public final TextView carbsGramsLabelAtCreateFoodstuffActivity;

  @NonNull
  public final TableRow carbsGramsRowAtCreateFoodstuffActivity;

  /**
   * Its click listener is replaced with the item's edit listener each time the bindings run.
   */
  @NonNull
  public final Button editButton;

  @NonNull
  public final TextView fatGramsLabelAtCreateFoodstuffActivity;

  @NonNull
  public final TableRow fatGramsRowAtCreateFoodstuffActivity;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TableLayout macronutrientsTableAtCreateFoodstuffActivity;

  @NonNull
  public final TableRow nutritionsTableHeader;

  @NonNull
  public final TextView proteinGramsLabelAtCreateFoodstuffActivity;

  @NonNull
  public final TableRow proteinGramsRowAtCreateFoodstuffActivity;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View underline;

  /**
   * Receives views that are already resolved and only stores them. _localFieldCount tells
   * ViewDataBinding how many observable local fields to track, and the subclass passes 0.
   */
  protected ViewCreateFoodstuffMacronutrientsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView alcoholGramsLabelAtCreateFoodstuffActivity,
      TableRow alcoholGramsRowAtCreateFoodstuffActivity,
      TextView carbsGramsLabelAtCreateFoodstuffActivity,
      TableRow carbsGramsRowAtCreateFoodstuffActivity, Button editButton,
      TextView fatGramsLabelAtCreateFoodstuffActivity, TableRow fatGramsRowAtCreateFoodstuffActivity,
      TextView headerLabel, TableLayout macronutrientsTableAtCreateFoodstuffActivity,
      TableRow nutritionsTableHeader, TextView proteinGramsLabelAtCreateFoodstuffActivity,
      TableRow proteinGramsRowAtCreateFoodstuffActivity, TextView textView2, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alcoholGramsLabelAtCreateFoodstuffActivity = alcoholGramsLabelAtCreateFoodstuffActivity;
    this.alcoholGramsRowAtCreateFoodstuffActivity = alcoholGramsRowAtCreateFoodstuffActivity;
    this.carbsGramsLabelAtCreateFoodstuffActivity = carbsGramsLabelAtCreateFoodstuffActivity;
    this.carbsGramsRowAtCreateFoodstuffActivity = carbsGramsRowAtCreateFoodstuffActivity;
    this.editButton = editButton;
    this.fatGramsLabelAtCreateFoodstuffActivity = fatGramsLabelAtCreateFoodstuffActivity;
    this.fatGramsRowAtCreateFoodstuffActivity = fatGramsRowAtCreateFoodstuffActivity;
    this.headerLabel = headerLabel;
    this.macronutrientsTableAtCreateFoodstuffActivity = macronutrientsTableAtCreateFoodstuffActivity;
    this.nutritionsTableHeader = nutritionsTableHeader;
    this.proteinGramsLabelAtCreateFoodstuffActivity = proteinGramsLabelAtCreateFoodstuffActivity;
    this.proteinGramsRowAtCreateFoodstuffActivity = proteinGramsRowAtCreateFoodstuffActivity;
    this.textView2 = textView2;
    this.underline = underline;
  }

  /**
   * Implementations store the item in mItem, mark it dirty and schedule a rebind, so the views
   * change later rather than during this call.
   */
  public abstract void setItem(@Nullable FoodstuffCreatorAdapter.MacronutrientsVHM item);

  @Nullable
  public FoodstuffCreatorAdapter.MacronutrientsVHM getItem() {
    return mItem;
  }

  @Bindable
  @Nullable
  protected FoodstuffCreatorAdapter.MacronutrientsVHM mItem;

  /**
   * Uses the default binding component. The root and attachToRoot arguments behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static ViewCreateFoodstuffMacronutrientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateFoodstuffMacronutrientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, cast to this type.
    return ViewDataBinding.<ViewCreateFoodstuffMacronutrientsItemBinding>inflateInternal(inflater, R.layout.view_create_foodstuff_macronutrients_item, root, attachToRoot, component);
  }

  /**
   * The view is inflated without a parent and left unattached, as if root were null and
   * attachToRoot false.
   */
  @NonNull
  public static ViewCreateFoodstuffMacronutrientsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCreateFoodstuffMacronutrientsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCreateFoodstuffMacronutrientsItemBinding>inflateInternal(inflater, R.layout.view_create_foodstuff_macronutrients_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewCreateFoodstuffMacronutrientsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCreateFoodstuffMacronutrientsItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only holds when the view's layout is view_create_foodstuff_macronutrients_item.
    return (ViewCreateFoodstuffMacronutrientsItemBinding)bind(component, view, R.layout.view_create_foodstuff_macronutrients_item);
  }
}
