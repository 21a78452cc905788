/*
 * Gives typed access to the kcal-track layout: its one CaloriesTrackView child is held as a final
 * field, next to a bindable LogbookViewModel slot. The inflate overloads load
 * fragment_logbook_kcal_track through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view that already exists. The shorter forms fill in DataBindingUtil.getDefaultComponent().
 * Storing the view model is left to a subclass through the abstract setter, so the getter only
 * returns what that subclass stored.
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
import se.ixdazo.viktklubb.features.logbook.LogbookViewModel;
import se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView;

public abstract class FragmentLogbookKcalTrackBinding extends ViewDataBinding {
  @NonNull
  public final CaloriesTrackView caloriesTrackViewAtLogbookFragment;

  /**
   * The getter below returns this field unchanged, so it stays null until a subclass setter has
   * stored a model.
   */
  @Bindable
  protected LogbookViewModel mSharedViewModel;

  /**
   * Subclasses pass the view they already found. _localFieldCount goes to ViewDataBinding and sets
   * how many observed fields can be registered.
   */
  protected FragmentLogbookKcalTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CaloriesTrackView caloriesTrackViewAtLogbookFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caloriesTrackViewAtLogbookFragment = caloriesTrackViewAtLogbookFragment;
  }

  public abstract void setSharedViewModel(@Nullable LogbookViewModel sharedViewModel);

  @Nullable
  public LogbookViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentLogbookKcalTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogbookKcalTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the inflated tree is not
    // added to it.
    return ViewDataBinding.<FragmentLogbookKcalTrackBinding>inflateInternal(inflater, R.layout.fragment_logbook_kcal_track, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogbookKcalTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogbookKcalTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container.
    return ViewDataBinding.<FragmentLogbookKcalTrackBinding>inflateInternal(inflater, R.layout.fragment_logbook_kcal_track, null, false, component);
  }

  public static FragmentLogbookKcalTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogbookKcalTrackBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind. The view passed in is expected to be the root of
    // fragment_logbook_kcal_track.
    return (FragmentLogbookKcalTrackBinding)bind(component, view, R.layout.fragment_logbook_kcal_track);
  }
}
