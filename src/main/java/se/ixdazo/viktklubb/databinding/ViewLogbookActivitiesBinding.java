/*
 * Gives typed access to the logbook activities row layout and its ActivitiesModel item. It exposes
 * the row's divider and its name, kcal and items-overview labels as public final fields, which the
 * subclass constructor hands in. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.view_logbook_activities, and each bind overload wraps a view already inflated from
 * it. The short overloads pass DataBindingUtil.getDefaultComponent().
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.logbook.LogbookAdapter.ActivitiesModel;

/**
 * Typed access to the view_logbook_activities row of the logbook.
 */
public abstract class ViewLogbookActivitiesBinding extends ViewDataBinding {
  /**
   * Divider view of the row. It is exposed for direct access and nothing in this class reads it.
   */
  @NonNull
  public final View dividerAtLogbookActivitiesView;

  /**
   * Label that shows the overview text of the logged items.
   */
  @NonNull
  public final TextView itemsOverviewAtLogbookActivitiesView;

  /**
   * Label that shows the kcal text.
   */
  @NonNull
  public final TextView kcalLabelAtLogbookActivitiesView;

  /**
   * Name label. It is captured by view id rather than by a binding tag.
   */
  @NonNull
  public final TextView nameLabelAtLogbookActivitiesView;

  /**
   * Item behind the row. A click on the row reaches this item's onClicked.
   */
  @Bindable
  protected ActivitiesModel mItem;

  protected ViewLogbookActivitiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerAtLogbookActivitiesView,
      TextView itemsOverviewAtLogbookActivitiesView,
      TextView kcalLabelAtLogbookActivitiesView,
      TextView nameLabelAtLogbookActivitiesView) {
    // The four views are assigned once here in the order divider, items overview, kcal label, name
    // label, and the subclass passes its slots in that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerAtLogbookActivitiesView = dividerAtLogbookActivitiesView;
    this.itemsOverviewAtLogbookActivitiesView = itemsOverviewAtLogbookActivitiesView;
    this.kcalLabelAtLogbookActivitiesView = kcalLabelAtLogbookActivitiesView;
    this.nameLabelAtLogbookActivitiesView = nameLabelAtLogbookActivitiesView;
  }

  /**
   * Implementations store the item and schedule both texts to be rewritten.
   */
  public abstract void setItem(@Nullable ActivitiesModel item);

  @Nullable
  public ActivitiesModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewLogbookActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component. That component must not be null for this layout, because
    // binding its kcal text needs one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogbookActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activities row and returns the binding registered for
    // R.layout.view_logbook_activities.
    return ViewDataBinding.<ViewLogbookActivitiesBinding>inflateInternal(inflater, R.layout.view_logbook_activities, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLogbookActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLogbookActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated detached, so the caller decides where it is added.
    return ViewDataBinding.<ViewLogbookActivitiesBinding>inflateInternal(inflater, R.layout.view_logbook_activities, null, false, component);
  }

  public static ViewLogbookActivitiesBinding bind(@NonNull View view) {
    // Wraps an already inflated activities row, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLogbookActivitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for this layout id. The cast narrows it to this
    // class.
    return (ViewLogbookActivitiesBinding)bind(component, view, R.layout.view_logbook_activities);
  }
}
