/*
 * Binds a FoodSearchResultVHM onto the views of a food search result row. The constructor maps the
 * layout into 16 slots, passes the views to the parent, builds one click callback with id 1 and
 * calls invalidateAll. setItem sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * copies the item's texts, visibilities and thumbnail URL onto the views when either bit is set
 * and attaches the container's click listener only for 0x2. A click calls onItemClicked on the
 * current item, if one is set.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.ImageViewBindings;

public class ViewFoodSearchResultItemBindingImpl extends ViewFoodSearchResultItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 12 to 15 hold the views reached by id alone: the vertical guideline, the
        // description line, the start margin space and the horizontal guideline.
        sViewsWithIds.put(R.id.verticalGuidelineAtFoodItemView, 12);
        sViewsWithIds.put(R.id.descriptionLine, 13);
        sViewsWithIds.put(R.id.imageStartMarginSpace, 14);
        sViewsWithIds.put(R.id.horizontalGuidelineAtFoodItemView, 15);
    }
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback88;

    public ViewFoodSearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot array length, indexes 0 to 15, matching the highest slot the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewFoodSearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            );
        // Fails at construction when the component cannot supply ImageViewBindings, which
        // executeBindings uses to load the thumbnail.
        ensureBindingComponentIsNotNull(ImageViewBindings.class);
        this.amountLabel.setTag(null);
        this.brandLabel.setTag(null);
        this.favouriteStatusIcon.setTag(null);
        this.foodItemContainer.setTag(null);
        this.genericStatusIcon.setTag(null);
        this.imageCardAtFoodItemView.setTag(null);
        this.imageEndMarginSpace.setTag(null);
        this.imagePlaceholderAtFoodItemView.setTag(null);
        this.imageViewAtFoodItemView.setTag(null);
        this.kcalLabel.setTag(null);
        this.nameLabelAtFoodItemView.setTag(null);
        this.userFoodStatusIcon.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback88 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback88 is built, because the first full bind attaches it to the
        // container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops a pending 0x1, which is harmless since the 0x3 mask in
                // executeBindings re-reads every item value for 0x2 as well.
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
        // Variable id 1 is the only one accepted; other ids leave the binding untouched and return
        // false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is scheduled, so they see the new
        // item before the views do.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means an item set during this pass
            // leaves its own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null item these defaults apply: every view visible (0), labels given null text
        // and a null thumbnail URL.
        int itemGenericStatusIconVisibility = 0;
        int itemFavouriteStatusIconVisibility = 0;
        int itemPlaceholderVisibility = 0;
        java.lang.String itemDescriptionAmount = null;
        java.lang.String itemDescriptionKcal = null;
        java.lang.String itemThumbnailUrl = null;
        int itemImageViewVisibility = 0;
        java.lang.String itemName = null;
        int itemImageVisibility = 0;
        int itemUserFoodStatusIconVisibility = 0;
        java.lang.String itemDescriptionBrand = null;
        se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM item = mItem;

        // Either an item change (0x1) or a full invalidate (0x2) re-reads every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.genericStatusIconVisibility
                    itemGenericStatusIconVisibility = item.getGenericStatusIconVisibility();
                    // read item.favouriteStatusIconVisibility
                    itemFavouriteStatusIconVisibility = item.getFavouriteStatusIconVisibility();
                    // read item.placeholderVisibility
                    itemPlaceholderVisibility = item.getPlaceholderVisibility();
                    // read item.descriptionAmount
                    itemDescriptionAmount = item.getDescriptionAmount();
                    // read item.descriptionKcal
                    itemDescriptionKcal = item.getDescriptionKcal();
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.imageViewVisibility
                    itemImageViewVisibility = item.getImageViewVisibility();
                    // read item.name
                    itemName = item.getName();
                    // read item.imageVisibility
                    itemImageVisibility = item.getImageVisibility();
                    // read item.userFoodStatusIconVisibility
                    itemUserFoodStatusIconVisibility = item.getUserFoodStatusIconVisibility();
                    // read item.descriptionBrand
                    itemDescriptionBrand = item.getDescriptionBrand();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, itemDescriptionAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandLabel, itemDescriptionBrand);
            this.favouriteStatusIcon.setVisibility(itemFavouriteStatusIconVisibility);
            this.genericStatusIcon.setVisibility(itemGenericStatusIconVisibility);
            // The card and the end margin space follow imageViewVisibility, while the image inside
            // follows the separate imageVisibility, so the card can show with its image hidden and
            // the placeholder shown.
            this.imageCardAtFoodItemView.setVisibility(itemImageViewVisibility);
            this.imageEndMarginSpace.setVisibility(itemImageViewVisibility);
            this.imagePlaceholderAtFoodItemView.setVisibility(itemPlaceholderVisibility);
            this.imageViewAtFoodItemView.setVisibility(itemImageVisibility);
            // The URL may be null when the item is null or has no thumbnail; loadRecipeImage
            // receives it as is.
            mBindingComponent.getImageViewBindings().loadRecipeImage(this.imageViewAtFoodItemView, itemThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalLabel, itemDescriptionKcal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, itemName);
            this.userFoodStatusIcon.setVisibility(itemUserFoodStatusIconVisibility);
        }
        // The listener reads mItem at click time, so it is attached once per full rebind, not on
        // each setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            this.foodItemContainer.setOnClickListener(mCallback88);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
            // item != null
        boolean itemJavaLangObjectNull1 = false;
        // item
        se.ixdazo.viktklubb.core.databinding.FoodSearchResultVHM item = mItem;


        // mItem is read once into a local so the check and the call see the same item; with no
        // item the click does nothing.
        itemJavaLangObjectNull1 = (item) != (null);
        if (itemJavaLangObjectNull1) {


            // The clicked view is passed on to the item's handler.
            item.onItemClicked(callbackArg_0);
        }
    }

}
