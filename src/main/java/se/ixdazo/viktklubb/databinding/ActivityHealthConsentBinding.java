/*
 * Exposes the root LinearLayout of activity_health_consent as a typed field and keeps the
 * HealthConsentViewModel the layout binds to. All static inflate and bind methods pass
 * R.layout.activity_health_consent to ViewDataBinding's inflateInternal or bind and cast the
 * result to this type. setViewModel is abstract: the subclass stores the model, marks it dirty and
 * schedules a rebind, and its other bound views stay private to it.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel;

public abstract class ActivityHealthConsentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootAtHealthConsentActivity;

    @Bindable
    protected HealthConsentViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass registers; the
     * root view is already resolved.
     */
    protected ActivityHealthConsentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout rootAtHealthConsentActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootAtHealthConsentActivity = rootAtHealthConsentActivity;
    }

    /**
     * Accepts null; the subclass then binds with no model present.
     */
    public abstract void setViewModel(@Nullable HealthConsentViewModel viewModel);

    @Nullable
    public HealthConsentViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Supplies DataBindingUtil's default component, through which the subclass reaches its error
     * view adapters.
     */
    @NonNull
    public static ActivityHealthConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * If attachToRoot is false, root only provides layout parameters and the caller attaches the
     * view.
     */
    @Deprecated
    @NonNull
    public static ActivityHealthConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityHealthConsentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_health_consent, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the root unattached.
     */
    @NonNull
    public static ActivityHealthConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityHealthConsentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityHealthConsentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_health_consent, null, false, component);
    }

    /**
     * Binds an already inflated activity_health_consent view instead of inflating a new one.
     */
    public static ActivityHealthConsentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHealthConsentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityHealthConsentBinding)bind(component, view, R.layout.activity_health_consent);
    }
}
