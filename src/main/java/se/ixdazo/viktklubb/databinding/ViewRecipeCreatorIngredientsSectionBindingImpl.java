/*
 * Binds an IngredientsSectionVHM into a section with an action button, a headline and a vertical
 * list. The item's change listener goes on the button, and its rows go into the list through the
 * binding component's RecyclerViewBindings. setItem or invalidateAll sets dirty bits and requests
 * a rebind; executeBindings then reads both values once and applies them.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;

public class ViewRecipeCreatorIngredientsSectionBindingImpl extends ViewRecipeCreatorIngredientsSectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The headline has no bound value, so mapBindings finds it by its id instead of by a tag.
        // It is stored at index 3, after the three tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headline, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView mboundView2;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewRecipeCreatorIngredientsSectionBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots: tagged views at 0 to 2 and the id-only headline at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewRecipeCreatorIngredientsSectionBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[3]
            );
        // Fails early without a binding component, which executeBindings needs for
        // getRecyclerViewBindings.
        ensureBindingComponentIsNotNull(RecyclerViewBindings.class);
        // Only tagged views have their tag cleared; the headline, found by id, is left as it is.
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
                // Bit 0x2 marks a full rebind. It replaces any pending 0x1 but still passes the
                // 0x3 test in executeBindings.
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
            setItem((se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.IngredientsSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.IngredientsSectionVHM Item) {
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
            // Taking and clearing the flags under the lock keeps a setItem made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> itemRows = null;
        android.view.View.OnClickListener itemOnChangeClickListener = null;
        se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorAdapter.IngredientsSectionVHM item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, both rows and listener stay null and are still applied, which
                // removes the button's click listener.
                if (item != null) {
                    // read item.rows
                    itemRows = item.getRows();
                    // read item.onChangeClickListener
                    itemOnChangeClickListener = item.getOnChangeClickListener();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.actionButton.setOnClickListener(itemOnChangeClickListener);
            // The list is passed as returned by getRows. How the list view takes it is left to the
            // binding component.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.mboundView2, itemRows);
        }
    }


}
