/*
 * Maps one recipe-creator step row and copies an InstructionsStepVHM's text and click listener
 * onto it. The mapped views are the ConstraintLayout root, the step TextView and two views that
 * are found only by id. setItem stores the model and flags it dirty. executeBindings later reads
 * and clears the synchronized mDirtyFlags and, when either bit of 0x3 is set, writes both values.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

/**
 * Binds an InstructionsStepVHM to a step row of the recipe creator: the step text and the row
 * click. The drag handle is wired by RecipeInstructionsAdapter.
 */
public class ViewRecipeCreatorInstructionsItemBindingImpl extends ViewRecipeCreatorInstructionsItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views have ids but no binding expression, so mapBindings finds them by id.
        // dragHandle goes to slot 2 and dragHandleTouchArea to slot 3, after the root at 0 and the
        // step text at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dragHandle, 2);
        sViewsWithIds.put(R.id.dragHandleTouchArea, 3);
    }

    public ViewRecipeCreatorInstructionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds four slots, and the order of the casts in the private constructor must
        // match these slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRecipeCreatorInstructionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the two views that carry expressions are cleared here; the drag views were found by
        // id.
        this.instructionsStepItem.setTag(null);
        this.stepText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in; 0x2 alone still passes the 0x3 mask, so
                // the text and listener are rewritten from the current mItem.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flags hold 0x2, so this reports pending work until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the item, is accepted; other ids return false, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsAdapter.InstructionsStepVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsAdapter.InstructionsStepVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about the new item at once, while the row's views change only when
        // executeBindings runs.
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
            // Taking and clearing the flags under the lock lets a setItem made during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsAdapter.InstructionsStepVHM item = mItem;
        java.lang.String itemText = null;
        android.view.View.OnClickListener itemOnItemClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, the text and listener stay null and are still written below:
                // the step text is emptied and the row loses its click handler.
                if (item != null) {
                    itemText = item.getText();
                    itemOnItemClickListener = item.getOnItemClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A non-null listener also makes the row clickable. A null one only removes the
            // handler.
            this.instructionsStepItem.setOnClickListener(itemOnItemClickListener);
            // The adapter compares the new text with the current text and skips setText when the
            // content has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepText, itemText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
