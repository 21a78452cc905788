/*
 * Concrete featured-recipe binding. On each pass it copies the name, cooking time, kcal HTML text,
 * image URL, tags, average rating and two visibility values from the item into the views, using
 * the component's TextView, ImageView, RatingBar and TagsView adapters plus the stock
 * TextViewBindingAdapter. The root ConstraintLayout gets one click listener that forwards to the
 * current item's onClicked. Pending work sits in mDirtyFlags under synchronized(this): setItem
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags, applies the
 * item bindings for either bit, and attaches the click listener only for 0x2.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ViewFeaturedRecipeBindingImpl extends ViewFeaturedRecipeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots 9 to 12, after the root in
        // slot 0 and the bound views in slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardAtAtFeaturedRecipeView, 9);
        sViewsWithIds.put(R.id.blurAtAtFeaturedRecipeView, 10);
        sViewsWithIds.put(R.id.timerIconAtFeaturedRecipeView, 11);
        sViewsWithIds.put(R.id.descriptionLine, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback85;

    public ViewFeaturedRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 13 covers slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewFeaturedRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the blur
        // view comes from slot 10 and the recipe image from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (se.ixdazo.viktklubb.core.view.RatingBar) bindings[3]
            , (se.ixdazo.viktklubb.features.recipes.TagsView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            );
        // Fails at construction on a null component, because executeBindings reaches every custom
        // adapter through mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ImageViewBindings.class);
        // Clears the tags that mapBindings used to locate the bound views.
        this.bottomDividerAtFeaturedRecipeView.setTag(null);
        this.caloriesLabelAtFeaturedRecipeView.setTag(null);
        this.cookingTimeAtFeaturedRecipeView.setTag(null);
        this.favouriteStatusIcon.setTag(null);
        this.imageAtFeaturedRecipeView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameLabelAtFeaturedRecipeView.setTag(null);
        this.ratingBarAtFeaturedRecipeView.setTag(null);
        this.tagsViewAtFeaturedRecipeView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone also passes the 0x3 tests, so the first pass binds the item fields,
                // using defaults if there is no item, and attaches the click listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable; any other id returns false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only 0x1 is set, so a new item refreshes the views while the click listener that is
            // already attached stays in place.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and reset under the lock, so changes made during the pass set
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel item = mItem;
        // These defaults apply when the item is null: rating 0, the rating bar GONE, the divider
        // and favourite icon at 0 (View.VISIBLE), and null text, image URL and tags.
        float itemAverageRating = 0;
        int itemBottomSeparatorVisibility = 0;
        java.lang.String itemKcalHtmlText = null;
        boolean itemAverageRatingGreaterThan0 = false;
        int itemFavouriteStatusIconVisibility = 0;
        java.lang.String itemImageUrl = null;
        java.lang.String itemCookingTimeText = null;
        java.util.List<se.ixdazo.viktklubb.model.Tag> itemTags = null;
        java.lang.String itemName = null;
        int ratingBarVisibilityAtFeaturedRecipeViewAndroidViewViewGONEAndroidViewViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read Item.averageRating
                    itemAverageRating = item.getAverageRating();
                    // read Item.bottomSeparatorVisibility
                    itemBottomSeparatorVisibility = item.getBottomSeparatorVisibility();
                    // read Item.kcalHtmlText
                    itemKcalHtmlText = item.getKcalHtmlText();
                    // read (Item.averageRating) > (0.0f)
                    itemAverageRatingGreaterThan0 = ((itemAverageRating) > (0.0f));
                    // read Item.favouriteStatusIconVisibility
                    itemFavouriteStatusIconVisibility = item.getFavouriteStatusIconVisibility();
                    // read Item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read Item.cookingTimeText
                    itemCookingTimeText = item.getCookingTimeText();
                    // read Item.tags
                    itemTags = item.getTags();
                    // read Item.name
                    itemName = item.getName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records which branch the rating test took in the local flags: 0x8 when the
                // rating is above 0, and 0x4 otherwise.
                if(itemAverageRatingGreaterThan0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (Item.averageRating > 0.0f) ? (View.VISIBLE) : (View.GONE)
                ratingBarVisibilityAtFeaturedRecipeViewAndroidViewViewGONEAndroidViewViewVISIBLE = ((itemAverageRatingGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.bottomDividerAtFeaturedRecipeView.setVisibility(itemBottomSeparatorVisibility);
            // The kcal text goes through the component's HTML adapter rather than plain setText,
            // so that adapter decides how the markup is shown.
            this.mBindingComponent.getTextViewBindings().setHtmlText(this.caloriesLabelAtFeaturedRecipeView, itemKcalHtmlText);
            android.widget.TextView view3 = this.cookingTimeAtFeaturedRecipeView;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(view3, itemCookingTimeText);
            this.favouriteStatusIcon.setVisibility(itemFavouriteStatusIconVisibility);
            this.mBindingComponent.getImageViewBindings().loadRecipeImage(this.imageAtFeaturedRecipeView, itemImageUrl);
            android.widget.TextView view5 = this.nameLabelAtFeaturedRecipeView;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(view5, itemName);
            this.ratingBarAtFeaturedRecipeView.setVisibility(ratingBarVisibilityAtFeaturedRecipeViewAndroidViewViewGONEAndroidViewViewVISIBLE);
            // The rating is applied even when the bar is hidden, so with no item it holds 0.
            this.mBindingComponent.getRatingBarBindings().setRating(this.ratingBarAtFeaturedRecipeView, itemAverageRating);
            se.ixdazo.viktklubb.features.recipes.TagsView view8 = this.tagsViewAtFeaturedRecipeView;
            this.mBindingComponent.getTagsViewBindings().updateTags(view8, itemTags);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener is attached only on the listener bit, which is set by invalidateAll. It
            // resolves the item at click time, so it need not be replaced when the item changes.
            this.mboundView0.setOnClickListener(mCallback85);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean itemJavaLangObjectNull = false;
        se.ixdazo.viktklubb.features.recipes.featured.FeaturedRecipeViewHolderModel item = mItem;

        // Clicks are ignored while there is no item; otherwise the clicked view is passed to
        // onClicked.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onClicked(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listeners
        flag 2 (0x4L): item.averageRating > 0.0f is false
        flag 3 (0x8L): item.averageRating > 0.0f is true
    flag mapping end*/
}
