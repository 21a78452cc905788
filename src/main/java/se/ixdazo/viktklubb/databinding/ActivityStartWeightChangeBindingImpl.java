/*
 * Keeps the weight-change screen's views in step with its view model. Six observed sources each
 * own a dirty bit: weight, minimum weight, exception, error action, progress visibility and
 * content visibility. When a source reports a change, onFieldChange sets its bit and the base
 * class schedules executeBindings, which reads only the groups whose bits are set, re-registers
 * their observers and pushes the values into the views. The weight picker also writes back: its
 * inverse listener stores the picked Float into weightKgData. A click on the register button goes
 * through mCallback14 to _internalCallbackOnClick, which calls the view model's
 * onChangeStartWeightClicked.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import se.ixdazo.viktklubb.features.error.ErrorView;

public class ActivityStartWeightChangeBindingImpl extends ActivityStartWeightChangeBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Both are null, so mapBindings looks for no included layouts and no id-only views; it
     * collects just the seven bound views into the array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Click listener with source id 1 that forwards to _internalCallbackOnClick. It is attached to
     * the register button only in a pass that has the 0x80 setup bit.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback14;
    /**
     * TextView from bindings[5], which has no public field in the base class. Its visibility
     * follows contentVisibilityData, together with the picker and the button.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // Dirty bits: 0x1-0x20 observed view model fields, 0x40 viewModel, 0x80 one-time listener setup
    private long mDirtyFlags = 0xffffffffffffffffL;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener kgPickerAtStartWeightChangeActivityvalueAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.weightKgData.value
            //         is viewModel.weightKgData.setValue((java.lang.Float) callbackArg_0)
            java.lang.Float callbackArg_0 = se.ixdazo.viktklubb.core.databinding.bindings.WeightPickerBindings.getValue(kgPickerAtStartWeightChangeActivity);
            // localize variables for thread safety
            // viewModel
            se.ixdazo.viktklubb.features.weightplan.StartWeightChangeViewModel viewModel = mViewModel;
            // viewModel.weightKgData != null
            boolean viewModelWeightKgDataJavaLangObjectNull = false;
            // viewModel.weightKgData
            androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelWeightKgData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeightKgData = viewModel.getWeightKgData();

                viewModelWeightKgDataJavaLangObjectNull = (viewModelWeightKgData) != (null);
                if (viewModelWeightKgDataJavaLangObjectNull) {




                    // MutableLiveData.setValue must run on the main thread, so this listener
                    // relies on the picker calling it from the UI thread.
                    viewModelWeightKgData.setValue(((java.lang.Float) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityStartWeightChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a seven-slot array; indexes 0 to 6 are the
        // views cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityStartWeightChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observed local fields, matching ids 0 to 5 handled in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2]
            , (se.ixdazo.viktklubb.core.view.WeightPicker) bindings[6]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[1]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // executeBindings calls mBindingComponent for the error view, weight picker and toolbar
        // adapters. This check makes a missing component fail at construction instead of on the
        // first bind.
        ensureBindingComponentIsNotNull(ErrorView.ErrorViewBindings.class);
        // Tags were only used by mapBindings to find the views; they are cleared so the views
        // carry no binding tags.
        this.errorViewAtStartWeightChangeActivity.setTag(null);
        this.kgPickerAtStartWeightChangeActivity.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.progressAtStartWeightChangeActivity.setTag(null);
        this.registerButtonAtStartWeightChangeActivity.setTag(null);
        this.rootViewAtStartWeightChangeActivity.setTag(null);
        this.toolbarAtStartWeightChangeActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Schedules the first bind. The view model may still be null at that point, and
        // setViewModel schedules another pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed with 0x80. One bit is enough because
                // every group mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0, 0xc0)
                // contains 0x80. So this pass reads every source and also installs the one-time
                // listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change. Only this
            // binding's own flags are checked, because it has no included bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns whether the id was recognised. Any id other than 5 leaves the binding untouched
        // and returns false.
        boolean variableSet = true;
        // 5 is the variable id of viewModel
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.weightplan.StartWeightChangeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x40 is part of every group mask, so the next pass re-reads and re-registers all six
     * sources and the navigation handler. With a null model the getters are skipped, the observers
     * are unregistered and the views get defaults. For example, visibility becomes safeUnbox(null)
     * = 0, which is View.VISIBLE.
     */
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.weightplan.StartWeightChangeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings. Returning true asks the base class for a
        // rebind; ids outside 0 to 5 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeightKgData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelMinWeightKgData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 3 :
                return onChangeViewModelOnErrorActionClicked((kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>>) object, fieldId);
            case 4 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, meaning the whole value changed, marks the group dirty; any other field id is
     * ignored. The sibling handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10
     * and 0x20.
     */
    private boolean onChangeViewModelWeightKgData(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelWeightKgData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinWeightKgData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMinWeightKgData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same handling as the LiveData handlers, but this source is a StateFlow holding the error
     * view's action callback.
     */
    private boolean onChangeViewModelOnErrorActionClicked(kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> ViewModelOnErrorActionClicked, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being written sets fresh bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Float viewModelWeightKgDataGetValue = null;
        se.ixdazo.viktklubb.features.weightplan.StartWeightChangeViewModel viewModel = mViewModel;
        int viewModelMinWeightKgDataGetValueViewDataBindingSafeUnbox = 0;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinWeightKgData = null;
        kotlin.jvm.functions.Function0 viewModelOnErrorActionClicked = null;
        int viewModelProgressVisibilityDataGetValueViewDataBindingSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.lang.Integer viewModelMinWeightKgDataGetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelOnErrorActionClicked_ = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelWeightKgData = null;
        int viewModelContentVisibilityDataGetValueViewDataBindingSafeUnbox = 0;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;

        // 0xff covers all eight bits: the six sources, the view model and setup.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the weight bit plus the view model and setup bits. For example, a weight
            // change alone leaves flags at 0x1; only this group and the picker setValue below run,
            // since 0x1 & 0xc2, 0x1 & 0xc4 and the other masks are all 0.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightKgData
                        viewModelWeightKgData = viewModel.getWeightKgData();
                    }
                    // Registration comes before the read, so the current LiveData is observed even
                    // after the view model is swapped. Passing null removes the observer for slot
                    // 0.
                    updateLiveDataRegistration(0, viewModelWeightKgData);


                    if (viewModelWeightKgData != null) {
                        // read viewModel.weightKgData.getValue()
                        viewModelWeightKgDataGetValue = viewModelWeightKgData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minWeightKgData
                        viewModelMinWeightKgData = viewModel.getMinWeightKgData();
                    }
                    updateLiveDataRegistration(1, viewModelMinWeightKgData);


                    if (viewModelMinWeightKgData != null) {
                        // read viewModel.minWeightKgData.getValue()
                        viewModelMinWeightKgDataGetValue = viewModelMinWeightKgData.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.minWeightKgData.getValue())
                    viewModelMinWeightKgDataGetValueViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelMinWeightKgDataGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(2, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            // The navigation handler is read but never observed, so it refreshes only when the
            // view model is set or on the setup pass.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.onErrorActionClicked
                        viewModelOnErrorActionClicked_ = viewModel.getOnErrorActionClicked();
                    }
                    // The StateFlow takes local slot 3, so a new emission reaches
                    // onChangeViewModelOnErrorActionClicked like a LiveData change does.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelOnErrorActionClicked_);


                    if (viewModelOnErrorActionClicked_ != null) {
                        // read viewModel.onErrorActionClicked.getValue()
                        viewModelOnErrorActionClicked = viewModelOnErrorActionClicked_.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(4, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                    viewModelProgressVisibilityDataGetValueViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(5, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                    viewModelContentVisibilityDataGetValueViewDataBindingSafeUnbox = ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
        }

        // The view writes reuse the same masks as the reads, so each view is touched only when its
        // source, the view model or the setup bit changed.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtStartWeightChangeActivity, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtStartWeightChangeActivity, viewModelOnErrorActionClicked);
        }
        // A single content visibility value drives the picker, the text and the register button
        // together.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.kgPickerAtStartWeightChangeActivity.setVisibility(viewModelContentVisibilityDataGetValueViewDataBindingSafeUnbox);
            this.mboundView5.setVisibility(viewModelContentVisibilityDataGetValueViewDataBindingSafeUnbox);
            this.registerButtonAtStartWeightChangeActivity.setVisibility(viewModelContentVisibilityDataGetValueViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mBindingComponent.getWeightPickerBindings().setNewMinValue(this.kgPickerAtStartWeightChangeActivity, viewModelMinWeightKgDataGetValueViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mBindingComponent.getWeightPickerBindings().setValue(this.kgPickerAtStartWeightChangeActivity, viewModelWeightKgDataGetValue);
        }
        // Runs only on the pass started by invalidateAll. The inverse listener and the click
        // callback are installed once and stay for the binding's life.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mBindingComponent.getWeightPickerBindings().setInverseBindingListener(this.kgPickerAtStartWeightChangeActivity, kgPickerAtStartWeightChangeActivityvalueAttrChanged);
            this.registerButtonAtStartWeightChangeActivity.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.progressAtStartWeightChangeActivity.setVisibility(viewModelProgressVisibilityDataGetValueViewDataBindingSafeUnbox);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // The toolbar adapter receives the view model's navigation handler, which is null when
            // no view model is set.
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtStartWeightChangeActivity, viewModelOnNavigationUpClicked);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.weightplan.StartWeightChangeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Only the register button uses mCallback14, so sourceId is not checked. The click
            // does nothing while no view model is set.
            viewModel.onChangeStartWeightClicked();
        }
    }
}
