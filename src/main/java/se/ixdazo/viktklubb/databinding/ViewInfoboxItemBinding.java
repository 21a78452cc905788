/*
 * Stores the InfoBoxVHM item for the infobox layout and exposes its root Compose view as
 * composeView. Every static inflate and bind overload resolves to view_infobox_item. Overloads
 * without a component argument pass DataBindingUtil's default component. The implementation
 * applies only the item's padding, through the binding component's view adapters, so a component
 * must be available when inflating or binding.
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

public abstract class ViewInfoboxItemBinding extends ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    // variables
    @Bindable
    protected se.ixdazo.viktklubb.core.databinding.InfoBoxVHM mItem;

    protected ViewInfoboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
    public abstract void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.InfoBoxVHM Item);
    @Nullable
    public se.ixdazo.viktklubb.core.databinding.InfoBoxVHM getItem() {
        return mItem;
    }
    @NonNull
    public static ViewInfoboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Relies on the default component, which the implementation requires to be non-null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewInfoboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewInfoboxItemBinding>inflateInternal(inflater, R.layout.view_infobox_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewInfoboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewInfoboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller must add the Compose view to a container.
        return ViewDataBinding.<ViewInfoboxItemBinding>inflateInternal(inflater, R.layout.view_infobox_item, null, false, component);
    }
    public static ViewInfoboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewInfoboxItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_infobox_item.
        return (ViewInfoboxItemBinding)bind(component, view, R.layout.view_infobox_item);
    }
}
