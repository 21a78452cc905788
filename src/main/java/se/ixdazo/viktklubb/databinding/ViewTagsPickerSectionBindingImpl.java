/*
 * Binds a tags-picker section layout to a SectionVHM item. The constructor maps the inflated views
 * into an array, wires the button to a click callback and marks everything dirty; executeBindings
 * later copies the item's name, tags and margins into the views. The shared state is mDirtyFlags:
 * bit 0x1 means the item changed and bit 0x2 means a full rebind. setItem and invalidateAll set
 * bits under a lock and request a rebind, and executeBindings reads the bits and clears them.
 * Button clicks come back through _internalCallbackOnClick to whichever item is current.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewTagsPickerSectionBindingImpl extends ViewTagsPickerSectionBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The underline view has an id but no binding expression, so it is registered here and
        // lands at slot 4 of the bindings array that is handed to the superclass.
        sViewsWithIds.put(R.id.underline, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final se.ixdazo.viktklubb.features.create.recipe.tags.DeletableTagsFlowLayout mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewTagsPickerSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a five-slot array, indices 0 to 4, which the
        // private constructor unpacks by index: 0 root, 1 title, 2 button, 3 tags layout, 4
        // underline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewTagsPickerSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        // Fails early if the binding component cannot supply ViewBindings, which executeBindings
        // dereferences for applyMargins.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (se.ixdazo.viktklubb.features.create.recipe.tags.DeletableTagsFlowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.titleLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it, replacing the initial all-ones value; because
                // 0x3 contains 0x2, a full rebind also re-reads the item.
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
        // Id 1 is the only variable this layout accepts; any other id returns false so the caller
        // knows the variable was not consumed.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.SectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.SectionVHM Item) {
        // Only the dirty bit is guarded by the lock, so executeBindings binds whichever item is
        // current when it runs.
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
            // Copying and clearing under the lock means a setItem that arrives during binding sets
            // a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.DeletableTagVHM> itemTags = null;
        se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.SectionVHM item = mItem;

        // With a null item the three locals stay null and are still pushed to the views below,
        // which blanks the title, tags and margins.
        if ((dirtyFlags & 0x3L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                        // read item.tags
                        itemTags = item.getTags();
                        // read item.margins
                        itemMargins = item.getMargins();
                    }
        }
        // The click listener never changes, so it is attached only on a full rebind (bit 0x2), not
        // on every setItem.
        if ((dirtyFlags & 0x2L) != 0) {

            this.button.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getViewBindings().applyMargins(this.mboundView0, itemMargins);
            this.mBindingComponent.getDeletableTagsFlowLayoutBindings().setTags(this.mboundView3, itemTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, itemName);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading mItem once into a local keeps the null check and the call on the same object; a
        // click with no item does nothing.
        se.ixdazo.viktklubb.features.create.recipe.tags.TagsPickerAdapter.SectionVHM item = mItem;
        boolean itemJavaLangObjectNull = false;

        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {

            item.onChangeButtonClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
