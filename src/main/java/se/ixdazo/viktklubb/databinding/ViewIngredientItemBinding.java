/*
 * Holds the seven views of the view_ingredient_item layout as public final fields, along with the
 * IngredientVHM item. Every static inflate overload calls inflateInternal with that layout id, and
 * bind attaches to a view already inflated from it. Overloads without a component argument pass
 * DataBindingUtil's default component. setItem is abstract, so filling the views from the item is
 * left to a subclass, while getItem just returns the stored field.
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

public abstract class ViewIngredientItemBinding extends ViewDataBinding {
    /**
     * An ImageButton set once in the constructor. Because the field is final, it refers to the
     * same view for the whole life of the binding.
     */
    @NonNull
    public final android.widget.ImageButton deleteAction;
    @NonNull
    public final android.widget.TextView descriptionLabelAtFoodItemView;
    @NonNull
    public final android.view.View endMarginSpace;
    /**
     * A Guideline is a ConstraintLayout helper that positions other views and is not drawn. It is
     * kept here like any other view in the layout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline horizontalGuidelineAtFoodItemView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout ingredientItemContainer;
    @NonNull
    public final android.widget.TextView nameLabelAtFoodItemView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline verticalGuidelineAtFoodItemView;
    // variables
    @Bindable
    protected se.ixdazo.viktklubb.core.databinding.IngredientVHM mItem;

    /**
     * Views arrive in the same order as the fields are declared. Parameters that share a type, the
     * two TextViews and the two Guidelines, could be swapped without a compile error, so callers
     * must keep this order.
     */
    protected ViewIngredientItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton deleteAction, android.widget.TextView descriptionLabelAtFoodItemView, android.view.View endMarginSpace, androidx.constraintlayout.widget.Guideline horizontalGuidelineAtFoodItemView, androidx.constraintlayout.widget.ConstraintLayout ingredientItemContainer, android.widget.TextView nameLabelAtFoodItemView, androidx.constraintlayout.widget.Guideline verticalGuidelineAtFoodItemView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteAction = deleteAction;
        this.descriptionLabelAtFoodItemView = descriptionLabelAtFoodItemView;
        this.endMarginSpace = endMarginSpace;
        this.horizontalGuidelineAtFoodItemView = horizontalGuidelineAtFoodItemView;
        this.ingredientItemContainer = ingredientItemContainer;
        this.nameLabelAtFoodItemView = nameLabelAtFoodItemView;
        this.verticalGuidelineAtFoodItemView = verticalGuidelineAtFoodItemView;
    }
    public abstract void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.IngredientVHM Item);
    @Nullable
    public se.ixdazo.viktklubb.core.databinding.IngredientVHM getItem() {
        // Returns the last value stored, which may be null. This does not read anything back from
        // the views.
        return mItem;
    }
    @NonNull
    public static ViewIngredientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the row is added to root. In either case root supplies layout
        // parameters for the inflated row.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewIngredientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewIngredientItemBinding>inflateInternal(inflater, R.layout.view_ingredient_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewIngredientItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewIngredientItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the row to a
        // container itself.
        return ViewDataBinding.<ViewIngredientItemBinding>inflateInternal(inflater, R.layout.view_ingredient_item, null, false, component);
    }
    public static ViewIngredientItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewIngredientItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from view_ingredient_item.
        return (ViewIngredientItemBinding)bind(component, view, R.layout.view_ingredient_item);
    }
}
