/*
 * Keeps the first-goal overview screen in step with two view models. A FirstGoalOverviewViewModel
 * supplies five MutableLiveData fields that drive the labels, the error view and the visibility of
 * the views. A shared StartWeightPlanViewModel only receives the next-button click. Each setter
 * and each observed LiveData change ORs one bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock. It re-reads only the
 * LiveData whose own bit, the viewModel bit 0x40 or the full-pass bit 0x80 is set, then writes the
 * values to the views. Clicks on the error action and the next button come back through callback
 * objects to the two _internalCallback methods, which read the current view model at that moment
 * and do nothing while it is null.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

public class FragmentFirstGoalOverviewBindingImpl extends FragmentFirstGoalOverviewBinding implements se.ixdazo.viktklubb.generated.callback.Function0.Listener, se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Null: the layout has no included bindings for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the bindings-array slots for views reached only by id: the headline at 9 and the
        // guideline at 10. Neither gets any value or listener below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headlineLabelAtFirstGoalOverviewFragment, 9);
        sViewsWithIds.put(R.id.centerHorizontalGuideline, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Action callback handed to the error view; it is built once in the constructor and attached
     * only on a full 0x80 pass.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback4;
    /**
     * Next-button listener; its clicks reach _internalCallbackOnClick and are forwarded to the
     * shared view model.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * mapBindings walks root and fills an 11-slot array, indices 0 to 10, one slot per view that
     * the private constructor casts.
     */
    public FragmentFirstGoalOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFirstGoalOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves five observable slots, matching localFieldId 0 to 4 in onFieldChange and
        // in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[8]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
            );
        // Fails here, at construction, if no binding component is present, rather than later in
        // executeBindings, which reaches the ErrorView adapters through
        // mBindingComponent.getErrorViewBindings().
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.features.error.ErrorView.ErrorViewBindings.class);
        // Clears the layout tags of each bound view once it has been mapped to its field.
        this.badgeAtFirstGoalOverviewFragment.setTag(null);
        this.deadlineLabelAtFirstGoalOverviewFragment.setTag(null);
        this.errorViewAtStartProgramActivity.setTag(null);
        this.goalWeightHeaderLabelAtFirstGoalOverviewFragment.setTag(null);
        this.goalWeightLabelAtFirstGoalOverviewFragment.setTag(null);
        this.infoLabelAtFirstGoalOverviewFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonAtFirstGoalOverviewFragment.setTag(null);
        this.progressBarAtStartProgramActivity.setTag(null);
        // Stores this binding on the root view so the root can be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback4 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // The second argument is the source id each callback reports back: 1 for the error action,
        // 2 for the next button.
        mCallback5 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Must come after both callbacks exist, because the full pass it schedules is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask in executeBindings includes 0x80, so this
                // bit alone forces every read, every write and the one-time listener attachment.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * With no included bindings, pending work is just whether any dirty bit is set.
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
     * Untyped setter keyed by variable id: 4 sets the shared view model and 5 the screen's own.
     * Any other id changes nothing and returns false; a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x20, but no mask in executeBindings contains it, so this alone changes no view.
     * The click handler reads mSharedViewModel only when the button is pressed.
     */
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every per-field mask. The next pass therefore re-reads all five LiveData
     * fields from the new model and re-registers each slot, replacing the old model's LiveData.
     */
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the slot given at registration, so
     * these cases must stay in step with the indices passed to updateLiveDataRegistration. An
     * unknown slot returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDateLineText((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 2 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelWeightLineText((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDateLineText(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelDateLineText, int fieldId) {
        // fieldId 0 means the LiveData's whole value changed; only then is bit 0x1 set and true
        // returned so a rebind follows. The four handlers below follow the same rule with bits
        // 0x2, 0x4, 0x8 and 0x10.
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
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeightLineText(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelWeightLineText, int fieldId) {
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
        // Copying and zeroing the bits under the lock means a change that lands while the views
        // are being written sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a LiveData is null: visibilities 0, and
        // texts and exception null.
        int viewModelContentVisibility = 0;
        int viewModelProgressVisibility = 0;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataValue = null;
        android.text.Spanned viewModelDateLineTextValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.lang.Integer viewModelProgressVisibilityDataValue = null;
        android.text.Spanned viewModelWeightLineTextValue = null;
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData1 = null;
        se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelDateLineText1 = null;
        java.lang.Integer viewModelContentVisibilityDataValue = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelWeightLineText1 = null;

        // 0xdf is every bit except 0x20, which no view reads. For example, dirtyFlags 0x20 alone
        // skips this whole read phase.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is 0x80 (full pass), 0x40 (new viewModel) and 0x01 (dateLineText changed). The
            // masks below pair 0xc0 with the other field bits in the same way.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dateLineText
                        viewModelDateLineText1 = viewModel.getDateLineText();
                    }
                    // Runs even when the LiveData reference is null, so a null view model clears
                    // slot 0 instead of leaving the old LiveData observed.
                    updateLiveDataRegistration(0, viewModelDateLineText1);


                    if (viewModelDateLineText1 != null) {
                        // read viewModel.dateLineText.getValue()
                        viewModelDateLineTextValue = viewModelDateLineText1.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData1 = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(1, viewModelExceptionData1);


                    if (viewModelExceptionData1 != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataValue = viewModelExceptionData1.getValue();
                    }
            }
            // safeUnbox turns a missing Integer into 0, which is View.VISIBLE. With no view model,
            // or no value posted yet, the progress indicator is therefore shown.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(2, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataValue = viewModelProgressVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                    viewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataValue);
            }
            // Same rule for content: a null value yields 0 and makes all six content views
            // visible.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(3, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataValue = viewModelContentVisibilityData.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                    viewModelContentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataValue);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightLineText
                        viewModelWeightLineText1 = viewModel.getWeightLineText();
                    }
                    updateLiveDataRegistration(4, viewModelWeightLineText1);


                    if (viewModelWeightLineText1 != null) {
                        // read viewModel.weightLineText.getValue()
                        viewModelWeightLineTextValue = viewModelWeightLineText1.getValue();
                    }
            }
        }

        // The write phase reuses the read masks, so a view is touched only when a value it depends
        // on was just re-read. One visibility value drives all six content views; the progress
        // indicator and the error view are set separately.
        if ((dirtyFlags & 0xc8L) != 0) {

            this.badgeAtFirstGoalOverviewFragment.setVisibility(viewModelContentVisibility);
            this.deadlineLabelAtFirstGoalOverviewFragment.setVisibility(viewModelContentVisibility);
            this.goalWeightHeaderLabelAtFirstGoalOverviewFragment.setVisibility(viewModelContentVisibility);
            this.goalWeightLabelAtFirstGoalOverviewFragment.setVisibility(viewModelContentVisibility);
            this.infoLabelAtFirstGoalOverviewFragment.setVisibility(viewModelContentVisibility);
            this.nextButtonAtFirstGoalOverviewFragment.setVisibility(viewModelContentVisibility);
        }
        // TextViewBindingAdapter.setText compares with the label's current text before setting it;
        // a null value leaves the label empty.
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deadlineLabelAtFirstGoalOverviewFragment, viewModelDateLineTextValue);
        }
        // Passes the possibly null exception to the ErrorView adapter from the binding component;
        // how the view reacts to null is decided by that adapter.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtStartProgramActivity, viewModelExceptionDataValue);
        }
        // Only invalidateAll sets 0x80, so the listeners are attached once. Later view-model swaps
        // leave them in place, which works because they look up the model when fired.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtStartProgramActivity, mCallback4);
            this.nextButtonAtFirstGoalOverviewFragment.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goalWeightLabelAtFirstGoalOverviewFragment, viewModelWeightLineTextValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.progressBarAtStartProgramActivity.setVisibility(viewModelProgressVisibility);
        }
    }
    // callback impls
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.startweightplan.firstgoal.FirstGoalOverviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Reading mViewModel into a local first keeps the null check and the call on the same
        // reference, even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onErrorActionClicked();
        }
        // Returns null as the kotlin.Unit result. sourceId is not consulted because mCallback4, id
        // 1, is the only Function0 callback here.
        return null;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback5 is the only click listener here. Each click
        // reports the first goal as reviewed, but only if a shared view model is set.
        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (sharedViewModelJavaLangObjectNull) {


            sharedViewModel.onFirstGoalReviewed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dateLineText
        flag 1 (0x2L): exceptionData
        flag 2 (0x4L): progressVisibilityData
        flag 3 (0x8L): contentVisibilityData
        flag 4 (0x10L): weightLineText
        flag 5 (0x20L): sharedViewModel
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
