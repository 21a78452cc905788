/*
 * Binds the profile screen's views to a ProfileViewModel. The constructor locates the 16 views of
 * the inflated layout, creates two listeners and marks everything dirty, and executeBindings later
 * copies view-model values into the views. Changes arrive in three ways: setViewModel sets flag
 * 0x20, onFieldChange sets 0x1 to 0x10 when one of five observed LiveData or ObservableField
 * values changes, and invalidateAll sets 0x40. executeBindings takes and clears the accumulated
 * flags under the instance lock, re-reads and re-registers only the values whose mask matches, and
 * then updates only the affected views. The two listeners forward to whichever view model is
 * current at the moment of the click, and do nothing while it is null.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings;

public class FragmentProfileBindingImpl extends FragmentProfileBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener, se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    /**
     * The layout has no included sub-layouts, so mapBindings gets null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 8 to 15 are found by id this way, while
     * slots 0 to 7 are not listed and are located by mapBindings from the layout itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 8);
        sViewsWithIds.put(R.id.scrollViewAtProfileFragment, 9);
        sViewsWithIds.put(R.id.weightPlanBasicsViewAtProfileFragment, 10);
        sViewsWithIds.put(R.id.programHeaderAtProfileFragment, 11);
        sViewsWithIds.put(R.id.statsSectionLabelAtProfileFragment, 12);
        sViewsWithIds.put(R.id.weightAndWaistStatsButtonAtProfileFragment, 13);
        sViewsWithIds.put(R.id.foodLoggingStatsButtonAtProfileFragment, 14);
        sViewsWithIds.put(R.id.activityLoggingStatsButtonAtProfileFragment, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view at slot 2 that receives the program type text in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback35;
    /**
     * Action callback for the error view with source id 2, which lands in _internalCallbackInvoke;
     * mCallback35 above uses source id 1 and lands in _internalCallbackOnClick.
     */
    private final kotlin.jvm.functions.Function0 mCallback36;

    public FragmentProfileBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching cases 0 to 4 in onFieldChange; each
        // cast below depends on its slot holding the view type named for it.
        super(bindingComponent, root, 5
            , (se.ixdazo.viktklubb.core.view.ArrowButton) bindings[15]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[6]
            , (se.ixdazo.viktklubb.core.view.ArrowButton) bindings[14]
            , (se.ixdazo.viktklubb.features.profile.overview.keepweightplan.KeepWeightPlanView) bindings[5]
            , (android.widget.Button) bindings[3]
            , (se.ixdazo.viktklubb.features.profile.overview.partialgoal.PartialGoalView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (se.ixdazo.viktklubb.core.view.ArrowButton) bindings[13]
            , (se.ixdazo.viktklubb.features.profile.overview.weightplanbasics.WeightPlanBasicsView) bindings[10]
            );
        // Fails at construction if the binding component cannot supply ErrorViewBindings, which
        // executeBindings needs for both the exception and the action callback of the error view.
        ensureBindingComponentIsNotNull(ErrorViewBindings.class);
        this.errorViewAtProfileFragment.setTag(null);
        this.keepWeightPlanViewAtProfileFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.myProgramButtonAtProfileFragment.setTag(null);
        this.ongoingGoalViewAtProfileFragment.setTag(null);
        this.progressBarAtProfileFragment.setTag(null);
        this.ptrAtProfileFragment.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback35 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Both listeners are created once here but attached only when flag 0x40 is set in
        // executeBindings.
        mCallback36 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 2);
        // Replaces the all-ones initial value of mDirtyFlags with 0x40 and schedules the first
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x40 is part of every mask in
                // executeBindings, so one full pass refreshes all five values and attaches the
                // listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a flag set by setViewModel or
        // onFieldChange on another thread is seen here.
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
        // 5 is the variable id for viewModel, the same id passed to notifyPropertyChanged below;
        // any other id leaves the binding unchanged and returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.profile.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.profile.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 belongs to every value mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new view model
            // re-reads all five values and moves every observer to it; it does not re-attach the
            // listeners, which read mViewModel only when triggered.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings, and each case maps that slot back to its dirty flag; an unknown slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgramTypeTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLoseWeightPlan((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgramTypeTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProgramTypeTextData, int fieldId) {
        // fieldId 0 stands for a change of the whole observed value; only that marks flag 0x1, and
        // returning true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoseWeightPlan(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoseWeightPlan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change arriving during this
            // pass sets fresh flags and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local starts as null, 0 or false, and that default is what the views receive when
        // the view model or the observed value is null.
        java.lang.String viewModelProgramTypeTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> ViewModelProgramTypeTextData = null;
        androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelProgressVisibilityData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> ViewModelContentVisibilityData = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = 0;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoseWeightPlan = null;
        se.ixdazo.viktklubb.features.profile.ProfileViewModel viewModel = mViewModel;
        int viewModelLoseWeightPlanVisibilityArrowButtonAndroidViewViewGONEViewVISIBLE = 0;
        int viewModelLoseWeightPlanVisibilityArrowButtonAndroidViewViewGONEViewVISIBLE1 = 0;
        boolean viewModelLoseWeightPlanAndroidDatabindingObservableFieldsSafeUnboxViewModelLoseWeightPlanGet = false;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;

        // 0x7f covers flags 0 to 6; when none is set, no view-model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is flags 0, 5 and 6. Example: a new program type text sets only 0x1, so this
            // block and the text update run while the other four values are left untouched.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.programTypeTextData
                        ViewModelProgramTypeTextData = viewModel.getProgramTypeTextData();
                    }

                    // Moves the slot-0 observer to the current LiveData; with a null view model
                    // the null argument removes any earlier registration.
                    updateLiveDataRegistration(0, ViewModelProgramTypeTextData);


                    if (ViewModelProgramTypeTextData != null) {
                        // read ViewModel.programTypeTextData.getValue()
                        viewModelProgramTypeTextDataGetValue = ViewModelProgramTypeTextData.getValue();
                    }
                }
            // 0x62 is flags 1, 5 and 6, covering loseWeightPlan.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.loseWeightPlan
                        ViewModelLoseWeightPlan = viewModel.getLoseWeightPlan();
                    }

                    updateRegistration(1, ViewModelLoseWeightPlan);


                    if (ViewModelLoseWeightPlan != null) {
                        // read ViewModel.loseWeightPlan.get()
                        viewModelLoseWeightPlanAndroidDatabindingObservableFieldsSafeUnboxViewModelLoseWeightPlanGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLoseWeightPlan.get());
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelLoseWeightPlanAndroidDatabindingObservableFieldsSafeUnboxViewModelLoseWeightPlanGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read ViewModel.loseWeightPlan ? View.GONE : View.VISIBLE
                    viewModelLoseWeightPlanVisibilityArrowButtonAndroidViewViewGONEViewVISIBLE = ((viewModelLoseWeightPlanAndroidDatabindingObservableFieldsSafeUnboxViewModelLoseWeightPlanGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read ViewModel.loseWeightPlan ? View.VISIBLE : View.GONE
                    viewModelLoseWeightPlanVisibilityArrowButtonAndroidViewViewGONEViewVISIBLE1 = ((viewModelLoseWeightPlanAndroidDatabindingObservableFieldsSafeUnboxViewModelLoseWeightPlanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0x64 is flags 2, 5 and 6, covering exceptionData.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.exceptionData
                        ViewModelExceptionData = viewModel.getExceptionData();
                    }

                    updateLiveDataRegistration(2, ViewModelExceptionData);


                    if (ViewModelExceptionData != null) {
                        // read ViewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = ViewModelExceptionData.getValue();
                    }
                }
            // 0x68 is flags 3, 5 and 6. safeUnbox maps a null Integer to 0, which is View.VISIBLE,
            // so the progress indicator is shown until the view model posts a value.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.progressVisibilityData
                        ViewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }

                    updateLiveDataRegistration(3, ViewModelProgressVisibilityData);


                    if (ViewModelProgressVisibilityData != null) {
                        // read ViewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = ViewModelProgressVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.progressVisibilityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
                }
            // 0x70 is flags 4, 5 and 6; as above, a null content visibility unboxes to 0 and
            // leaves the swipe-refresh layout visible.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.contentVisibilityData
                        ViewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }

                    updateLiveDataRegistration(4, ViewModelContentVisibilityData);


                    if (ViewModelContentVisibilityData != null) {
                        // read ViewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = ViewModelContentVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.contentVisibilityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
                }
        }
        // The exception value may be null; how the error view shows null is decided by
        // ErrorViewBindings.setException.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtProfileFragment, viewModelExceptionDataGetValue);
        }
        // Only a full invalidation attaches the listeners, so this runs on the first bind and
        // after each invalidateAll call.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtProfileFragment, mCallback36);
            this.myProgramButtonAtProfileFragment.setOnClickListener(mCallback35);
        }
        // Example: loseWeightPlan true gives keepWeightPlanView GONE and ongoingGoalView VISIBLE,
        // and false gives the reverse, so exactly one of the two is shown.
        if ((dirtyFlags & 0x62L) != 0) {

            this.keepWeightPlanViewAtProfileFragment.setVisibility(viewModelLoseWeightPlanVisibilityArrowButtonAndroidViewViewGONEViewVISIBLE);
            this.ongoingGoalViewAtProfileFragment.setVisibility(viewModelLoseWeightPlanVisibilityArrowButtonAndroidViewViewGONEViewVISIBLE1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelProgramTypeTextDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.progressBarAtProfileFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Setting visibility on the swipe-refresh layout hides or shows it together with
            // everything inside it.
            this.ptrAtProfileFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impl #1
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.profile.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing; sourceId goes unchecked because only
        // mCallback35 routes here.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onChangePlanClicked();
        }
    }
    // callback impl #2
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.profile.ProfileViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reached from the error view's action through mCallback36; with no view model set, the
        // action is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onErrorTryAgainClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.programTypeTextData
        flag 1 (0x2L): viewModel.loseWeightPlan
        flag 2 (0x4L): viewModel.exceptionData
        flag 3 (0x8L): viewModel.progressVisibilityData
        flag 4 (0x10L): viewModel.contentVisibilityData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L), flag 9 (0x200L): viewModel.loseWeightPlan is false
        flag 8 (0x100L), flag 10 (0x400L): viewModel.loseWeightPlan is true
    flag mapping end*/
}
