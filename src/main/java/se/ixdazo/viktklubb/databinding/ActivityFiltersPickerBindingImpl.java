/*
 * Binds a filters-picker screen, made of a linear-layout root, a toolbar and a vertical recycler
 * view, to a FiltersPickerViewModel. Setters and LiveData callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits and applies the affected values
 * through the binding component's recycler and toolbar adapters. Items and the toolbar menu are
 * observed LiveData under local ids 0 and 1, while the menu action listener map and navigation-up
 * callback are read once per view-model change.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityFiltersPickerBindingImpl extends ActivityFiltersPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityFiltersPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views, indexed 0 to 2 (root, toolbar, recycler), are gathered for the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFiltersPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observer slots: the items LiveData at 0 and the toolbar menu LiveData at 1.
        super(bindingComponent, root, 2
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Throws at construction if no DataBindingComponent is supplied, because every apply step
        // in executeBindings goes through mBindingComponent.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.recyclerViewAtFiltersPickerActivity.setTag(null);
        this.rootViewAtFiltersPickerActivity.setTag(null);
        this.toolbarAtFiltersPickerActivity.setTag(null);
        setRootTag(root);
        // Starts with only bit 0x8, which the 0xd, 0xe and 0xc masks all contain, so the first
        // pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // Variable id 5 is the only one handled; other ids return false and leave state unchanged.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 satisfies all three masks, so a new view model re-reads items, menu,
            // listeners and the navigation callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarMenuData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only BR._all notices mark bit 0x1. With dirty 0x1 alone, 0x1 & 0xd passes but 0x1 & 0xc
        // and 0x1 & 0xe are zero, so only the recycler items are reset.
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarMenuData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelToolbarMenuData, int fieldId) {
        // Bit 0x2 passes only the 0xe mask, so a menu emission re-applies just the toolbar menu.
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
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
        // Flags are copied and zeroed under the lock, so changes arriving while views are written
        // set new bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        java.util.Map<java.lang.Integer,kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelMenuActionListenersJavaUtilMapIntegerKotlinJvmFunctionsFunction0KotlinUnit = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolbarMenuData = null;
        java.lang.Integer viewModelToolbarMenuDataGetValueJavaLangInteger = null;
        se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerViewModel viewModel = mViewModel;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The listener map and navigation callback are ordinary getters with no observer, so
            // they are refreshed only on 0xc, meaning a new view model or full invalidation.
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.menuActionListeners
                        viewModelMenuActionListenersJavaUtilMapIntegerKotlinJvmFunctionsFunction0KotlinUnit = viewModel.getMenuActionListeners();
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // Re-targets observer slot 0 to the current items LiveData, or unregisters it
                    // when the view model is null.
                    updateLiveDataRegistration(0, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataGetValue = viewModelItemsData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarMenuData
                        viewModelToolbarMenuData = viewModel.getToolbarMenuData();
                    }
                    // Same for slot 1 with the toolbar menu LiveData, so its emissions come back
                    // as onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelToolbarMenuData);


                if (viewModelToolbarMenuData != null) {
                    // read viewModel.toolbarMenuData.getValue()
                    viewModelToolbarMenuDataGetValueJavaLangInteger = viewModelToolbarMenuData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtFiltersPickerActivity, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Both toolbar handlers come from the same view-model read, so they are always
            // replaced together.
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtFiltersPickerActivity, viewModelMenuActionListenersJavaUtilMapIntegerKotlinJvmFunctionsFunction0KotlinUnit);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtFiltersPickerActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The toolbar adapter receives the menu LiveData object, reapplied whenever slot 1
            // emits, the view model changes or everything is invalidated.
            this.mBindingComponent.getToolbarBindings().setToolbarMenu(this.toolbarAtFiltersPickerActivity, viewModelToolbarMenuData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.toolbarMenuData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
