/*
 * Base type for the latest food search result row layout. It exposes the row's views, such as
 * labels, status icons, image parts, guidelines and spacers, as final public fields, together with
 * the bindable LatestFoodSearchResultVHM item. The static inflate and bind overloads without a
 * component fill in DataBindingUtil's default component and delegate to the deprecated forms.
 * Those forms inflate or bind R.layout.view_latest_search_result_item and cast the result to this
 * type. A subclass supplies setItem and turns the item into view updates.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.LatestFoodSearchResultVHM;

public abstract class ViewLatestSearchResultItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView amountLabel;
    @NonNull
    public final LinearLayout descriptionLine;
    @NonNull
    public final ImageView favouriteStatusIcon;
    @NonNull
    public final ConstraintLayout foodItemContainer;
    @NonNull
    public final ImageView genericStatusIcon;
    @NonNull
    public final Guideline horizontalGuidelineAtFoodItemView;
    @NonNull
    public final MaterialCardView imageCardAtFoodItemView;
    @NonNull
    public final View imageEndMarginSpace;
    @NonNull
    public final ImageView imagePlaceholderAtFoodItemView;
    @NonNull
    public final View imageStartMarginSpace;
    @NonNull
    public final ImageView imageViewAtFoodItemView;
    @NonNull
    public final TextView kcalLabel;
    @NonNull
    public final TextView nameLabelAtFoodItemView;
    @NonNull
    public final ImageView userFoodStatusIcon;
    @NonNull
    public final Guideline verticalGuidelineAtFoodItemView;

    @Bindable
    protected LatestFoodSearchResultVHM mItem;

    /**
     * The views arrive already located in the inflated hierarchy and are only stored here, so
     * callers can reach them without looking them up.
     */
    protected ViewLatestSearchResultItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView amountLabel, LinearLayout descriptionLine,
        ImageView favouriteStatusIcon, ConstraintLayout foodItemContainer,
        ImageView genericStatusIcon, Guideline horizontalGuidelineAtFoodItemView,
        MaterialCardView imageCardAtFoodItemView, View imageEndMarginSpace,
        ImageView imagePlaceholderAtFoodItemView, View imageStartMarginSpace,
        ImageView imageViewAtFoodItemView, TextView kcalLabel, TextView nameLabelAtFoodItemView,
        ImageView userFoodStatusIcon, Guideline verticalGuidelineAtFoodItemView) {
        // The local field count is passed through so the subclass decides how many observable
        // slots it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLabel = amountLabel;
        this.descriptionLine = descriptionLine;
        this.favouriteStatusIcon = favouriteStatusIcon;
        this.foodItemContainer = foodItemContainer;
        this.genericStatusIcon = genericStatusIcon;
        this.horizontalGuidelineAtFoodItemView = horizontalGuidelineAtFoodItemView;
        this.imageCardAtFoodItemView = imageCardAtFoodItemView;
        this.imageEndMarginSpace = imageEndMarginSpace;
        this.imagePlaceholderAtFoodItemView = imagePlaceholderAtFoodItemView;
        this.imageStartMarginSpace = imageStartMarginSpace;
        this.imageViewAtFoodItemView = imageViewAtFoodItemView;
        this.kcalLabel = kcalLabel;
        this.nameLabelAtFoodItemView = nameLabelAtFoodItemView;
        this.userFoodStatusIcon = userFoodStatusIcon;
        this.verticalGuidelineAtFoodItemView = verticalGuidelineAtFoodItemView;
    }
    /**
     * Implementations keep the item in mItem and schedule a rebind; null is allowed.
     */
    public abstract void setItem(@Nullable LatestFoodSearchResultVHM Item);
    @Nullable
    public LatestFoodSearchResultVHM getItem() {
        // Returns the last item given to setItem, or null if none was set.
        return mItem;
    }

    @NonNull
    public static ViewLatestSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the row is added to root; when root is null the row must not be
        // attached.
        return inflate(inflater,root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLatestSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewLatestSearchResultItemBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.view_latest_search_result_item,root, attachToRoot, component);
    }
    @NonNull
    public static ViewLatestSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The result has no parent, which suits callers such as a list adapter that attaches the
        // row later.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLatestSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Both inflate paths end here or in the four-argument form, so the layout id in these two
        // calls is the single tie between this type and its layout.
        return (ViewLatestSearchResultItemBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.view_latest_search_result_item, null, false, component);
    }
    @NonNull
    public static ViewLatestSearchResultItemBinding bind(@NonNull View view) {
        // Binds a row view that was already inflated from this layout, for example one reused from
        // a view holder.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewLatestSearchResultItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the binding library which binding to build for the given view.
        return (ViewLatestSearchResultItemBinding)bind(component, view, R.layout.view_latest_search_result_item);
    }
}
