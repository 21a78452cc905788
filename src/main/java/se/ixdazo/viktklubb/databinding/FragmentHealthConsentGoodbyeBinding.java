/*
 * Declares the typed binding for the fragment_health_consent_goodbye layout. It keeps final
 * references to the layout's button, three text views and underline view, plus the
 * HealthConsentViewModel variable that the layout reads. Callers get an instance through the
 * inflate or bind factories, which all pass this layout's resource id to ViewDataBinding. They
 * then hand a view model to setSharedViewModel, which a subclass implements so that it schedules a
 * rebind.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentHealthConsentGoodbyeBinding extends ViewDataBinding {
  @NonNull
  public final Button consentButton;

  @NonNull
  public final TextView description1;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView title;

  @NonNull
  public final View underline;

  /**
   * Holds the current model for subclasses to read while binding, and getSharedViewModel returns
   * it as it is, so it stays null until a model is set.
   */
  @Bindable
  protected HealthConsentViewModel mSharedViewModel;

  /**
   * The view arguments are stored once and never reassigned. _localFieldCount tells the base class
   * how many observable fields this binding may watch.
   */
  protected FragmentHealthConsentGoodbyeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button consentButton, TextView description1, TextView description2,
      TextView title, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consentButton = consentButton;
    this.description1 = description1;
    this.description2 = description2;
    this.title = title;
    this.underline = underline;
  }

  public abstract void setSharedViewModel(@Nullable HealthConsentViewModel sharedViewModel);

  @Nullable
  public HealthConsentViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  @NonNull
  public static FragmentHealthConsentGoodbyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so a caller that needs a specific component has to call
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthConsentGoodbyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout and wraps it in the binding. When attachToRoot is false, root only
    // supplies layout parameters and the view is returned unattached.
    return ViewDataBinding.<FragmentHealthConsentGoodbyeBinding>inflateInternal(inflater, R.layout.fragment_health_consent_goodbye, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthConsentGoodbyeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthConsentGoodbyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no parent layout parameters.
    return ViewDataBinding.<FragmentHealthConsentGoodbyeBinding>inflateInternal(inflater, R.layout.fragment_health_consent_goodbye, null, false, component);
  }

  public static FragmentHealthConsentGoodbyeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthConsentGoodbyeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, matched by its
    // resource id, and narrows it to this type.
    return (FragmentHealthConsentGoodbyeBinding)bind(component, view, R.layout.fragment_health_consent_goodbye);
  }
}
