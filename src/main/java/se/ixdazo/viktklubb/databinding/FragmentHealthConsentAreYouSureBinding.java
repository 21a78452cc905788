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

/**
 * Base binding for fragment_health_consent_are_you_sure. It holds the layout's views and the
 * sharedViewModel variable, while a generated subclass does the actual binding.
 */
public abstract class FragmentHealthConsentAreYouSureBinding extends ViewDataBinding {

    /**
    * The consentButton widget.
    */
    @NonNull
    public final Button consentButton;
    /**
    * The declineButton widget.
    */
    @NonNull
    public final Button declineButton;
    /**
    * The description1 widget.
    */
    @NonNull
    public final TextView description1;
    /**
    * The description2 widget.
    */
    @NonNull
    public final TextView description2;
    /**
    * The title widget.
    */
    @NonNull
    public final TextView title;
    /**
    * The underline widget.
    */
    @NonNull
    public final View underline;
    @Bindable
    protected HealthConsentViewModel mSharedViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks. The view arguments
     * must match the layout's view types or the subclass's casts fail.
     */
    protected FragmentHealthConsentAreYouSureBinding(Object _bindingComponent, View _root,
        int _localFieldCount, Button consentButton, Button declineButton, TextView description1,
        TextView description2, TextView title, View underline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.consentButton = consentButton;
        this.declineButton = declineButton;
        this.description1 = description1;
        this.description2 = description2;
        this.title = title;
        this.underline = underline;
    }

    /**
    * Gets the sharedViewModel property value.
    *
    * @return The current binding value.
    */
    @Nullable
    public HealthConsentViewModel getSharedViewModel() {
        // Returns null until setSharedViewModel has been called.
        return mSharedViewModel;
    }

    /**
    * Sets the sharedViewModel to a new property value.
    *
    * @param value The new value to assign to sharedViewModel.
    */
    public abstract void setSharedViewModel(@Nullable HealthConsentViewModel value);

    /**
    * Inflates and binds the layout for FragmentHealthConsentAreYouSureBinding from the specified {@code root}.
    *
    * This convenience method registers data binding components with the {@link DataBindingUtil#getDefaultComponent()
    * default data binding component}.
    *
    * @param inflater The layout inflater used to process the layout.
    * @param root     The root view used to calculate {@link ViewDataBinding ViewDataBinding} layout params.
    * @param attachToRoot {@code true} if {@code root} should be attached to the inflated layout, {@code false} otherwise.
    * @return The inflated {@link FragmentHealthConsentAreYouSureBinding FragmentHealthConsentAreYouSureBinding} for the layout.
    */
    @NonNull
    public static FragmentHealthConsentAreYouSureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, so any binding adapters it provides apply
        // here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates and binds the layout for FragmentHealthConsentAreYouSureBinding from the specified {@code root} using the
    * specified data binding component.
    *
    * @param inflater The layout inflater used to process the layout.
    * @param root     The root view used to calculate {@link ViewDataBinding ViewDataBinding} layout params.
    * @param attachToRoot {@code true} if {@code root} should be attached to the inflated layout, {@code false} otherwise.
    * @param component The {@link DataBindingComponent DataBindingComponent} used to setup data binding.
    *
    * @return The inflated {@link FragmentHealthConsentAreYouSureBinding FragmentHealthConsentAreYouSureBinding} for the layout.
    */
    @NonNull
    @Deprecated
    public static FragmentHealthConsentAreYouSureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // The layout id tells inflateInternal which layout to inflate and which binding class to
        // create. root supplies layout params even when attachToRoot is false.
        return ViewDataBinding.<FragmentHealthConsentAreYouSureBinding>inflateInternal(inflater,
            R.layout.fragment_health_consent_are_you_sure, root, attachToRoot, component);
    }

    /**
    * Inflates and binds the layout for FragmentHealthConsentAreYouSureBinding from the {@code inflater}.
    *
    * This convenience method registers data binding components with the {@link DataBindingUtil#getDefaultComponent()
    * default data binding component}.
    *
    * @param inflater The layout inflater used to process the layout.
    *
    * @return The inflated {@link FragmentHealthConsentAreYouSureBinding FragmentHealthConsentAreYouSureBinding} for the layout.
    */
    @NonNull
    public static FragmentHealthConsentAreYouSureBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Inflates and binds the layout for FragmentHealthConsentAreYouSureBinding from the {@code inflater} using the
    * specified data binding component.
    *
    * @param inflater The layout inflater used to process the layout.
    * @param component The {@link DataBindingComponent DataBindingComponent} used to setup data binding.
    *
    * @return The inflated {@link FragmentHealthConsentAreYouSureBinding FragmentHealthConsentAreYouSureBinding} for the layout.
    */
    @NonNull
    @Deprecated
    public static FragmentHealthConsentAreYouSureBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the top view's layout params are not resolved against a container, and
        // nothing is attached.
        return inflate(inflater, null, false, component);
    }

    /**
    * Binds {@link FragmentHealthConsentAreYouSureBinding FragmentHealthConsentAreYouSureBinding} to the {@code view}.
    *
    * This convenience method registers data binding components with the {@link DataBindingUtil#getDefaultComponent()
    * default data binding component}.
    *
    * @param view The view to bind.
    *
    * @return The bound {@link FragmentHealthConsentAreYouSureBinding FragmentHealthConsentAreYouSureBinding} for the layout.
    *
    */
    @Nullable
    public static FragmentHealthConsentAreYouSureBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
    * Binds {@link FragmentHealthConsentAreYouSureBinding FragmentHealthConsentAreYouSureBinding} to the {@code view} using the
    * specified data binding component.
    *
    * @param view The view to bind.
    * @param component The {@link DataBindingComponent DataBindingComponent} used to setup data binding.
    *
    * @return The bound {@link FragmentHealthConsentAreYouSureBinding FragmentHealthConsentAreYouSureBinding} for the layout.
    *
    */
    @Nullable
    @Deprecated
    public static FragmentHealthConsentAreYouSureBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id lets the binding mapper choose the implementation class for this view.
        return (FragmentHealthConsentAreYouSureBinding)bind(component, view, R.layout.fragment_health_consent_are_you_sure);
    }
}
