/*
 * Holds the square-button item model and offers static factories that either inflate the
 * view_holder_square_button layout or attach to a view already inflated from it. Every inflate
 * overload ends in inflateInternal with the same layout id. Overloads without a component argument
 * pass DataBindingUtil's default component. setItem is left to the subclass, which also schedules
 * the view update, and getItem returns only the last value stored.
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

public abstract class ViewHolderSquareButtonBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected se.ixdazo.viktklubb.core.databinding.SquareButtonViewHolderModel mItem;

    protected ViewHolderSquareButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.SquareButtonViewHolderModel Item);
    @Nullable
    public se.ixdazo.viktklubb.core.databinding.SquareButtonViewHolderModel getItem() {
        return mItem;
    }
    @NonNull
    public static ViewHolderSquareButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderSquareButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewHolderSquareButtonBinding>inflateInternal(inflater, R.layout.view_holder_square_button, root, attachToRoot, component);
    }
    @NonNull
    public static ViewHolderSquareButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout parameters declared on the
        // layout's root are not resolved against any parent here.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewHolderSquareButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewHolderSquareButtonBinding>inflateInternal(inflater, R.layout.view_holder_square_button, null, false, component);
    }
    /**
     * Attaches a binding to a view that was already inflated from view_holder_square_button. The
     * cast in the two-argument form relies on the view coming from that layout.
     */
    public static ViewHolderSquareButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewHolderSquareButtonBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewHolderSquareButtonBinding)bind(component, view, R.layout.view_holder_square_button);
    }
}
