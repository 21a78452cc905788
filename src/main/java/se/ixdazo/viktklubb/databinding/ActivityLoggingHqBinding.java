/*
 * Holds typed references to the views of the activity_logging_hq layout and to the
 * LoggingHqViewModel they show, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work
 * through ViewDataBinding. The concrete subclass returned supplies setViewModel and the actual
 * view updates.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivityLoggingHqBinding extends ViewDataBinding {
  public final ComposeView appBarComposeView;

  public final ComposeView buttonBarComposeView;

  public final LinearLayout rootViewAtLoggingHqActivity;

  public final SearchField searchViewAtLoggingHqActivity;

  public final ComposeView verticalContentComposeView;

  /**
   * Protected so a subclass can store the model in its setViewModel; getViewModel returns it as
   * is, so it is null until setViewModel runs.
   */
  @Bindable
  protected LoggingHqViewModel mViewModel;

  /**
   * The view arguments arrive already cast by the subclass, and _localFieldCount tells the base
   * class how many observable values it may track.
   */
  protected ActivityLoggingHqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView appBarComposeView, ComposeView buttonBarComposeView,
      LinearLayout rootViewAtLoggingHqActivity, SearchField searchViewAtLoggingHqActivity,
      ComposeView verticalContentComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarComposeView = appBarComposeView;
    this.buttonBarComposeView = buttonBarComposeView;
    this.rootViewAtLoggingHqActivity = rootViewAtLoggingHqActivity;
    this.searchViewAtLoggingHqActivity = searchViewAtLoggingHqActivity;
    this.verticalContentComposeView = verticalContentComposeView;
  }

  public abstract void setViewModel(LoggingHqViewModel viewModel);

  public LoggingHqViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityLoggingHqBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoggingHqBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoggingHqBinding>inflateInternal(inflater, R.layout.activity_logging_hq, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add the returned root
   * view to a hierarchy itself.
   */
  public static ActivityLoggingHqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoggingHqBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLoggingHqBinding>inflateInternal(inflater, R.layout.activity_logging_hq, null, false, component);
  }

  public static ActivityLoggingHqBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoggingHqBinding bind(View view, Object component) {
    // The layout id tells the base class which binding to build for view, and the result is cast
    // to this abstract type.
    return (ActivityLoggingHqBinding)bind(component, view, R.layout.activity_logging_hq);
  }
}
