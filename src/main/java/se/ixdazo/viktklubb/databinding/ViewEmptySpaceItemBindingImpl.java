/*
 * Sizes a single root view from an EmptySpaceItemViewHolderModel's pixel width and height. It uses
 * the same cycle as the other item bindings: setItem or invalidateAll set a dirty bit under the
 * lock and request a rebind, and executeBindings clears the bits and passes both sizes to the
 * component's ViewBindings.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewEmptySpaceItemBindingImpl extends ViewEmptySpaceItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ViewEmptySpaceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one bound view, index 0, which is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewEmptySpaceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Both size writes in executeBindings go through mBindingComponent.getViewBindings(), so a
        // component must be present when the binding is created.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 alone is enough to pass the 0x3 test on the next pass.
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
        // Id 1 is the item; other ids return false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel Item) {
        this.mItem = Item;
        synchronized(this) {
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
            // The swap under the lock means a bit set concurrently by setItem survives to the next
            // pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Item.widthPx
        int ItemWidthPx = 0;
        // Item
        se.ixdazo.viktklubb.core.databinding.EmptySpaceItemViewHolderModel Item = mItem;
        // Item.heightPx
        int ItemHeightPx = 0;

        // A null item gives a width and height of 0. Example: an item with widthPx 0 and heightPx
        // 24 passes 0 and 24 to setLayoutWidth and setLayoutHeight.
        if ((dirtyFlags & 0x3L) != 0) {



                // Item != null
                boolean Itemjava_lang_Objectnull = (Item) != (null);


                // Item != null ? Item.widthPx : 0
                ItemWidthPx = Itemjava_lang_Objectnull ? Item.getWidthPx() : 0;
                // Item != null ? Item.heightPx : 0
                ItemHeightPx = Itemjava_lang_Objectnull ? Item.getHeightPx() : 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            mBindingComponent.getViewBindings().setLayoutWidth(this.mboundView0, ItemWidthPx);
            mBindingComponent.getViewBindings().setLayoutHeight(this.mboundView0, ItemHeightPx);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
