/*
 * Declares the abstract binding for a quick-calorie logging layout, with non-null references to
 * its scrolling content, root layout and toolbar, each assigned once after ViewDataBinding's own
 * setup with the binding component, root view and observed-field count.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogQuickKcalBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView content;
    @NonNull
    public final android.widget.LinearLayout rootAtLogQuickKcalActivity;
    @NonNull
    public final se.ixdazo.viktklubb.core.view.TransparentToolbar toolbarAtLogRecipeActivity;
    /**
     * Held for subclasses and null until setViewModel is given a model; the abstract setter leaves
     * any view refresh to the concrete class.
     */
    protected se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel mViewModel;

    protected ActivityLogQuickKcalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView content
        , android.widget.LinearLayout rootAtLogQuickKcalActivity
        , se.ixdazo.viktklubb.core.view.TransparentToolbar toolbarAtLogRecipeActivity
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.rootAtLogQuickKcalActivity = rootAtLogQuickKcalActivity;
        this.toolbarAtLogRecipeActivity = toolbarAtLogRecipeActivity;
    }
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel viewModel);
}
