/*
 * Binds a CheckableFoodItemVHM to a food row whose views fill sixteen slots: name, description,
 * thumbnail, rating bar, status icons, a checkbox and a clickable container. setItem and
 * invalidateAll set dirty bits under a lock and ask for a rebind. Later, executeBindings takes and
 * clears those bits, reads the values from the item once, and pushes them to the views; some
 * values go through helper objects reached via the binding component. Container clicks pass
 * through one fixed callback that looks up the current item at click time, while the checkbox uses
 * whatever listener the item supplies.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.ImageViewBindings;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

/**
 * Implements the callback Listener so that mCallback39 can route container clicks back into
 * _internalCallbackOnClick.
 */
public class ViewCheckableFoodItemBindingImpl extends ViewCheckableFoodItemBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expressions to their slots in the bindings
        // array, so mapBindings still collects them; slots 12 to 15 match the casts in the private
        // constructor, e.g. descriptionLine lands in bindings[13] as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.verticalGuidelineAtFoodItemView, 12);
        sViewsWithIds.put(R.id.descriptionLine, 13);
        sViewsWithIds.put(R.id.imageStartMarginSpace, 14);
        sViewsWithIds.put(R.id.horizontalGuidelineAtFoodItemView, 15);
    }
    /**
     * A single listener instance that lives as long as the binding; it is attached to the
     * container during full rebinds only, because it never changes.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback39;

    public ViewCheckableFoodItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 16-element array with one slot per view the
        // layout names; slot 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewCheckableFoodItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.RatingBar) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            );
        // Fails at construction when no binding component was supplied, rather than later when
        // executeBindings dereferences mBindingComponent for the image, view and rating bar
        // helpers.
        ensureBindingComponentIsNotNull(ImageViewBindings.class);
        // Clears the marker tags that mapBindings used to find views, which frees the tag slot;
        // the checkbox's tag is reused later to carry the food id.
        this.customizedBadge.setTag(null);
        this.descriptionLabelAtFoodItemView.setTag(null);
        this.fastLogButtonAtFoodItemView.setTag(null);
        this.favouriteStatusIcon.setTag(null);
        this.foodItemContainer.setTag(null);
        this.genericStatusIcon.setTag(null);
        this.imageCardAtFoodItemView.setTag(null);
        this.imageEndMarginSpace.setTag(null);
        this.imageViewAtFoodItemView.setTag(null);
        this.nameLabelAtFoodItemView.setTag(null);
        this.ratingBarAtFoodItemView.setTag(null);
        this.userFoodStatusIcon.setTag(null);
        // Associates this binding with the root view so the binding can be found again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending item bit with 0x2, but 0x2 still passes the 0x3 mask, so a
                // full rebind reapplies every item-derived value and also sets the container
                // listener.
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
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.CheckableFoodItemVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.CheckableFoodItemVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so an item set before the first bind
            // still gets the container listener attached.
            mDirtyFlags |= 0x1L;
        }
        // Id 1 is the item property, so observers of the bindable item are told it changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setItem that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mItem once keeps every value in this pass from the same item, even if setItem
        // runs concurrently.
        se.ixdazo.viktklubb.core.databinding.CheckableFoodItemVHM item = mItem;
        // When item is null these defaults are applied: visibility 0 (View.VISIBLE), null texts,
        // URL and listener, id 0, unchecked and a rating of 0.
        int imageViewVisibility = 0;
        int favouriteStatusIconVisibility = 0;
        int userFoodStatusIconVisibility = 0;
        se.ixdazo.viktklubb.core.databinding.bindings.TouchDelegateRectChange touchDelegateRectChange = null;
        int customizedBadgeVisibility = 0;
        android.text.Spanned descriptionLabelAtFoodItemViewAndroidTextAttrChanged = null;
        int ratingViewVisibility = 0;
        android.view.View.OnClickListener onCheckboxClickedListener = null;
        java.lang.String nameLabelAtFoodItemViewTextValue = null;
        int genericStatusIconVisibility = 0;
        java.lang.String imageUrlThumbnail = null;
        long foodId = 0;
        se.ixdazo.viktklubb.model.FoodItem foodItem = null;
        boolean itemChecked = false;
        float rating = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.imageViewVisibility
                    imageViewVisibility = item.getImageViewVisibility();
                    // read item.favouriteStatusIconVisibility
                    favouriteStatusIconVisibility = item.getFavouriteStatusIconVisibility();
                    // read item.userFoodStatusIconVisibility
                    userFoodStatusIconVisibility = item.getUserFoodStatusIconVisibility();
                    // read item.touchDelegateRectChange
                    touchDelegateRectChange = item.getTouchDelegateRectChange();
                    // read item.customizedBadgeVisibility
                    customizedBadgeVisibility = item.getCustomizedBadgeVisibility();
                    // read item.description
                    descriptionLabelAtFoodItemViewAndroidTextAttrChanged = item.getDescription();
                    // read item.ratingViewVisibility
                    ratingViewVisibility = item.getRatingViewVisibility();
                    // read item.onCheckboxClickedListener
                    onCheckboxClickedListener = item.getOnCheckboxClickedListener();
                    // read item.name
                    nameLabelAtFoodItemViewTextValue = item.getName();
                    // read item.genericStatusIconVisibility
                    genericStatusIconVisibility = item.getGenericStatusIconVisibility();
                    // read item.thumbnailUrl
                    imageUrlThumbnail = item.getThumbnailUrl();
                    // read item.getFoodItem()
                    foodItem = item.getFoodItem();
                    // read item.checked
                    itemChecked = item.getChecked();
                    // read item.rating
                    rating = item.getRating();
                }
            // foodItem stays null when either item or its food item is null, and then foodId
            // remains 0.
            if (foodItem != null) {
                // read item.getFoodItem().getId()
                foodId = foodItem.getId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.customizedBadge.setVisibility(customizedBadgeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtFoodItemView, descriptionLabelAtFoodItemViewAndroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.fastLogButtonAtFoodItemView, itemChecked);
            this.fastLogButtonAtFoodItemView.setOnClickListener(onCheckboxClickedListener);
            // Stores the id as a boxed Long so click handlers can read it from the checkbox; a row
            // with no food item gets tag 0L.
            this.fastLogButtonAtFoodItemView.setTag(foodId);
            this.mBindingComponent.getViewBindings().applyTouchDelegateChange(this.fastLogButtonAtFoodItemView, touchDelegateRectChange);
            this.favouriteStatusIcon.setVisibility(favouriteStatusIconVisibility);
            this.genericStatusIcon.setVisibility(genericStatusIconVisibility);
            // The image card and its end margin space share one visibility, so hiding the image
            // also removes its margin.
            this.imageCardAtFoodItemView.setVisibility(imageViewVisibility);
            this.imageEndMarginSpace.setVisibility(imageViewVisibility);
            this.mBindingComponent.getImageViewBindings().loadRecipeImage(this.imageViewAtFoodItemView, imageUrlThumbnail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, nameLabelAtFoodItemViewTextValue);
            this.ratingBarAtFoodItemView.setVisibility(ratingViewVisibility);
            this.mBindingComponent.getRatingBarBindings().setRating(this.ratingBarAtFoodItemView, rating);
            this.userFoodStatusIcon.setVisibility(userFoodStatusIconVisibility);
        }
        // Only a full invalidation sets the container listener, because mCallback39 is fixed and
        // reads the item only when clicked.
        if ((dirtyFlags & 0x2L) != 0) {

            this.foodItemContainer.setOnClickListener(mCallback39);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The item is looked up at click time, so a click always reaches the item bound most
        // recently.
        se.ixdazo.viktklubb.core.databinding.CheckableFoodItemVHM item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // A click while no item is bound is ignored.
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
