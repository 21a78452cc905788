/*
 * Binds the section tags picker screen to a SectionTagsPickerViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. Changes to the two observed LiveData
 * values, the items and the toolbar title, reach onFieldChange, which sets their bits.
 * executeBindings takes and clears the bits, re-reads only the affected values and re-registers
 * observers. It then sets the list adapter, the up-navigation listener, the list items and the
 * toolbar title. The adapter and listener are not observed, so they are re-read only on a full
 * refresh or a new view model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivitySectionTagsPickerBindingImpl extends ActivitySectionTagsPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null, so all three views are found by tag into slots 0 to 2.
        sViewsWithIds = null;
    }

    public ActivitySectionTagsPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySectionTagsPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 for itemsData (bit 0x1) and slot 1 for toolbarTitle (bit
        // 0x2).
        super(bindingComponent, root, 2
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // executeBindings uses the component's recycler view and toolbar bindings, so a missing
        // component fails here instead of during binding.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.recyclerViewAtSectionTagsPickerActivity.setTag(null);
        this.rootViewAtSectionTagsPickerActivity.setTag(null);
        this.toolbarAtSectionTagsPickerActivity.setTag(null);
        setRootTag(root);
        // The first pass binds every view. Before a view model is set, that means a null adapter,
        // items, listener and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 appears in every mask tested below (0xc, 0xd, 0xe), so one pass refreshes
                // all three views.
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
        // Only id 5 is accepted. Anything else returns false and is left for other layouts.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is also in every mask, so a new or null view model rebinds everything and
            // moves both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to dirty bit 1 << n. Slots other than 0 and 1 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelToolbarTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which lets a rebind be scheduled. The
        // toolbar title handler below does the same with bit 0x2.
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
        // Copy and clear happen in one locked step, so changes that arrive during the pass set new
        // bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitle = null;
        java.lang.String viewModelToolbarTitleGet = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGet = null;
        se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter viewModelAdapter = null;

        se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the full refresh 0x8, the view model 0x4 and itemsData 0x1.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    updateLiveDataRegistration(0, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read ViewModel.itemsData.getValue()
                        viewModelItemsDataGet = viewModelItemsData.getValue();
                    }
            }
            // 0xe swaps itemsData for toolbarTitle 0x2. A missing view model, LiveData or value
            // leaves the title null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toolbarTitle
                        viewModelToolbarTitle = viewModel.getToolbarTitle();
                    }
                    updateLiveDataRegistration(1, viewModelToolbarTitle);


                    if (viewModelToolbarTitle != null) {
                        // read ViewModel.toolbarTitle.getValue()
                        viewModelToolbarTitleGet = viewModelToolbarTitle.getValue();
                    }
            }

            // 0xc means a full refresh or a new view model only, because the adapter and the
            // navigation listener are plain properties.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.adapter
                        viewModelAdapter = viewModel.getAdapter();
                        // read ViewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
        }
        // When both are due in one pass, the adapter is set ahead of the items.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setDataBindingAdapter(this.recyclerViewAtSectionTagsPickerActivity, viewModelAdapter);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtSectionTagsPickerActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtSectionTagsPickerActivity, viewModelItemsDataGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // setTitle receives the title as read, including null.
            this.toolbarAtSectionTagsPickerActivity.setTitle(viewModelToolbarTitleGet);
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
