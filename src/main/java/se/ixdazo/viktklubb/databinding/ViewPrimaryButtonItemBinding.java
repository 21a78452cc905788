/*
 * Declares the abstract binding type for the view_primary_button_item layout. Static inflate and
 * bind methods create or attach a binding through ViewDataBinding. The protected mItem field holds
 * the PrimaryButtonViewHolderModel that a subclass's setItem stores and getItem returns.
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

public abstract class ViewPrimaryButtonItemBinding extends ViewDataBinding {
    @NonNull
    public static ViewPrimaryButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component because none is given explicitly. The
        // concrete binding needs a non-null component to apply margins.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPrimaryButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPrimaryButtonItemBinding>inflateInternal(inflater, R.layout.view_primary_button_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPrimaryButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPrimaryButtonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned view is detached and no parent layout params
        // are applied.
        return ViewDataBinding.<ViewPrimaryButtonItemBinding>inflateInternal(inflater, R.layout.view_primary_button_item, null, false, component);
    }
    public static ViewPrimaryButtonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPrimaryButtonItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to produce for a view already inflated
        // from view_primary_button_item.
        return (ViewPrimaryButtonItemBinding)bind(component, view, R.layout.view_primary_button_item);
    }

    @Bindable
    protected se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel mItem;
    protected ViewPrimaryButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel Item);

    @Nullable
    public se.ixdazo.viktklubb.core.databinding.PrimaryButtonViewHolderModel getItem() {
        // Returns the last value given to setItem, which may be null.
        return mItem;
    }
}
