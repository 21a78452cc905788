/*
 * Base type for the labeled text field item layout: it holds the bindable LabeledTextFieldVHM and
 * offers static inflate and bind entry points. Each overload without a component fills in
 * DataBindingUtil's default component and forwards to the deprecated form, which inflates or binds
 * R.layout.view_labeled_text_field_item and casts the result to this type. Subclasses implement
 * setItem to store the item and trigger rebinding.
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
import se.ixdazo.viktklubb.core.databinding.LabeledTextFieldVHM;

public abstract class ViewLabeledTextFieldItemBinding extends ViewDataBinding {

    @Bindable
    protected LabeledTextFieldVHM mItem;

    protected ViewLabeledTextFieldItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item in mItem and schedule a rebind.
     */
    public abstract void setItem(@Nullable LabeledTextFieldVHM Item);
    @Nullable
    public LabeledTextFieldVHM getItem() {
        return mItem;
    }

    @NonNull
    public static ViewLabeledTextFieldItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the inflated view is added to root; root may be null only if
        // it is not attached.
        return inflate(inflater,root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLabeledTextFieldItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLabeledTextFieldItemBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.view_labeled_text_field_item,root, attachToRoot, component);
    }
    @NonNull
    public static ViewLabeledTextFieldItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLabeledTextFieldItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ViewLabeledTextFieldItemBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.view_labeled_text_field_item, null, false, component);
    }
    @NonNull
    public static ViewLabeledTextFieldItemBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLabeledTextFieldItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ViewLabeledTextFieldItemBinding)bind(component, view, R.layout.view_labeled_text_field_item);
    }
}
