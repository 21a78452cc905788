/*
 * Binds a recipe name section model to a title text view and a badge ComposeView inside a root
 * LinearLayout. A new model or a full invalidation sets dirty bits under a lock and requests a
 * rebind. executeBindings then copies the model's name into the text view and applies its badge
 * visibility integer directly to the ComposeView.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewRecipeNameSectionBindingImpl extends ViewRecipeNameSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewRecipeNameSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root layout, 1 the ComposeView and 2 the text view. The
        // super call below passes index 2 before index 1 to match the base constructor's parameter
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewRecipeNameSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            );
        this.labelAtLogbookCalendarButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userRecipeBadgeComposeViewAtRecipeNameSection.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone requests a full refresh, and executeBindings treats it like the
                // item bit through the 0x3 mask.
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
        // Variable id 1 goes to setItem; any other id is refused with false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.recipe.RecipeAdapter.NameSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.recipe.RecipeAdapter.NameSectionVHM Item) {
        // Written before the dirty bit, so the scheduled pass reads this model.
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
            // The mask is copied and cleared under the lock, so a setItem during the pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userRecipeBadgeComposeViewAtRecipeNameSectionViewALPHAItemUserRecipeBadgeVisibility = 0;
        java.lang.String itemName = null;
        se.ixdazo.viktklubb.features.recipe.RecipeAdapter.NameSectionVHM item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the name null and the visibility at 0. That equals
                // View.VISIBLE, so the badge shows with no title.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.userRecipeBadgeVisibility
                    userRecipeBadgeComposeViewAtRecipeNameSectionViewALPHAItemUserRecipeBadgeVisibility = item.getUserRecipeBadgeVisibility();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelAtLogbookCalendarButton, itemName);
            // The model's value is passed through unchecked, so it must be View.VISIBLE,
            // View.INVISIBLE or View.GONE.
            this.userRecipeBadgeComposeViewAtRecipeNameSection.setVisibility(userRecipeBadgeComposeViewAtRecipeNameSectionViewALPHAItemUserRecipeBadgeVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
