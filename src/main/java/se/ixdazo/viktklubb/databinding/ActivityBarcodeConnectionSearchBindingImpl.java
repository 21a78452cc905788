/*
 * Binds a search screen made of a constraint-layout root, toolbar, search field and
 * keyboard-dismissing recycler view to a BarcodeConnectionSearchViewModel. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and pushes just the affected values into the views through the binding
 * component's adapters. Items and content visibility are observed LiveData under local ids 0 and
 * 1, while the clear-search and navigation-up callbacks are read once per view-model change.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityBarcodeConnectionSearchBindingImpl extends ActivityBarcodeConnectionSearchBinding {

    /**
     * Both are null, so the layout has no included layouts and no views located by id only, and
     * mapBindings finds every bound view through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ActivityBarcodeConnectionSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects four bound views into an array indexed 0 to 3 for the private constructor; the
        // count must cover the highest index read there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBarcodeConnectionSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observer slot per LiveData, items at 0 and content
        // visibility at 1, matching the ids used in executeBindings.
        super(bindingComponent, root, 2
            , (se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Throws at construction when no DataBindingComponent is supplied, since executeBindings
        // reaches the toolbar, recycler and search-field adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        this.recyclerViewAtBarcodeConnectionSearchActivity.setTag(null);
        this.rootViewAtBarcodeConnectionSearchActivity.setTag(null);
        this.searchViewAtBarcodeConnectionSearchActivity.setTag(null);
        this.toolbarAtBarcodeConnectionSearchActivity.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, and every mask in executeBindings includes it, so the first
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
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.search.barcodeconnection.BarcodeConnectionSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.barcodeconnection.BarcodeConnectionSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches all three masks, so a dirty value of 0x4 re-reads items, visibility
            // and both callbacks from the new view model.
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
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        // Only a whole-value notice (BR._all) sets bit 0x1. Dirty 0x1 then passes just the 0xd
        // items block, leaving visibility and callbacks alone.
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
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
        // Snapshot and reset happen under the lock, so a change arriving mid-pass sets fresh bits
        // for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        int viewModelContentVisibility = 0;
        se.ixdazo.viktklubb.features.search.barcodeconnection.BarcodeConnectionSearchViewModel viewModel = mViewModel;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelClearSearchListener = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    // Points observer slot 0 at the current items LiveData, or drops it when the
                    // view model is null, so later emissions arrive in onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelItemsData);


                if (viewModelItemsData != null) {
                    // read viewModel.itemsData.getValue()
                    viewModelItemsDataGetValue = viewModelItemsData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelContentVisibilityData);


                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                viewModelContentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            // The callbacks are plain getters, not observed LiveData, so they are re-read only on
            // 0xc: a new view model (0x4) or full invalidation (0x8).
            if ((dirtyFlags & 0xcL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.clearSearchListener
                        viewModelClearSearchListener = viewModel.getClearSearchListener();
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
        }
        // Views are written after all reads. Each block is guarded by the same mask as its read,
        // so a view changes only when its value was just recomputed.
        if ((dirtyFlags & 0xeL) != 0) {

            this.recyclerViewAtBarcodeConnectionSearchActivity.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtBarcodeConnectionSearchActivity, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mBindingComponent.getSearchFieldBindings().setOnClearSearchClickedListener(this.searchViewAtBarcodeConnectionSearchActivity, viewModelClearSearchListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtBarcodeConnectionSearchActivity, viewModelOnNavigationUpClicked);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.itemsData
        flag 1 (0x2L): viewModel.contentVisibilityData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
