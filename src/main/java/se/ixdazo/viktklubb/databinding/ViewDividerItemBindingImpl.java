/*
 * Binds a DividerItemViewHolderModel to a FrameLayout root and one inner view. The root's
 * background comes from the item's colour, and the inner view's four margins come from the item's
 * Margins. setItem or invalidateAll set dirty bits under the lock and request a rebind, and
 * executeBindings clears the bits and applies the values. Every view write goes through the
 * ViewBindings object of the binding component, so the constructor requires one.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewDividerItemBindingImpl extends ViewDividerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;

    public ViewDividerItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two bound views: index 0 is the root FrameLayout and index 1 is the inner view
        // that receives the margins.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewDividerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // executeBindings calls mBindingComponent.getViewBindings() for every write, so the check
        // fails at construction when no suitable component is present, rather than at the first
        // rebind.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and setItem adds 0x1; either bit passes the 0x3
                // test.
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
        // Only id 1 maps to the item; other ids return false and change nothing.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.DividerItemViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.DividerItemViewHolderModel Item) {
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
            // Reading and zeroing under the lock keeps any bit set by a concurrent setItem for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Item != null
        boolean Itemjava_lang_Objectnull = false;
        // Item.margins
        se.ixdazo.viktklubb.core.databinding.Margins ItemMargins = null;
        // Item
        se.ixdazo.viktklubb.core.databinding.DividerItemViewHolderModel Item = mItem;
        // Item.backgroundColor
        java.lang.Integer ItemBackgroundColor = null;

        // With a null item, both the margins and the colour stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Item != null
                Itemjava_lang_Objectnull = (Item) != (null);


                // Item != null ? Item.margins : null
                ItemMargins = Itemjava_lang_Objectnull ? Item.getMargins() : (se.ixdazo.viktklubb.core.databinding.Margins) null;
                // Item != null ? Item.backgroundColor : null
                ItemBackgroundColor = Itemjava_lang_Objectnull ? Item.getBackgroundColor() : (java.lang.Integer) null;
        }
        int ItemMarginsMarginBottom = 0;
        int ItemMarginsMarginStart = 0;
        int ItemMarginsMarginTop = 0;
        int ItemMarginsMarginEnd = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null Margins, whether from a null item or from an item without margins, leaves
                // all four values at 0, so the inner view is bound with zero margins. Example:
                // margins of start 16, end 16, top 0 and bottom 0 pass exactly those four ints
                // below.
                if (ItemMargins != null) {
                    // read Item.margins.marginBottom
                    ItemMarginsMarginBottom = ItemMargins.getMarginBottom();
                    // read Item.margins.marginStart
                    ItemMarginsMarginStart = ItemMargins.getMarginStart();
                    // read Item.margins.marginTop
                    ItemMarginsMarginTop = ItemMargins.getMarginTop();
                    // read Item.margins.marginEnd
                    ItemMarginsMarginEnd = ItemMargins.getMarginEnd();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The colour may be null here, and it is passed unchanged to setBgColor.
            mBindingComponent.getViewBindings().setBgColor(this.mboundView0, ItemBackgroundColor);
            mBindingComponent.getViewBindings().setMarginBottom(this.mboundView1, ItemMarginsMarginBottom);
            mBindingComponent.getViewBindings().setMarginEnd(this.mboundView1, ItemMarginsMarginEnd);
            mBindingComponent.getViewBindings().setMarginStart(this.mboundView1, ItemMarginsMarginStart);
            mBindingComponent.getViewBindings().setMarginTop(this.mboundView1, ItemMarginsMarginTop);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
