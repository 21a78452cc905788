/*
 * Declares the abstract binding for the checkbox item layout: one MaterialCheckBox field, a
 * bindable CheckboxVHM, and static factories that inflate R.layout.view_checkbox_item or attach to
 * a view already inflated from it. Each factory without a component argument passes
 * DataBindingUtil's default component on to its deprecated counterpart, which does the work.
 * ViewCheckboxItemBindingImpl supplies setItem and the binding logic.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.CheckboxVHM;

public abstract class ViewCheckboxItemBinding extends ViewDataBinding {
    @NonNull
    public final MaterialCheckBox labelAtLogbookCalendarButton;

    @Bindable
    protected CheckboxVHM mItem;

    protected ViewCheckboxItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCheckBox labelAtLogbookCalendarButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelAtLogbookCalendarButton = labelAtLogbookCalendarButton;
    }

    public abstract void setItem(@Nullable CheckboxVHM item);

    public CheckboxVHM getItem() {
        return mItem;
    }

    @NonNull
    public static ViewCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params, and the caller adds the
        // returned root view itself.
        return ViewDataBinding.<ViewCheckboxItemBinding>inflateInternal(
            inflater,
            R.layout.view_checkbox_item,
            root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ViewCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // With no parent, the inflated root gets no layout params from a container, so the caller
        // must set them when adding the view.
        return ViewDataBinding.<ViewCheckboxItemBinding>inflateInternal(
            inflater,
            R.layout.view_checkbox_item,
            null,
            false,
            component);
    }

    public static ViewCheckboxItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewCheckboxItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding for a view already inflated from this layout; the cast relies on
        // that view coming from view_checkbox_item.
        return (ViewCheckboxItemBinding) bind(component, view, R.layout.view_checkbox_item);
    }

}
