/*
 * Declares the abstract binding type for the view_progress_item layout. It offers static inflate
 * and bind entry points into ViewDataBinding. A protected, @Bindable mItem holds the
 * ProgressViewHolderModel that setItem stores and getItem returns.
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

public abstract class ViewProgressItemBinding extends ViewDataBinding {
    @NonNull
    public static ViewProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component. The concrete binding requires a non-null one
        // to apply the view height.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Deprecated variant taking the component as a plain Object. inflateInternal ties the
        // binding to the view_progress_item layout id.
        return ViewDataBinding.<ViewProgressItemBinding>inflateInternal(inflater, R.layout.view_progress_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewProgressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with no attach means the inflated view is returned detached from any
        // hierarchy.
        return ViewDataBinding.<ViewProgressItemBinding>inflateInternal(inflater, R.layout.view_progress_item, null, false, component);
    }
    public static ViewProgressItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding to create for a view already inflated
        // from this layout.
        return (ViewProgressItemBinding)bind(component, view, R.layout.view_progress_item);
    }

    @Bindable
    protected se.ixdazo.viktklubb.core.databinding.ProgressViewHolderModel mItem;
    protected ViewProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.ProgressViewHolderModel Item);

    @Nullable
    public se.ixdazo.viktklubb.core.databinding.ProgressViewHolderModel getItem() {
        // Null until setItem is called, or after setItem(null).
        return mItem;
    }
}
