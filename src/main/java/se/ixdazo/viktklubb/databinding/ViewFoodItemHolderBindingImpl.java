/*
 * Fills a food item row from a FoodItemViewHolderModel. The class extends ViewDataBinding directly
 * and assigns its three views from the bindings array. setItem stores the item, sets bit 0x1 and
 * requests a rebind. On that bit or the full-rebind bit 0x2, executeBindings writes the name, the
 * description and the container's click listener. No observable fields are used.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_food_item_holder, in the generated form: shows a FoodItemViewHolderModel's name and
 * description (the planned menu's rows); a tap on the row reaches the item's onItemClicked.
 */
public class ViewFoodItemHolderBindingImpl extends ViewDataBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the two labels' ids to indexes 1 and 2. Index 0 is the container, which is found by
        // its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.nameLabelAtFoodItemView, 1);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.descriptionLabelAtFoodItemView, 2);
    }

    @NonNull
    public final ConstraintLayout foodItemContainer;
    @NonNull
    public final TextView nameLabelAtFoodItemView;
    @NonNull
    public final TextView descriptionLabelAtFoodItemView;
    @Nullable
    private se.ixdazo.viktklubb.core.databinding.FoodItemViewHolderModel mItem;

    public ViewFoodItemHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the container and the two labels.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ViewFoodItemHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.foodItemContainer = (ConstraintLayout) bindings[0];
        this.nameLabelAtFoodItemView = (TextView) bindings[1];
        this.descriptionLabelAtFoodItemView = (TextView) bindings[2];
        // The container's binding tag is cleared once mapBindings has located it.
        this.foodItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit and is matched by the 0x3 mask below.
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
        // Only BR.item is handled. Any other id gives false.
        if (se.ixdazo.viktklubb.BR.item == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.FoodItemViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.FoodItemViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // A new item, including null, sets bit 0x1 so that the next pass rewrites the row.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(se.ixdazo.viktklubb.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and reset in one locked step, so nothing set in between is lost.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.FoodItemViewHolderModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, item != null ? item.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtFoodItemView, item != null ? item.getDescription() : null);
            // The method reference is bound to this item when the listener is made, and the
            // clicked view is passed on to onItemClicked. The null check comes first because
            // binding a reference to null would throw.
            this.foodItemContainer.setOnClickListener(item != null ? item::onItemClicked : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
