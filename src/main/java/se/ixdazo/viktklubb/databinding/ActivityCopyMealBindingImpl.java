/*
 * Keeps the copy-meal screen's views in step with a CopyMealViewModel. Each observable the view
 * model exposes (StateFlow or MutableLiveData) has a local field id from 0 to 10 and a dirty bit
 * at the same position; bit 11 (0x800) marks a new view model and bit 12 (0x1000) is set only by
 * invalidateAll. Change notifications arrive through onFieldChange, which sets bits. requestRebind
 * then leads to executeBindings, which takes and clears the bits under the lock, re-reads only the
 * dirty sources, re-registers their observers and pushes the values to the views. Clicks and the
 * error view's action reach the current view model through _internalCallbackOnClick and
 * _internalCallbackInvoke, chosen by source id.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding implementation of the layout file activity_copy_meal.xml
 */
@SuppressWarnings("unused")
public class ActivityCopyMealBindingImpl extends ActivityCopyMealBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener, se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    /**
     * No included layouts, so mapBindings gets null here and fills only the plain view slots.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression are found by id; every other bound view is
     * found by the tag the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // kcalHeader has no expression of its own, so it is looked up by id and stored at index 11
        // of the 12-slot bindings array.
        sViewsWithIds.put(se.ixdazo.viktklubb.R.id.kcalHeaderAtCopyMealActivity, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView4;
    /**
     * mboundView4 and mboundView7 have no public field. The scroll container's visibility follows
     * contentVisibilityData, and the button calls onChangeDayClicked through callback id 2.
     */
    @NonNull
    private final android.widget.Button mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Source ids decide what a click does in _internalCallbackOnClick: id 3 (mCallback11, copy
     * button) calls copySelectedItems, and id 2 (mCallback10, mboundView7) calls
     * onChangeDayClicked.
     */
    private final android.view.View.OnClickListener mCallback10;
    /**
     * Source id 1 is the only Function0; it is given to the error view and ends in
     * onErrorActionClicked through _internalCallbackInvoke.
     */
    private final kotlin.jvm.functions.Function0 mCallback9;

    /**
     * mapBindings walks the root hierarchy and returns an array of 12 views (indices 0 to 11),
     * which the private constructor unpacks by index.
     */
    public ActivityCopyMealBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCopyMealBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, matching local field ids 0 to 10 used in
        // onFieldChange. Example of the index mapping: bindings[0] is the root ConstraintLayout,
        // bindings[1] the toolbar and bindings[10] the copy button.
        super(bindingComponent, root, 11
            , (se.ixdazo.viktklubb.core.view.LabeledDropdown) bindings[8]
            , (android.widget.Button) bindings[10]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.DefaultVerticalRecyclerView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[6]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            );
        // executeBindings gets every custom adapter (dropdown, error view, recycler, headline,
        // toolbar) from mBindingComponent, so the component is checked here rather than failing on
        // the first bind.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        // Clears the tags mapBindings used to find these views, so the views' tags are left free
        // for other use.
        this.categoriesAtCopyMealActivity.setTag(null);
        this.copyButtonAtCopyMealActivity.setTag(null);
        this.errorViewAtCopyMealActivity.setTag(null);
        this.itemsRecyclerViewAtCopyMealActivity.setTag(null);
        this.kcalAtCopyMealActivity.setTag(null);
        // Slot 4 is the scroll container; it is kept privately because only its visibility is
        // bound.
        this.mboundView4 = (androidx.core.widget.NestedScrollView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.progressViewAtCopyMealActivity.setTag(null);
        this.rootAtCopyMealActivity.setTag(null);
        this.title.setTag(null);
        this.toolbarAtCopyMeaActivity.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 3);
        // Each listener stores its source id and calls back into this object, so one dispatch
        // method serves both buttons.
        mCallback10 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        mCallback9 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Runs after the callbacks exist, because the first pass (bit 0x1000) attaches them to the
        // views.
        invalidateAll();
    }

    /**
     * Forces a full rebind: every mask tested in executeBindings includes 0x1000, so every read
     * and view update runs on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough because 0x1000 already selects every branch.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it at once, so several changes in a row
        // share one pass.
        requestRebind();
    }

    /**
     * Pending means any dirty bit is set. Before the constructor's invalidateAll the field starts
     * with all bits set, so this is true from the start.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which change notifications and setViewModel may write from
        // other threads.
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
        // 5 is the viewModel variable id, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting a new model (or null) marks bit 0x800, which every view-model read mask contains.
     * The next pass therefore re-reads every source from the new model and moves each observer
     * registration to the new objects.
     */
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 5 changed, before the rebind is
        // requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot number given when the object was registered in
        // executeBindings, so the case number and the dirty bit always match (slot 4 sets 0x10).
        // Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadlineTextData((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelKcalLabelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCopyButtonTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 4 :
                return onChangeViewModelMealDropdownItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>>) object, fieldId);
            case 5 :
                return onChangeViewModelItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>>) object, fieldId);
            case 6 :
                return onChangeViewModelCopyButtonEnabledData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelAppBarTitleStateFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedMealData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts. It sets the slot's bit and returns true to ask
     * for a rebind; any other fieldId returns false and leaves the flags as they are.
     */
    private boolean onChangeViewModelHeadlineTextData(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelHeadlineTextData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKcalLabelData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKcalLabelData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCopyButtonTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCopyButtonTitleData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMealDropdownItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>> ViewModelMealDropdownItemsData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> ViewModelItemsData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCopyButtonEnabledData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCopyButtonEnabledData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppBarTitleStateFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelAppBarTitleStateFlow, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * The selected-meal LiveData is untyped, so its value is cast to DropdownItem only where it is
     * read.
     */
    private boolean onChangeViewModelSelectedMealData(androidx.lifecycle.MutableLiveData ViewModelSelectedMealData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock. A change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so the whole pass uses the same model even if setViewModel
        // runs on another thread.
        se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel viewModel = mViewModel;
        java.lang.String viewModelHeadlineTextDataGetValue = null;
        java.lang.String viewModelKcalLabelDataGetValue = null;
        java.lang.String viewModelCopyButtonTitleDataGetValue = null;
        java.lang.String viewModelAppBarTitleStateFlowGetValue = null;
        int viewModelProgressVisibilityDataGetSafeUnbox = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelHeadlineTextData = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelAppBarTitleStateFlow = null;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel> viewModelItemsDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelCopyButtonEnabledData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>> viewModelMealDropdownItemsDataGetValue = null;
        androidx.lifecycle.MutableLiveData viewModelSelectedMealData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKcalLabelData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>> viewModelMealDropdownItemsData = null;
        java.lang.Boolean viewModelCopyButtonEnabledDataGetValue = null;
        boolean viewModelCopyButtonEnabledDataGetSafeUnbox = false;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        int viewModelContentVisibilityDataGetSafeUnbox = 0;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCopyButtonTitleData = null;
        androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.ViewHolderModel>> viewModelItemsData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;

        // 0x1fff covers bits 0 to 12; with no bits set, nothing is read or written.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is bit 0 (headline) plus 0x800 (new view model) plus 0x1000 (full
            // invalidate). A headline emission alone sets 0x1, so only this read and the headline
            // update run.
            if (((dirtyFlags & 0x1801L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.headlineTextData
                        viewModelHeadlineTextData = viewModel.getHeadlineTextData();
                    }
                    // Re-registering on every read keeps slot 0 pointed at the current model's
                    // flow; with no view model, null is passed and the old observer is dropped.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelHeadlineTextData);


                    // With no flow the value stays null, and the headline is then set to null
                    // text.
                    if (viewModelHeadlineTextData != null) {
                        // read viewModel.headlineTextData.getValue()
                        viewModelHeadlineTextDataGetValue = viewModelHeadlineTextData.getValue();
                    }
            }
            if (((dirtyFlags & 0x1802L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.kcalLabelData
                        viewModelKcalLabelData = viewModel.getKcalLabelData();
                    }
                    // Same re-registration for LiveData in slot 1; each observable below uses the
                    // slot whose bit its mask tests.
                    updateLiveDataRegistration(1, viewModelKcalLabelData);


                    if (viewModelKcalLabelData != null) {
                        // read viewModel.kcalLabelData.getValue()
                        viewModelKcalLabelDataGetValue = viewModelKcalLabelData.getValue();
                    }
            }
            if (((dirtyFlags & 0x1804L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.copyButtonTitleData
                        viewModelCopyButtonTitleData = viewModel.getCopyButtonTitleData();
                    }
                    updateLiveDataRegistration(2, viewModelCopyButtonTitleData);


                    if (viewModelCopyButtonTitleData != null) {
                        // read viewModel.copyButtonTitleData.getValue()
                        viewModelCopyButtonTitleDataGetValue = viewModelCopyButtonTitleData.getValue();
                    }
            }
            if (((dirtyFlags & 0x1808L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(3, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            // onNavigationUpClicked is not observed, so it is re-read only on a new view model or
            // full invalidate (0x1800 has no slot bit).
            if (((dirtyFlags & 0x1800L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
            if (((dirtyFlags & 0x1810L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.mealDropdownItemsData
                        viewModelMealDropdownItemsData = viewModel.getMealDropdownItemsData();
                    }
                    updateLiveDataRegistration(4, viewModelMealDropdownItemsData);


                    if (viewModelMealDropdownItemsData != null) {
                        // read viewModel.mealDropdownItemsData.getValue()
                        viewModelMealDropdownItemsDataGetValue = viewModelMealDropdownItemsData.getValue();
                    }
            }
            if (((dirtyFlags & 0x1820L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.itemsData
                        viewModelItemsData = viewModel.getItemsData();
                    }
                    updateLiveDataRegistration(5, viewModelItemsData);


                    if (viewModelItemsData != null) {
                        // read viewModel.itemsData.getValue()
                        viewModelItemsDataGetValue = viewModelItemsData.getValue();
                    }
            }
            if (((dirtyFlags & 0x1840L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.copyButtonEnabledData
                        viewModelCopyButtonEnabledData = viewModel.getCopyButtonEnabledData();
                    }
                    updateLiveDataRegistration(6, viewModelCopyButtonEnabledData);


                    if (viewModelCopyButtonEnabledData != null) {
                        // read viewModel.copyButtonEnabledData.getValue()
                        viewModelCopyButtonEnabledDataGetValue = viewModelCopyButtonEnabledData.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.copyButtonEnabledData.getValue())
                viewModelCopyButtonEnabledDataGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCopyButtonEnabledDataGetValue);
            }
            if (((dirtyFlags & 0x1880L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(7, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                viewModelProgressVisibilityDataGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            if (((dirtyFlags & 0x1900L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.appBarTitleStateFlow
                        viewModelAppBarTitleStateFlow = viewModel.getAppBarTitleStateFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelAppBarTitleStateFlow);


                    if (viewModelAppBarTitleStateFlow != null) {
                        // read viewModel.appBarTitleStateFlow.getValue()
                        viewModelAppBarTitleStateFlowGetValue = viewModelAppBarTitleStateFlow.getValue();
                    }
            }
            if (((dirtyFlags & 0x1a00L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(9, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                viewModelContentVisibilityDataGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            if (((dirtyFlags & 0x1c00L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.selectedMealData
                        viewModelSelectedMealData = viewModel.getSelectedMealData();
                    }
                    // Slot 10 is registered so that selection changes set bit 0x400 and rerun the
                    // selected-item update.
                    updateLiveDataRegistration(10, viewModelSelectedMealData);


                    if (viewModelSelectedMealData != null) {
                        // read viewModel.selectedMealData.getValue()
                        se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem viewModelSelectedMealDataGetValue = (se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem) viewModelSelectedMealData.getValue();
                    }
            }
        }
        // Each view update uses the same mask as its read. A view is written only when its value
        // was freshly read, never from a local that kept its null default.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.mBindingComponent.getLabeledDropdownBindings().setItems(this.categoriesAtCopyMealActivity, viewModelMealDropdownItemsDataGetValue);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            // The LiveData itself, not its value, is passed to the dropdown adapter.
            this.mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.categoriesAtCopyMealActivity, viewModelSelectedMealData);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            this.copyButtonAtCopyMealActivity.setEnabled(viewModelCopyButtonEnabledDataGetSafeUnbox);
        }
        // Listeners are attached only on a full invalidate, not when the view model changes; they
        // read mViewModel at click time, so a new model needs no new listeners.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.copyButtonAtCopyMealActivity.setOnClickListener(mCallback11);
            // The error view's action is the Function0 with source id 1.
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtCopyMealActivity, mCallback9);
            this.mboundView7.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            // Updates the copy button's text whenever copyButtonTitleData changes (bit 0x4).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.copyButtonAtCopyMealActivity, viewModelCopyButtonTitleDataGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtCopyMealActivity, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            // The recycler's list is replaced with the current items value, which may be null.
            this.mBindingComponent.getRecyclerViewBindings().setItems(this.itemsRecyclerViewAtCopyMealActivity, viewModelItemsDataGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalAtCopyMealActivity, viewModelKcalLabelDataGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // The value is passed straight to setVisibility, so contentVisibilityData must hold
            // one of the View visibility constants.
            this.mboundView4.setVisibility(viewModelContentVisibilityDataGetSafeUnbox);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.progressViewAtCopyMealActivity.setVisibility(viewModelProgressVisibilityDataGetSafeUnbox);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // The headline adapter receives the StateFlow's current string.
            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.title, viewModelHeadlineTextDataGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // The toolbar gets the view model's Function0 directly, with no callback in between.
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtCopyMeaActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // Only an app-bar-title emission (0x100), a new view model or a full invalidate
            // updates the toolbar title.
            this.toolbarAtCopyMeaActivity.setTitle(viewModelAppBarTitleStateFlowGetValue);
        }
    }
    /**
     * Reads mViewModel when the click happens, so clicks reach whichever model is current. With no
     * view model the click does nothing, as does any source id other than 2 or 3.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel viewModel = mViewModel;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        switch(sourceId) {
            case 2: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChangeDayClicked();
                }
                break;
            }
            case 3: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.copySelectedItems();
                }
                break;
            }
        }
    }
    /**
     * sourceId is not checked because mCallback9 is the only Function0; the action is skipped when
     * there is no view model.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel.onErrorActionClicked()
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.logging.copy.CopyMealViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onErrorActionClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headlineTextData
        flag 1 (0x2L): viewModel.kcalLabelData
        flag 2 (0x4L): viewModel.copyButtonTitleData
        flag 3 (0x8L): viewModel.exceptionData
        flag 4 (0x10L): viewModel.mealDropdownItemsData
        flag 5 (0x20L): viewModel.itemsData
        flag 6 (0x40L): viewModel.copyButtonEnabledData
        flag 7 (0x80L): viewModel.progressVisibilityData
        flag 8 (0x100L): viewModel.appBarTitleStateFlow
        flag 9 (0x200L): viewModel.contentVisibilityData
        flag 10 (0x400L): viewModel.selectedMealData
        flag 11 (0x800L): viewModel
    flag mapping end*/
}
