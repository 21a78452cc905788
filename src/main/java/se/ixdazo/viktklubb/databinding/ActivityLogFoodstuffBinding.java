/*
 * Declares the abstract binding for a food-logging layout, holding non-null references to a
 * scrolling content container, a foodstuff data layout, an underlined headline, the root layout
 * and a transparent toolbar. The constructor first passes the binding component, root view and
 * observed-field count to ViewDataBinding, then stores each view once.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogFoodstuffBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView content;
    @NonNull
    public final android.widget.LinearLayout foodstuffData;
    @NonNull
    public final se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5 headlineLabel;
    @NonNull
    public final android.widget.LinearLayout rootAtLogFoodActivity;
    @NonNull
    public final se.ixdazo.viktklubb.core.view.TransparentToolbar toolbarAtLogRecipeActivity;
    /**
     * Filled in by the concrete subclass's setViewModel and visible only to subclasses; it is null
     * until a model is supplied.
     */
    protected se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffViewModel mViewModel;

    protected ActivityLogFoodstuffBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView content
        , android.widget.LinearLayout foodstuffData
        , se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5 headlineLabel
        , android.widget.LinearLayout rootAtLogFoodActivity
        , se.ixdazo.viktklubb.core.view.TransparentToolbar toolbarAtLogRecipeActivity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.foodstuffData = foodstuffData;
        this.headlineLabel = headlineLabel;
        this.rootAtLogFoodActivity = rootAtLogFoodActivity;
        this.toolbarAtLogRecipeActivity = toolbarAtLogRecipeActivity;
    }
    /**
     * Accepts null; how a model is applied to the views is left to the subclass.
     */
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffViewModel viewModel);
}
