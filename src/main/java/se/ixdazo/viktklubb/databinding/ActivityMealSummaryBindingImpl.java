/*
 * Keeps the meal summary screen in step with its MealSummaryViewModel: the recycler view shows the
 * items LiveData, and the toolbar shows the title LiveData and gets the up-navigation callback.
 * Each change source sets a bit in mDirtyFlags under a lock and requests a rebind. executeBindings
 * then takes and clears the bits and refreshes only the views whose inputs were marked. LiveData
 * value changes reach onFieldChange because executeBindings registers observers on whatever
 * LiveData the current view model returns.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityMealSummaryBindingImpl extends ActivityMealSummaryBinding {

    /**
     * Both are null because the layout has no included layouts and no views found only by id, so
     * mapBindings locates all three views through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityMealSummaryBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the three tagged views in a 3-element array: index 0 is the root, 1
        // the toolbar and 2 the recycler view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMealSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observer slot 0 for items and slot 1 for the toolbar
        // title, as used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // executeBindings calls getRecyclerViewBindings and getToolbarBindings on
        // mBindingComponent, so a missing component is rejected here rather than at the first
        // rebind.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.recyclerViewAtMealSummaryActivity.setTag(null);
        this.rootViewAtMealSummaryActivity.setTag(null);
        this.toolbarAtMealSummaryActivity.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills all three views; with no view model yet,
        // they receive null items, a null title and a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because bit 0x8 lies inside every mask tested in
                // executeBindings (0xd, 0xe and 0xc), so on its own it covers all the other bits.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than 5, which tells the caller this layout has no such
        // variable.
        boolean variableSet = true;
        // 5 is the generated id of the viewModel variable
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in all three masks, so replacing the view model refreshes items, title
            // and listener together and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration; returning true tells the
        // base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        java.lang.String viewModelToolbarTitleDataGetValue = null;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitleData = null;
        se.ixdazo.viktklubb.features.logbookday.meal.MealSummaryViewModel viewModel = mViewModel;

        // Example: a new toolbar title sets only 0x2, and 0x2&0xd and 0x2&0xc are both zero, so
        // only the title block runs.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // Runs even when the LiveData is null, so the observer on a previous view
                    // model's LiveData is dropped.
                    updateLiveDataRegistration(0, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read viewModel.itemsData.getValue()
                        viewModelItemsDataGetValue = viewModelItemsData.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitleData
                        viewModelToolbarTitleData = viewModel.getToolbarTitleData();
                    }
                    updateLiveDataRegistration(1, viewModelToolbarTitleData);


                    if (viewModelToolbarTitleData != null) {
                        // read viewModel.toolbarTitleData.getValue()
                        viewModelToolbarTitleDataGetValue = viewModelToolbarTitleData.getValue();
                    }
            }
            // The listener has no LiveData behind it, so it is reread only when the view model is
            // replaced or everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
        }
        // Values stay null when viewModel or its LiveData is null, and that null is passed to the
        // setters unchanged.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtMealSummaryActivity, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtMealSummaryActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.toolbarAtMealSummaryActivity.setTitle(viewModelToolbarTitleDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.toolbarTitleData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
