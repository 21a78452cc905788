/*
 * Declares the view fields and view model slot for the ingredient screen's binding. Subclasses
 * receive the already-located views through the constructor and must implement setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5;
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel;

public abstract class ActivityIngredientBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView content;
    @NonNull
    public final se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5 headlineLabel;
    @NonNull
    public final android.widget.LinearLayout rootAtIngredientActivity;
    @NonNull
    public final se.ixdazo.viktklubb.core.view.TransparentToolbar toolbarAtLogRecipeActivity;
    // variables
    @Bindable
    protected se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel mViewModel;

    protected ActivityIngredientBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.core.widget.NestedScrollView content
        , se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5 headlineLabel
        , android.widget.LinearLayout rootAtIngredientActivity
        , se.ixdazo.viktklubb.core.view.TransparentToolbar toolbarAtLogRecipeActivity
        ) {
        // The local field count tells the base class how many observable slots to track for change
        // callbacks.
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.headlineLabel = headlineLabel;
        this.rootAtIngredientActivity = rootAtIngredientActivity;
        this.toolbarAtLogRecipeActivity = toolbarAtLogRecipeActivity;
    }
    public abstract void setViewModel(@Nullable se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel ViewModel);
}
