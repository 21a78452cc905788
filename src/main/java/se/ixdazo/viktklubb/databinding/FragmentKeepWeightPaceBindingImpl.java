/*
 * Keeps the views of the keep-weight-pace screen in step with a KeepWeightPaceViewModel and passes
 * two user actions on to view models. Six LiveData values of the view model are watched in slots 0
 * to 5. Each change sets one bit in mDirtyFlags, and executeBindings later re-reads only the
 * values whose bits, or the view-model or full-refresh bits, are set, then writes them into text,
 * visibility and error views. The next button and the error view's action are wired once to
 * callback objects that call back into this class, which reads the current shared or screen view
 * model at the moment of the click.
 */
package se.ixdazo.viktklubb.databinding;

import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.error.LocalizedException;
import se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel;

/**
 * Implements both listener interfaces so that the click and action callbacks built in the
 * constructor can route back into this binding.
 */
public class FragmentKeepWeightPaceBindingImpl extends FragmentKeepWeightPaceBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener, se.ixdazo.viktklubb.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are looked up by id and placed at fixed
        // slots 8 and 9, after slots 0 to 7, which hold the root and the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconViewAtKeepWeightPaceFragment, 8);
        sViewsWithIds.put(R.id.horizontalCenterGuideline, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Fixed click listener for the next button; it never changes after construction.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback42;
    /**
     * Bits 0x1 to 0x20 stand for LiveData slots 0 to 5, 0x40 for the shared view model, 0x80 for
     * the view model and 0x100 for a full refresh. The field starts at -1, which sets every bit,
     * until the constructor's invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;

    public FragmentKeepWeightPaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the size of the bindings array: the root and seven bound views in slots 0 to 7,
        // plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentKeepWeightPaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of watched local fields, matching slots 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[4]
            , (se.ixdazo.viktklubb.features.error.ErrorView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[7]
            , (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Fails at construction rather than at the first bind when the binding component lacks
        // ErrorView bindings, because executeBindings calls
        // mBindingComponent.getErrorViewBindings() for the error view.
        ensureBindingComponentIsNotNull(ErrorView.ErrorViewBindings.class);
        // Clearing the tags that were used to find the bound views leaves each view's tag free for
        // other code.
        this.currentWeightLabelAtKeepWeightPaceFragment.setTag(null);
        this.errorViewAtKeepWeightPaceFragment.setTag(null);
        this.headlineAtKeepWeightPaceFragment.setTag(null);
        this.kcalLabelAtKeepWeightPaceFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonAtKeepWeightPaceFragment.setTag(null);
        this.progressBarAtKeepWeightPaceFragment.setTag(null);
        this.warningWeightLabelAtKeepWeightPaceFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // This Function0 wraps the error view's action, as the listener above wraps the button.
        // Source ids 1 and 2 are handed back on each call, but both callback methods ignore them
        // because each interface has a single user.
        mCallback42 = new se.ixdazo.viktklubb.generated.callback.Function0(this, 1);
        // Marks a full refresh so that the first executeBindings attaches the listeners and reads
        // every watched value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the initial -1. Bit 0x100 alone is enough because every mask
                // tested in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the shared view model bit 0x40, which
            // no view reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 4 goes to the shared view model and id 5 to the screen view model. Any other
        // id returns false, so the caller knows the variable was not taken.
        boolean variableSet = true;
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel SharedViewModel) {
        // Sets only bit 0x40, which no block in executeBindings tests. The shared view model is
        // instead read from mSharedViewModel when the next button is clicked, so swapping it takes
        // effect on the next click.
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every LiveData mask, so a new view model makes executeBindings
            // re-read and re-register all six values. Passing null leaves both texts and the
            // exception null and both visibilities at 0.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // An unknown slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWarningWeightTextData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 1 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<LocalizedException>) object, fieldId);
            case 2 :
                return onChangeViewModelKcalTextData((androidx.lifecycle.MutableLiveData<android.text.Spanned>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentWeightTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWarningWeightTextData(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelWarningWeightTextData, int fieldId) {
        // Only field id 0 marks the slot dirty. Returning true makes the caller request a rebind;
        // returning false leaves the views untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 1 to 5 follow the same rule, each with its own bit: 0x2 exception, 0x4 kcal text, 0x8
     * progress visibility, 0x10 content visibility, 0x20 current weight text.
     */
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKcalTextData(androidx.lifecycle.MutableLiveData<android.text.Spanned> ViewModelKcalTextData, int fieldId) {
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
    private boolean onChangeViewModelCurrentWeightTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentWeightTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared while holding the lock. A change that arrives while
            // views are being written sets a fresh bit and is handled by the next pass rather than
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These zero defaults never reach a view by themselves, because each setVisibility below
        // is guarded by the same mask as the read that fills its value.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = 0;
        MutableLiveData<Spanned> viewModelWarningWeightTextData = null;
        Spanned viewModelWarningWeightTextDataValue = null;
        MutableLiveData<LocalizedException> viewModelExceptionData = null;
        LocalizedException viewModelExceptionDataGetValue = null;
        MutableLiveData<Spanned> viewModelKcalTextData = null;
        Spanned viewModelKcalTextDataValue = null;
        MutableLiveData<Integer> viewModelProgressVisibilityData = null;
        MutableLiveData<Integer> viewModelContentVisibilityData = null;
        MutableLiveData<String> viewModelCurrentWeightTextData = null;
        String viewModelCurrentWeightTextDataValue = null;
        // The view model is read once into a local so that every block in this pass sees the same
        // instance.
        KeepWeightPaceViewModel viewModel = mViewModel;

        // 0x1bf covers the six slot bits, 0x80 and 0x100, which is everything except 0x40. For
        // example, a kcal text change sets only 0x4, so only the 0x184 blocks run and only the
        // kcal label is rewritten.
        if ((dirtyFlags & 0x1bfL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getWarningWeightTextData()
                    viewModelWarningWeightTextData = viewModel.getWarningWeightTextData();
                }
                // Moves slot 0's observer to the current LiveData, or drops it when that is null,
                // so a replaced view model no longer drives these views.
                updateLiveDataRegistration(0, viewModelWarningWeightTextData);
                // read viewModel.warningWeightTextData.getValue()
                viewModelWarningWeightTextDataValue = (viewModelWarningWeightTextData != null) ? viewModelWarningWeightTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getExceptionData()
                    viewModelExceptionData = viewModel.getExceptionData();
                }
                updateLiveDataRegistration(1, viewModelExceptionData);
                // read viewModel.exceptionData.getValue()
                viewModelExceptionDataGetValue = (viewModelExceptionData != null) ? viewModelExceptionData.getValue() : null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getKcalTextData()
                    viewModelKcalTextData = viewModel.getKcalTextData();
                }
                updateLiveDataRegistration(2, viewModelKcalTextData);
                // read viewModel.kcalTextData.getValue()
                viewModelKcalTextDataValue = (viewModelKcalTextData != null) ? viewModelKcalTextData.getValue() : null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getProgressVisibilityData()
                    viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                }
                updateLiveDataRegistration(3, viewModelProgressVisibilityData);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE. With no view model
                // or no value, the progress bar is therefore shown.
                androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue = ViewDataBinding.safeUnbox((viewModelProgressVisibilityData != null) ? viewModelProgressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getContentVisibilityData()
                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }
                updateLiveDataRegistration(4, viewModelContentVisibilityData);
                // The same null-to-0 rule applies here: a missing content visibility makes all
                // five content views visible.
                androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue = ViewDataBinding.safeUnbox((viewModelContentVisibilityData != null) ? viewModelContentVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getCurrentWeightTextData()
                    viewModelCurrentWeightTextData = viewModel.getCurrentWeightTextData();
                }
                updateLiveDataRegistration(5, viewModelCurrentWeightTextData);
                // read viewModel.currentWeightTextData.getValue()
                viewModelCurrentWeightTextDataValue = (viewModelCurrentWeightTextData != null) ? viewModelCurrentWeightTextData.getValue() : null;
            }
        }

        // Each write repeats the mask used to read its value, so a view is touched only when its
        // source was re-read in this pass.
        if ((dirtyFlags & 0x1a0L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentWeightLabelAtKeepWeightPaceFragment, viewModelCurrentWeightTextDataValue);
        }
        // A single content visibility drives these five views together. The progress bar has its
        // own value, so one group can be shown while the other is hidden.
        if ((dirtyFlags & 0x190L) != 0) {
            this.currentWeightLabelAtKeepWeightPaceFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.headlineAtKeepWeightPaceFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.kcalLabelAtKeepWeightPaceFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.nextButtonAtKeepWeightPaceFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
            this.warningWeightLabelAtKeepWeightPaceFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelContentVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // The exception, which may be null, is passed to the component's ErrorView adapter
            // whenever slot 1 or the view model changes.
            this.mBindingComponent.getErrorViewBindings().setException(this.errorViewAtKeepWeightPaceFragment, viewModelExceptionDataGetValue);
        }
        // Listeners are attached only on a full refresh. The callback objects never change and
        // look up the view models themselves when fired, so a new view model does not need them
        // attached again.
        if ((dirtyFlags & 0x100L) != 0) {
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorViewAtKeepWeightPaceFragment, mCallback42);
            this.nextButtonAtKeepWeightPaceFragment.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kcalLabelAtKeepWeightPaceFragment, viewModelKcalTextDataValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            this.progressBarAtKeepWeightPaceFragment.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.warningWeightLabelAtKeepWeightPaceFragment, viewModelWarningWeightTextDataValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The field is read at click time; if no shared view model is set, the click does nothing.
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (sharedViewModelJavaLangObjectNull) {
            sharedViewModel.onKeepWeightPaceReviewed();
        }
    }
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId ) {
        // The error action follows the same rule: with no screen view model, nothing is called.
        se.ixdazo.viktklubb.features.startweightplan.keepweightpace.KeepWeightPaceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onErrorActionClicked();
        }
        return null;
    }
}
