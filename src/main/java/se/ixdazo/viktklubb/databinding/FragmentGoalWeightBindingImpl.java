/*
 * Binds a goal-weight screen to a StartWeightPlanViewModel. Five observed LiveData values drive
 * the headline text, the info section's visibility and the number picker's max, min and current
 * value. Two click callbacks and an inverse listener send user input back to the view model. Every
 * change only sets bits in mDirtyFlags and asks for a rebind, and executeBindings later takes and
 * clears the mask under the lock. It then re-reads and re-applies only the groups whose bits are
 * set, so a burst of changes collapses into one pass.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.NumberPickerBindings;

public class FragmentGoalWeightBindingImpl extends FragmentGoalWeightBinding  implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts that need their own binding objects.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 9 of the bindings array; these views have ids but no binding
        // expressions, while slots 0 to 4 hold the root and the views this class writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconViewAtGoalWeightFragment, 5);
        sViewsWithIds.put(R.id.infoLabelAtGoalWeightFragment, 6);
        sViewsWithIds.put(R.id.showMoreButtonAtGoalWeightFragment, 7);
        sViewsWithIds.put(R.id.unitLabelAtGoalWeightFragment, 8);
        sViewsWithIds.put(R.id.horizontalCenterGuideline, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    public FragmentGoalWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 to 9, the largest index used by the constructor's casts
        // and by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGoalWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, matching the LiveData slots 0 to 4 used
        // by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.Button) bindings[4]
            , (com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Checks up front that a binding component exists, because executeBindings calls
        // mBindingComponent.getNumberPickerBindings() and would otherwise fail later, in the
        // middle of a bind pass.
        ensureBindingComponentIsNotNull(NumberPickerBindings.class);
        // Clears the lookup tags on the bound views now that mapBindings has already placed them
        // into the bindings array.
        this.headlineAtGoalWeightFragment.setTag(null);
        this.infoSectionAtGoalWeightFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonAtGoalWeightFragment.setTag(null);
        this.numberPickerAtGoalWeightFragment.setTag(null);
        // Stores this binding on the root view so later bind calls on the same view can find it
        // again.
        setRootTag(root);
        // listeners
        mCallback2 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        mCallback1 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; without it no LiveData would be observed and no listener
        // attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x40 alone satisfies every group mask in
                // executeBindings, so any other pending bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new view model or the setup flag,
            // means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 5 is the only one accepted here; any other id returns false so the caller
        // knows it does not apply to this layout.
        boolean variableSet = true;
        // viewModel
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel ViewModel) {
        // Stores the field before marking bit 0x20, so a rebind triggered by that bit reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the viewModel property changed, then queues the
        // rebind.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so slot 0 is the
        // headline data, 1 the max, and so on; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGoalWeightHeadlineTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxGoalWeightKgData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelGoalWeightInfoVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelMinGoalWeightKgData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelGoalWeightKgData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGoalWeightHeadlineTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelGoalWeightHeadlineTextData, int fieldId) {
        // For LiveData only fieldId 0 (the whole value) counts as a change; any other id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxGoalWeightKgData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxGoalWeightKgData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoalWeightInfoVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGoalWeightInfoVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMinGoalWeightKgData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMinGoalWeightKgData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGoalWeightKgData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelGoalWeightKgData, int fieldId) {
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
        // Copies and resets the mask under the lock, so a change arriving while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGoalWeightHeadlineTextDataGetValue = null;
        java.lang.Integer viewModelMaxGoalWeightKgDataGetValue = null;
        int viewModelGoalWeightInfoVisibilityDataGetValue = 0;
        java.lang.Integer viewModelMinGoalWeightKgDataGetValueInt0 = null;
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
        java.lang.Integer viewModelGoalWeightKgDataGetValueInt0 = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelGoalWeightHeadlineTextData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxGoalWeightKgData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelGoalWeightInfoVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinGoalWeightKgData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelGoalWeightKgData = null;

        // 0x61 is the headline bit 0x1 plus the view-model bit 0x20 plus the setup bit 0x40.
        // Example: if only goalWeightKgData changed, dirtyFlags is 0x10, so this group is skipped
        // and only the 0x70 group re-reads.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goalWeightHeadlineTextData
                    viewModelGoalWeightHeadlineTextData = viewModel.getGoalWeightHeadlineTextData();
                }
                // Swaps the observer in slot 0 to the current LiveData; passing null when there is
                // no view model drops the old observation.
                updateLiveDataRegistration(0, viewModelGoalWeightHeadlineTextData);

                if (viewModelGoalWeightHeadlineTextData != null) {
                    // read viewModel.goalWeightHeadlineTextData.getValue()
                    viewModelGoalWeightHeadlineTextDataGetValue = viewModelGoalWeightHeadlineTextData.getValue();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxGoalWeightKgData
                    viewModelMaxGoalWeightKgData = viewModel.getMaxGoalWeightKgData();
                }
                updateLiveDataRegistration(1, viewModelMaxGoalWeightKgData);

                if (viewModelMaxGoalWeightKgData != null) {
                    // read viewModel.maxGoalWeightKgData.getValue()
                    viewModelMaxGoalWeightKgDataGetValue = viewModelMaxGoalWeightKgData.getValue();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goalWeightInfoVisibilityData
                    viewModelGoalWeightInfoVisibilityData = viewModel.getGoalWeightInfoVisibilityData();
                }
                // Registration happens even when the view model is null, so a view model that is
                // later removed stops feeding this view.
                updateLiveDataRegistration(2, viewModelGoalWeightInfoVisibilityData);

                // read viewModel.goalWeightInfoVisibilityData.getValue()
                viewModelGoalWeightInfoVisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGoalWeightInfoVisibilityData != null ? viewModelGoalWeightInfoVisibilityData.getValue() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.minGoalWeightKgData
                    viewModelMinGoalWeightKgData = viewModel.getMinGoalWeightKgData();
                }
                updateLiveDataRegistration(3, viewModelMinGoalWeightKgData);

                if (viewModelMinGoalWeightKgData != null) {
                    // read viewModel.minGoalWeightKgData.getValue()
                    viewModelMinGoalWeightKgDataGetValueInt0 = viewModelMinGoalWeightKgData.getValue();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.goalWeightKgData
                    viewModelGoalWeightKgData = viewModel.getGoalWeightKgData();
                }
                updateLiveDataRegistration(4, viewModelGoalWeightKgData);

                if (viewModelGoalWeightKgData != null) {
                    // read viewModel.goalWeightKgData.getValue()
                    viewModelGoalWeightKgDataGetValueInt0 = viewModelGoalWeightKgData.getValue();
                }
        }
        // The read phase above fills locals; this apply phase uses the same masks, so each view is
        // written only when its source or the view model changed.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineAtGoalWeightFragment, viewModelGoalWeightHeadlineTextDataGetValue);
        }
        // Bit 0x40 comes only from invalidateAll or the initial all-ones mask, so listeners are
        // attached once rather than on every value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.infoSectionAtGoalWeightFragment.setOnClickListener(mCallback1);
            this.nextButtonAtGoalWeightFragment.setOnClickListener(mCallback2);
            // Lets the picker report user edits through numberPickerSelectedValueChanged; the
            // handling lives in NumberPickerBindings.
            mBindingComponent.getNumberPickerBindings().setInverseBindingListener(this.numberPickerAtGoalWeightFragment, numberPickerSelectedValueChanged);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.infoSectionAtGoalWeightFragment.setVisibility(viewModelGoalWeightInfoVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The value may be null when the view model or its LiveData is absent; it is passed
            // through unchanged.
            mBindingComponent.getNumberPickerBindings().setNewMaxValue(this.numberPickerAtGoalWeightFragment, viewModelMaxGoalWeightKgDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            mBindingComponent.getNumberPickerBindings().setNewMinValue(this.numberPickerAtGoalWeightFragment, viewModelMinGoalWeightKgDataGetValueInt0);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Runs after the max and min updates in the same pass, because the apply steps are
            // ordered max, then min, then value.
            mBindingComponent.getNumberPickerBindings().setNewValue(this.numberPickerAtGoalWeightFragment, viewModelGoalWeightKgDataGetValueInt0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 comes from mCallback1 on the info section and 2 from mCallback2 on the next
        // button.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Clicks while no view model is set are silently dropped.
                    viewModel.onGoalWeightLearnMoreClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onGoalWeightPicked();
                }
                break;
            }
        }
    }
    /**
     * Inverse half of the two-way binding on the picker: it carries the user's selection into
     * goalWeightKgData.
     */
    private InverseBindingListener numberPickerSelectedValueChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The selected value comes back as Object and is cast to Integer before it is stored.
            Object numberPickerSelectedValue = NumberPickerBindings.getSelectedValue(numberPickerAtGoalWeightFragment);
            // viewModel
            se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;

            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If either the view model or its goalWeightKgData is null, the user's selection is
            // not stored anywhere.
            if (viewModelJavaLangObjectNull) {

                // viewModel.goalWeightKgData != null
                boolean viewModelGoalWeightKgDataJavaLangObjectNull = false;
                // viewModel.goalWeightKgData
                androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelGoalWeightKgData = viewModel.getGoalWeightKgData();

                viewModelGoalWeightKgDataJavaLangObjectNull = (viewModelGoalWeightKgData) != (null);
                if (viewModelGoalWeightKgDataJavaLangObjectNull) {

                    // Setting the value notifies the observer registered in slot 4, which marks
                    // bit 0x10 and leads to setNewValue on the picker in the next pass.
                    viewModelGoalWeightKgData.setValue(((java.lang.Integer) (numberPickerSelectedValue)));
                }
            }
        }
    };
    /**
     * Starts with all bits set so the state is dirty before the constructor runs; the
     * constructor's invalidateAll then narrows it to 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goalWeightHeadlineTextData
        flag 1 (0x2L): viewModel.maxGoalWeightKgData
        flag 2 (0x4L): viewModel.goalWeightInfoVisibilityData
        flag 3 (0x8L): viewModel.minGoalWeightKgData
        flag 4 (0x10L): viewModel.goalWeightKgData
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
