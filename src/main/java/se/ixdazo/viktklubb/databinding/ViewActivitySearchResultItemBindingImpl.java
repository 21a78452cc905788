/*
 * Fills one activity search result row from an ActivitySearchResultViewHolderModel. setItem
 * records the item, sets bit 0x1 and asks for a rebind. executeBindings clears the flags and, on
 * either bit, rewrites both labels and the row's click listener, which are all null when the item
 * is null. No observable fields are registered, so only setItem or invalidateAll ever cause an
 * update.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows the exercise's name and description; a tap on the row reaches the item's onItemClicked.
 */
public class ViewActivitySearchResultItemBindingImpl extends ViewActivitySearchResultItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views found by id, mapped to their indexes in the bindings array. Index 0 is the root
        // container, which is found by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.descriptionLabelAtFoodItemView, 1);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.horizontalGuidelineAtFoodItemView, 2);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.imageStartMarginSpace, 3);
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.nameLabelAtFoodItemView, 4);
    }

    public ViewActivitySearchResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewActivitySearchResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.foodItemContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and is covered by the 0x3 mask in executeBindings.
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
        // Only the item variable is accepted. Any other id returns false.
        if (se.ixdazo.viktklubb.BR.item == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.ActivitySearchResultViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.ActivitySearchResultViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(se.ixdazo.viktklubb.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this is never reached with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed together under the lock, so a setItem during the pass schedules
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.ActivitySearchResultViewHolderModel item = mItem;

        // 0x3 is either a new item (0x1) or a full rebind (0x2). Both lead to the same three
        // writes.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabelAtFoodItemView, item != null ? item.getName() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabelAtFoodItemView, item != null ? item.getDescription() : null);
            // The lambda captures this pass's item, so a later setItem takes effect at the next
            // pass. A null item removes the click listener.
            this.foodItemContainer.setOnClickListener(item != null ? v -> item.onItemClicked() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
