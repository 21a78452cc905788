/*
 * Keeps the views of activity_external_activity in step with an ExternalTrainingSessionViewModel,
 * and forwards the error action and the save button to it. setViewModel, the observers reached
 * through onFieldChange and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and re-reads only the view-model sources whose
 * bits are set. It re-registers observers on those sources, then pushes their values into the
 * views. Bits 0 to 8 stand for the nine observed LiveData and StateFlow sources, bit 9 for a new
 * view model and bit 10 for a full refresh, so every source mask includes bits 9 and 10.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.BR;
import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.generated.callback.Function0;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

public class ActivityExternalActivityBindingImpl extends ActivityExternalActivityBinding implements Function0.Listener, OnClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id. editInfoBox is the only one here; it
        // lands in slot 13 of the bindings array, which the constructor passes to the parent as a
        // ComposeView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.editInfoBox, 13);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Save button; its listener mCallback90 is attached only in full-refresh passes and calls
     * onSaveClicked on whichever model is current.
     */
    @NonNull
    private final android.widget.Button mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Description header, written through the binding component's headline adapter rather than
     * plain setText.
     */
    @NonNull
    private final se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18 mboundView6;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback89;
    /**
     * Click listener for the save button with source id 2; it runs _internalCallbackOnClick, which
     * calls onSaveClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback90;

    /**
     * mapBindings walks the inflated tree into an array of 14 slots, indexes 0 through 13, using
     * sViewsWithIds for views found by id. It hands the array to the private constructor.
     */
    public ActivityExternalActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityExternalActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable sources, matching local field ids 0 to 8 in
        // onFieldChange. Array slots are cast to the parent's public views in its parameter order,
        // so slot 0 is the root layout, slot 1 the toolbar and slot 13 editInfoBox.
        super(bindingComponent, root, 9
            , (androidx.compose.ui.platform.ComposeView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[13]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            );
        this.mboundView10 = (android.widget.TextView) bindings[10];
        // Each captured view has its tag cleared once mapBindings has used it to place the view in
        // the array.
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[6];
        this.mboundView6.setTag(null);
        // Checks that a binding component is present, because executeBindings reaches the error
        // view, headline and toolbar adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        this.addKcalToDailyBudgetView.setTag(null);
        this.errorViewAtAtExternalActivity.setTag(null);
        this.importedViaLabelAtExternalActivityActivity.setTag(null);
        this.progressViewAtExternalActivity.setTag(null);
        this.rootAtExternalActivityActivity.setTag(null);
        this.sourceAppIconAtExternalActivityActivity.setTag(null);
        this.sourceAppNameLabelAtExternalActivityActivity.setTag(null);
        this.toolbarAtLogRecipeActivity.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback89 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        mCallback90 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // The listeners are created before this call because only passes carrying bit 10 attach
        // them, and this call schedules the first such pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. Bit 10 alone selects every read and write in
                // executeBindings because every mask contains it, and it also overwrites the
                // all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to take and clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 5, the same id setViewModel announces through notifyPropertyChanged, is accepted.
     * Any other id returns false without touching state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 9 is in every source mask, so the next pass re-reads all nine sources and the
            // navigation handler from the new model and moves each observer registration over. A
            // null model leaves every read value null or 0.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed source emits. localFieldId is the slot given to
     * updateLiveDataRegistration or updateStateFlowRegistration in executeBindings: 0 to 6 are
     * LiveData, and 7 and 8 are StateFlows. A true result makes the base class schedule a rebind;
     * unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameLiveData((androidx.lifecycle.MediatorLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSourceAppNameLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 4 :
                return onChangeViewModelImportedFromSectionVisibilityLiveData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelAddToKcalBudgetWidgetVisibility((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelKcalLiveData((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNameLiveData(androidx.lifecycle.MediatorLiveData<java.lang.String> ViewModelNameLiveData, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0; other field ids are ignored and return
        // false. The eight handlers below follow the same pattern with bits 1 through 8.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSourceAppNameLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSourceAppNameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImportedFromSectionVisibilityLiveData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelImportedFromSectionVisibilityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddToKcalBudgetWidgetVisibility(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> ViewModelAddToKcalBudgetWidgetVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 is set when this StateFlow emits, and makes the next pass rewrite only the text of
     * mboundView10.
     */
    private boolean onChangeViewModelKcalLiveData(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelKcalLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock keeps later changes: one that arrives while
        // views are being updated sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null or 0. A section whose bits are clear keeps its default, but its
        // matching view write below is skipped as well.
        java.lang.String viewModelNameLiveDataGetValue = null;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
        java.lang.String viewModelDescriptionLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescriptionLiveData = null;
        int viewModelAddToKcalBudgetWidgetVisibilityInt = 0;
        java.lang.Integer viewModelAddToKcalBudgetWidgetVisibilityGetValue = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSourceAppNameLiveData = null;
        int viewModelImportedFromSectionVisibilityLiveDataGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelImportedFromSectionVisibilityLiveData = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Integer> viewModelAddToKcalBudgetWidgetVisibility = null;
        androidx.lifecycle.MediatorLiveData<java.lang.String> viewModelNameLiveData = null;
        java.lang.String viewModelSourceAppNameLiveDataGetValue = null;
        java.lang.Integer viewModelImportedFromSectionVisibilityLiveDataGetValue = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        java.lang.String viewModelKcalLiveDataGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelKcalLiveData = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        int viewModelContentVisibilityDataGetValueInt = 0;
        int viewModelProgressVisibilityDataGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> progressVisibilityData = null;
        // The model is read once, so the whole pass works against one instance even if
        // setViewModel runs meanwhile.
        se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionViewModel viewModel = mViewModel;

        // For example, after only nameLiveData emits, dirtyFlags is 0x1. The 0x601 section runs,
        // every other mask ANDs to zero, and below only mboundView5's text is rewritten.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if (((dirtyFlags & 0x601L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.nameLiveData
                        viewModelNameLiveData = viewModel.getNameLiveData();
                    }
                    // Registering the freshly read source, or null when there is no model,
                    // replaces the observer held in slot 0. A replaced model's LiveData then stops
                    // reaching this binding.
                    updateLiveDataRegistration(0, viewModelNameLiveData);


                    if (viewModelNameLiveData != null) {
                        // read viewModel.nameLiveData.getValue()
                        viewModelNameLiveDataGetValue = viewModelNameLiveData.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a missing
            // content visibility value shows mboundView4.
            if (((dirtyFlags & 0x640L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(6, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }


                    // read safeUnbox(viewModel.contentVisibilityData.getValue())
                    viewModelContentVisibilityDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            if (((dirtyFlags & 0x680L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.addToKcalBudgetWidgetVisibility
                        viewModelAddToKcalBudgetWidgetVisibility = viewModel.getAddToKcalBudgetWidgetVisibility();
                    }
                    // StateFlows are observed through ViewDataBindingKtx with the same slot
                    // numbering; slot 7 here matches case 7 in onFieldChange.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelAddToKcalBudgetWidgetVisibility);


                    if (viewModelAddToKcalBudgetWidgetVisibility != null) {
                        // read viewModel.addToKcalBudgetWidgetVisibility.getValue()
                        viewModelAddToKcalBudgetWidgetVisibilityGetValue = viewModelAddToKcalBudgetWidgetVisibility.getValue();
                    }


                    // read safeUnbox(viewModel.addToKcalBudgetWidgetVisibility.getValue())
                    viewModelAddToKcalBudgetWidgetVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddToKcalBudgetWidgetVisibilityGetValue);
            }
            if (((dirtyFlags & 0x602L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.sourceAppNameLiveData
                        viewModelSourceAppNameLiveData = viewModel.getSourceAppNameLiveData();
                    }
                    updateLiveDataRegistration(1, viewModelSourceAppNameLiveData);


                    if (viewModelSourceAppNameLiveData != null) {
                        // read viewModel.sourceAppNameLiveData.getValue()
                        viewModelSourceAppNameLiveDataGetValue = viewModelSourceAppNameLiveData.getValue();
                    }
            }
            if (((dirtyFlags & 0x604L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.descriptionLiveData
                        viewModelDescriptionLiveData = viewModel.getDescriptionLiveData();
                    }
                    updateLiveDataRegistration(2, viewModelDescriptionLiveData);


                    if (viewModelDescriptionLiveData != null) {
                        // read viewModel.descriptionLiveData.getValue()
                        viewModelDescriptionLiveDataGetValue = viewModelDescriptionLiveData.getValue();
                    }
            }
            // Slot 8 is the kcal StateFlow; its String value goes to mboundView10 with no
            // conversion.
            if (((dirtyFlags & 0x700L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.kcalLiveData
                        viewModelKcalLiveData = viewModel.getKcalLiveData();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 8, viewModelKcalLiveData);


                    if (viewModelKcalLiveData != null) {
                        // read viewModel.kcalLiveData.getValue()
                        viewModelKcalLiveDataGetValue = viewModelKcalLiveData.getValue();
                    }
            }
            // Slot 5 watches progress visibility; a null value unboxes to 0 and shows
            // progressViewAtExternalActivity.
            if (((dirtyFlags & 0x620L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        progressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(5, progressVisibilityData);


                    if (progressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = progressVisibilityData.getValue();
                    }


                    // read safeUnbox(viewModel.progressVisibilityData.getValue())
                    viewModelProgressVisibilityDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            // The navigation handler has no observer, so it is re-read only on a new model or a
            // full refresh. A later change inside the model does not reach the toolbar until one
            // of those happens.
            if (((dirtyFlags & 0x600L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
            if (((dirtyFlags & 0x610L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.importedFromSectionVisibilityLiveData
                        viewModelImportedFromSectionVisibilityLiveData = viewModel.getImportedFromSectionVisibilityLiveData();
                    }
                    updateLiveDataRegistration(4, viewModelImportedFromSectionVisibilityLiveData);


                    if (viewModelImportedFromSectionVisibilityLiveData != null) {
                        // read viewModel.importedFromSectionVisibilityLiveData.getValue()
                        viewModelImportedFromSectionVisibilityLiveDataGetValue = viewModelImportedFromSectionVisibilityLiveData.getValue();
                    }


                    // read safeUnbox(viewModel.importedFromSectionVisibilityLiveData.getValue())
                    viewModelImportedFromSectionVisibilityLiveDataGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImportedFromSectionVisibilityLiveDataGetValue);
            }
            if (((dirtyFlags & 0x608L) != 0)) {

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
        }
        // Each write below repeats the mask of the read that produced its value, so a view is
        // touched only when its source, the model or everything changed. A new model alone (0x200)
        // rewrites every view but leaves the two listeners alone.
        if ((dirtyFlags & 0x680L) != 0) {

            this.addKcalToDailyBudgetView.setVisibility(viewModelAddToKcalBudgetWidgetVisibilityInt);
        }
        // The exception value, possibly null, is handed to the error view adapter from the binding
        // component.
        if ((dirtyFlags & 0x608L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtAtExternalActivity, viewModelExceptionDataGetValue);
        }
        // Only a full refresh attaches the error action handler and the save listener. Both read
        // the model when invoked, so a new model needs no reattachment.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtAtExternalActivity, this.mCallback89);
            this.mboundView12.setOnClickListener(this.mCallback90);
        }
        // One visibility value from slot 4 drives all three views of the imported-via section
        // together.
        if ((dirtyFlags & 0x610L) != 0) {

            this.importedViaLabelAtExternalActivityActivity.setVisibility(viewModelImportedFromSectionVisibilityLiveDataGetValueInt);
            this.sourceAppIconAtExternalActivityActivity.setVisibility(viewModelImportedFromSectionVisibilityLiveDataGetValueInt);
            this.sourceAppNameLabelAtExternalActivityActivity.setVisibility(viewModelImportedFromSectionVisibilityLiveDataGetValueInt);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelKcalLiveDataGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.mboundView4.setVisibility(viewModelContentVisibilityDataGetValueInt);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNameLiveDataGetValue);
        }
        // The headline adapter receives the description, null included, for the custom header
        // view.
        if ((dirtyFlags & 0x604L) != 0) {

            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.mboundView6, viewModelDescriptionLiveDataGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.progressViewAtExternalActivity.setVisibility(viewModelProgressVisibilityDataGetValueInt);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceAppNameLabelAtExternalActivityActivity, viewModelSourceAppNameLiveDataGetValue);
        }
        // The toolbar adapter gets the handler read in the 0x600 section, or null when no model is
        // set.
        if ((dirtyFlags & 0x600L) != 0) {

            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtLogRecipeActivity, viewModelOnNavigationUpClicked);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionViewModel viewModel = mViewModel;



        // mViewModel is read when the action fires, not at bind time, so the call goes to
        // whichever model is current. sourceId is not consulted because mCallback89 is the only
        // Function0 here. With no model nothing happens.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onErrorActionClicked();
        }
        return null;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.googlefit.ExternalTrainingSessionViewModel viewModel = mViewModel;



        // Same pattern for the save button: only mCallback90 reaches this, and onSaveClicked runs
        // only when a model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSaveClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameLiveData
        flag 1 (0x2L): viewModel.sourceAppNameLiveData
        flag 2 (0x4L): viewModel.descriptionLiveData
        flag 3 (0x8L): viewModel.exceptionData
        flag 4 (0x10L): viewModel.importedFromSectionVisibilityLiveData
        flag 5 (0x20L): viewModel.progressVisibilityData
        flag 6 (0x40L): viewModel.contentVisibilityData
        flag 7 (0x80L): viewModel.addToKcalBudgetWidgetVisibility
        flag 8 (0x100L): viewModel.kcalLiveData
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
    flag mapping end*/
}
