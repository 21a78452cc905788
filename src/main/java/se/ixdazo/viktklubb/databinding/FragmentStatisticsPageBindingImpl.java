/*
 * Keeps the statistics page's views in step with a StatisticsPageViewModel. The screen-state
 * LiveData decides which of the error view, the full-screen progress indicator and the scroll view
 * is visible, and whether pull-to-refresh is enabled. The error LiveData feeds the current
 * exception into the error view. Setters and LiveData change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and touches only the views whose inputs changed. The error view's try-again action comes
 * back through _internalCallbackInvoke to the view model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings;

/**
 * Implements the Function0 listener so that the error view's action callback (mCallback53, source
 * id 1) is delivered to _internalCallbackInvoke.
 */
public class FragmentStatisticsPageBindingImpl extends FragmentStatisticsPageBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. Slots 0–3 hold the views whose tags the constructor clears, so together they fill
        // the 10 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.weightChartTitleLabelAtStatisticsPageFragment, 4);
        sViewsWithIds.put(R.id.logWeightButtonAtStatisticsPageFragment, 5);
        sViewsWithIds.put(R.id.weightChartAtStatisticsPageFragment, 6);
        sViewsWithIds.put(R.id.waistChartTitleLabelAtStatisticsPageFragment, 7);
        sViewsWithIds.put(R.id.logWaistButtonAtStatisticsPageFragment, 8);
        sViewsWithIds.put(R.id.waistChartAtStatisticsPageFragment, 9);
    }
    /**
     * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x8,
     * which still reaches every update because bit 0x8 lies in both masks 0xd and 0xe.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView1;
    // listeners
    private final kotlin.jvm.functions.Function0 mCallback53;

    public FragmentStatisticsPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 matches the highest slot index used below, which is 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentStatisticsPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count: one observer slot for errorLiveData (id 0) and one
        // for screenState (id 1), the same ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
            , (se.ixdazo.viktklubb.core.view.SwitcherSwipeRefreshLayout) bindings[0]
            , (android.widget.ScrollView) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[9]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5) bindings[7]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5) bindings[4]
            );
        // Checks that a binding component is present, because executeBindings reaches the error
        // view's adapters through mBindingComponent.getErrorViewBindings().
        ensureBindingComponentIsNotNull(ErrorViewBindings.class);
        this.mboundView1 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[1];
        // Clears the layout tags that mapBindings used to find these views.
        this.mboundView1.setTag(null);
        this.progressBarAtStatisticsPageFragment.setTag(null);
        this.ptrAtStatisticsPageFragment.setTag(null);
        this.scrollViewAtStatisticsPageFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback53 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Schedules a full first pass; the views are filled on the next rebind, not in the
        // constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is set only here. It marks the one-time work, such as attaching the action
                // callback, on top of reading both LiveData.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings copies the flags and resets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is viewModel; any other id is not handled here, and the method returns
        // false for it.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageViewModel ViewModel) {
        // Bit 0x4 is in both masks 0xd and 0xe. A new view model therefore makes executeBindings
        // fetch both LiveData again and move the observers onto them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: slot 0 is errorLiveData
        // and slot 1 is screenState. A true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorLiveData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 1 :
                return onChangeViewModelScreenState((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.ScreenState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorLiveData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelErrorLiveData, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Bit 0x1 lies only in mask 0xd, so
        // only the error exception is rebound.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenState(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.ScreenState> ViewModelScreenState, int fieldId) {
        // Bit 0x2 lies only in mask 0xe, so a screen-state change rebinds visibility and refresh
        // without touching the error exception.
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
        synchronized(this) {
            // Copies and clears the flags under the same lock the setters use. A change that
            // arrives during this pass sets fresh bits and triggers another rebind instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object ViewModelErrorLiveDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateContent = false;
        se.ixdazo.viktklubb.core.ScreenState viewModelScreenState = null;
        androidx.lifecycle.LiveData<se.ixdazo.viktklubb.core.ScreenState> viewModelScreenState1 = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateError = false;
        androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelErrorLiveData1 = null;
        // The view model is read once, so every read in this pass uses the same instance.
        se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageViewModel vm = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateFullscreenProgress = false;
        int scrollViewAtStatisticsPageFragmentAndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateContentViewVISIBLEViewGONE = 0;
        int mboundView1AndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateErrorViewVISIBLEViewGONE = 0;
        int progressBarAtStatisticsPageFragmentAndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateFullscreenProgressViewVISIBLEViewGONE = 0;

        // 0xf covers all four input bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    // With no view model, the LiveData stays null and so does the exception handed
                    // to the error view.
                    if (vm != null) {
                        // read vm.errorLiveData
                        viewModelErrorLiveData1 = vm.getErrorLiveData();
                    }
                // Points observer slot 0 at the current LiveData, so
                // onChangeViewModelErrorLiveData fires when its value changes; passing null clears
                // the slot.
                updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<?>) viewModelErrorLiveData1);


                if ((dirtyFlags & 0xdL) != 0) {
                    if(viewModelErrorLiveData1 != null) {
                        // read vm.errorLiveData.getValue()
                        ViewModelErrorLiveDataGetValue = viewModelErrorLiveData1.getValue();
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {


                // With no view model, the screen state stays null, and all three comparisons below
                // come out false.
                if (vm != null) {
                    // read vm.screenState
                    viewModelScreenState1 = vm.getScreenState();
                }
                // Points observer slot 1 at the current screen-state LiveData.
                updateLiveDataRegistration(1, (androidx.lifecycle.LiveData<?>) viewModelScreenState1);


                if ((dirtyFlags & 0xeL) != 0) {
                    if(viewModelScreenState1 != null) {
                        // read vm.screenState.getValue()
                        viewModelScreenState = viewModelScreenState1.getValue();
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.screenState.getValue() == se.ixdazo.viktklubb.core.ScreenState.ERROR)
                androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateError = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenState == se.ixdazo.viktklubb.core.ScreenState.ERROR);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.screenState.getValue() == se.ixdazo.viktklubb.core.ScreenState.CONTENT)
                androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateContent = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenState == se.ixdazo.viktklubb.core.ScreenState.CONTENT);
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.screenState.getValue() == se.ixdazo.viktklubb.core.ScreenState.FULLSCREEN_PROGRESS)
                androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateFullscreenProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScreenState == se.ixdazo.viktklubb.core.ScreenState.FULLSCREEN_PROGRESS);
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateError) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateContent) {
                            dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateFullscreenProgress) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.screenState.getValue() == se.ixdazo.viktklubb.core.ScreenState.ERROR) ? View.VISIBLE : View.GONE
                    mboundView1AndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateErrorViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.screenState.getValue() == se.ixdazo.viktklubb.core.ScreenState.CONTENT) ? View.VISIBLE : View.GONE
                    scrollViewAtStatisticsPageFragmentAndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateContentViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateContent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Example: FULLSCREEN_PROGRESS makes the progress indicator VISIBLE and leaves
                    // both the error view and the scroll view GONE.
                    if ((dirtyFlags & 0xeL) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.screenState.getValue() == se.ixdazo.viktklubb.core.ScreenState.FULLSCREEN_PROGRESS) ? View.VISIBLE : View.GONE
                        progressBarAtStatisticsPageFragmentAndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateFullscreenProgressViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateFullscreenProgress) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
        }


        // Example: ERROR gives error view VISIBLE, progress GONE, scroll view GONE and refresh
        // enabled. A null view model or a null state gives all three views GONE and refresh
        // disabled.
        if ((dirtyFlags & 0xeL) != 0) {

            boolean vmScreenStateContent = false;

            if ((dirtyFlags & 0xeL) != 0) {

                // Pull-to-refresh is enabled in CONTENT and ERROR, and disabled in
                // FULLSCREEN_PROGRESS or any other state.
                vmScreenStateContent = (androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateContent) ||
                                                (androidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateError);
            }
            this.mboundView1.setVisibility(mboundView1AndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateErrorViewVISIBLEViewGONE);
            this.progressBarAtStatisticsPageFragment.setVisibility(progressBarAtStatisticsPageFragmentAndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateFullscreenProgressViewVISIBLEViewGONE);
            this.ptrAtStatisticsPageFragment.setEnabled(vmScreenStateContent);
            this.scrollViewAtStatisticsPageFragment.setVisibility(scrollViewAtStatisticsPageFragmentAndroidxDatabindingViewDataBindingSafeUnboxViewModelScreenStateContentViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Hands the current exception to the ErrorViewBindings adapter. The value is null when
            // the view model, its LiveData or its value is absent.
            mBindingComponent.getErrorViewBindings().setException(this.mboundView1, (se.ixdazo.viktklubb.features.error.LocalizedException) ViewModelErrorLiveDataGetValue);
        }
        // Bit 0x8 comes only from invalidateAll, so the action callback is attached on full
        // invalidations and not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView1, mCallback53);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId  ) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.statistics.fragment.StatisticsPageViewModel viewModel = mViewModel;



        // The view model is read when the action fires, so a later setViewModel takes effect; with
        // no view model the action does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onErrorTryAgainClicked();
        }
        return null;
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.errorLiveData
        flag 1 (0x2L): viewModel.screenState
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
