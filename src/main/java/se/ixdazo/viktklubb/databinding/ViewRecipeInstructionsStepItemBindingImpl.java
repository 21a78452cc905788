/*
 * Binds one recipe instruction step model to a row of two text views: a position label whose
 * visibility follows the model, and the step text. setItem and invalidateAll set bits in a
 * lock-guarded dirty mask and request a rebind. executeBindings later takes and clears that mask,
 * reads the model's position-visible flag, position text and step text, and pushes them to the
 * views. The constructor ends with invalidateAll, so the first pass runs even before any model is
 * set, leaving null texts and the position label gone.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRecipeInstructionsStepItemBindingImpl extends ViewRecipeInstructionsStepItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewRecipeInstructionsStepItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound slots are mapped: index 0 is the root LinearLayout and 1 and 2 are the two
        // text views. No included layouts or id-only views are declared, so both lookup tables are
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecipeInstructionsStepItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.foodItemContainer.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even without a model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone marks a full refresh, and
                // executeBindings treats 0x1 and 0x2 alike through the 0x3 mask, so a pending item
                // bit is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from setItem or invalidateAll, means executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it goes to setItem. For any other id nothing
        // changes, and false tells the caller the variable does not belong here.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.recipe.instructions.RecipeInstructionsStepItemVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipe.instructions.RecipeInstructionsStepItemVHM Item) {
        // The field is written before the dirty bit, so the rebind requested below reads the new
        // model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock. A setItem arriving mid-pass sets its
            // bit again and schedules a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemPositionText = null;
        java.lang.String itemStepText = null;
        int itemPositionVisibilityAndroidViewVIEWVISIBLEItemPositionVisibilityAndroidViewViewGONE = 0;
        se.ixdazo.viktklubb.features.recipe.instructions.RecipeInstructionsStepItemVHM item = mItem;
        boolean itemPositionVisibility_ = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all three locals keep their defaults, so the views get null
                // texts and, as the flag stays false, GONE.
                if (item != null) {
                    // read item.positionVisible
                    itemPositionVisibility_ = item.getPositionVisible();
                    // read item.positionText
                    itemPositionText = item.getPositionText();
                    // read item.stepText
                    itemStepText = item.getStepText();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemPositionVisibility_) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.positionVisible ? View.VISIBLE : View.GONE
                itemPositionVisibilityAndroidViewVIEWVISIBLEItemPositionVisibilityAndroidViewViewGONE = ((itemPositionVisibility_) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: positionVisible true gives View.VISIBLE. False, or a null model, gives
            // View.GONE, which also removes the label's space from the row.
            this.mboundView1.setVisibility(itemPositionVisibilityAndroidViewVIEWVISIBLEItemPositionVisibilityAndroidViewViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemPositionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemStepText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item.positionVisible ? View.VISIBLE : View.GONE
        flag 3 (0x8L): item.positionVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
