/*
 * Binds the height-picker layout to a StartWeightPlanViewModel in both directions. The model's
 * heightCmData LiveData sets the picker's value, and changes on the picker flow back through an
 * inverse listener that writes the selection into the same LiveData. The first binding pass also
 * sets the picker's range from AppConfig and wires the next button so that a click calls
 * onHeightPicked. Changes set bits in mDirtyFlags (0x1 height data, 0x2 model, 0x4 first pass),
 * and executeBindings consumes them. Picker updates go through the NumberPickerBindings object
 * that the binding component supplies.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;

import se.ixdazo.viktklubb.BR;
import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.constants.AppConfig;
import se.ixdazo.viktklubb.core.databinding.bindings.NumberPickerBindings;

public class FragmentHeightBindingImpl extends FragmentHeightBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Four views are located by id at slots 3 to 6. Slots 0 to 2 (the root, the picker and the
        // button) come from layout tags.
        sViewsWithIds.put(R.id.iconViewAtHeightFragment, 3);
        sViewsWithIds.put(R.id.headlineAtHeightFragment, 4);
        sViewsWithIds.put(R.id.unitLabelAtHeightFragment, 5);
        sViewsWithIds.put(R.id.centerGuideline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback87;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener numberPickerAtHeightFragmentselectedValueAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the picker reports a new selection. It reads the selected value through
        // NumberPickerBindings and stores it in heightCmData, and does nothing if the model or its
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of viewModel.heightCmData.getValue()
            java.lang.Integer viewModelHeightCmDataGetValue = (java.lang.Integer) se.ixdazo.viktklubb.core.databinding.bindings.NumberPickerBindings.getSelectedValue(numberPickerAtHeightFragment);
            // viewModel
            se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.heightCmData
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeightCmData = null;
            // viewModel.heightCmData != null
            boolean viewModelHeightCmDataJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelHeightCmData = viewModel.getHeightCmData();

                viewModelHeightCmDataJavaLangObjectNull = (viewModelHeightCmData) != (null);
                if (viewModelHeightCmDataJavaLangObjectNull) {




                    // LiveData.setValue has to run on the main thread. Once the observer in slot 0
                    // is notified it sets bit 0x1, so the next pass pushes this value back to the
                    // picker through setNewValue.
                    viewModelHeightCmData.setValue(viewModelHeightCmDataGetValue);
                }
            }
        }
    };


    public FragmentHeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots cover the root view plus the six typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local field slot, id 0, which watches the heightCmData LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (MaterialNumberPicker) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Checks at construction that the binding component can supply NumberPickerBindings.
        // executeBindings calls mBindingComponent.getNumberPickerBindings() on every pass that
        // touches the picker.
        ensureBindingComponentIsNotNull(NumberPickerBindings.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonAtHeightFragment.setTag(null);
        this.numberPickerAtHeightFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback87 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, which matches both masks in executeBindings. The first pass therefore sets
        // the range, both listeners and the value together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
     * Only variable id 5, the view model, is accepted. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls inside mask 0x7. Swapping the model therefore re-reads heightCmData, moves the
     * slot 0 observer to the new LiveData and refreshes the picker.
     */
    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeightCmData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1. Other field ids report no change.
     */
    private boolean onChangeViewModelHeightCmData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelHeightCmData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the bits inside the lock, so an update that arrives mid-pass schedules
     * another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelHeightCmDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelHeightCmData = null;
        int userMaxHeight = 0;
        int userMinHeight = 0;
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;

        // The range limits are read from AppConfig only on the first pass (bit 0x4). They are not
        // refreshed when the model or the height changes.
        if ((dirtyFlags & 0x4L) != 0) {

                // read AppConfig.USER_MIN_HEIGHT and AppConfig.USER_MAX_HEIGHT
                userMinHeight = AppConfig.getUSER_MIN_HEIGHT();
                userMaxHeight = AppConfig.getUSER_MAX_HEIGHT();
        }
        // Example: a height change alone leaves 0x1, and 0x1 & 0x7 = 0x1. Only this read and the
        // setNewValue call below run, and the range and listener setup are skipped.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.heightCmData
                    viewModelHeightCmData = viewModel.getHeightCmData();
                }
                // A null model or null LiveData unregisters the slot 0 observer and leaves the
                // pushed value null.
                updateLiveDataRegistration(0, viewModelHeightCmData);


                if (viewModelHeightCmData != null) {
                    // read viewModel.heightCmData.getValue()
                    viewModelHeightCmDataGetValue = viewModelHeightCmData.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            this.nextButtonAtHeightFragment.setOnClickListener(mCallback87);
            // Installing the inverse listener on the first pass is what lets changes on the picker
            // reach heightCmData.
            this.mBindingComponent.getNumberPickerBindings().setInverseBindingListener(this.numberPickerAtHeightFragment, numberPickerAtHeightFragmentselectedValueAttrChanged);

            // The range is set before the value push below, so on the first pass setNewValue runs
            // against the configured limits.
            if (getBuildSdkInt() >= 11) {
                this.numberPickerAtHeightFragment.setMaxValue(userMaxHeight);
                this.numberPickerAtHeightFragment.setMinValue(userMinHeight);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs when any of the three bits is set. With a null model it passes null to
            // setNewValue, which NumberPickerBindings then handles.
            this.mBindingComponent.getNumberPickerBindings().setNewValue(this.numberPickerAtHeightFragment, viewModelHeightCmDataGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no model is set does nothing. sourceId is ignored because this binding
        // creates only callback 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onHeightPicked();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.heightCmData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
