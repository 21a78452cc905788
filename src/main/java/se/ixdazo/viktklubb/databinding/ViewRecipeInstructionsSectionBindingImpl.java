/*
 * Updates the instructions-section views from the current RecipeAdapter.InstructionsSectionVHM
 * item. No observable values are watched, so mDirtyFlags uses only 0x1 for an item change and 0x2
 * for full invalidation, and setItem or invalidateAll sets its bit and requests a rebind.
 * executeBindings then clears the bits and, when either bit was set, shows or hides the disclaimer
 * box and hands the item's rows to the list through RecyclerViewBindings.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

/**
 * Unlike the ingredients binding, this class has no click callbacks and no two-way bindings.
 */
public class ViewRecipeInstructionsSectionBindingImpl extends ViewRecipeInstructionsSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The headline has an id but no binding expression, and it takes slot 3, after the root at
        // 0, the list at 1 and the disclaimer at 2.
        sViewsWithIds.put(R.id.headline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The disclaimer box, whose visibility follows the item.
     */
    @NonNull
    private final se.ixdazo.viktklubb.core.compose.components.RecipeDisclaimerBoxView mboundView2;

    public ViewRecipeInstructionsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 4 views from the root into the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRecipeInstructionsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means that no LiveData or observable is registered, and
        // bindings[1] is the list that receives the item's rows.
        super(bindingComponent, root, 0
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[3]
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[1]
            );
        // Checks for a RecyclerViewBindings adapter at construction, because executeBindings calls
        // it through mBindingComponent.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.compose.components.RecipeDisclaimerBoxView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the tags that mapBindings used to find these views.
        this.recyclerViewAtInstructionsSectionVHM.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x2, which matches mask 0x3, so both views are set even
        // before an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x2 matches mask 0x3, a full invalidation refreshes both views.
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
        // Id 1 is the item variable; any other id is left unhandled, and false is returned.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.recipe.RecipeAdapter.InstructionsSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipe.RecipeAdapter.InstructionsSectionVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is enough to make the next pass reread rows and visibility from the new
            // item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock keeps any change that arrives during
            // the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.InstructionsSectionVHM item = mItem;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> itemRows = null;
        int integer_recipeDisclaimerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {





                // With a null item the rows stay null and the visibility stays 0, which is
                // View.VISIBLE, so the disclaimer box is shown.
                if (item != null) {
                    // read item.rows
                    itemRows = item.getRows();
                    // read item.recipeDisclaimerVisibility
                    integer_recipeDisclaimerVisibility = item.getRecipeDisclaimerVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The visibility value goes to the view exactly as the item gives it, so it must be
            // one of the View visibility constants.
            this.mboundView2.setVisibility(integer_recipeDisclaimerVisibility);
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtInstructionsSectionVHM, itemRows);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
