/*
 * Abstract binding for the energy distribution kcal section layout. It holds the bindable
 * EnergyDistributionKcalSectionVHM and exposes the pie chart view as a public field. Static
 * factories inflate R.layout.view_energy_distribution_kcal_section_item or bind an existing view
 * from it. The overloads without a component use DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated Object-typed variants.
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
import se.ixdazo.viktklubb.core.databinding.viewholdermodels.EnergyDistributionKcalSectionVHM;
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart;

public abstract class ViewEnergyDistributionKcalSectionItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the mapped views. The layout's other bound views stay private
   * in the subclass.
   */
  @NonNull
  public final EnergyDistributionPieChart nutritionsCaloriesPieChart;

  /**
   * The subclass writes this field in setItem, and getItem returns it; it is null until an item is
   * set.
   */
  @Bindable
  protected EnergyDistributionKcalSectionVHM mItem;

  /**
   * The subclass passes the pie chart cast from its mapped view array, so this constructor never
   * maps views itself.
   */
  protected ViewEnergyDistributionKcalSectionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EnergyDistributionPieChart nutritionsCaloriesPieChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nutritionsCaloriesPieChart = nutritionsCaloriesPieChart;
  }

  public abstract void setItem(@Nullable EnergyDistributionKcalSectionVHM Item);

  @Nullable
  public EnergyDistributionKcalSectionVHM getItem() {
    return mItem;
  }

  @NonNull
  public static ViewEnergyDistributionKcalSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewEnergyDistributionKcalSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root, which may be null.
    return ViewDataBinding.<ViewEnergyDistributionKcalSectionItemBinding>inflateInternal(inflater, R.layout.view_energy_distribution_kcal_section_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEnergyDistributionKcalSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ViewEnergyDistributionKcalSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ViewEnergyDistributionKcalSectionItemBinding>inflateInternal(inflater, R.layout.view_energy_distribution_kcal_section_item, null, false, component);
  }

  public static ViewEnergyDistributionKcalSectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewEnergyDistributionKcalSectionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for a view from this section's layout, cast to this type.
    return (ViewEnergyDistributionKcalSectionItemBinding)bind(component, view, R.layout.view_energy_distribution_kcal_section_item);
  }
}
