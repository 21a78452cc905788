/*
 * Shows a LabelBadgeVHM in the single TextView at the layout root. executeBindings writes the
 * item's title as the text and passes its margins to a ViewBindings helper taken from the binding
 * component. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings reads and clears those bits under the object lock before it touches the view.
 * The constructor requires a binding component that provides ViewBindings.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewLabelBadgeBindingImpl extends ViewLabelBadgeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView0;

    public ViewLabelBadgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one tagged view, and index 0 is the root TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewLabelBadgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Checks for a component at construction, because each bind pass calls
        // mBindingComponent.getViewBindings().
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit on its own passes the 0x3 test, so the title and margins
                // are written again.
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
        // Only variable id 1, the item, is accepted, and other ids return false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.LabelBadgeVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.LabelBadgeVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Marks the item as changed under the lock that executeBindings uses when it reads and
            // clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so edits inside the model appear only after setItem or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared atomically, so changes made during this pass set new
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        se.ixdazo.viktklubb.core.databinding.LabelBadgeVHM item = mItem;

        // Example: flags 0x1 after setItem or 0x2 after invalidateAll both give a non-zero result
        // when masked with 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the title and margins stay null.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.margins
                    itemMargins = item.getMargins();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, itemTitle);
            // The margins are passed through as read, including null when the item or its margins
            // is null.
            mBindingComponent.getViewBindings().applyMargins(this.mboundView0, itemMargins);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag mapping end*/
}
