/*
 * Connects a RecipeInstructionsViewModel to a root LinearLayout, a toolbar and a vertical recycler
 * view. It feeds the view model's adapter, drag touch helper, navigation-up callback and item list
 * into those views through the binding component's RecyclerViewBindings and ToolbarBindings.
 * Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and refreshes only the views
 * the bits cover. A new view model refreshes everything, while a change to the items LiveData
 * refreshes only the list.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityRecipeCreatorInstructionsBindingImpl extends ActivityRecipeCreatorInstructionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * With no id map, mapBindings finds all three views through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityRecipeCreatorInstructionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 3-slot array that the private constructor casts: slot 0 is the root
        // layout, 1 the toolbar, 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRecipeCreatorInstructionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the view model's items LiveData.
        super(bindingComponent, root, 1
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Stops construction with an error when no binding component was given, since
        // executeBindings calls getters on mBindingComponent.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        // The tags only let mapBindings find the views, so they are cleared once the views are
        // held in fields.
        this.recyclerViewAtRecipeInstructionsActivity.setTag(null);
        this.rootViewAtRecipeInstructionsActivity.setTag(null);
        this.toolbarAtRecipeInstructionsActivity.setTag(null);
        setRootTag(root);
        // Starts from the 0x4 bit so the first executeBindings pass reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies inside both masks used in executeBindings (0x6
                // and 0x7), so every binding runs on the next pass.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this binding accepts; any other id returns false and
        // changes nothing.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new view model, null included, rebinds the adapter,
            // touch helper, navigation listener and items.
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
        // Only fieldId 0 marks the items dirty; returning true tells the base class a rebind is
        // needed, while false ignores the event.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in the 0x7 mask, so a new list re-runs setItems but leaves the
                    // adapter, touch helper and toolbar alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a change arriving during this pass sets fresh bits
        // and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsAdapter viewModelAdapter = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        androidx.recyclerview.widget.ItemTouchHelper viewModelDragItemTouchHelper = null;
        se.ixdazo.viktklubb.features.create.recipe.instructions.RecipeInstructionsViewModel recipeInstructionsActivityViewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;

        // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x6 is nonzero, so these three
        // values are read.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null view model leaves all three values null, and null is then handed to the
                // bindings.
                if (recipeInstructionsActivityViewModel != null) {
                    // read viewModel.adapter
                    viewModelAdapter = recipeInstructionsActivityViewModel.getAdapter();
                    // read viewModel.dragItemTouchHelper
                    viewModelDragItemTouchHelper = recipeInstructionsActivityViewModel.getDragItemTouchHelper();
                    // read viewModel.onNavigationUpClicked
                    viewModelOnNavigationUpClicked = recipeInstructionsActivityViewModel.getOnNavigationUpClicked();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                if (recipeInstructionsActivityViewModel != null) {
                    // read viewModel.items
                    viewModelItemsData = recipeInstructionsActivityViewModel.getItemsData();
                }
                // Runs even when the LiveData is null, so slot 0 always tracks the current view
                // model's LiveData rather than a previous one.
                updateLiveDataRegistration(0, viewModelItemsData);

                if (viewModelItemsData != null) {
                    // read viewModel.items.getValue()
                    viewModelItemsDataGetValue = viewModelItemsData.getValue();
                }
        }
        // Example: an items-only change gives 0x1, and 0x1 & 0x6 is 0, so these three setters are
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            mBindingComponent.getRecyclerViewBindings().setDataBindingAdapter(this.recyclerViewAtRecipeInstructionsActivity, viewModelAdapter);
            mBindingComponent.getRecyclerViewBindings().setItemTouchHelper(this.recyclerViewAtRecipeInstructionsActivity, viewModelDragItemTouchHelper);
            mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtRecipeInstructionsActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setItems receives null when the view model, its LiveData or the LiveData's value is
            // absent.
            mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtRecipeInstructionsActivity, viewModelItemsDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
