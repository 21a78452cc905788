/*
 * Binds a CompactFoodItemVHM to the compact food item views and routes taps on the container and
 * on the fast-log button back to that model. setItem sets dirty bit 0x1 and invalidateAll sets bit
 * 0x2. executeBindings reads every displayed value from the model in one block, then applies text,
 * visibility, selection, background colour, image and rating. The two guidelines and the start
 * spacer are found by resource id and passed to the parent, and nothing touches them afterwards.
 * Clicks are dispatched on the source id that each OnClickListener wrapper was created with.
 */
package se.ixdazo.viktklubb.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.databinding.CompactFoodItemVHM;
import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ViewCompactFoodItemBindingImpl extends ViewCompactFoodItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are located by resource id into slots 8 to 10; every
        // other slot comes from a view tagged in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuidelineAtFoodItemView, 8);
        sViewsWithIds.put(R.id.imageStartMarginSpace, 9);
        sViewsWithIds.put(R.id.horizontalGuidelineAtFoodItemView, 10);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback26;

    public ViewCompactFoodItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 container, 1 image card, 2 image, 3 name, 4 description, 5 rating bar, 6
        // fast-log button, 7 end spacer, and 8 to 10 the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewCompactFoodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.RatingBar) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            );
        // Fails early without a binding component, since executeBindings calls its view, image and
        // rating-bar helpers without checking it.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        // Clears the layout's binding tags from the eight exposed views; the id-mapped guidelines
        // and the start spacer are left untouched.
        this.descriptionLabelAtFoodItemView.setTag(null);
        this.fastLogButtonAtFoodItemView.setTag(null);
        this.foodItemContainer.setTag(null);
        this.imageCardAtFoodItemView.setTag(null);
        this.imageEndMarginSpace.setTag(null);
        this.imageViewAtFoodItemView.setTag(null);
        this.nameLabelAtFoodItemView.setTag(null);
        this.ratingBarAtFoodItemView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        mCallback26 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x2 only; that bit still passes the 0x3 mask, so a full rebind sets
                // the item values and attaches both listeners.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((CompactFoodItemVHM) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(CompactFoodItemVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 rebinds the item values but does not reattach the listeners, which read
            // mItem at tap time anyway.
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
            // The snapshot and the reset share one lock, so a setItem arriving during this pass
            // sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompactFoodItemVHM item = mItem;
        Spanned itemDescription = null;
        java.lang.Integer itemBackgroundColor = null;
        java.lang.String itemName = null;
        java.lang.String itemThumbnailUrl = null;
        int itemFastLogButtonVisibility = 0;
        int itemRatingViewVisibility = 0;
        float itemRating = 0f;
        int itemImageViewVisibility = 0;
        boolean itemIsFastLogged = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value stays at its default: visibilities 0, which equals
                // View.VISIBLE, null texts, colour and URL, rating 0 and the button not selected.
                if (item != null) {
                    // read item.getFastLogButtonVisibility()
                    itemFastLogButtonVisibility = item.getFastLogButtonVisibility();
                    // read item.getImageViewVisibility()
                    itemImageViewVisibility = item.getImageViewVisibility();
                    // read item.description
                    itemDescription = item.getDescription();
                    // read item.ratingViewVisibility
                    itemRatingViewVisibility = item.getRatingViewVisibility();
                    // read item.backgroundColor
                    itemBackgroundColor = item.getBackgroundColor();
                    // read item.name
                    itemName = item.getName();
                    // read item.thumbnailUrl
                    itemThumbnailUrl = item.getThumbnailUrl();
                    // read item.isFastLogged
                    itemIsFastLogged = item.isFastLogged();
                    // read item.rating
                    itemRating = item.getRating();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtFoodItemView, itemDescription);
            this.fastLogButtonAtFoodItemView.setVisibility(itemFastLogButtonVisibility);
            // Selection is set from isFastLogged on every item rebind, so a reused row never keeps
            // the previous item's selected state.
            this.fastLogButtonAtFoodItemView.setSelected(itemIsFastLogged);
            // The boxed colour can be null, for instance when no item is set, and it is passed on
            // unchanged.
            mBindingComponent.getViewBindings().setBgColor(this.foodItemContainer, itemBackgroundColor);
            this.imageCardAtFoodItemView.setVisibility(itemImageViewVisibility);
            // The end spacer takes the card's visibility, so hiding the image also removes the gap
            // after it.
            this.imageEndMarginSpace.setVisibility(itemImageViewVisibility);
            mBindingComponent.getImageViewBindings().loadRecipeImage(this.imageViewAtFoodItemView, itemThumbnailUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, itemName);
            this.ratingBarAtFoodItemView.setVisibility(itemRatingViewVisibility);
            mBindingComponent.getRatingBarBindings().setRating(this.ratingBarAtFoodItemView, itemRating);
        }
        // Listeners are attached only on a full invalidation, which includes the first pass
        // started by the constructor.
        if ((dirtyFlags & 0x2L) != 0) {

            this.fastLogButtonAtFoodItemView.setOnClickListener(mCallback27);
            this.foodItemContainer.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        CompactFoodItemVHM item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // An unknown source id matches no case and does nothing; each case also ignores taps while
        // no item is set.
        switch(sourceId) {
            case 2: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onFastLogButtonClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // item != null
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    item.onItemClicked(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
