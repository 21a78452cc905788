/*
 * Gives typed, non-null handles to the five views of the empty-activities logbook row and holds
 * the EmptyActivitiesModel the row shows. Callers get an instance from one of the inflate
 * overloads, or attach one to an already inflated row with bind. Both paths go through the data
 * binding library with this row's layout id. The concrete subclass then fills the views from the
 * model each time setItem is called.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.logbook.LogbookAdapter.EmptyActivitiesModel;

/**
 * Typed access to the view_logbook_empty_activities row of the logbook.
 */
public abstract class ViewLogbookEmptyActivitiesBinding extends ViewDataBinding {
  @NonNull
  public final View dividerAtLogbookEmptyActivitiesView;

  @NonNull
  public final TextView itemsOverviewAtLogbookEmptyActivitiesView;

  @NonNull
  public final TextView nameLabelAtLogbookEmptyActivitiesView;

  @NonNull
  public final ImageView plusIcon;

  @NonNull
  public final TextView recommendationLabelAtLogbookEmptyActivitiesView;

  /**
   * Model most recently passed to setItem, read by getItem and by the subclass when it refreshes
   * the views. It may be null, and the subclass then writes no model text.
   */
  @Bindable
  protected EmptyActivitiesModel mItem;

  /**
   * Receives the views the subclass has already located in the inflated layout and keeps them in
   * the public fields. _localFieldCount goes straight to ViewDataBinding, and the subclass passes
   * 0.
   */
  protected ViewLogbookEmptyActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerAtLogbookEmptyActivitiesView,
      TextView itemsOverviewAtLogbookEmptyActivitiesView,
      TextView nameLabelAtLogbookEmptyActivitiesView,
      ImageView plusIcon,
      TextView recommendationLabelAtLogbookEmptyActivitiesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAtLogbookEmptyActivitiesView = dividerAtLogbookEmptyActivitiesView;
    this.itemsOverviewAtLogbookEmptyActivitiesView = itemsOverviewAtLogbookEmptyActivitiesView;
    this.nameLabelAtLogbookEmptyActivitiesView = nameLabelAtLogbookEmptyActivitiesView;
    this.plusIcon = plusIcon;
    this.recommendationLabelAtLogbookEmptyActivitiesView = recommendationLabelAtLogbookEmptyActivitiesView;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind rather than writing to
   * the views at once.
   */
  public abstract void setItem(@Nullable EmptyActivitiesModel item);

  @Nullable
  public EmptyActivitiesModel getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component. A non-null root supplies the layout parameters, and
   * attachToRoot decides whether the row is added to that root.
   */
  @NonNull
  public static ViewLogbookEmptyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit component. It inflates
   * R.layout.view_logbook_empty_activities and returns the binding the library creates for it.
   */
  @NonNull
  @Deprecated
  public static ViewLogbookEmptyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookEmptyActivitiesBinding>inflateInternal(inflater, R.layout.view_logbook_empty_activities, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the row is not attached and its layout parameters are not
   * resolved against any parent.
   */
  @NonNull
  public static ViewLogbookEmptyActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogbookEmptyActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLogbookEmptyActivitiesBinding>inflateInternal(inflater, R.layout.view_logbook_empty_activities, null, false, component);
  }

  /**
   * View is expected to be the root of this layout, because the lookup in the overload below is
   * keyed by R.layout.view_logbook_empty_activities and its result is cast to this type.
   */
  public static ViewLogbookEmptyActivitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogbookEmptyActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLogbookEmptyActivitiesBinding)bind(component, view, R.layout.view_logbook_empty_activities);
  }
}
