/*
 * Binds the planned-food screen's toolbar and list to a PlannedFoodViewModel that is set through
 * setViewModel or setVariable. Each change sets a bit in mDirtyFlags: bit 0 for the items
 * LiveData, bit 1 for the toolbar title LiveData, bit 2 for a new view model and bit 3 for a full
 * invalidate. requestRebind later leads to executeBindings, which takes and clears the bits under
 * the lock and refreshes only the views whose masks those bits hit. onFieldChange is the path by
 * which the two observed LiveData values set their bits.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityPlannedMenuBindingImpl extends ActivityPlannedMenuBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityPlannedMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the layout under root and returns its 3 tagged views in an array
        // indexed by tag, so index 0 is the root ConstraintLayout, 1 the toolbar and 2 the
        // recycler view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityPlannedMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the items LiveData and slot 1
        // the toolbar title LiveData, the same ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 2
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            );
        // executeBindings calls getRecyclerViewBindings and getToolbarBindings on
        // mBindingComponent, so a missing binding component is reported here at construction
        // rather than as a null pointer on the first bind.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        // Clears the tags mapBindings used to find each view.
        this.recyclerViewAtPlannedFoodActivity.setTag(null);
        this.rootViewAtPlannedFoodActivity.setTag(null);
        this.toolbarAtPlannedFoodActivity.setTag(null);
        setRootTag(root);
        // Sets bit 3, which every mask in executeBindings includes, so the first bind fills all
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 3 alone already selects every update, so any other
                // pending bits would add nothing.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one this layout accepts; any other id returns false, so a
        // caller can tell the variable does not belong here.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 is in masks 0xd, 0xe and 0xc, so a new view model re-reads the items, the
            // title and the navigation callback, and moves both LiveData observers to the new
            // model's instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true return means a bit
        // was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // A LiveData reports field id 0 when its value changes; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitle, int fieldId) {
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
            // Taking and clearing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and leads to another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelGetterValueViewModelItemsData = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelGetItemsData = null;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
        se.ixdazo.viktklubb.features.search.plannedfood.PlannedFoodViewModel viewModel = mViewModel;
        java.lang.String viewModelGetterValueViewModelToolbarTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGetToolbarTitle = null;

        // Example: a title change alone leaves 0x2; 0x2 & 0xd and 0x2 & 0xc are 0, while 0x2 & 0xe
        // is 2, so only the title is read and only setTitle runs.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.getItemsData() : null
                    viewModelGetItemsData = (((viewModel) != null) ? viewModel.getItemsData() : null);

                    // Re-registering replaces the observer on the previous items LiveData with one
                    // on the current one, or drops it when the view model is null, so later
                    // emissions reach onFieldChange through slot 0.
                    updateLiveDataRegistration(0, viewModelGetItemsData);


                    // read viewModel.getItemsData() != null ? viewModel.getItemsData().getValue() : null
                    viewModelGetterValueViewModelItemsData = ((viewModelGetItemsData) != null ? viewModelGetItemsData.getValue() : null);
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    // read viewModel != null ? viewModel.getToolbarTitle() : null
                    viewModelGetToolbarTitle = (((viewModel) != null) ? viewModel.getToolbarTitle() : null);

                    updateLiveDataRegistration(1, viewModelGetToolbarTitle);


                    // read viewModel.getToolbarTitle() != null ? viewModel.getToolbarTitle().getValue() : null
                    viewModelGetterValueViewModelToolbarTitle = ((viewModelGetToolbarTitle) != null ? viewModelGetToolbarTitle.getValue() : null);
            }
            // The navigation callback is read through a plain getter with no observer, so it is
            // re-read only when the view model itself changes or on a full invalidate.
            if ((dirtyFlags & 0xcL) != 0) {

                    // read viewModel != null ? viewModel.onNavigationUpClicked : null

                    viewModelOnNavigationUpClicked = (((viewModel) != null) ? viewModel.getOnNavigationUpClicked() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // With no view model or no items value yet, null is passed to the recycler view
            // setter.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtPlannedFoodActivity, viewModelGetterValueViewModelItemsData);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtPlannedFoodActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.toolbarAtPlannedFoodActivity.setTitle(viewModelGetterValueViewModelToolbarTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.toolbarTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
