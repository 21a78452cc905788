/*
 * Applies an InstructionsSectionVHM to the instructions section: its change listener goes on the
 * action button, and its adapter and row list go into a DefaultVerticalRecyclerView. The recycler
 * calls go through RecyclerViewBindings, which is taken from the DataBindingComponent. setItem
 * stores the model and sets the dirty bit. executeBindings then takes and clears mDirtyFlags under
 * the lock, reads the three values once and applies them. Because of this, the binding needs a
 * component, and the constructor checks for one up front.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

/**
 * Binds an InstructionsSectionVHM's adapter and rows into the recycler view and its listener
 * onto the action button.
 */
public class ViewRecipeCreatorInstructionsSectionBindingImpl extends ViewRecipeCreatorInstructionsSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The headline has an id but no expression, so it is found by id into slot 3. Slots 0 to 2
        // are the root, the button and the recycler view.
        sViewsWithIds.put(R.id.headline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView mboundView2;

    public ViewRecipeCreatorInstructionsSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRecipeCreatorInstructionsSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[3]
            );
        // Throws here when no DataBindingComponent was supplied, so the missing
        // RecyclerViewBindings shows up at inflation rather than on the first executeBindings.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings.class);
        this.actionButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone still passes the 0x3 mask, so a full pass rereads the adapter,
                // rows and listener from mItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending until executeBindings clears the flags; right after construction
            // they hold 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 1, the item. Other ids return false, and a value of the wrong
        // type throws ClassCastException.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.InstructionsSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.InstructionsSectionVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the new item at once, while the button and recycler are updated
        // only when executeBindings runs.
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
            // Reading and zeroing the flags in one locked step keeps a concurrent setItem from
            // being cleared without a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.InstructionsSectionVHM item = mItem;
        se.ixdazo.viktklubb.core.databinding.BaseDataBindingAdapter itemAdapter = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> itemRows = null;
        android.view.View.OnClickListener itemOnChangeClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, all three values stay null and are still applied: the button
                // loses its listener, and null adapter and rows reach the recycler bindings.
                if (item != null) {
                    itemAdapter = item.getAdapter();
                    itemRows = item.getRows();
                    itemOnChangeClickListener = item.getOnChangeClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(itemOnChangeClickListener);
            // The adapter and the rows are both pushed on every dirty pass, even if only one of
            // them changed, because a single bit tracks the whole item.
            this.mBindingComponent.getRecyclerViewBindings().setDataBindingAdapter(this.mboundView2, itemAdapter);
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.mboundView2, itemRows);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
