/*
 * Holds the indeterminate-checkbox item model and exposes the layout's root checkbox as
 * labelAtLogbookCalendarButton. Every static inflate and bind overload resolves to
 * view_indeterminate_checkbox_item. Overloads without a component argument use DataBindingUtil's
 * default component. The implementation requires a binding component, so inflating or binding with
 * no component set fails during construction.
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

public abstract class ViewIndeterminateCheckboxItemBinding extends ViewDataBinding {
    /**
     * The layout's root view and the only view the item is bound to. Its text, checked state,
     * font, margins, padding and listener all come from the item.
     */
    @NonNull
    public final com.buildware.widget.indeterm.IndeterminateCheckBox labelAtLogbookCalendarButton;
    // variables
    @Bindable
    protected se.ixdazo.viktklubb.core.databinding.IndeterminateCheckboxVHM mItem;

    protected ViewIndeterminateCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.buildware.widget.indeterm.IndeterminateCheckBox labelAtLogbookCalendarButton) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set by the subclass constructor from the first and only mapped view.
        this.labelAtLogbookCalendarButton = labelAtLogbookCalendarButton;
    }
    public abstract void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.IndeterminateCheckboxVHM Item);
    @Nullable
    public se.ixdazo.viktklubb.core.databinding.IndeterminateCheckboxVHM getItem() {
        return mItem;
    }
    @NonNull
    public static ViewIndeterminateCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which must be non-null for the implementation's
        // construction check to pass.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewIndeterminateCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewIndeterminateCheckboxItemBinding>inflateInternal(inflater, R.layout.view_indeterminate_checkbox_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewIndeterminateCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewIndeterminateCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root checkbox
        // to a container.
        return ViewDataBinding.<ViewIndeterminateCheckboxItemBinding>inflateInternal(inflater, R.layout.view_indeterminate_checkbox_item, null, false, component);
    }
    public static ViewIndeterminateCheckboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewIndeterminateCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_indeterminate_checkbox_item.
        return (ViewIndeterminateCheckboxItemBinding)bind(component, view, R.layout.view_indeterminate_checkbox_item);
    }
}
