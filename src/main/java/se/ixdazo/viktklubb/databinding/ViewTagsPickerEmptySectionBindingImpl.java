/*
 * Pushes an EmptySectionVHM into the empty tag section views: the title text, the root's margins,
 * and a button click that calls the item's onSetButtonClicked. Changes are recorded as bits in
 * mDirtyFlags under a lock and applied later in executeBindings, which reads and clears them. Bit
 * 0x1 marks a new item and bit 0x2 a full rebind. The constructor looks up the views, wires the
 * click callback and requests a full rebind, so the listener is attached on the first pass.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

/**
 * Binds a TagsPickerAdapter.EmptySectionVHM: title, margins and the set button click.
 */
public class ViewTagsPickerEmptySectionBindingImpl extends ViewTagsPickerEmptySectionBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The underline has no binding expression, so it is found by its id and lands in slot 3 of
        // the four view slots; the root, title and button fill slots 0, 1 and 2.
        sViewsWithIds.put(R.id.underline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ViewTagsPickerEmptySectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewTagsPickerEmptySectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Checks up front that a binding component is present, because executeBindings calls
        // getViewBindings().applyMargins on it.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings.class);
        this.button.setTag(null);
        this.titleLabel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than adds, replacing the initial all-ones value, so only the
                // full-rebind bit 0x2 is set; the next executeBindings then refreshes both the
                // item's views and the listener.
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
        // Variable id 1 is the item; any other id is left alone and reported back as not set by
        // returning false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.EmptySectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.EmptySectionVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Only the item bit is added, so the next pass refreshes title and margins but does
            // not reattach the listener: 0x1 & 0x3 is non-zero while 0x1 & 0x2 is zero.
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
            // Reading and zeroing the flags in one locked step means a setItem during the pass
            // sets fresh bits for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.EmptySectionVHM item = mItem;
        java.lang.String itemName = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the title text and the margins are both bound as null.
                if (item != null) {
                    itemName = item.getName();
                    itemMargins = item.getMargins();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getViewBindings().applyMargins(this.mboundView0, itemMargins);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.EmptySectionVHM item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;

        // The item is read when the click happens, so a click after setItem(null) does nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onSetButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
