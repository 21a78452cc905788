/*
 * Keeps the recipe search screen's views in step with a RecipesSearchViewModel. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. A change in any observed LiveData
 * reaches onFieldChange, which sets that source's bit. executeBindings later takes and clears the
 * bits, re-reads only the view-model values whose masks are hit, and moves the LiveData observers
 * onto what it read. It then pushes text, visibility, icons, click listeners and list items onto
 * the views, some of them through the binding component. The buttons, search field, toolbar and
 * two item lists are all driven this way.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;

public class ActivityRecipesSearchBindingImpl extends ActivityRecipesSearchBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the button bar is located by its view id, and it lands in slot 7 of the bindings
        // array. The other seven views are located by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonBarAtRecipesSearchActivity, 7);
    }

    public ActivityRecipesSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an 8-slot array, indices 0 to 7. The private
        // constructor casts each slot by that same index, so slot order and casts must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRecipesSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of local observable fields. It matches slots 0 to 4, which
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.SearchField) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // executeBindings calls the binding component's toolbar, search field and recycler view
        // getters. This check makes a missing component fail at construction instead of during the
        // first binding pass.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        // These tags were only needed by mapBindings to find the views, so they are cleared. The
        // button bar is not cleared here because it was found by id, not by tag.
        this.deletableFiltersBarAtRecipesSearchActivity.setTag(null);
        this.editFiltersButtonAtRecipesSearchActivity.setTag(null);
        this.recyclerViewAtRecipesSearchActivity.setTag(null);
        this.rootViewAtRecipesSearchActivity.setTag(null);
        this.searchViewAtRecipesSearchActivity.setTag(null);
        this.toggleFiltersButtonAtRecipesSearchActivity.setTag(null);
        this.toolbarAtRecipesSearchActivity.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first pass binds every view even before any view model is
        // set. With none set, every value is null or false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 appears in every mask tested in executeBindings (0x60, 0x61, 0x62, 0x64,
                // 0x68, 0x70), so one pass refreshes all views. Assigning instead of OR-ing drops
                // pending bits, but nothing is lost because every view is rebound anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings still has work. The read happens under the same lock
        // the writers use.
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
            setViewModel((se.ixdazo.viktklubb.features.search.recipes.RecipesSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.search.recipes.RecipesSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is also in every mask. A new view model, or null, therefore makes the next
            // pass re-read all its properties and move all five LiveData observers onto the new
            // model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Slot n maps to one
        // view-model LiveData and to dirty bit 1 << n, so slot 3 gives 0x8. Unknown slots return
        // false and set nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFiltersSetData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFiltersData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.Filters>) object, fieldId);
            case 2 :
                return onChangeViewModelItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelFiltersPausedData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelDeletableFiltersData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the bit and returns true, which lets the caller schedule a rebind. Any
     * other fieldId returns false and leaves the flags alone. The four handlers below follow the
     * same rule with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelFiltersSetData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFiltersSetData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiltersData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.Filters> ViewModelFiltersData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiltersPausedData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFiltersPausedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeletableFiltersData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM>> ViewModelDeletableFiltersData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while this
        // pass updates the views sets fresh bits for a later pass instead of being wiped at the
        // end.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFiltersSetData = null;
        java.lang.String viewModelFiltersSetDataViewEditFiltersButtonAndroidStringButton_title_add_filtersViewEditFiltersButtonAndroidStringAction_change = null;
        android.view.View.OnClickListener viewModelOnEditFiltersClicked = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGet = null;
        androidx.lifecycle.LiveData<se.ixdazo.viktklubb.model.Filters> viewModelFiltersData = null;
        int viewGoneViewModelFiltersSetDataViewVISIBLE = 0;
        java.lang.String viewModelFiltersPausedDataViewToggleFiltersButtonAndroidStringButton_title_pause_filtersViewToggleFiltersButtonAndroidStringButton_title_resume_filters = null;
        android.view.View.OnClickListener viewModelOnToggleFiltersClicked = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM> viewModelDeletableFiltersDataGet = null;
        android.graphics.drawable.Drawable viewModelFiltersPausedDataViewToggleFiltersButtonAndroidDrawableIcPlayBlack18dpViewToggleFiltersButtonAndroidDrawableIcPauseBlack18dp = null;
        se.ixdazo.viktklubb.model.Filters viewModelFiltersDataGet = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFiltersPausedData = null;
        java.lang.Boolean viewModelFiltersPausedDataGetValue = null;
        int viewModelFiltersDataIsNotEmptyViewGONEViewVISIBLE = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelClearSearchListener = null;
        java.lang.Boolean viewModelFiltersSetDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersPausedData = false;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.DeletableFilterVHM>> viewModelDeletableFiltersData = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;

        // Read once, so every step of this pass works against the same view model.
        se.ixdazo.viktklubb.features.search.recipes.RecipesSearchViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersSetDataGetValue = false;

        // 0x7f covers bits 0 to 6: the five LiveData sources, the view model and the full refresh.
        // If none is set, nothing is recomputed. Every apply mask below also lies inside 0x7f, so
        // no view is touched either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the full refresh 0x40, the view model 0x20 and filtersSetData 0x1.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.filtersSetData
                        viewModelFiltersSetData = viewModel.getFiltersSetData();
                    }
                    // Registers slot 0 on the LiveData just read, or on null when there is no view
                    // model. Later changes to that LiveData then arrive at onFieldChange as slot
                    // 0.
                    updateLiveDataRegistration(0, viewModelFiltersSetData);


                    // safeUnbox turns a missing view model, a missing LiveData or a null value
                    // into false. With false, the edit button shows the add-filters title and the
                    // toggle button is GONE. With true, it shows the change title and the toggle
                    // is VISIBLE.
                    if (viewModelFiltersSetData != null) {
                        // read ViewModel.filtersSetData.getValue()
                        viewModelFiltersSetDataGetValue = viewModelFiltersSetData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.filtersSetData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersSetDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFiltersSetDataGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersSetDataGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.filtersSetData.getValue()) ? @string/action_change : @string/button_title_add_filters
                    viewModelFiltersSetDataViewEditFiltersButtonAndroidStringButton_title_add_filtersViewEditFiltersButtonAndroidStringAction_change = androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersSetDataGetValue ? editFiltersButtonAtRecipesSearchActivity.getResources().getString(R.string.action_change) : editFiltersButtonAtRecipesSearchActivity.getResources().getString(R.string.button_title_add_filters);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.filtersSetData.getValue()) ? View.VISIBLE : View.GONE
                    viewGoneViewModelFiltersSetDataViewVISIBLE = androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersSetDataGetValue ? View.VISIBLE : View.GONE;
            }

            // Starts false, so a null view model, LiveData or Filters value leaves the deletable
            // filters bar GONE.
            boolean viewModelFiltersDataIsNotEmpty = false;

            // 0x62 is the full refresh, the view model, and filtersData 0x2.
            if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.filtersData
                        viewModelFiltersData = viewModel.getFiltersData();
                    }
                    // Slot 1 now follows this filtersData LiveData, so a new Filters value sets
                    // bit 0x2 and recomputes the bar's visibility.
                    updateLiveDataRegistration(1, viewModelFiltersData);


                    if (viewModelFiltersData != null) {
                        // read ViewModel.filtersData.getValue()
                        viewModelFiltersDataGet = viewModelFiltersData.getValue();
                    }


                    if (viewModelFiltersDataGet != null) {
                        // read ViewModel.filtersData.getValue().isNotEmpty()
                        viewModelFiltersDataIsNotEmpty = viewModelFiltersDataGet.isNotEmpty();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelFiltersDataIsNotEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read ViewModel.filtersData.getValue().isNotEmpty() ? View.VISIBLE : View.GONE
                    viewModelFiltersDataIsNotEmptyViewGONEViewVISIBLE = viewModelFiltersDataIsNotEmpty ? View.VISIBLE : View.GONE;
            }

            // The four listeners are plain properties, not LiveData. Nothing observes them, so
            // they are re-read only on a full refresh or a new view model (mask 0x60).
            if ((dirtyFlags & 0x60L) != 0) {

                    // With no view model, all four stay null and are passed on to the views and
                    // binding component as null.
                    if (viewModel != null) {
                        // read ViewModel.onEditFiltersClicked
                        viewModelOnEditFiltersClicked = viewModel.getOnEditFiltersClicked();
                        // read ViewModel.onToggleFiltersClicked
                        viewModelOnToggleFiltersClicked = viewModel.getOnToggleFiltersClicked();
                        // read ViewModel.clearSearchListener
                        viewModelClearSearchListener = viewModel.getClearSearchListener();
                        // read ViewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }

            // 0x64 adds itemsData 0x4. The list value may be null and is handed to setItems as it
            // is.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    updateLiveDataRegistration(2, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read ViewModel.itemsData.getValue()
                        viewModelItemsDataGet = viewModelItemsData.getValue();
                    }
            }

            // 0x68 adds filtersPausedData 0x8.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.filtersPausedData
                        viewModelFiltersPausedData = viewModel.getFiltersPausedData();
                    }
                    updateLiveDataRegistration(3, viewModelFiltersPausedData);


                    // A paused value of true gives the resume title and play icon. false, or null
                    // through safeUnbox, gives the pause title and pause icon.
                    if (viewModelFiltersPausedData != null) {
                        // read ViewModel.filtersPausedData.getValue()
                        viewModelFiltersPausedDataGetValue = viewModelFiltersPausedData.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.filtersPausedData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersPausedData = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFiltersPausedDataGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersPausedData) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.filtersPausedData.getValue()) ? @string/button_title_resume_filters : @string/button_title_pause_filters
                    viewModelFiltersPausedDataViewToggleFiltersButtonAndroidStringButton_title_pause_filtersViewToggleFiltersButtonAndroidStringButton_title_resume_filters = androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersPausedData ? toggleFiltersButtonAtRecipesSearchActivity.getResources().getString(R.string.button_title_resume_filters) : toggleFiltersButtonAtRecipesSearchActivity.getResources().getString(R.string.button_title_pause_filters);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.filtersPausedData.getValue()) ? @drawable/ic_play_black_18dp : @drawable/ic_pause_black_18dp
                    viewModelFiltersPausedDataViewToggleFiltersButtonAndroidDrawableIcPlayBlack18dpViewToggleFiltersButtonAndroidDrawableIcPauseBlack18dp = androidxDatabindingViewDataBindingSafeUnboxViewModelFiltersPausedData ? androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleFiltersButtonAtRecipesSearchActivity.getContext(), R.drawable.ic_play_black_18dp) : androidx.appcompat.content.res.AppCompatResources.getDrawable(toggleFiltersButtonAtRecipesSearchActivity.getContext(), R.drawable.ic_pause_black_18dp);
            }

            // 0x70 adds deletableFiltersData 0x10 on slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.deletableFiltersData
                        viewModelDeletableFiltersData = viewModel.getDeletableFiltersData();
                    }
                    updateLiveDataRegistration(4, viewModelDeletableFiltersData);


                    if (viewModelDeletableFiltersData != null) {
                        // read ViewModel.deletableFiltersData.getValue()
                        viewModelDeletableFiltersDataGet = viewModelDeletableFiltersData.getValue();
                    }
            }
        }
        // The apply phase follows. Each block reuses the mask of the block that computed its
        // value, so a view is updated only when one of its own sources changed, and a value that
        // was not recomputed is never applied.
        if ((dirtyFlags & 0x62L) != 0) {

            this.deletableFiltersBarAtRecipesSearchActivity.setVisibility(viewModelFiltersDataIsNotEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Deletable filter items reach the bar through the component's recycler view bindings,
            // not through a setter on the view.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.deletableFiltersBarAtRecipesSearchActivity, viewModelDeletableFiltersDataGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.editFiltersButtonAtRecipesSearchActivity.setOnClickListener(viewModelOnEditFiltersClicked);
            // The search field and toolbar take Kotlin function listeners through the binding
            // component. The two buttons take View.OnClickListener values directly.
            this.mBindingComponent.getSearchFieldBindings().setOnClearSearchClickedListener(this.searchViewAtRecipesSearchActivity, viewModelClearSearchListener);
            this.toggleFiltersButtonAtRecipesSearchActivity.setOnClickListener(viewModelOnToggleFiltersClicked);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtRecipesSearchActivity, viewModelOnNavigationUpClicked);
        }
        // The edit button text and the toggle button visibility both follow filtersSetData, so the
        // toggle stays hidden until filters are set.
        if ((dirtyFlags & 0x61L) != 0) {

            this.editFiltersButtonAtRecipesSearchActivity.setText(viewModelFiltersSetDataViewEditFiltersButtonAndroidStringButton_title_add_filtersViewEditFiltersButtonAndroidStringAction_change);
            this.toggleFiltersButtonAtRecipesSearchActivity.setVisibility(viewGoneViewModelFiltersSetDataViewVISIBLE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Search results go to the main list. This is a separate list from the deletable
            // filters bar, on slot 2.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.recyclerViewAtRecipesSearchActivity, viewModelItemsDataGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Icon and text are set together from the same paused value, so they cannot disagree
            // within one pass.
            this.toggleFiltersButtonAtRecipesSearchActivity.setIcon(viewModelFiltersPausedDataViewToggleFiltersButtonAndroidDrawableIcPlayBlack18dpViewToggleFiltersButtonAndroidDrawableIcPauseBlack18dp);
            this.toggleFiltersButtonAtRecipesSearchActivity.setText(viewModelFiltersPausedDataViewToggleFiltersButtonAndroidStringButton_title_pause_filtersViewToggleFiltersButtonAndroidStringButton_title_resume_filters);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filtersSetData
        flag 1 (0x2L): viewModel.filtersData
        flag 2 (0x4L): viewModel.itemsData
        flag 3 (0x8L): viewModel.filtersPausedData
        flag 4 (0x10L): viewModel.deletableFiltersData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.filtersData.isNotEmpty() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.filtersData.isNotEmpty() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filtersSetData.getValue()) ? @string/action_change : @string/button_title_add_filters
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filtersSetData.getValue()) ? @string/action_change : @string/button_title_add_filters
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filtersPausedData.getValue()) ? @string/button_title_resume_filters : @string/button_title_pause_filters
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filtersPausedData.getValue()) ? @string/button_title_resume_filters : @string/button_title_pause_filters
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filtersPausedData.getValue()) ? @drawable/ic_play_black_18dp : @drawable/ic_pause_black_18dp
        flag 14 (0x4000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filtersPausedData.getValue()) ? @drawable/ic_play_black_18dp : @drawable/ic_pause_black_18dp
        flag 15 (0x8000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filtersSetData.getValue()) ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.filtersSetData.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
