/*
 * Binds one recipe search result row. The constructor maps the inflated views into an 11-slot
 * array, hands them to the superclass fields and schedules a first rebind. setItem stores the
 * model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. The rebind then runs
 * executeBindings, which takes and clears the flags under the instance lock, reads each model
 * getter once, and pushes text, visibility, image and rating into the views. The row container's
 * click listener is attached only on a 0x2 pass, and its callback reads the item at click time,
 * not at bind time.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.ImageViewBindings;

public class ViewRecipeSearchResultItemBindingImpl extends ViewRecipeSearchResultItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that appear in the bindings array only by id are registered here with their slot:
        // the vertical guideline at 7, the image card at 8, the description line at 9 and the
        // horizontal guideline at 10.
        sViewsWithIds.put(R.id.verticalGuidelineAtFoodItemView, 7);
        sViewsWithIds.put(R.id.imageCardAtFoodSearchResultItemView, 8);
        sViewsWithIds.put(R.id.descriptionLine, 9);
        sViewsWithIds.put(R.id.horizontalGuidelineAtFoodItemView, 10);
    }
    /**
     * Created once in the constructor with this binding as its Listener, so clicks come back
     * through _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public ViewRecipeSearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 must cover the highest slot used by the casts below (0 through 10).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewRecipeSearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the superclass constructor's parameter order, or inflation fails
        // with a ClassCastException. A local field count of 0 means no observable fields are
        // tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (se.ixdazo.viktklubb.core.view.RatingBar) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            );
        // Construction fails unless the binding component supplies ImageViewBindings, which
        // executeBindings uses for the thumbnail.
        ensureBindingComponentIsNotNull(ImageViewBindings.class);
        // Clears the tags that were used to find these views while mapping the layout.
        this.descriptionLabelAtFoodSearchResultItemView.setTag(null);
        this.favouriteStatusIcon.setTag(null);
        this.foodItemContainer.setTag(null);
        this.imageViewAtFoodSearchResultItemView.setTag(null);
        this.nameLabelAtFoodSearchResultItemView.setTag(null);
        this.ratingBarAtFoodItemView.setTag(null);
        this.userFoodStatusIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Requests the first bind with bit 0x2, so the click listener is attached even before any
        // item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the initial all-ones value and any pending item bit.
                // 0x2 still passes the 0x3 test in executeBindings, so every view is refreshed
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones value held before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the item, is accepted; any other id returns false and changes
        // nothing. A non-null value of the wrong type throws a ClassCastException, while null is
        // stored as no item.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so an item set right after construction still gets the
            // click listener on the next pass.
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
            // Taking and clearing the flags under the same lock as setItem and invalidateAll means
            // a bit set during this pass is kept for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null: visibility 0 (View.VISIBLE) for both status
        // icons and the rating bar, rating 0, and null text and URL.
        int itemFavouriteStatusIconVisibility = 0;
        android.text.Spanned itemDescription = null;
        float itemRating = 0.0f;
        int itemUserFoodStatusIconVisibility = 0;
        se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel item = mItem;
        java.lang.String itemName = null;
        int itemRatingViewVisibility = 0;
        java.lang.String itemThumbnailUrl = null;

        // The 0x3 mask tests both bits, so either a new item or a full invalidation rereads every
        // getter.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.getFavouriteStatusIconVisibility()
                    itemFavouriteStatusIconVisibility = item.getFavouriteStatusIconVisibility();
                    // read item.getDescription()
                    itemDescription = item.getDescription();
                    // read item.getRating()
                    itemRating = item.getRating();
                    // read item.getUserFoodStatusIconVisibility()
                    itemUserFoodStatusIconVisibility = item.getUserFoodStatusIconVisibility();
                    // read item.getName()
                    itemName = item.getName();
                    // read item.getRatingViewVisibility()
                    itemRatingViewVisibility = item.getRatingViewVisibility();
                    // read item.getThumbnailUrl()
                    itemThumbnailUrl = item.getThumbnailUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtFoodSearchResultItemView, itemDescription);
            this.favouriteStatusIcon.setVisibility(itemFavouriteStatusIconVisibility);
            // The image goes through the component's ImageViewBindings, and a null URL is passed
            // on unchanged.
            mBindingComponent.getImageViewBindings().loadRecipeImage(this.imageViewAtFoodSearchResultItemView, itemThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodSearchResultItemView, itemName);
            this.ratingBarAtFoodItemView.setVisibility(itemRatingViewVisibility);
            // The rating is applied through the component's RatingBarBindings, not through a
            // setter on the view.
            mBindingComponent.getRatingBarBindings().setRating(this.ratingBarAtFoodItemView, itemRating);
            this.userFoodStatusIcon.setVisibility(itemUserFoodStatusIconVisibility);
        }
        // Only invalidateAll sets 0x2, so the listener is set on the first pass and after each
        // full invalidation, but not when only the item changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.foodItemContainer.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        se.ixdazo.viktklubb.core.databinding.RecipeSearchResultItemViewHolderModel item = mItem;



        // The item is read from mItem when the click arrives, so a click after setItem goes to the
        // newer model. With no item set, the click is dropped.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {


            item.onItemClicked(callbackArg_0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
