/*
 * Ties the view_activity_item layout to an ActivityItemViewHolderModel and exposes the layout's
 * views as public final fields: a container, name and description labels, a fast-log image button
 * and a guideline. The static inflate methods inflate that layout, and the bind methods wrap a
 * view already inflated from it. The overloads without a component argument use DataBindingUtil's
 * default component. The subclass implements setItem, which stores the model and schedules the
 * views to be refreshed from it; getItem returns the last model stored.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.ActivityItemViewHolderModel;

public abstract class ViewActivityItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout activityItemContainer;

  @NonNull
  public final TextView descriptionLabelAtActivityItemView;

  /**
   * Its visibility and selected state follow the item's fastLogButtonVisibility and isFastLogged
   * values, and its click reaches onFastLogButtonClicked.
   */
  @NonNull
  public final ImageButton fastLogButtonAtActivityItemView;

  /**
   * The guideline only takes part in constraints; the subclass never writes to it.
   */
  @NonNull
  public final Guideline horizontalGuidelineAtActivityItemView;

  @NonNull
  public final TextView nameLabelAtActivityItemView;

  @Bindable
  protected ActivityItemViewHolderModel mItem;

  /**
   * Each view argument must be the view at the matching slot of the array that the subclass gets
   * from mapBindings.
   */
  protected ViewActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityItemContainer, TextView descriptionLabelAtActivityItemView,
      ImageButton fastLogButtonAtActivityItemView, Guideline horizontalGuidelineAtActivityItemView,
      TextView nameLabelAtActivityItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityItemContainer = activityItemContainer;
    this.descriptionLabelAtActivityItemView = descriptionLabelAtActivityItemView;
    this.fastLogButtonAtActivityItemView = fastLogButtonAtActivityItemView;
    this.horizontalGuidelineAtActivityItemView = horizontalGuidelineAtActivityItemView;
    this.nameLabelAtActivityItemView = nameLabelAtActivityItemView;
  }

  public abstract void setItem(@Nullable ActivityItemViewHolderModel item);

  @Nullable
  public ActivityItemViewHolderModel getItem() {
    return mItem;
  }

  @NonNull
  public static ViewActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<ViewActivityItemBinding>inflateInternal(inflater, R.layout.view_activity_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ViewActivityItemBinding>inflateInternal(inflater, R.layout.view_activity_item, null, false, component);
  }

  @NonNull
  public static ViewActivityItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewActivityItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from view_activity_item, since that layout id picks
    // the binding class.
    return (ViewActivityItemBinding)bind(component, view, R.layout.view_activity_item);
  }
}
