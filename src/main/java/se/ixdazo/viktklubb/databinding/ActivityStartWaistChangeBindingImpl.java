/*
 * Keeps the start-waist screen's views in step with a StartWaistChangeViewModel by reading its
 * LiveData and StateFlow holders and pushing their values into the views. A long bit mask,
 * mDirtyFlags, records which inputs changed and is guarded by synchronized(this). The constructor,
 * setViewModel and onFieldChange set bits and request a rebind, and executeBindings later consumes
 * the mask and updates only the views tied to the set bits. The number picker is two-way: the
 * inverse listener writes the picked value back into waistCmData. A click on the register button
 * comes back through _internalCallbackOnClick to the view model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBindingKtx;

/**
 * Implements the generated OnClickListener.Listener so that mCallback15 can route clicks back into
 * _internalCallbackOnClick with its source id.
 */
public class ActivityStartWaistChangeBindingImpl extends ActivityStartWaistChangeBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-only views to
     * collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    // listeners
    private InverseBindingListener numberPickerAtChangeStartWaistselectedValueAttrChanged = new InverseBindingListener() {
        // Runs when the picker's selected value changes. It casts that value to Integer and stores
        // it in viewModel.waistCmData, which completes the view-to-model half of the two-way
        // binding.
        @Override
        public void onChange() {
            // Inverse of viewModel.waistCmData.setValue(value)
            //         is viewModel.waistCmData.setValue((java.lang.Integer) NumberPickerBindings.getSelectedValue(numberPicker))
            java.lang.Object selectedValue = se.ixdazo.viktklubb.core.databinding.bindings.NumberPickerBindings.getSelectedValue(numberPickerAtChangeStartWaist);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.waistCmData != null
            boolean viewModelWaistCmDataJavaLangObjectNull = false;
            // viewModel.waistCmData
            androidx.lifecycle.MutableLiveData<java.lang.Integer> waistCmData = null;
            // viewModel
            se.ixdazo.viktklubb.features.weightplan.StartWaistChangeViewModel viewModel = mViewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // If the view model or its waistCmData holder is null, the picked value is dropped
                // without error.
                waistCmData = viewModel.getWaistCmData();

                viewModelWaistCmDataJavaLangObjectNull = (waistCmData) != (null);
                if (viewModelWaistCmDataJavaLangObjectNull) {

                    waistCmData.setValue(((java.lang.Integer) (selectedValue)));
                }
            }
        }
    };

    /**
     * mapBindings collects 8 views from the layout into an array at indices 0 to 7, which the
     * private constructor then hands out by index.
     */
    public ActivityStartWaistChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStartWaistChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed holders, local field ids 0 to 4, matching the cases in
        // onFieldChange. Index 5 is not passed to the base class and is kept here as mboundView5.
        super(bindingComponent, root, 5
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker) bindings[6]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // executeBindings calls getErrorViewBindings on mBindingComponent, so the binding
        // component must supply ErrorViewBindings. This check makes a missing component fail at
        // construction instead of during the first bind.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings.class);
        // Clears the tags the layout used for view lookup, so they don't linger on the views.
        this.errorViewAtStartWeightChangeActivity.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.numberPickerAtChangeStartWaist.setTag(null);
        this.progressAtStartWeightChangeActivity.setTag(null);
        this.registerButtonAtStartWaistChangeActivity.setTag(null);
        this.rootViewAtStartWaistChangeActivity.setTag(null);
        this.toolbarAtStartWaistChangeActivity.setTag(null);
        this.unitLabelAtChangeStartWaist.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback15 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind as soon as the binding is built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x40 is set, yet it drives a full bind, because every mask tested in
                // executeBindings includes 0x40. For example, 0x61 & 0x40 is nonzero, so the waist
                // value is read. The bit also gates one-time work: picker range, inverse listener
                // and click listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the writers use, so a bit set on another
            // thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the view model. Any other id returns false, telling the caller that
        // this layout has no such variable.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.weightplan.StartWaistChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.weightplan.StartWaistChangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of masks 0x60, 0x61, 0x62, 0x64, 0x68 and 0x70, so every view-model
            // read reruns. The 0x40-only work (range and listeners) does not rerun.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registration ids used in executeBindings: 0 is waistCmData, 1
        // exceptionData, 2 onErrorActionClicked, 3 progressVisibilityData, 4
        // contentVisibilityData. A true result marks the binding as needing a rebind, and an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWaistCmData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 2 :
                return onChangeViewModelOnErrorActionClicked((kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole holder value, sets a bit. Here it is 0x1, so the next
     * executeBindings passes the 0x61 test and refreshes only the picker's value.
     */
    private boolean onChangeViewModelWaistCmData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWaistCmData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x2, which drives the 0x62 branch that passes the exception to the error view.
     */
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x4 for the StateFlow holder, which refreshes the error view's action callback
     * through the 0x64 branch.
     */
    private boolean onChangeViewModelOnErrorActionClicked(kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnErrorActionClicked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x8, which refreshes only the progress indicator's visibility through the 0x68
     * branch.
     */
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets bit 0x10, which refreshes the visibility of the four content views through the 0x70
     * branch.
     */
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. A change arriving while the views are
        // being updated then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.waistCmData
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWaistCmData1 = null;
        java.lang.Integer viewModelWaistCmDataGetValue = null;
        // viewModel.exceptionData
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData1 = null;
        // viewModel.exceptionData.getValue()
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        // viewModel.onNavigationUpClicked
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClick1 = null;
        // viewModel.onErrorActionClicked
        kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnErrorActionClicked = null;
        // viewModel.onErrorActionClicked.getValue()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorActionClickedGetValue = null;
        // viewModel.progressVisibilityData
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = 0;
        // viewModel.contentVisibilityData
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = 0;
        // viewModel
        se.ixdazo.viktklubb.features.weightplan.StartWaistChangeViewModel viewModel = mViewModel;
        // The range stays 0 unless bit 0x40 is set, and it is used only inside the matching 0x40
        // block below.
        int MIN_WAIST = 0;
        int MAX_WAIST = 0;

        if ((dirtyFlags & 0x40L) != 0) {

                // read AppConfig.getMAX_WAIST()
                MAX_WAIST = se.ixdazo.viktklubb.core.constants.AppConfig.getMAX_WAIST();
                // read AppConfig.getMIN_WAIST()
                MIN_WAIST = se.ixdazo.viktklubb.core.constants.AppConfig.getMIN_WAIST();
        }

        // 0x7f covers all seven bits. If none are set, no view-model holder is read at all.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelWaistCmData1 = viewModel.getWaistCmData();
                }

                // Switches the observer to the current waistCmData holder. With a null view model
                // it registers null, so the old holder is no longer observed and the picker is
                // given a null value.
                updateLiveDataRegistration(0, viewModelWaistCmData1);

                if (viewModelWaistCmData1 != null) {
                    // read viewModel.waistCmData.getValue()
                    viewModelWaistCmDataGetValue = viewModelWaistCmData1.getValue();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelExceptionData1 = viewModel.getExceptionData();
                }

                updateLiveDataRegistration(1, viewModelExceptionData1);

                if (viewModelExceptionData1 != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGetValue = viewModelExceptionData1.getValue();
                }
            }
            // onNavigationUpClicked is not observed. It is re-read only when the view model is
            // replaced or on a full bind.
            if ((dirtyFlags & 0x60L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelOnNavigationUpClick1 = viewModel.getOnNavigationUpClicked();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                }

                // The StateFlow holder is registered through ViewDataBindingKtx under local id 2,
                // the same id onFieldChange maps to onErrorActionClicked.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOnErrorActionClicked);

                if (viewModelOnErrorActionClicked != null) {
                    // read viewModel.onErrorActionClicked.getValue()
                    viewModelOnErrorActionClickedGetValue = viewModelOnErrorActionClicked.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                }

                updateLiveDataRegistration(3, viewModelProgressVisibilityData);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityData != null ? viewModelProgressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }

                updateLiveDataRegistration(4, viewModelContentVisibilityData);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityData != null ? viewModelContentVisibilityData.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtStartWeightChangeActivity, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtStartWeightChangeActivity, viewModelOnErrorActionClickedGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The single content-visibility value is applied to all four content views, so they
            // show and hide together.
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.numberPickerAtChangeStartWaist.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.registerButtonAtStartWaistChangeActivity.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.unitLabelAtChangeStartWaist.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The picker's range is set only when the build SDK reported by getBuildSdkInt is at
            // least 11.
            if(getBuildSdkInt() >= 11) {
                this.numberPickerAtChangeStartWaist.setMaxValue(MAX_WAIST);
                this.numberPickerAtChangeStartWaist.setMinValue(MIN_WAIST);
            }
            // The inverse listener and the click listener are attached only on a full bind, since
            // they do not depend on view-model values.
            this.mBindingComponent.getNumberPickerBindings().setInverseBindingListener(this.numberPickerAtChangeStartWaist, numberPickerAtChangeStartWaistselectedValueAttrChanged);
            this.registerButtonAtStartWaistChangeActivity.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The picker may receive null here when the view model or waistCmData is missing.
            this.mBindingComponent.getNumberPickerBindings().setNewValue(this.numberPickerAtChangeStartWaist, viewModelWaistCmDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressAtStartWeightChangeActivity.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // Passes the view model's navigation-up function to the toolbar, or null when there is
            // no view model.
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtStartWaistChangeActivity, viewModelOnNavigationUpClick1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.weightplan.StartWaistChangeViewModel viewModel = mViewModel;

        // A click with no view model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onChangeStartWaistClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.waistCmData
        flag 1 (0x2L): viewModel.exceptionData
        flag 2 (0x4L): viewModel.onErrorActionClicked
        flag 3 (0x8L): viewModel.progressVisibilityData
        flag 4 (0x10L): viewModel.contentVisibilityData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
