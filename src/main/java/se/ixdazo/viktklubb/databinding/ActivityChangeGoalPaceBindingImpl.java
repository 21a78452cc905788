/*
 * Connects the change-goal-pace screen to a ChangeGoalPaceActivityViewModel through three observed
 * LiveData fields: progress visibility, content visibility and the current exception. Each change
 * sets one bit in mDirtyFlags and requests a rebind; setViewModel sets 0x8 and invalidateAll sets
 * 0x10. executeBindings then takes and clears the bits, re-reads only the dirty values and applies
 * them to the progress indicator, fragment container and error view. Error-view action clicks
 * return through mCallback0 to _internalCallbackInvoke and on to the model's onErrorActionClicked.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

public class ActivityChangeGoalPaceBindingImpl extends ActivityChangeGoalPaceBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, into slot 4; it has no expressions, so executeBindings
        // never touches it.
        sViewsWithIds.put(R.id.toolbarAtGoalPaceActivity, 4);
    }
    // variables
    @NonNull
    private final kotlin.jvm.functions.Function0 mCallback0;

    public ActivityChangeGoalPaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 error view, 2 progress indicator, 3 fragment container, 4 toolbar,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityChangeGoalPaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, matching localFieldIds 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[4]
            );
        // Checks that a binding component is present, because executeBindings calls
        // getErrorViewBindings on it.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings.class);
        this.errorViewAtProfileFragment.setTag(null);
        this.fragmentContainerAtGoalPaceActivity.setTag(null);
        this.progressBarAtProfileFragment.setTag(null);
        this.rootAtChangeGoalPaceActivity.setTag(null);
        setRootTag(root);
        // listeners
        mCallback0 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Runs after mCallback0 is created, because the first pass attaches it to the error view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask that executeBindings tests (0x19, 0x1a, 0x1c, 0x10).
                // For example, 0x10 & 0x19 = 0x10, so every view is set.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set; there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 (viewModel) is handled, and any other id returns false.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in masks 0x19, 0x1a and 0x1c, so a new model re-registers all three
            // LiveData fields. The error callback is not re-attached, since 0x10 stays clear.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot order here differs from the article binding: 0 progress, 1 content, 2 exception, as
        // assigned in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        // Only fieldId 0 counts as a LiveData value change; returning true requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 selects only the content read, mask 0x1a, and the fragment
                    // container's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 selects only the exception read, mask 0x1c, and setException.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps changes that arrive mid-pass as bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelProgressVisibilityDataGetValueSafeUnbox = 0;
        int viewModelContentVisibilityDataGetValueSafeUnbox = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel viewModel = mViewModel;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;

        // 0x1f covers bits 0 to 4, meaning some value or the model itself is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // For example, when only progress changed the flags are 0x1: 0x1 & 0x19 is not 0, but
            // 0x1 & 0x1a and 0x1 & 0x1c are, so only the progress indicator updates.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.progressVisibilityData
                    viewModelProgressVisibilityData = viewModel != null ? viewModel.getProgressVisibilityData() : null;
                    // Moves the slot-0 observer to the current LiveData; with a null model it
                    // unregisters the old one.
                    updateLiveDataRegistration(0, viewModelProgressVisibilityData);


                if (viewModelProgressVisibilityData != null) {
                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                }
                // A null value unboxes to 0, so an unset progress value means View.VISIBLE.
                viewModelProgressVisibilityDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.contentVisibilityData
                    viewModelContentVisibilityData = viewModel != null ? viewModel.getContentVisibilityData() : null;
                    updateLiveDataRegistration(1, viewModelContentVisibilityData);


                if (viewModelContentVisibilityData != null) {
                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                }
                // Same null-to-0 rule: an unset content value shows the fragment container.
                viewModelContentVisibilityDataGetValueSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.exceptionData
                    viewModelExceptionData = viewModel != null ? viewModel.getExceptionData() : null;
                    // Slot 2 must match case 2 in onFieldChange, or exception changes would set
                    // the wrong bit.
                    updateLiveDataRegistration(2, viewModelExceptionData);


                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                }
            }
        }
        // With no model or no current exception, null is passed to setException.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtProfileFragment, viewModelExceptionDataGetValue);
        }
        // The callback object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtProfileFragment, this.mCallback0);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The integer goes straight to setVisibility; for example, 8 hides the container.
            this.fragmentContainerAtGoalPaceActivity.setVisibility(viewModelContentVisibilityDataGetValueSafeUnbox);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBarAtProfileFragment.setVisibility(viewModelProgressVisibilityDataGetValueSafeUnbox);
        }
    }
    /**
     * sourceId is not checked because mCallback0 is the only callback. The model is read once into
     * a local, and the call is skipped when it is null; the method always returns null.
     */
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onErrorActionClicked();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisibilityData
        flag 1 (0x2L): viewModel.contentVisibilityData
        flag 2 (0x4L): viewModel.exceptionData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
