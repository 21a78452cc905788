/*
 * Binds a ClickableTagVHM to one TextView by setting its click listener, its title text and its
 * margins. setItem and invalidateAll set dirty bits under a lock and request a rebind;
 * executeBindings clears the bits and applies the three values together, with margins going
 * through the view helper of the binding component.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewClickableRecipeTagBindingImpl extends ViewClickableRecipeTagBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The TextView is the root and the only view, so no id table is needed.
        sViewsWithIds = null;
    }

    public ViewClickableRecipeTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewClickableRecipeTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Checks that a component exists, because executeBindings reaches for its view helper to
        // apply margins.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.rootViewAtDeletableFilterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidation sets only 0x2, which still passes the 0x3 check in
                // executeBindings.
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
        // Id 1 is the item; other ids report false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.ClickableTagVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.ClickableTagVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR preserves a pending full-invalidation bit.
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
            // Clearing inside the lock means changes made during binding trigger another pass.
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.core.databinding.ClickableTagVHM item = mItem;
        // A null item leaves these as null, which clears the listener and text and passes null
        // margins to the helper.
        java.lang.String itemTitle = null;
        android.view.View.OnClickListener itemOnTagClickListener = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.margins
                    itemMargins = item.getMargins();
                    // read item.onTagClickListener
                    itemOnTagClickListener = item.getOnTagClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three values are applied together whenever either dirty bit is set.
            this.rootViewAtDeletableFilterView.setOnClickListener(itemOnTagClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rootViewAtDeletableFilterView, itemTitle);
            this.mBindingComponent.getViewBindings().applyMargins(this.rootViewAtDeletableFilterView, itemMargins);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
