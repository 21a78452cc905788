/*
 * Binds the acceptable-weight-delta screen to two view models. It mirrors an integer LiveData onto
 * a SeekBar in both directions, shows a Spanned LiveData in a label, and forwards next-button
 * clicks to the shared plan view model. Setters and LiveData observers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose bits are set. The SeekBar progress is always the delta minus one,
 * and a drag writes progress plus one back, so the two directions stay in step.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import se.ixdazo.viktklubb.R;

@SuppressWarnings("unchecked")
public class FragmentAcceptableWeightDeltaBindingImpl extends FragmentAcceptableWeightDeltaBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts. The map below puts views found by id into slots 4 to 6 of the
     * bindings array; the other slots are filled from the views' binding tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconAtAcceptableWeightDeltaFragment, 4);
        sViewsWithIds.put(R.id.headlineAtAcceptableWeightDeltaFragment, 5);
        sViewsWithIds.put(R.id.centerGuidelineAtAcceptableWeightDeltaFragment, 6);
    }
    /**
     * Dirty bits: 0x1 means the delta LiveData changed, 0x2 the text LiveData changed, 0x4
     * viewModel was set, 0x8 sharedViewModel was set, and 0x10 asks for a full refresh. The
     * all-ones start value is replaced with 0x10 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;

    public FragmentAcceptableWeightDeltaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into seven slots; slot 0 is the root
        // ConstraintLayout and slots 4 to 6 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAcceptableWeightDeltaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData observer slots: slot 0 for the delta and slot 1 for its
        // text, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            );
        // Clears the tags that marked these views for mapping, now that the slots are filled.
        this.deltaKgLabelAtAcceptableWeightDeltaFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonAtAcceptableWeightDeltaFragment.setTag(null);
        this.seekBarAtAcceptableWeightDeltaFragment.setTag(null);
        setRootTag(root);
        mCallback56 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to do a full refresh, which also attaches the click and
        // SeekBar listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x10 is part of every mask that
                // executeBindings tests, so every view still refreshes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8, which drives no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 routes to the screen view model and id 4 to the shared one. Any other id returns
        // false, so the caller knows the variable does not belong to this binding.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel) variable);
        }
        else if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new view model re-reads both
            // LiveData fields and moves the observers onto them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x8 is in no mask in executeBindings. The shared view model drives no view and
            // is read only when the button is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateLiveDataRegistration. Returning true
        // marks the binding dirty so that it rebinds; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAcceptableWeightDelta((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAcceptableWeightDeltaText((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAcceptableWeightDelta(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAcceptableWeightDelta, int fieldId) {
        // Field id 0 is a whole-value change of the LiveData; any other id is ignored and triggers
        // no rebind.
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
    private boolean onChangeViewModelAcceptableWeightDeltaText(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelAcceptableWeightDeltaText, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock, so changes that arrive while views update
            // set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelAcceptableWeightDeltaSubOne = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAcceptableWeightDelta = null;
        se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel viewModel = mViewModel;
        java.lang.Integer viewModelAcceptableWeightDelta1 = null;
        androidx.lifecycle.MutableLiveData<android.text.Spanned> viewModelAcceptableWeightDeltaText = null;
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
        android.text.Spanned viewModelAcceptableWeightDeltaTextGetValue = null;

        if ((dirtyFlags & 0x17L) != 0) {


            // Mask 0x15 covers a delta change, a new view model, or a full refresh.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.acceptableWeightDelta
                        viewModelAcceptableWeightDelta = viewModel.getAcceptableWeightDelta();
                    }
                    // Moves observer slot 0 onto the current LiveData and drops any earlier one;
                    // with a null view model the slot is simply cleared.
                    updateLiveDataRegistration(0, viewModelAcceptableWeightDelta);


                    if (viewModelAcceptableWeightDelta != null) {
                        // read viewModel.acceptableWeightDelta.getValue()
                        viewModelAcceptableWeightDelta1 = viewModelAcceptableWeightDelta.getValue();
                    }


                    // read ViewModel.acceptableWeightDelta.getValue() - 1
                    ViewModelAcceptableWeightDeltaSubOne = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAcceptableWeightDelta1) - 1;
            }
            if ((dirtyFlags & 0x16L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.acceptableWeightDeltaText
                        viewModelAcceptableWeightDeltaText = viewModel.getAcceptableWeightDeltaText();
                    }
                    // Moves observer slot 1 onto the text LiveData, or clears it when there is no
                    // view model.
                    updateLiveDataRegistration(1, viewModelAcceptableWeightDeltaText);


                    if (viewModelAcceptableWeightDeltaText != null) {
                        // read viewModel.acceptableWeightDeltaText.getValue()
                        viewModelAcceptableWeightDeltaTextGetValue = viewModelAcceptableWeightDeltaText.getValue();
                    }
            }
        }
        // Mask 0x16 covers a text change, a new view model, or a full refresh; a null Spanned is
        // passed through to setText.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deltaKgLabelAtAcceptableWeightDeltaFragment, viewModelAcceptableWeightDeltaTextGetValue);
        }
        // Listeners are attached only on a full refresh. Both read mViewModel or mSharedViewModel
        // when they fire, so swapping a view model needs no re-attachment.
        if ((dirtyFlags & 0x10L) != 0) {

            this.nextButtonAtAcceptableWeightDeltaFragment.setOnClickListener(mCallback56);
            // Only the inverse progress listener is passed; the start, stop and progress-changed
            // callbacks are all null.
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarAtAcceptableWeightDeltaFragment, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch) null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch) null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged) null, seekBarAtAcceptableWeightDeltaFragmentandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarAtAcceptableWeightDeltaFragment, androidx.databinding.ViewDataBinding.safeUnbox(ViewModelAcceptableWeightDeltaSubOne));
        }
    }
    /**
     * sourceId is ignored because the next button is the only click source. Without a shared view
     * model the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sharedViewModel.onAcceptableWeightDeltaPicked()
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;



        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (sharedViewModelJavaLangObjectNull) {


            sharedViewModel.onAcceptableWeightDeltaPicked();
        }
    }
    /**
     * The inverse of the progress binding: progress 4 writes a delta of 5. Nothing is written when
     * the view model or its LiveData is null. The setValue notifies observer slot 0, which sets
     * bit 0x1 and rebinds the SeekBar with progress 4 again.
     */
    private InverseBindingListener seekBarAtAcceptableWeightDeltaFragmentandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.acceptableWeightDelta.getValue() - 1
            int progress = seekBarAtAcceptableWeightDeltaFragment.getProgress();
            // viewModel
            se.ixdazo.viktklubb.features.startweightplan.acceptabledelta.AcceptableWeightDeltaViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.acceptableWeightDelta != null
            boolean viewModelAcceptableWeightDeltaJavaLangObjectNull = false;
            // viewModel.acceptableWeightDelta
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAcceptableWeightDelta = null;
            // ((progress + 1))
            java.lang.Integer progress1 = null;
            // progress + 1
            int progressAdd1 = 0;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelAcceptableWeightDelta = viewModel.getAcceptableWeightDelta();

                viewModelAcceptableWeightDeltaJavaLangObjectNull = (viewModelAcceptableWeightDelta) != (null);
                if (viewModelAcceptableWeightDeltaJavaLangObjectNull) {


                    progressAdd1 = (progress) + (1);
                    progress1 = progressAdd1;

                    viewModelAcceptableWeightDelta.setValue(((int) (progress1)));
                }
            }
        }
    };
}
