/*
 * Connects the start-weight-plan screen's views to a StartWeightPlanViewModel. It feeds an error,
 * a toolbar title and three visibility values from LiveData into views, and wires click handlers
 * to the toolbar and the error view. Pending work is tracked as bits in mDirtyFlags. LiveData
 * change callbacks, setViewModel and invalidateAll set the bits and request a rebind.
 * executeBindings then takes and clears the bits, reads only the values whose bits are set, moves
 * its LiveData observers, and writes to the views. A click on the error view's action goes through
 * mCallback47 into _internalCallbackInvoke, which calls the current view model's
 * onErrorActionClicked.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

public class ActivityStartWeightPlanBindingImpl extends ActivityStartWeightPlanBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have ids but no bound expressions, so that mapBindings also collects them
     * into the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The five step indicators take slots 6 to 10, after the bound views in slots 0 to 5,
        // which is why the constructor asks mapBindings for 11 slots.
        sViewsWithIds.put(R.id.step1IndicatorAtStartProgramActivity, 6);
        sViewsWithIds.put(R.id.step2IndicatorAtStartProgramActivity, 7);
        sViewsWithIds.put(R.id.step3IndicatorAtStartProgramActivity, 8);
        sViewsWithIds.put(R.id.step4IndicatorAtStartProgramActivity, 9);
        sViewsWithIds.put(R.id.step5IndicatorAtStartProgramActivity, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    /**
     * The only callback object in this binding, created with source id 1, so
     * _internalCallbackInvoke does not need to look at sourceId.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback47;

    public ActivityStartWeightPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array (slots 0 to 10). mapBindings fills it by walking
        // the inflated view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStartWeightPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed LiveData slots (local field ids 0 to 4), matching the cases
        // in onFieldChange. The casts depend on each slot holding the view type that the layout
        // places there.
        super(bindingComponent, root, 5
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            );
        // executeBindings calls mBindingComponent.getToolbarBindings(), so a missing binding
        // component is reported here at construction rather than on the first rebind.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        // Clears the layout tags that mapBindings used to find these views, leaving each view's
        // tag free for other use.
        this.errorViewAtStartProgramActivity.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.progressBarAtStartProgramActivity.setTag(null);
        this.rootAtStartWeightPlanActivity.setTag(null);
        this.stepIndicatorAtStartProgramActivity.setTag(null);
        this.toolbarAtStartProgramActivity.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // return this object.
        setRootTag(root);
        // listeners
        mCallback47 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Schedules the first pass. Because bit 0x40 is part of every mask in executeBindings,
        // that pass reads and binds every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than OR-ing into them; 0x40 alone is enough.
                // Example: the toolbar-title test, 0x40 & 0x64 = 0x40, which is non-zero, so the
                // title is rebound too.
                mDirtyFlags = 0x40L;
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
        // 5 is the variable id for viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false to tell the caller the variable is not handled here.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask except the callback one (0x40). The next pass therefore
            // rereads every value from the new model and moves every LiveData observer onto that
            // model's LiveData.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that its viewModel property changed; the rebind itself
        // is requested on the next line.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings:
        // 0 exception, 1 progress bar visibility, 2 toolbar title, 3 progress visibility, 4
        // content visibility. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressBarVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelToolbarTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        // Only fieldId 0 marks the bit. Any other fieldId returns false and schedules nothing. The
        // same rule holds for the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressBarVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressBarVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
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
        // Taking the flags and resetting them under the lock means a change that arrives during
        // this pass sets its bit again and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        java.lang.Integer viewModelProgressBarVisibilityDataGetValue = null;
        int viewModelProgressBarVisibility = 0;
        java.lang.String viewModelToolbarTitleDataGetValue = null;
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        int viewModelProgressVisibility = 0;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        int viewModelContentVisibility = 0;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressBarVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitleData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;

        // 0x7f covers all seven bits, so this block is skipped when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is the exception bit (0x1), the viewModel bit (0x20) and the full-rebind bit
            // (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    // Called even when the LiveData is null, so the slot-0 observer moves from the
                    // old model's LiveData to the new one, or is dropped when there is no model.
                    updateLiveDataRegistration(0, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            // onNavigationUpClicked is a plain property, not LiveData, so it is reread only when
            // the model changes or on a full rebind.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
            // 0x62 is the progress bar visibility bit (0x2) plus the model and full-rebind bits.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressBarVisibilityData
                        viewModelProgressBarVisibilityData = viewModel.getProgressBarVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelProgressBarVisibilityData);


                    if (viewModelProgressBarVisibilityData != null) {
                        // read viewModel.progressBarVisibilityData.getValue()
                        viewModelProgressBarVisibilityDataGetValue = viewModelProgressBarVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressBarVisibilityData.getValue())
                    viewModelProgressBarVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressBarVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitleData
                        viewModelToolbarTitleData = viewModel.getToolbarTitleData();
                    }
                    updateLiveDataRegistration(2, viewModelToolbarTitleData);


                    if (viewModelToolbarTitleData != null) {
                        // read viewModel.toolbarTitleData.getValue()
                        viewModelToolbarTitleDataGetValue = viewModelToolbarTitleData.getValue();
                    }
            }
            // 0x68 is the progress visibility bit (0x8) plus the model and full-rebind bits. A
            // missing value again unboxes to 0.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(3, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                    viewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            // 0x70 is the content visibility bit (0x10) plus the model and full-rebind bits.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(4, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                    viewModelContentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // The exception passed on may be null, either when there is no model or when the
            // LiveData has no value yet.
            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtStartProgramActivity, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Bound only on a full rebind. The callback object never changes, and it forwards the
            // click to whichever model is current when the click happens.
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtStartProgramActivity, mCallback47);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The FrameLayout in slot 5 follows contentVisibilityData.
            this.mboundView5.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressBarAtStartProgramActivity.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The step indicator row follows progressBarVisibilityData, while the progress view
            // above follows progressVisibilityData.
            this.stepIndicatorAtStartProgramActivity.setVisibility(viewModelProgressBarVisibility);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // When there is no model, the listener passed is null.
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtStartProgramActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The title may be null when there is no model or no value.
            this.toolbarAtStartProgramActivity.setTitle(viewModelToolbarTitleDataGetValue);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
        // viewModel.onErrorActionClicked()
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local variable, so the null check and the call use the
        // same reference. With no model set, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onErrorActionClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.exceptionData
        flag 1 (0x2L): viewModel.progressBarVisibilityData
        flag 2 (0x4L): viewModel.toolbarTitleData
        flag 3 (0x8L): viewModel.progressVisibilityData
        flag 4 (0x10L): viewModel.contentVisibilityData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
