/*
 * Keeps a waist number picker and a next button in step with a StartWeightPlanViewModel, in both
 * directions. From model to view: setViewModel, or a change to the waistCmData LiveData, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings then writes the current value, the
 * AppConfig waist limits and the listeners. From view to model: the inverse listener registered on
 * the picker stores its selected value back into waistCmData. A click on the next button goes
 * through mCallback80 into _internalCallbackOnClick, which calls onWaistPicked on the model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.NumberPickerBindings;

public class FragmentWaistBindingImpl extends FragmentWaistBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The five views without expressions get slots 3 to 7 in the bindings array. Slots 0 to 2
        // hold the root, the picker and the button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconViewAtWaistFragment, 3);
        sViewsWithIds.put(R.id.headlineAtWaistFragment, 4);
        sViewsWithIds.put(R.id.descriptionAtWaistFragment, 5);
        sViewsWithIds.put(R.id.unitLabelAtWaistFragment, 6);
        sViewsWithIds.put(R.id.horizontalCenterGuideline, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback80;
    /**
     * Called when the picker's selected value changes. Writing into waistCmData can make the
     * observed LiveData mark bit 0 and start a rebind that pushes the same value back to the
     * picker.
     */
    private InverseBindingListener numberPickerAtWaistFragmentselectedValueAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.waistCmData.getValue()
            //         is viewModel.waistCmData.setValue((java.lang.Integer) callbackArg_0)
            
            
            // Inverse of NumberPickerBindings.getSelectedValue(numberPickerAtWaistFragment)
            //         is NumberPickerBindings.setNewValue(numberPickerAtWaistFragment, (java.lang.Integer) callbackArg_0)
            java.lang.Object callbackArg_0 = NumberPickerBindings.getSelectedValue(numberPickerAtWaistFragment);
            // viewModel.waistCmData
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWaistCmData = null;
            // viewModel
            se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.waistCmData != null
            boolean viewModelWaistCmDataJavaLangObjectNull = false;



            // With no model or no waistCmData, the picked value is dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWaistCmData = viewModel.getWaistCmData();

                viewModelWaistCmDataJavaLangObjectNull = viewModelWaistCmData != null;
                if (viewModelWaistCmDataJavaLangObjectNull) {




                    viewModelWaistCmData.setValue(((java.lang.Integer) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentWaistBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the total number of mapped views, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWaistBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field: waistCmData, slot 0.
        super(bindingComponent, root, 1
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (Guideline) bindings[7]
            , (ImageView) bindings[3]
            , (Button) bindings[2]
            , (MaterialNumberPicker) bindings[1]
            , (TextView) bindings[6]
            );
        // Fails early without a component, since executeBindings calls
        // mBindingComponent.getNumberPickerBindings().
        ensureBindingComponentIsNotNull(NumberPickerBindings.class);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonAtWaistFragment.setTag(null);
        this.numberPickerAtWaistFragment.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2 and is contained in both masks (0x4 and 0x7), so it refreshes
                // everything.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the view model; any other id returns false.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside 0x7 but not 0x4. A new model re-reads waistCmData but does not rebind
            // the limits or listeners, which do not depend on the model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered LiveData, waistCmData.
                return onChangeViewModelWaistCmData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWaistCmData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelWaistCmData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets changes made during this pass schedule a new one.
            mDirtyFlags = 0;
        }
        int viewModelWaistMAX_WAIT = 0;
        int viewModelWaistMIN_WAIT = 0;
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelWaistCmData = null;
        java.lang.Integer viewModelWaistCmDataGetValue = null;

        // 0x7 covers a waistCmData change (0x1), a new model (0x2) or a full invalidation (0x4).
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.waistCmData
                    viewModelWaistCmData = viewModel.getWaistCmData();
                }
                // Moves the observer to the current model's waistCmData, or removes it when that
                // is null.
                updateLiveDataRegistration(0, viewModelWaistCmData);


                if (viewModelWaistCmData != null) {
                    // read viewModel.waistCmData.getValue()
                    viewModelWaistCmDataGetValue = viewModelWaistCmData.getValue();
                }
        }
        // The limits come from static AppConfig getters, not the model, so only a full
        // invalidation reads them.
        if ((dirtyFlags & 0x4L) != 0) {

                // read se.ixdazo.viktklubb.core.constants.AppConfig.getMAX_WAIST()
                viewModelWaistMAX_WAIT = se.ixdazo.viktklubb.core.constants.AppConfig.getMAX_WAIST();
                // read se.ixdazo.viktklubb.core.constants.AppConfig.getMIN_WAIST()
                viewModelWaistMIN_WAIT = se.ixdazo.viktklubb.core.constants.AppConfig.getMIN_WAIST();
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // The listeners read mViewModel when they fire, so a later model change needs no
            // rebinding here.
            this.nextButtonAtWaistFragment.setOnClickListener(mCallback80);
            this.mBindingComponent.getNumberPickerBindings().setInverseBindingListener(this.numberPickerAtWaistFragment, numberPickerAtWaistFragmentselectedValueAttrChanged);
            if (getBuildSdkInt() >= 11) {
                 this.numberPickerAtWaistFragment.setMaxValue(viewModelWaistMAX_WAIT);
                 this.numberPickerAtWaistFragment.setMinValue(viewModelWaistMIN_WAIT);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no model, no waistCmData or no current value.
            this.mBindingComponent.getNumberPickerBindings().setNewValue(this.numberPickerAtWaistFragment, viewModelWaistCmDataGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;

        // A click with no model set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onWaistPicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.waistCmData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
