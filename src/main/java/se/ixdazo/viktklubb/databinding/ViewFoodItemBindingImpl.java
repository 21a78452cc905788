/*
 * Binds one FoodItemVHM item onto the views of a food item row. The public constructor maps the
 * inflated layout into 19 slots, hands the views to the parent binding, builds three click
 * callbacks and calls invalidateAll, so the first bind sets every view. setItem marks dirty bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock,
 * copies every item value onto the views when either bit is set, and attaches the listeners only
 * for 0x2. Clicks come back through _internalCallbackOnClick, which routes each callback id to a
 * handler on the current item.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

public class ViewFoodItemBindingImpl extends ViewFoodItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view ids to slots 15 to 18 of the array that mapBindings fills; the constructor
     * reads those slots for the two guidelines, the description line and the start margin space.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.verticalGuidelineAtFoodItemView, 15);
        sViewsWithIds.put(R.id.descriptionLine, 16);
        sViewsWithIds.put(R.id.imageStartMarginSpace, 17);
        sViewsWithIds.put(R.id.horizontalGuidelineAtFoodItemView, 18);
    }
    /**
     * Starts as -1, with all bits set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll; bit 0x1 means the item changed and bit 0x2 means a full rebind
     * that also attaches the listeners.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Each callback carries an id that _internalCallbackOnClick switches on: mCallback33 is 1 for
     * the container, mCallback34 is 2 for delete and mCallback35 is 3 for fast log.
     */
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback34;

    /**
     * 19 is the length of the slot array, indexes 0 to 18, which must cover every slot the private
     * constructor reads.
     */
    public ViewFoodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ViewFoodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the parent in its declared parameter order, not slot order; the 0 local
        // field count matches onFieldChange, which watches nothing.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (se.ixdazo.viktklubb.core.view.RatingBar) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            );
        // Fails at construction when the binding component cannot supply ViewBindings, since
        // executeBindings calls mBindingComponent.getViewBindings() and the other binding getters.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.customizedBadge.setTag(null);
        this.deleteActionAtFoodItemView.setTag(null);
        this.descriptionLabelAtFoodItemView.setTag(null);
        this.extraControls.setTag(null);
        this.fastLogButtonAtFoodItemView.setTag(null);
        this.favouriteStatusIcon.setTag(null);
        this.foodItemContainer.setTag(null);
        this.genericStatusIcon.setTag(null);
        this.imageCardAtFoodItemView.setTag(null);
        this.imageEndMarginSpace.setTag(null);
        this.imagePlaceholderAtFoodItemView.setTag(null);
        this.imageViewAtFoodItemView.setTag(null);
        this.nameLabelAtFoodItemView.setTag(null);
        this.ratingBarAtFoodItemView.setTag(null);
        this.userFoodStatusIcon.setTag(null);
        // Stores this binding as a tag on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback35 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 3);
        // The callbacks must exist before invalidateAll, because the first executeBindings passes
        // them to setOnClickListener.
        mCallback33 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        mCallback34 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; nothing is lost because
                // executeBindings tests 0x2 inside its 0x3 mask and re-reads all item values.
                mDirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; the views change on the later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable this layout takes; any other id returns false so the caller
        // knows nothing was set, and a value of the wrong type fails on the cast.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.FoodItemVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.FoodItemVHM Item) {
        // The field is written outside the lock; only the dirty bit is set under it, and
        // executeBindings reads mItem after taking the bits.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock: a setItem that runs while the views are updated
            // sets fresh bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the item is null: visibility 0
        // (View.VISIBLE), null texts, rating 0, fast log not selected, normal image size.
        boolean itemCompactMode = false;
        int itemFastLogButtonVisibility = 0;
        java.lang.String itemName = null;
        int itemRatingViewVisibility = 0;
        int itemUserFoodStatusIconVisibility = 0;
        float itemRating = 0f;
        android.text.Spanned itemDescription = null;
        java.lang.Integer itemBackgroundColor = null;
        int itemExtraControlsVisibility = 0;
        int itemGenericStatusIconVisibility = 0;
        boolean itemIsFastLogged = false;
        int itemFavouriteStatusIconVisibility = 0;
        java.lang.String itemThumbnailUrl = null;
        int itemPlaceholderVisibility = 0;
        int itemDeleteActionVisibility = 0;
        int itemImageVisibility = 0;
        se.ixdazo.viktklubb.core.databinding.FoodItemVHM item = mItem;
        int itemImageCardVisibility = 0;
        int itemCustomizedBadgeVisibility = 0;

        float imageCardAtFoodItemViewAndroidDimenFoodItemImageSizeAndroidDimenFoodItemCompactImageSize = 0;

        // Mask 0x3 covers an item change (0x1) or a full invalidate (0x2); either way every value
        // is re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.compactMode
                    itemCompactMode = item.getCompactMode();
                    // read item.genericStatusIconVisibility
                    itemGenericStatusIconVisibility = item.getGenericStatusIconVisibility();
                    // read item.isFastLogged
                    itemIsFastLogged = item.isFastLogged();
                    // read item.favouriteStatusIconVisibility
                    itemFavouriteStatusIconVisibility = item.getFavouriteStatusIconVisibility();
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.fastLogButtonVisibility
                    itemFastLogButtonVisibility = item.getFastLogButtonVisibility();
                    // read item.placeholderVisibility
                    itemPlaceholderVisibility = item.getPlaceholderVisibility();
                    // read item.deleteActionVisibility
                    itemDeleteActionVisibility = item.getDeleteActionVisibility();
                    // read item.imageVisibility
                    itemImageVisibility = item.getImageVisibility();
                    // read item.imageCardVisibility
                    itemImageCardVisibility = item.getImageCardVisibility();
                    // read item.ratingViewVisibility
                    itemRatingViewVisibility = item.getRatingViewVisibility();
                    // read item.userFoodStatusIconVisibility
                    itemUserFoodStatusIconVisibility = item.getUserFoodStatusIconVisibility();
                    // read item.rating
                    itemRating = item.getRating();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.extraControlsVisibility
                    itemExtraControlsVisibility = item.getExtraControlsVisibility();
                    // read item.name
                    itemName = item.getName();
                    // read item.customizedBadgeVisibility
                    itemCustomizedBadgeVisibility = item.getCustomizedBadgeVisibility();
                }
            // The compact-mode choice is recorded as 0x8 (compact) or 0x4 (normal) only in the
            // local dirtyFlags; mDirtyFlags is left as it was.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemCompactMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read itemCompactMode ? @dimen/food_item_compact_image_size : @dimen/food_item_image_size
                imageCardAtFoodItemViewAndroidDimenFoodItemImageSizeAndroidDimenFoodItemCompactImageSize = itemCompactMode ? imageCardAtFoodItemView.getResources().getDimension(R.dimen.food_item_compact_image_size) : imageCardAtFoodItemView.getResources().getDimension(R.dimen.food_item_image_size);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.customizedBadge.setVisibility(itemCustomizedBadgeVisibility);
            this.deleteActionAtFoodItemView.setVisibility(itemDeleteActionVisibility);
            // The description is a Spanned, so its text styling reaches the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtFoodItemView, itemDescription);
            this.extraControls.setVisibility(itemExtraControlsVisibility);
            // Selected state shows whether the item is fast logged, separately from the button's
            // visibility.
            this.fastLogButtonAtFoodItemView.setSelected(itemIsFastLogged);
            this.fastLogButtonAtFoodItemView.setVisibility(itemFastLogButtonVisibility);
            this.favouriteStatusIcon.setVisibility(itemFavouriteStatusIconVisibility);
            mBindingComponent.getViewBindings().setBgColor(this.foodItemContainer, itemBackgroundColor);
            this.genericStatusIcon.setVisibility(itemGenericStatusIconVisibility);
            this.imageCardAtFoodItemView.setVisibility(itemImageCardVisibility);
            // Height and width get the same dimension, compact size when compactMode is true and
            // the normal size otherwise, so the card stays square; a null item gives the normal
            // size.
            mBindingComponent.getViewBindings().setLayoutHeight(this.imageCardAtFoodItemView, imageCardAtFoodItemViewAndroidDimenFoodItemImageSizeAndroidDimenFoodItemCompactImageSize);
            mBindingComponent.getViewBindings().setLayoutWidth(this.imageCardAtFoodItemView, imageCardAtFoodItemViewAndroidDimenFoodItemImageSizeAndroidDimenFoodItemCompactImageSize);
            // The end margin space reuses the card's visibility value, so it shows and hides with
            // the card.
            this.imageEndMarginSpace.setVisibility(itemImageCardVisibility);
            this.imagePlaceholderAtFoodItemView.setVisibility(itemPlaceholderVisibility);
            this.imageViewAtFoodItemView.setVisibility(itemImageVisibility);
            mBindingComponent.getImageViewBindings().loadRecipeImage(this.imageViewAtFoodItemView, itemThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, itemName);
            this.ratingBarAtFoodItemView.setVisibility(itemRatingViewVisibility);
            mBindingComponent.getRatingBarBindings().setRating(this.ratingBarAtFoodItemView, itemRating);
            this.userFoodStatusIcon.setVisibility(itemUserFoodStatusIconVisibility);
        }
        // Listeners are attached only on a full rebind; the callbacks read mItem at click time, so
        // setItem alone needs no reattach.
        if ((dirtyFlags & 0x2L) != 0) {

            this.deleteActionAtFoodItemView.setOnClickListener(mCallback34);
            this.fastLogButtonAtFoodItemView.setOnClickListener(mCallback35);
            this.foodItemContainer.setOnClickListener(mCallback33);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // Ids match those given to the callbacks in the constructor; an unknown id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                boolean itemNonNull = false;
                // mItem is read once into a local, so the null check and the call use the same
                // item even if setItem runs in between; with no item the click is ignored.
                se.ixdazo.viktklubb.core.databinding.FoodItemVHM item = mItem;
                itemNonNull = (item) != (null);
                if(itemNonNull) {
                    // Only the fast log handler receives the clicked view.
                    item.onFastLogButtonClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                boolean itemNonNull = false;
                se.ixdazo.viktklubb.core.databinding.FoodItemVHM item = mItem;
                itemNonNull = (item) != (null);
                if(itemNonNull) {
                    // Container click; the handler takes no arguments.
                    item.onItemClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean itemNonNull = false;
                se.ixdazo.viktklubb.core.databinding.FoodItemVHM item = mItem;
                itemNonNull = (item) != (null);
                if(itemNonNull) {
                    // Delete click; the handler takes no arguments.
                    item.onDeleteClicked();
                }
                break;
            }
        }
    }

}
