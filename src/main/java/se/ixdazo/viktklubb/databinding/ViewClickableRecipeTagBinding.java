/*
 * Declares the abstract binding for the clickable recipe tag layout: a single TextView, a bindable
 * ClickableTagVHM, and static factories that inflate R.layout.view_clickable_recipe_tag or attach
 * to an inflated view. The factories that take no component argument forward DataBindingUtil's
 * default component to their deprecated counterparts. ViewClickableRecipeTagBindingImpl provides
 * setItem and applies the values.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.ClickableTagVHM;

public abstract class ViewClickableRecipeTagBinding extends ViewDataBinding {
    @NonNull
    public final TextView rootViewAtDeletableFilterView;

    @Bindable
    protected ClickableTagVHM mItem;

    protected ViewClickableRecipeTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView rootViewAtDeletableFilterView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootViewAtDeletableFilterView = rootViewAtDeletableFilterView;
    }

    public abstract void setItem(@Nullable ClickableTagVHM item);

    public ClickableTagVHM getItem() {
        return mItem;
    }

    @NonNull
    public static ViewClickableRecipeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClickableRecipeTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object component) {
        // Passing attachToRoot false with a non-null root uses root only for layout params.
        return ViewDataBinding.<ViewClickableRecipeTagBinding>inflateInternal(
            inflater,
            R.layout.view_clickable_recipe_tag,
            root,
            attachToRoot,
            component);
    }

    @NonNull
    public static ViewClickableRecipeTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewClickableRecipeTagBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root view gets no container layout
        // params.
        return ViewDataBinding.<ViewClickableRecipeTagBinding>inflateInternal(
            inflater,
            R.layout.view_clickable_recipe_tag,
            null,
            false,
            component);
    }

    public static ViewClickableRecipeTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewClickableRecipeTagBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from this layout and casts the result to this type.
        return (ViewClickableRecipeTagBinding) bind(component, view, R.layout.view_clickable_recipe_tag);
    }

}
