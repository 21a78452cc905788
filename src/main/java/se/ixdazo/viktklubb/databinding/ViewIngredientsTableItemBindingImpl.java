/*
 * Pushes an ingredient item's amount, name and kcal texts into the three TextViews of its row.
 * setItem stores the item and sets dirty bit 0x1, invalidateAll sets 0x2, and each requests a
 * rebind. executeBindings snapshots and clears the bits under the lock, reads the three texts once
 * from the item and writes them with TextViewBindingAdapter.setText. Either bit triggers the full
 * update, because the row has only one variable.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds an IngredientsTableItemVHM to its row: amount, name and kcal.
 */
public class ViewIngredientsTableItemBindingImpl extends ViewIngredientsTableItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewIngredientsTableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 holds the root LinearLayout, and 1 to 3 hold the amount, name and kcal
        // TextViews, matched by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewIngredientsTableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        // Each view's marker tag is cleared once it has been captured here.
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Schedules the first bind. Until it runs, hasPendingBindings reports true.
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
        if (1 == variableId) {
            // A null variable passes through the cast. An object of another type under id 1 throws
            // ClassCastException.
            setItem((se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter.IngredientsTableItemVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter.IngredientsTableItemVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Rebinds are coalesced by ViewDataBinding, so several setItem calls before the next frame
        // lead to one executeBindings.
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
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.recipe.ingredients.IngredientsAdapter.IngredientsTableItemVHM item = mItem;
        java.lang.String itemAmountText = null;
        java.lang.String itemNameText = null;
        java.lang.String itemKcalText = null;

        // Example: after setItem only, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the texts are
        // read. After invalidateAll it is 0x2, which is also non-zero. With no bits set, nothing
        // is read or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the three strings stay null and the TextViews are emptied
                // below. The views do not keep a previous item's text, which matters when a row
                // view is reused.
                if (item != null) {
                    itemAmountText = item.getAmountText();
                    itemNameText = item.getNameText();
                    itemKcalText = item.getKcalText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same content
            // as the current one, so rebinding an unchanged item leaves the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemAmountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemNameText);
            // The amount goes to mboundView1, the name to mboundView2 and the kcal text to
            // mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemKcalText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
