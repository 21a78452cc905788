/*
 * Applies an infobox model's padding to the Compose view at the layout root, using the binding
 * component's ViewBindings adapter. Setting the item or invalidating sets a dirty bit and requests
 * a rebind. executeBindings snapshots and clears the bits under the lock and reapplies the padding
 * when either bit is set.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewInfoboxItemBindingImpl extends ViewInfoboxItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViewInfoboxItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewInfoboxItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[0]
        );
        // Throws during construction if no binding component was given, because executeBindings
        // calls mBindingComponent without a null check.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.composeView.setTag(null);
        setRootTag(root);
        // After this the flags are 0x2, so the first pass applies padding even before any item is
        // set, passing null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 sets the item. Other ids return false, and a wrong type throws
        // ClassCastException.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.InfoBoxVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.InfoBoxVHM Item) {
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
            // Reading and zeroing together under the lock means a setItem racing with this pass
            // sets its bit again instead of being lost.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        se.ixdazo.viktklubb.core.databinding.InfoBoxVHM Item = mItem;
        se.ixdazo.viktklubb.core.databinding.Padding ItemPadding = null;

        // 0x1 (new item) or 0x2 (full invalidation) both pass the 0x3 mask. For example, after
        // construction 0x2 & 0x3 = 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no item, ItemPadding stays null and null is passed to applyPadding.
                if (Item != null) {
                    // read Item.padding
                    ItemPadding = Item.getPadding();
                }


                mBindingComponent.getViewBindings().applyPadding(this.composeView, ItemPadding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
