/*
 * Binds a foodstuff-creator screen, made of a linear-layout root, a toolbar and a vertical
 * recycler view, to a FoodstuffCreatorViewModel. setViewModel and LiveData emissions only raise
 * bits in mDirtyFlags and request a rebind. executeBindings then consumes the bits and writes the
 * affected values through the recycler and toolbar adapters of the binding component. The items
 * list and toolbar menu are watched LiveData at local ids 0 and 1, whereas the menu action map and
 * navigation-up callback are fetched only when the view model is replaced or everything is
 * invalidated.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityFoodstuffCreatorBindingImpl extends ActivityFoodstuffCreatorBinding {

    /**
     * With no included layouts and no id-only views, mapBindings relies on binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityFoodstuffCreatorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds three views at indices 0 to 2: root, toolbar and recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFoodstuffCreatorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Count 2 reserves the observer slots for items (0) and toolbar menu (1).
        super(bindingComponent, root, 2
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // A missing DataBindingComponent fails here rather than later inside executeBindings,
        // which calls its adapter getters.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.recyclerViewAtFoodstuffCreatorActivity.setTag(null);
        this.rootViewAtFoodstuffCreatorActivity.setTag(null);
        this.toolbarAtFoodstuffCreatorActivity.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 only; because 0x8 is in masks 0xd, 0xe and 0xc, the first executeBindings
        // runs every block.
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
        // Id 5 maps to setViewModel. Any other id yields false, and a wrong value type throws
        // ClassCastException at the cast.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: with dirty 0x4, 0x4 & 0xd, 0x4 & 0xe and 0x4 & 0xc are all nonzero, so
            // everything is re-read from the new model.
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
                return onChangeViewModelToolbarMenu((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Whole-value changes (BR._all) set bit 0x1, which only the 0xd mask contains, so just the
        // recycler list is rebound.
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarMenu(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelToolbarMenu, int fieldId) {
        // Bit 0x2 appears only in mask 0xe, so a menu emission re-applies the toolbar menu and
        // nothing else.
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
        // Taking and clearing the flags atomically means bits set during the pass survive and
        // cause another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        java.util.Map<java.lang.Integer,kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelMenuActionListenersJavaUtilMapIntegerKotlinJvmFunctionsFunction0KotlinUnit = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelToolbarMenu = null;
        java.lang.Integer viewModelToolbarMenuGetValueJavaLangInteger = null;
        se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel viewModel = mViewModel;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // The menu action map and navigation callback are not observed, so mask 0xc (new model
            // or full invalidation) is the only trigger for re-reading them.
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
                    // Moves observer slot 0 to the current items LiveData, or releases it when the
                    // view model is null.
                    updateLiveDataRegistration(0, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataGetValue = viewModelItemsData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarMenu
                        viewModelToolbarMenu = viewModel.getToolbarMenu();
                    }
                    // Moves observer slot 1 to the toolbarMenu LiveData so its emissions reach
                    // onFieldChange case 1.
                    updateLiveDataRegistration(1, viewModelToolbarMenu);


                if (viewModelToolbarMenu != null) {
                    // read viewModel.toolbarMenu.getValue()
                    viewModelToolbarMenuGetValueJavaLangInteger = viewModelToolbarMenu.getValue();
                }
            }
        }
        // The list is null whenever the view model or its items LiveData is missing.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtFoodstuffCreatorActivity, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Menu actions and navigation-up come from one read, so both toolbar listeners change
            // together.
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtFoodstuffCreatorActivity, viewModelMenuActionListenersJavaUtilMapIntegerKotlinJvmFunctionsFunction0KotlinUnit);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtFoodstuffCreatorActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The toolbar adapter gets the toolbarMenu LiveData object, reapplied on slot 1
            // emissions, a new view model or full invalidation.
            this.mBindingComponent.getToolbarBindings().setToolbarMenu(this.toolbarAtFoodstuffCreatorActivity, viewModelToolbarMenu);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.toolbarMenu
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
