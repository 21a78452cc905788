/*
 * Implements the deletable filter binding. It copies a DeletableFilterVHM into four views: the
 * enabled state of each, the icon drawable and its visibility, the label text, and a click
 * listener on the root that only takes effect while the filter is enabled. setItem and
 * invalidateAll set dirty bits and request a rebind. executeBindings then takes those bits under
 * the lock and, when bit 0x1 or 0x2 is set, reads the item and writes every view.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewDeletableRecipeFilterBindingImpl extends ViewDeletableRecipeFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map is needed, because all four views are found by mapBindings through their
        // layout tags.
        sViewsWithIds = null;
    }

    public ViewDeletableRecipeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root LinearLayout, 1 the icon, 2 the label and 3 the delete icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewDeletableRecipeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters, so for example bindings[3]
        // becomes deleteIconAtDeletableFilterView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.deleteIconAtDeletableFilterView.setTag(null);
        this.iconAtDeletableFilterView.setTag(null);
        this.labelAtDeletableFilterView.setTag(null);
        this.rootViewAtDeletableFilterView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind because it lies inside the 0x3 mask that
                // executeBindings checks.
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
        // Id 1 is item. A value of another type fails the cast, and other ids return false with no
        // change.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM Item) {
        // The item is stored before its flag is set, so a pass that sees the flag reads the new
        // item.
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
        // Copies and clears the flags atomically, so a setItem call made during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener itemOnFilterClickListener = null;
        boolean itemEnabled = false;
        android.graphics.drawable.Drawable itemIcon = null;
        java.lang.String itemDescription = null;
        se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM item = mItem;
        boolean itemIconNull = false;
        int itemIconVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, enabled stays false, icon and description stay null, and there
                // is no listener, so the views appear disabled and empty.
                if (item != null) {
                    // read item.onFilterClickListener
                    itemOnFilterClickListener = item.getOnFilterClickListener();
                    // read item.enabled
                    itemEnabled = item.getEnabled();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.description
                    itemDescription = item.getDescription();
                }


                // read (item.icon) == null
                itemIconNull = (itemIcon) == (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIconNull) {
                        dirtyFlags |= 0x4L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    // read (item.icon) == null ? View.GONE : View.VISIBLE
                    itemIconVisibility = ((itemIconNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same enabled flag goes to all four views. The delete icon only gets this flag,
            // because no listener is set on it here.
            this.deleteIconAtDeletableFilterView.setEnabled(itemEnabled);
            this.iconAtDeletableFilterView.setEnabled(itemEnabled);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconAtDeletableFilterView, itemIcon);
            this.iconAtDeletableFilterView.setVisibility(itemIconVisibility);
            this.labelAtDeletableFilterView.setEnabled(itemEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAtDeletableFilterView, itemDescription);
            this.rootViewAtDeletableFilterView.setEnabled(itemEnabled);
            // Focusability follows the enabled state, so disabled filters cannot take focus
            // either.
            this.rootViewAtDeletableFilterView.setFocusable(itemEnabled);
            // Sets the listener together with clickable equal to itemEnabled, so a disabled filter
            // does not react to taps even when it has a listener.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootViewAtDeletableFilterView, itemOnFilterClickListener, itemEnabled);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
