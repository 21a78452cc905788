/*
 * Binds the ingredient search screen's list, search field and toolbar to an
 * IngredientSearchViewModel. It observes one LiveData, the items list, and tracks three dirty
 * bits: 0x1 when that list changes, 0x2 when a new view model is set and 0x4 for a full
 * invalidate. executeBindings snapshots the bits and uses the binding component's helpers to push
 * the list to the recycler view and the clear-search and navigation callbacks to the search field
 * and toolbar.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityRecipeCreatorIngredientSearchBindingImpl extends ActivityRecipeCreatorIngredientSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityRecipeCreatorIngredientSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 tagged views arrive indexed by tag: 0 the root, 1 the toolbar, 2 the search field
        // and 3 the recycler view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityRecipeCreatorIngredientSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, for the items LiveData.
        super(bindingComponent, root, 1
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Fails at construction if no binding component is present, since executeBindings calls
        // its recycler, search field and toolbar helpers.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.recyclerViewAtIngredientSearchActivity.setTag(null);
        this.rootViewAtIngredientSearchActivity.setTag(null);
        this.searchViewAtIngredientSearchActivity.setTag(null);
        this.toolbarAtIngredientSearchActivity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls in both masks used by executeBindings, 0x7 and 0x6, so every view
                // is refreshed on the next pass.
                mDirtyFlags = 0x4L;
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
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.create.recipe.ingredients.search.IngredientSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(se.ixdazo.viktklubb.features.create.recipe.ingredients.search.IngredientSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 hits both masks, so a new view model updates the list registration and both
            // callbacks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Field id 0 means the LiveData value changed; the 0x1 bit it sets hits only mask 0x7.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets changes made during binding set new bits for a later
            // pass.
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelGetterValueViewModelItemsData = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelGetItemsData = null;
        kotlin.jvm.functions.Function0 viewModelClearSearchListener = null;
        se.ixdazo.viktklubb.features.create.recipe.ingredients.search.IngredientSearchViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {

                    // read viewModel != null ? viewModel.getItemsData() : null
                    viewModelGetItemsData = (((viewModel) != null) ? viewModel.getItemsData() : null);

                    // Moves the slot-0 observer onto the current view model's items LiveData, or
                    // removes it when the view model or its LiveData is null.
                    updateLiveDataRegistration(0, viewModelGetItemsData);


                    // read viewModel.getItemsData() != null ? viewModel.getItemsData().getValue() : null
                    viewModelGetterValueViewModelItemsData = ((viewModelGetItemsData) != null ? viewModelGetItemsData.getValue() : null);
            }
            // When the bits include 0x2 or 0x4 but the view model is null, both callbacks stay
            // null and null is passed to the two setters below.
            if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {

                    // read viewModel.clearSearchListener
                    viewModelClearSearchListener = viewModel.getClearSearchListener();
                    // read viewModel.onNavigationUpClicked
                    viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an items change alone gives flags 0x1; 0x1 & 0x7 is 1, so the list is set,
            // while 0x1 & 0x6 is 0, so the listeners are left as they were.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtIngredientSearchActivity, viewModelGetterValueViewModelItemsData);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mBindingComponent.getSearchFieldBindings().setOnClearSearchClickedListener(this.searchViewAtIngredientSearchActivity, viewModelClearSearchListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtIngredientSearchActivity, viewModelOnNavigationUpClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
