/*
 * Binds the recipe tags row, whose root view is the horizontal recycler view itself. setItem
 * stores the model and sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags under the lock, then hands the item's tag list to the component's
 * RecyclerViewBindings.setItems. A null item gives that call a null list.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class ViewRecipeTagsItemBindingImpl extends ViewRecipeTagsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are registered, so the mapping fills only slot 0 with the root recycler view.
        sViewsWithIds = null;
    }

    public ViewRecipeTagsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, index 0, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewRecipeTagsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (se.ixdazo.viktklubb.core.view.DefaultHorizontalRecyclerView) bindings[0]
            );
        // Construction fails unless the component supplies RecyclerViewBindings, which
        // executeBindings calls.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        this.recipeTagsBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value. 0x2 passes the 0x3 test, so setItems runs
                // on the first pass even before an item exists.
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
        // Only id 1 is accepted; other ids return false and leave the binding unchanged.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.recipe.RecipeAdapter.RecipeTagsVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipe.RecipeAdapter.RecipeTagsVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so both bits can be pending together.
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
            // Takes and clears the flags under the same lock as the setters, so a bit set during
            // this pass is kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List itemTags = null;
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.RecipeTagsVHM item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.getTags()
                    itemTags = item.getTags();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit triggers setItems. For example, invalidateAll with no item sets flags to
            // 0x2, and 0x2 & 0x3 is nonzero, so the recycler receives null.
            mBindingComponent.getRecyclerViewBindings().setItems(this.recipeTagsBar, itemTags);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
