/*
 * Declares the binding type for the view_navigation_button layout. It holds only the bindable
 * NavigationButtonVHM and no view fields, and provides static inflate and bind factories that
 * resolve that layout id and the default binding component.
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
import se.ixdazo.viktklubb.core.databinding.NavigationButtonVHM;

public abstract class ViewNavigationButtonBinding extends ViewDataBinding {
    /**
     * Null until setItem is called. A subclass stores the model here, and getItem returns it.
     */
    @Bindable
    protected NavigationButtonVHM mItem;

    protected ViewNavigationButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable NavigationButtonVHM Item);

    @Nullable
    public NavigationButtonVHM getItem() {
        return mItem;
    }

    @NonNull
    public static ViewNavigationButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the view comes back unattached and root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNavigationButtonBinding>inflateInternal(inflater, R.layout.view_navigation_button, root, attachToRoot, component);
    }

    @NonNull
    public static ViewNavigationButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewNavigationButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewNavigationButtonBinding>inflateInternal(inflater, R.layout.view_navigation_button, null, false, component);
    }

    public static ViewNavigationButtonBinding bind(@NonNull View view) {
        // Binds a view already inflated from view_navigation_button rather than inflating a new
        // one, and casts the result to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewNavigationButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewNavigationButtonBinding)bind(component, view, R.layout.view_navigation_button);
    }
}
