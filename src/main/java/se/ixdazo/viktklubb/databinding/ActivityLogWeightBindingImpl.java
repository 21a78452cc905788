/*
 * Keeps the weight-logging screen's views in step with a LogWeightViewModel and sends user input
 * back to it. Each observed source on the model owns one bit of a dirty mask; a change sets its
 * bit, and executeBindings later takes and clears the mask and rewrites only the views that depend
 * on the set bits. Bit 0x400 marks a new model and bit 0x800 a full invalidation; every read and
 * write mask includes both, so either one rewrites every data-driven view, and 0x800 also installs
 * the listeners. Picker edits flow back into weightKgData, while the button and tip callbacks call
 * the model's click handlers.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import se.ixdazo.viktklubb.core.compose.components.TipWithButtonView;
import se.ixdazo.viktklubb.core.databinding.bindings.WeightPickerBindings;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.WeightPicker;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.error.LocalizedException;
import se.ixdazo.viktklubb.features.logging.weight.LogWeightViewModel;
import se.ixdazo.viktklubb.generated.callback.Function0;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

/**
 * Implements both callback interfaces so the two callback objects built in the constructor can
 * forward clicks and tip taps to the handlers at the end of the class.
 */
public class ActivityLogWeightBindingImpl extends ActivityLogWeightBinding implements Function0.Listener, OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // With no included layouts and no id-only views, mapBindings collects only the tagged
        // views.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * One bit per source as listed at the end of the class; starts with every bit set and is reset
     * by invalidateAll in the constructor. Every read and write happens under the lock on this
     * binding.
     */
    private long mDirtyFlags = -1L;
    private final kotlin.jvm.functions.Function0 mCallback72;
    private final View.OnClickListener mCallback71;
    /**
     * Plain TextViews with no public field; mboundView5 follows content visibility and mboundView7
     * follows override-warning visibility.
     */
    private final TextView mboundView5;
    private final TextView mboundView7;

    @NonNull
    private InverseBindingListener kgPickerAtLogWeightActivityvalueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse is viewModel.weightKgData.setValue(value)
            Float callbackArg_0 = WeightPickerBindings.getValue(kgPickerAtLogWeightActivity);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            LogWeightViewModel viewModel = mViewModel;
            // viewModel.weightKgData
            MutableLiveData<Float> viewModelWeightKgData = null;
            // viewModel.weightKgData != null
            boolean viewModelWeightKgDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeightKgData = viewModel.getWeightKgData();

                viewModelWeightKgDataJavaLangObjectNull = (viewModelWeightKgData) != (null);
                if (viewModelWeightKgDataJavaLangObjectNull) {




                    viewModelWeightKgData.setValue(callbackArg_0);
                }
            }
        }
    };

    public ActivityLogWeightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects nine views into an array by their layout tags; positions 0 to 8 are the indexes
        // the private constructor casts and assigns.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLogWeightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten is the number of observer slots, matching the ids 0 to 9 handled in onFieldChange;
        // bindings[5] and bindings[7] are kept only as the private TextViews below.
        super(bindingComponent, root, 10,
                (ErrorView) bindings[2],
                (WeightPicker) bindings[6],
                (ProgressIndicatorView) bindings[1],
                (Button) bindings[3],
                (ConstraintLayout) bindings[0],
                (TipWithButtonView) bindings[8],
                (Toolbar) bindings[4]);

        // Fails early when no binding component was supplied, since the error view, weight picker
        // and toolbar writes all go through it.
        ensureBindingComponentIsNotNull(ErrorView.ErrorViewBindings.class);
        // Clears the tags mapBindings used to find each view; setRootTag then stores this binding
        // on the root so bind can find it again.
        this.errorViewAtLogWeightActivity.setTag(null);
        this.kgPickerAtLogWeightActivity.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressAtLogWeightActivity.setTag(null);
        this.registerButtonAtLogWeightActivity.setTag(null);
        this.rootViewAtLogWeightActivity.setTag(null);
        this.tipAtLogWeightActivity.setTag(null);
        this.toolbarAtLogWeightActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new Function0(this, 2);
        // The tip callback has source id 2 and the button callback source id 1; neither handler
        // reads the id, as each interface has a single source.
        mCallback71 = new OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings fills every view and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 0x800 is in every mask tested in executeBindings, so it
            // alone forces a full refresh and other bits would add nothing.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the lone 0x800 left by construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Five is the viewModel variable id, the same id passed to notifyPropertyChanged; any
        // other id returns false and changes nothing.
        if (5 == variableId) {
            setViewModel((LogWeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LogWeightViewModel viewModel) {
        // Only the dirty mask is guarded by the lock, not this field. Bit 0x400 makes the next
        // pass re-read every source from the new model and move each observer onto it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps an observer slot to its handler; slot numbers are those passed to the registration
        // calls in executeBindings. An unknown slot returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeightKgData((MutableLiveData<Float>) object, fieldId);
            case 1 :
                return onChangeViewModelMinWeightKgData((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelTipVisibility((MutableLiveData<Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelExceptionData((MutableLiveData<LocalizedException>) object, fieldId);
            case 4 :
                return onChangeViewModelOnErrorActionClicked((MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 5 :
                return onChangeViewModelToolbarTitleData((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelProgressVisibilityData((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelContentVisibilityData((MutableLiveData<Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelTipTextData((LiveData<String>) object, fieldId);
            case 9 :
                return onChangeViewModelOverrideWarningVisibilityData((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeightKgData(MutableLiveData<Float> ViewModelWeightKgData, int fieldId) {
        // Only field id 0, a change of the whole value, sets the bit; true tells the caller a
        // rebind is needed. The handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinWeightKgData(MutableLiveData<Integer> ViewModelMinWeightKgData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTipVisibility(MutableLiveData<Integer> ViewModelTipVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(MutableLiveData<LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the one StateFlow source; its bit 0x10 refreshes the error view's action
     * callback.
     */
    private boolean onChangeViewModelOnErrorActionClicked(MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnErrorActionClicked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarTitleData(MutableLiveData<String> ViewModelToolbarTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(MutableLiveData<Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(MutableLiveData<Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only source typed as read-only LiveData; it is observed exactly like the mutable ones.
     */
    private boolean onChangeViewModelTipTextData(LiveData<String> ViewModelTipTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverrideWarningVisibilityData(MutableLiveData<Integer> ViewModelOverrideWarningVisibilityData, int fieldId) {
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
        // Takes the mask and clears it in one locked step, so changes arriving while views are
        // written set fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0, so a missing model still gives every view write below a
        // defined value.
        Float viewModelWeightKgDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMinWeightKgDataGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTipVisibilityGetValue = 0;
        LocalizedException viewModelExceptionDataGetValue = null;
        LiveData<String> viewModelTipTextData = null;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
        String viewModelTipTextDataGetValue = null;
        kotlin.jvm.functions.Function0 viewModelOnErrorActionClickedGetValue = null;
        MutableLiveData<Integer> viewModelProgressVisibilityData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOverrideWarningVisibilityDataGetValue = 0;
        MutableLiveData<String> viewModelToolbarTitleData = null;
        MutableLiveData<Float> viewModelWeightKgData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = 0;
        LogWeightViewModel viewModel = mViewModel;
        MutableLiveData<Integer> viewModelOverrideWarningVisibilityData = null;
        MutableLiveData<LocalizedException> viewModelExceptionData = null;
        MutableLiveData<Integer> viewModelMinWeightKgData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = 0;
        String viewModelToolbarTitleDataGetValue = null;
        MutableStateFlow<kotlin.jvm.functions.Function0<Unit>> viewModelOnErrorActionClicked = null;
        MutableLiveData<Integer> viewModelContentVisibilityData = null;
        MutableLiveData<Integer> viewModelTipVisibility = null;

        // 0xfff covers all twelve bits; when none is set, no source is read.
        if ((dirtyFlags & 0xfffL) != 0) {

            // Each mask is its own bit plus 0xc00; for weight that is 0x1 | 0x400 | 0x800 = 0xc01,
            // so a weightKgData change, a new model or invalidateAll all re-read it.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightKgData
                        viewModelWeightKgData = viewModel.getWeightKgData();
                    }
                    // Runs even when the LiveData is null, so an observer left in slot 0 from an
                    // earlier model is removed instead of staying attached.
                    updateLiveDataRegistration(0, viewModelWeightKgData);

                    if (viewModelWeightKgData != null) {
                        // read viewModel.weightKgData.getValue()
                        viewModelWeightKgDataGetValue = viewModelWeightKgData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minWeightKgData
                        viewModelMinWeightKgData = viewModel.getMinWeightKgData();
                    }
                    updateLiveDataRegistration(1, viewModelMinWeightKgData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.minWeightKgData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMinWeightKgDataGetValue = ViewDataBinding.safeUnbox(viewModelMinWeightKgData != null ? viewModelMinWeightKgData.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipVisibility
                        viewModelTipVisibility = viewModel.getTipVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelTipVisibility);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tipVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTipVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelTipVisibility != null ? viewModelTipVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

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
            // Only bits 0x400 and 0x800 reach this read, so the navigation callback is not
            // observed: replacing it on the same model has no effect until the model is set again
            // or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onErrorActionClicked
                        viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                    }
                    // Same slot handling for a StateFlow: a null flow removes any earlier
                    // registration in slot 4.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelOnErrorActionClicked);

                    if (viewModelOnErrorActionClicked != null) {
                        // read viewModel.onErrorActionClicked.getValue()
                        viewModelOnErrorActionClickedGetValue = viewModelOnErrorActionClicked.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarTitleData
                        viewModelToolbarTitleData = viewModel.getToolbarTitleData();
                    }
                    updateLiveDataRegistration(5, viewModelToolbarTitleData);

                    if (viewModelToolbarTitleData != null) {
                        // read viewModel.toolbarTitleData.getValue()
                        viewModelToolbarTitleDataGetValue = viewModelToolbarTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(6, viewModelProgressVisibilityData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = ViewDataBinding.safeUnbox(viewModelProgressVisibilityData != null ? viewModelProgressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(7, viewModelContentVisibilityData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = ViewDataBinding.safeUnbox(viewModelContentVisibilityData != null ? viewModelContentVisibilityData.getValue() : null);
            }
            // 0xd00 is bit 0x100 with the new-model and full-refresh bits; 0xe00 below does the
            // same for bit 0x200.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tipTextData
                        viewModelTipTextData = viewModel.getTipTextData();
                    }
                    updateLiveDataRegistration(8, viewModelTipTextData);

                    if (viewModelTipTextData != null) {
                        // read viewModel.tipTextData.getValue()
                        viewModelTipTextDataGetValue = viewModelTipTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overrideWarningVisibilityData
                        viewModelOverrideWarningVisibilityData = viewModel.getOverrideWarningVisibilityData();
                    }
                    updateLiveDataRegistration(9, viewModelOverrideWarningVisibilityData);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.overrideWarningVisibilityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOverrideWarningVisibilityDataGetValue = ViewDataBinding.safeUnbox(viewModelOverrideWarningVisibilityData != null ? viewModelOverrideWarningVisibilityData.getValue() : null);
            }
        }
        // View writes begin here, each gated by the same mask as its read, so a view is touched
        // only when the data it shows may have changed.
        if ((dirtyFlags & 0xc08L) != 0) {

            // Error view, weight picker and toolbar writes go through adapters from the binding
            // component checked in the constructor.
            this.mBindingComponent.getErrorViewBindings()
                .setException(this.errorViewAtLogWeightActivity, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mBindingComponent.getErrorViewBindings()
                .setOnActionClicked(this.errorViewAtLogWeightActivity, viewModelOnErrorActionClickedGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            // One content-visibility value drives the picker, mboundView5 and the register button
            // together.
            this.kgPickerAtLogWeightActivity.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.registerButtonAtLogWeightActivity.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
        }
        // Runs before the weight write below, so on a full refresh the picker receives its minimum
        // before its value.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mBindingComponent.getWeightPickerBindings()
                .setNewMinValue(this.kgPickerAtLogWeightActivity, androidxDatabindingViewDataBindingSafeUnboxViewModelMinWeightKgDataGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mBindingComponent.getWeightPickerBindings()
                .setValue(this.kgPickerAtLogWeightActivity, viewModelWeightKgDataGetValue);
        }
        // Only a full invalidation installs the listeners, not a model change; they read
        // mViewModel at the moment of use, so a new model needs no reinstall.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mBindingComponent.getWeightPickerBindings()
                .setInverseBindingListener(this.kgPickerAtLogWeightActivity, kgPickerAtLogWeightActivityvalueAttrChanged);
            this.registerButtonAtLogWeightActivity.setOnClickListener(mCallback71);
            this.tipAtLogWeightActivity.setOnClick(mCallback72);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOverrideWarningVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.progressAtLogWeightActivity.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.tipAtLogWeightActivity.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTipVisibilityGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.tipAtLogWeightActivity.setTipText(viewModelTipTextDataGetValue);
        }
        // Passes the callback read above, which is null when there is no model.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mBindingComponent.getToolbarBindings()
                .setOnNavigationClickListener(this.toolbarAtLogWeightActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // A null title from missing data is passed to the toolbar as is.
            this.toolbarAtLogWeightActivity.setTitle(viewModelToolbarTitleDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        LogWeightViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The register button handler reads the current model on each click; with no model the
        // click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onLogWeightClicked();
        }
    }
    /**
     * Tip callback: same null check, then asks the model to change the start weight; returns null
     * as its Unit result.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        LogWeightViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onChangeStartWeightClicked();
        }
        return null;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.weightKgData
        flag 1 (0x2L): viewModel.minWeightKgData
        flag 2 (0x4L): viewModel.tipVisibility
        flag 3 (0x8L): viewModel.exceptionData
        flag 4 (0x10L): viewModel.onErrorActionClicked
        flag 5 (0x20L): viewModel.toolbarTitleData
        flag 6 (0x40L): viewModel.progressVisibilityData
        flag 7 (0x80L): viewModel.contentVisibilityData
        flag 8 (0x100L): viewModel.tipTextData
        flag 9 (0x200L): viewModel.overrideWarningVisibilityData
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
