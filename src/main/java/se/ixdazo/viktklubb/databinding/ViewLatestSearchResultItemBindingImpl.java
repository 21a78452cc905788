/*
 * Binds a LatestFoodSearchResultVHM item to one food search result row. The constructor maps the
 * inflated views into fields. setItem stores the item and marks it dirty, and executeBindings
 * later copies the item's texts, visibilities and image URL onto those views. Two dirty bits drive
 * each pass: 0x1 for a new item and 0x2 for a full invalidate. Both setItem and invalidateAll
 * change them under the object lock before asking for a rebind. Clicks on the row container reach
 * _internalCallbackOnClick, which forwards them to whatever item is set at click time.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.ImageViewBindings;

/**
 * Implements the callback Listener so that the single click listener built in the constructor can
 * route row clicks back into this binding.
 */
public class ViewLatestSearchResultItemBindingImpl extends ViewLatestSearchResultItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and placed in slots 12 to 15
        // of the bindings array. Slots 0 to 11 hold the root and the views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuidelineAtFoodItemView, 12);
        sViewsWithIds.put(R.id.descriptionLine, 13);
        sViewsWithIds.put(R.id.imageStartMarginSpace, 14);
        sViewsWithIds.put(R.id.horizontalGuidelineAtFoodItemView, 15);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Created once in the constructor and attached to foodItemContainer only on passes that see
     * the 0x2 bit.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback53;

    /**
     * The array is sized 16 because the slots run from 0 to 15. mapBindings fills it from the
     * inflated root before the private constructor casts each slot into its field.
     */
    public ViewLatestSearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewLatestSearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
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
        // Construction stops with an exception if no binding component was given. executeBindings
        // reaches loadRecipeImage through the component's ImageViewBindings, so that class must be
        // supplied.
        ensureBindingComponentIsNotNull(ImageViewBindings.class);
        // Clears the tags the layout used to mark each bound view, now that every view in slots 0
        // to 11 is held in a field. setRootTag then ties the root view to this binding.
        this.amountLabel.setTag(null);
        this.favouriteStatusIcon.setTag(null);
        this.foodItemContainer.setTag(null);
        this.genericStatusIcon.setTag(null);
        this.imageCardAtFoodItemView.setTag(null);
        this.imageEndMarginSpace.setTag(null);
        this.imagePlaceholderAtFoodItemView.setTag(null);
        this.imageViewAtFoodItemView.setTag(null);
        this.kcalLabel.setTag(null);
        // The brand text view in slot 7 is kept only in this subclass, because the base binding
        // exposes no field for it.
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.nameLabelAtFoodItemView.setTag(null);
        this.userFoodStatusIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Leaves only the 0x2 bit set, so the first pass writes every item value, or the defaults
        // if no item is set yet, and also attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit. Nothing is lost, because
                // 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. The field starts at all ones, but the constructor's
            // invalidateAll replaces that with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable handled here, and any other id returns false. An object of the
        // wrong type fails the cast with a ClassCastException.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.LatestFoodSearchResultVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.LatestFoodSearchResultVHM Item) {
        // The field is written before the dirty bit so that the pass requested below reads the new
        // item. Null is accepted and shows the defaults described in executeBindings.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 1, the same id that setVariable maps to setItem.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked; the base constructor was given 0
        // local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked step means a setItem that arrives
            // mid-pass sets fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null. Strings stay null, and every visibility stays 0,
        // which is View.VISIBLE, so all icons and image views show beside empty texts.
        int itemImageVisibility = 0;
        java.lang.String itemImageUrl = null;
        int itemFavouriteStatusIconVisibility = 0;
        java.lang.String itemName = null;
        java.lang.String itemDescriptionKcal = null;
        java.lang.String itemDescriptionBrand = null;
        // The item is read once, so every getter below sees the same object even if setItem runs
        // during the pass.
        se.ixdazo.viktklubb.core.databinding.LatestFoodSearchResultVHM item = mItem;
        java.lang.String itemDescriptionAmount = null;
        int itemImagePlaceholderVisibility = 0;
        int itemGenericStatusIconVisibility = 0;
        int itemUserFoodStatusIconVisibility = 0;
        int itemImageViewVisibility = 0;

        // 0x3 matches either a new item or a full invalidate. For example, after setItem alone
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the values refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageUrl
                    itemImageUrl = item.getImageUrl();
                    // read item.placeholderVisibility
                    itemImagePlaceholderVisibility = item.getPlaceholderVisibility();
                    // read item.descriptionKcal
                    itemDescriptionKcal = item.getDescriptionKcal();
                    // read item.imageViewVisibility
                    itemImageViewVisibility = item.getImageViewVisibility();
                    // read item.favouriteStatusIconVisibility
                    itemFavouriteStatusIconVisibility = item.getFavouriteStatusIconVisibility();
                    // read item.userFoodStatusIconVisibility
                    itemUserFoodStatusIconVisibility = item.getUserFoodStatusIconVisibility();
                    // read item.descriptionBrand
                    itemDescriptionBrand = item.getDescriptionBrand();
                    // read item.imageVisibility
                    itemImageVisibility = item.getImageVisibility();
                    // read item.descriptionAmount
                    itemDescriptionAmount = item.getDescriptionAmount();
                    // read item.name
                    itemName = item.getName();
                    // read item.genericStatusIconVisibility
                    itemGenericStatusIconVisibility = item.getGenericStatusIconVisibility();
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountLabel, itemDescriptionAmount);
            this.favouriteStatusIcon.setVisibility(itemFavouriteStatusIconVisibility);
            this.genericStatusIcon.setVisibility(itemGenericStatusIconVisibility);
            // The image card and its end margin share one visibility value, so the spacing goes
            // away along with the card.
            this.imageCardAtFoodItemView.setVisibility(itemImageViewVisibility);
            this.imageEndMarginSpace.setVisibility(itemImageViewVisibility);
            this.imagePlaceholderAtFoodItemView.setVisibility(itemImagePlaceholderVisibility);
            this.imageViewAtFoodItemView.setVisibility(itemImageVisibility);
            // Runs on every value pass, and receives a null URL when item is null.
            mBindingComponent.getImageViewBindings().loadRecipeImage(this.imageViewAtFoodItemView, itemImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalLabel, itemDescriptionKcal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, itemDescriptionBrand);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, itemName);
            this.userFoodStatusIcon.setVisibility(itemUserFoodStatusIconVisibility);
        }
        // Only a full invalidate reattaches the listener. After setItem alone, 0x1 & 0x2 = 0, so
        // the existing listener stays and picks up the new item when the row is clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.foodItemContainer.setOnClickListener(mCallback53);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        se.ixdazo.viktklubb.core.databinding.LatestFoodSearchResultVHM item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // sourceId isn't consulted, since only one callback exists. Reading mItem into a local
        // keeps the null check and the call on the same object, and a click with no item does
        // nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onItemClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
