/*
 * Declares the abstract binding type for the view_recipe_cooking_time_and_rating_item layout.
 * Static inflate and bind methods obtain an instance through ViewDataBinding. The protected
 * constructor receives the layout's five child views from the subclass and keeps them as public
 * final fields, so callers can reach those views directly. The @Bindable mItem holds the
 * RecipeAdapter.CookingTimeAndRatingVHM set through the abstract setItem and read back by getItem.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.RatingBar;
import se.ixdazo.viktklubb.features.recipe.RecipeAdapter;

public abstract class ViewRecipeCookingTimeAndRatingItemBinding extends ViewDataBinding {
    @NonNull
    public static ViewRecipeCookingTimeAndRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component because none is passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecipeCookingTimeAndRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewRecipeCookingTimeAndRatingItemBinding>inflateInternal(inflater, R.layout.view_recipe_cooking_time_and_rating_item, root, attachToRoot, component);
    }
    @NonNull
    public static ViewRecipeCookingTimeAndRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewRecipeCookingTimeAndRatingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so the root keeps no parent layout params.
        return ViewDataBinding.<ViewRecipeCookingTimeAndRatingItemBinding>inflateInternal(inflater, R.layout.view_recipe_cooking_time_and_rating_item, null, false, component);
    }
    public static ViewRecipeCookingTimeAndRatingItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewRecipeCookingTimeAndRatingItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets ViewDataBinding pick the binding for a view already inflated from
        // this layout.
        return (ViewRecipeCookingTimeAndRatingItemBinding)bind(component, view, R.layout.view_recipe_cooking_time_and_rating_item);
    }

    @Bindable
    protected RecipeAdapter.CookingTimeAndRatingVHM mItem;
    @NonNull
    public final TextView cookingTimeTitleLabel;
    @NonNull
    public final TextView noRatingLabel;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final ImageView timerIcon;
    @NonNull
    public final TextView votesLabel;
    /**
     * The view arguments are stored exactly as given; the constructor does not check them for
     * null.
     */
    protected ViewRecipeCookingTimeAndRatingItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cookingTimeTitleLabel, TextView noRatingLabel, RatingBar ratingBar, ImageView timerIcon, TextView votesLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cookingTimeTitleLabel = cookingTimeTitleLabel;
        this.noRatingLabel = noRatingLabel;
        this.ratingBar = ratingBar;
        this.timerIcon = timerIcon;
        this.votesLabel = votesLabel;
    }
    public abstract void setItem(@Nullable RecipeAdapter.CookingTimeAndRatingVHM Item);

    @Nullable
    public RecipeAdapter.CookingTimeAndRatingVHM getItem() {
        // Returns the last item passed to setItem, possibly null.
        return mItem;
    }
}
