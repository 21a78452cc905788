/*
 * Binding for the recipe search empty state that maps the layout's static views by resource id,
 * tags the root and otherwise binds nothing. setVariable accepts a RecipeSearchEmptyStateVHM under
 * id 1 and reports it as set, while executeBindings only clears the dirty state, so the views show
 * exactly what the layout declares. invalidateAll and hasPendingBindings still keep the usual
 * pending-pass bookkeeping.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

public class ViewEmptyFilteredRecipesInfoBindingImpl extends ViewEmptyFilteredRecipesInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each filter label and its example share adjacent slots, the label first: label 3 is at 8
        // and example 3 at 9. Label 6 follows label 4 at 12, so slot 12 feeds the sixth filter
        // parameter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconAtEmptyFilteredRecipesInfoView, 1);
        sViewsWithIds.put(R.id.label1AtEmptyFilteredRecipesInfoView, 2);
        sViewsWithIds.put(R.id.label2AtEmptyFilteredRecipesInfoView, 3);
        sViewsWithIds.put(R.id.filterLabel1AtEmptyFilteredRecipesInfoView, 4);
        sViewsWithIds.put(R.id.filterExampleLabel1AtEmptyFilteredRecipesInfoView, 5);
        sViewsWithIds.put(R.id.filterLabel2AtEmptyFilteredRecipesInfoView, 6);
        sViewsWithIds.put(R.id.filterExampleLabel2AtEmptyFilteredRecipesInfoView, 7);
        sViewsWithIds.put(R.id.filterLabel3AtEmptyFilteredRecipesInfoView, 8);
        sViewsWithIds.put(R.id.filterExampleLabel3AtEmptyFilteredRecipesInfoView, 9);
        sViewsWithIds.put(R.id.filterLabel4AtEmptyFilteredRecipesInfoView, 10);
        sViewsWithIds.put(R.id.filterExampleLabel4AtEmptyFilteredRecipesInfoView, 11);
        sViewsWithIds.put(R.id.filterLabel6AtEmptyFilteredRecipesInfoView, 12);
        sViewsWithIds.put(R.id.filterExampleLabel6AtEmptyFilteredRecipesInfoView, 13);
        sViewsWithIds.put(R.id.filterLabel7AtEmptyFilteredRecipesInfoView, 14);
        sViewsWithIds.put(R.id.filterExampleLabel7AtEmptyFilteredRecipesInfoView, 15);
        sViewsWithIds.put(R.id.leftGuidelineAtEmptyFilteredRecipesInfoView, 16);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewEmptyFilteredRecipesInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root at 0 plus the sixteen id-mapped views at 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewEmptyFilteredRecipesInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // filter labels 5 are not in this layout
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , null
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , null
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            );
        // The root is the only view kept here; its binding tag is cleared and the root is then
        // tagged with this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first pass runs.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // The cast still checks the type, so a wrong object under id 1 fails with
            // ClassCastException even though setItem does not use the value.
            setItem((se.ixdazo.viktklubb.features.search.recipes.RecipeSearchEmptyStateVHM) variable);
        }
        else {
            // Any other id returns false, which tells the caller the layout has no such variable.
            variableSet = false;
            }
        return variableSet;
    }

    public void setItem(se.ixdazo.viktklubb.features.search.recipes.RecipeSearchEmptyStateVHM Item) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass here, and it makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
