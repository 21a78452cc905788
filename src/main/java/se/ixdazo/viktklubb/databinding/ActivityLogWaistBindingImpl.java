/*
 * Connects the waist-logging screen's views to a LogWaistViewModel by observing ten LiveData or
 * StateFlow values of the view model and recording which one changed as a bit in mDirtyFlags. Each
 * change handler only sets its bit. executeBindings, run later by the base class, reads and clears
 * all bits at once and pushes only the affected values into the views. Two number pickers write
 * user selections back into the view model's cmData and dmData through inverse listeners, and the
 * register button calls logWaist. setViewModel and invalidateAll set the two high bits, which
 * force every value to be re-read.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.MutableLiveData;

import se.ixdazo.viktklubb.core.databinding.bindings.NumberPickerBindings;
import se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

/**
 * Implements the click-callback interface so the register button's listener can route clicks back
 * into _internalCallbackOnClick.
 */
public class ActivityLogWaistBindingImpl extends ActivityLogWaistBinding implements OnClickListener.Listener {

    /**
     * Both null, so mapBindings looks up no included layouts and no views by id alone; all ten
     * entries of the bindings array come from the layout's bound views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Text view without a public field; its visibility follows contentVisibilityData together with
     * the pickers and the register button.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Text view without a public field; its visibility follows overrideWarningVisibilityData
     * alone.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Register-button listener, created once in the constructor and attached only on a full
     * invalidation.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback67;
    // Inverse Binding Event Handlers
    private InverseBindingListener cmPickerAtLogWaistActivityselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the cm picker reports a new selection. It reads mViewModel at call time,
            // so swapping the view model needs no re-registration. With no view model or no
            // cmData, the selection is dropped.
            Object selectedValue = NumberPickerBindings.getSelectedValue(cmPickerAtLogWaistActivity);
            LogWaistViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> viewModelCmData = viewModel.getCmData();

                boolean androidxDatabindingExpressionSetValueUserBodyCm = (viewModelCmData != null);
                if (androidxDatabindingExpressionSetValueUserBodyCm) {



                    // MutableLiveData.setValue must run on the main thread. Once executeBindings
                    // has registered the observer, this write sets dirty bit 0x80 and the picker
                    // is rebound from cmData.
                    viewModelCmData.setValue((Integer) selectedValue);
                }
            }
        }
    };
    private InverseBindingListener dmPickerAtLogWaistActivityselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same path as the cm listener, but for the dm picker and dmData, whose observer slot
            // is 8 and dirty bit 0x100.
            Object selectedValue = NumberPickerBindings.getSelectedValue(dmPickerAtLogWaistActivity);
            LogWaistViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> viewModelDmData = viewModel.getDmData();

                boolean androidxDatabindingExpressionSetValueUserBodyDm = (viewModelDmData != null);
                if (androidxDatabindingExpressionSetValueUserBodyDm) {



                    viewModelDmData.setValue((Integer) selectedValue);
                }
            }
        }
    };
    // End Inverse Binding Event Handlers

    private long mDirtyFlags = -1L;

    public ActivityLogWaistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the ten bound views into an array indexed as the private
        // constructor expects: 0 root layout, 1 progress, 2 error view, 3 button, 4 toolbar, 5 and
        // 9 unnamed text views, 6 cm picker, 7 dm picker, 8 delimiter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLogWaistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 passed as local field count matches observer slots 0 through 9 used by
        // onFieldChange and by the registration calls in executeBindings.
        super(bindingComponent, root, 10
            , (com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker) bindings[7]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Fails here if no binding component was supplied, rather than later in executeBindings,
        // which calls getNumberPickerBindings, getErrorViewBindings and getToolbarBindings on
        // mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings.class);
        // Clears the tags mapBindings used to find each view, so the views carry no leftover tags.
        this.cmPickerAtLogWaistActivity.setTag(null);
        this.delimiterAtLogWaistActivity.setTag(null);
        this.dmPickerAtLogWaistActivity.setTag(null);
        this.errorViewAtLogWaistActivity.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.progressAtLogWaistActivity.setTag(null);
        this.registerButtonAtLogWaistActivity.setTag(null);
        this.rootViewAtLogWaistActivity.setTag(null);
        this.toolbarAtLogWaistActivity.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback67 = new OnClickListener(this, 1);
        // Invalidate all binding expressions.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than OR-ing it, replacing the initial -1L. Every mask tested in
     * executeBindings includes 0x800, so the next pass re-reads all values and also attaches the
     * picker and button listeners, which are attached only under this bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit is set, e.g. right after construction or after a change handler ran
     * but before executeBindings cleared the flags.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which every mask in executeBindings except the listener-only one includes.
     * The next pass therefore fetches every LiveData from the new model and re-points the
     * observers. With null, each read value becomes null.
     */
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCmMinData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 2 :
                return onChangeViewModelOnErrorActionClicked((kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 3 :
                return onChangeViewModelToolbarTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelCmMaxData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCmData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelDmData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelOverrideWarningVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a change of the whole value, and sets the bit 1 <<
     * slot: slot 0 sets 0x1, slot 6 sets 0x40, slot 9 sets 0x200.
     */
    private boolean onChangeViewModelCmMinData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCmMinData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handler for the StateFlow slot; it sets bit 0x4 like the LiveData handlers set theirs.
     */
    private boolean onChangeViewModelOnErrorActionClicked(kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnErrorActionClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToolbarTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCmMaxData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCmMaxData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCmData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCmData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDmData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDmData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverrideWarningVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOverrideWarningVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving while this pass runs sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCmMinDataGetValue = null;
        int viewModelProgressVisibilityDataValueViewVISIBLEViewGONE = 0;
        int viewModelContentVisibilityDataValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelToolbarTitleDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOverrideWarningVisibilityData = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToolbarTitleData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCmData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCmMaxData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDmData = null;
        kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnErrorActionClicked = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.lang.Integer viewModelOverrideWarningVisibilityDataValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorActionClickedGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        java.lang.Integer viewModelProgressVisibilityDataValue = null;
        int viewModelOverrideWarningVisibilityDataValueViewVISIBLEViewGONE1 = 0;
        java.lang.Integer viewModelContentVisibilityDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCmMinData = null;
        // Read once into a local, so the whole pass uses one model instance even if setViewModel
        // runs meanwhile.
        se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel viewModel = mViewModel;
        java.lang.Integer viewModelCmMaxDataValue = null;
        java.lang.Integer viewModelDmDataValue = null;
        java.lang.Integer viewModelCmDataValue = null;

        // 0xfff covers all twelve bits, so the reading phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cmMinData
                        viewModelCmMinData = viewModel.getCmMinData();
                    }
                    // Re-points observer slot 0 to the current cmMinData. With no view model, null
                    // is passed and the min value read below stays null.
                    updateLiveDataRegistration(0, viewModelCmMinData);


                if (viewModelCmMinData != null) {
                    // read viewModel.cmMinData.getValue()
                    viewModelCmMinDataGetValue = viewModelCmMinData.getValue();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(1, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                }
            }
            // onNavigationUpClicked has no observer slot. A new value inside the view model
            // reaches the toolbar only after invalidateAll or setViewModel.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onErrorActionClicked
                        viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                    }
                    // StateFlow counterpart of updateLiveDataRegistration for slot 2; its
                    // emissions arrive in onFieldChange and set bit 0x4.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelOnErrorActionClicked);


                if (viewModelOnErrorActionClicked != null) {
                    // read viewModel.onErrorActionClicked.getValue()
                    viewModelOnErrorActionClickedGetValue = viewModelOnErrorActionClicked.getValue();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitleData
                        viewModelToolbarTitleData = viewModel.getToolbarTitleData();
                    }
                    updateLiveDataRegistration(3, viewModelToolbarTitleData);


                if (viewModelToolbarTitleData != null) {
                    // read viewModel.toolbarTitleData.getValue()
                    viewModelToolbarTitleDataGetValue = viewModelToolbarTitleData.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(4, viewModelProgressVisibilityData);


                // safeUnbox below turns a null value into 0, which equals View.VISIBLE, so a
                // missing value shows the progress view; any other Integer is used as the
                // visibility as is.
                if (viewModelProgressVisibilityData != null) {
                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataValue = viewModelProgressVisibilityData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                viewModelProgressVisibilityDataValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataValue);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(5, viewModelContentVisibilityData);


                // The same unboxing applies: a null content visibility becomes 0 and shows the
                // whole input area.
                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataValue = viewModelContentVisibilityData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                viewModelContentVisibilityDataValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelContentVisibilityDataValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cmMaxData
                        viewModelCmMaxData = viewModel.getCmMaxData();
                    }
                    updateLiveDataRegistration(6, viewModelCmMaxData);


                if (viewModelCmMaxData != null) {
                    // read viewModel.cmMaxData.getValue()
                    viewModelCmMaxDataValue = viewModelCmMaxData.getValue();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cmData
                        viewModelCmData = viewModel.getCmData();
                    }
                    updateLiveDataRegistration(7, viewModelCmData);


                if (viewModelCmData != null) {
                    // read viewModel.cmData.getValue()
                    viewModelCmDataValue = viewModelCmData.getValue();
                }
            }
            // dm has its own bit 0x100; unlike cm, the dm picker gets no min or max from the view
            // model.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dmData
                        viewModelDmData = viewModel.getDmData();
                    }
                    updateLiveDataRegistration(8, viewModelDmData);


                if (viewModelDmData != null) {
                    // read viewModel.dmData.getValue()
                    viewModelDmDataValue = viewModelDmData.getValue();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overrideWarningVisibilityData
                        viewModelOverrideWarningVisibilityData = viewModel.getOverrideWarningVisibilityData();
                    }
                    updateLiveDataRegistration(9, viewModelOverrideWarningVisibilityData);


                // The same null-to-0 unboxing applies, so a null override-warning value makes
                // mboundView9 visible.
                if (viewModelOverrideWarningVisibilityData != null) {
                    // read viewModel.overrideWarningVisibilityData.getValue()
                    viewModelOverrideWarningVisibilityDataValue = viewModelOverrideWarningVisibilityData.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.overrideWarningVisibilityData.getValue())
                viewModelOverrideWarningVisibilityDataValueViewVISIBLEViewGONE1 = ViewDataBinding.safeUnbox(viewModelOverrideWarningVisibilityDataValue);
            }
        }
        // One content-visibility value drives both pickers, the delimiter, mboundView5 and the
        // register button, so View.GONE hides these five views together while progress and error
        // view follow their own values.
        if ((dirtyFlags & 0xc20L) != 0) {

            this.cmPickerAtLogWaistActivity.setVisibility(viewModelContentVisibilityDataValueViewVISIBLEViewGONE);
            this.delimiterAtLogWaistActivity.setVisibility(viewModelContentVisibilityDataValueViewVISIBLEViewGONE);
            this.dmPickerAtLogWaistActivity.setVisibility(viewModelContentVisibilityDataValueViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewModelContentVisibilityDataValueViewVISIBLEViewGONE);
            this.registerButtonAtLogWaistActivity.setVisibility(viewModelContentVisibilityDataValueViewVISIBLEViewGONE);
        }
        // Within one pass the cm picker receives max, then min, then value, in that order, each
        // through the component's NumberPickerBindings.
        if ((dirtyFlags & 0xc40L) != 0) {

            mBindingComponent.getNumberPickerBindings().setNewMaxValue(this.cmPickerAtLogWaistActivity, viewModelCmMaxDataValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            mBindingComponent.getNumberPickerBindings().setNewMinValue(this.cmPickerAtLogWaistActivity, viewModelCmMinDataGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            mBindingComponent.getNumberPickerBindings().setNewValue(this.cmPickerAtLogWaistActivity, viewModelCmDataValue);
        }
        // Runs only under 0x800, so only after invalidateAll. The listeners read mViewModel when
        // they fire, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x800L) != 0) {

            mBindingComponent.getNumberPickerBindings().setInverseBindingListener(this.cmPickerAtLogWaistActivity, cmPickerAtLogWaistActivityselectedValueAttrChanged);
            mBindingComponent.getNumberPickerBindings().setInverseBindingListener(this.dmPickerAtLogWaistActivity, dmPickerAtLogWaistActivityselectedValueAttrChanged);
            this.registerButtonAtLogWaistActivity.setOnClickListener(mCallback67);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            mBindingComponent.getNumberPickerBindings().setNewValue(this.dmPickerAtLogWaistActivity, viewModelDmDataValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // The exception value, possibly null, goes to the error view through the component's
            // ErrorViewBindings; the action below takes the same route.
            mBindingComponent.getErrorViewBindings().setException(this.errorViewAtLogWaistActivity, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtLogWaistActivity, viewModelOnErrorActionClickedGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // mboundView9 is the only view driven by overrideWarningVisibilityData.
            this.mboundView9.setVisibility(viewModelOverrideWarningVisibilityDataValueViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.progressAtLogWaistActivity.setVisibility(viewModelProgressVisibilityDataValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // Passes the navigation handler to the component's ToolbarBindings; it is null when no
            // view model is set.
            mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtLogWaistActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            this.toolbarAtLogWaistActivity.setTitle(viewModelToolbarTitleDataGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        se.ixdazo.viktklubb.features.logging.waist.LogWaistViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.logWaist();
        }
    }
}
