/*
 * Pushes an EmptySectionVHM into a three-view layout: margins on the root, the item's name into a
 * text view and its click listener onto a button. setItem and invalidateAll set dirty bits and
 * request a rebind. executeBindings applies all three values whenever either bit is set. Margins
 * go through the binding component, which must be present at construction.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewRecipeCreatorEmptySectionBindingImpl extends ViewRecipeCreatorEmptySectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind. invalidateAll in the constructor replaces
     * the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRecipeCreatorEmptySectionBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Three views are found by tag at indexes 0 to 2, and none is looked up by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecipeCreatorEmptySectionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Fails early without a binding component, which executeBindings needs for
        // getViewBindings.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, since executeBindings tests only against 0x3.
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
        // Variable id 1 is the item. Other ids leave the binding untouched and return false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.EmptySectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.EmptySectionVHM Item) {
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
            // The flags are taken and cleared under the lock, so a setItem during binding
            // schedules a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        android.view.View.OnClickListener itemOnSetButtonClicked = null;
        se.ixdazo.viktklubb.core.databinding.Margins itemMargins = null;
        se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.EmptySectionVHM item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, the name, listener and margins all stay null and are still
                // applied. The button loses its click listener and the text view is cleared.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.onSetButtonClicked
                    itemOnSetButtonClicked = item.getOnSetButtonClicked();
                    // read item.margins
                    itemMargins = item.getMargins();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mBindingComponent.getViewBindings().applyMargins(this.mboundView0, itemMargins);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            // The listener is read from the item on each change, so replacing the item also
            // replaces what the button does.
            this.mboundView2.setOnClickListener(itemOnSetButtonClicked);
        }
    }


}
