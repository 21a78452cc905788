/*
 * Declares the view fields and view-model slot for the fragment_health_consent layout, plus static
 * factories that inflate that layout or bind an existing view of it. A concrete subclass supplies
 * setSharedViewModel and the binding logic; this constructor only stores the views it is given.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one.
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

public abstract class FragmentHealthConsentBinding extends ViewDataBinding {
  @NonNull
  public final TextView boilerplateAtHealthConsentFragment;

  @NonNull
  public final Button consentButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  @NonNull
  public final View underline;

  @Bindable
  protected HealthConsentViewModel mSharedViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields, and the views are stored in
   * the order the subclass casts them.
   */
  protected FragmentHealthConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView boilerplateAtHealthConsentFragment, Button consentButton, TextView content,
      Button declineButton, TextView description, TextView title, View underline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boilerplateAtHealthConsentFragment = boilerplateAtHealthConsentFragment;
    this.consentButton = consentButton;
    this.content = content;
    this.declineButton = declineButton;
    this.description = description;
    this.title = title;
    this.underline = underline;
  }

  public abstract void setSharedViewModel(@Nullable HealthConsentViewModel sharedViewModel);

  @Nullable
  public HealthConsentViewModel getSharedViewModel() {
    return mSharedViewModel;
  }

  /**
   * root supplies the layout parameters and may be null; when attachToRoot is true, the inflated
   * layout is also added to root.
   */
  @NonNull
  public static FragmentHealthConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthConsentBinding>inflateInternal(inflater, R.layout.fragment_health_consent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the layout anywhere.
   */
  @NonNull
  public static FragmentHealthConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHealthConsentBinding>inflateInternal(inflater, R.layout.fragment_health_consent, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_health_consent layout, because bind is called
   * with that layout id and the result is cast to this type.
   */
  public static FragmentHealthConsentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthConsentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHealthConsentBinding)bind(component, view, R.layout.fragment_health_consent);
  }
}
