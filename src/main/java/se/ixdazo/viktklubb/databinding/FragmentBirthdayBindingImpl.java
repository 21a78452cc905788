/*
 * Binds the birthday screen. A DatePicker mirrors the shared view model's DateTime LiveData in
 * both directions, and the next button calls onBirthdayPicked. Writes to the picker and its change
 * hook both go through the DatePickerBindings object that the binding component supplies, so
 * building this binding needs a component that provides it. Changes only set bits in mDirtyFlags.
 * executeBindings takes and clears those bits and pushes the stored date to the picker whenever
 * any bit is set.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import se.ixdazo.viktklubb.R;

@SuppressWarnings("unchecked")
public class FragmentBirthdayBindingImpl extends FragmentBirthdayBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconViewAtBirthdayFragment, 3);
        sViewsWithIds.put(R.id.headlineAtBirthdayFragment, 4);
        sViewsWithIds.put(R.id.centerGuideline, 5);
    }
    /**
     * Bits: 0x1 means the birthday LiveData changed, 0x2 the view model was set, and 0x4 asks for
     * a full refresh. The constructor's invalidateAll replaces the all-ones start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Inverse binding that reads the date from the picker through DatePickerBindings.getDateTime
     * and stores it in viewModel.birthdayData. With no view model or no LiveData, the date is
     * dropped. It reads mViewModel only when fired, so it follows view model swaps without
     * re-registration.
     */
    private InverseBindingListener datePickerAtBirthdayFragmentdateTimeAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.birthdayData
            org.joda.time.DateTime dateTime = se.ixdazo.viktklubb.core.databinding.bindings.DatePickerBindings.getDateTime(datePickerAtBirthdayFragment);
            // viewModel
            se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
            // viewModel.birthdayData != null
            boolean viewModelBirthdayDataJavaLangObjectNull = false;
            // viewModel.birthdayData
            androidx.lifecycle.MutableLiveData<org.joda.time.DateTime> viewModelBirthdayData = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelBirthdayData = viewModel.getBirthdayData();

                viewModelBirthdayDataJavaLangObjectNull = (viewModelBirthdayData) != (null);
                if (viewModelBirthdayDataJavaLangObjectNull) {




                    viewModelBirthdayData.setValue(((org.joda.time.DateTime) (dateTime)));
                }
            }
        }
    };

    public FragmentBirthdayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root ConstraintLayout, slots 3 to 5 come from sViewsWithIds,
        // and slots 1 and 2 hold the picker and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBirthdayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the birthday LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.DatePicker) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        // Requires a binding component up front, because executeBindings calls
        // mBindingComponent.getDatePickerBindings on every pass. A missing component fails at
        // construction rather than at the first rebind.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.DatePickerBindings.class);
        this.datePickerAtBirthdayFragment.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextButtonAtBirthdayFragment.setTag(null);
        setRootTag(root);
        mCallback29 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside every mask in executeBindings, so this refreshes the date and
                // attaches both listeners.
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
        // Only id 5 is handled; any other id returns false.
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
            // Bit 0x2 falls inside mask 0x7, so a new view model re-reads birthdayData and moves
            // observer slot 0 onto it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false and causes no
                // rebind.
                return onChangeViewModelBirthdayData((androidx.lifecycle.MutableLiveData<org.joda.time.DateTime>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayData(androidx.lifecycle.MutableLiveData<org.joda.time.DateTime> ViewModelBirthdayData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is a whole-value change; it sets bit 0x1 for the next executeBindings.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Takes and clears the bits under the lock, so changes made during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<org.joda.time.DateTime> viewModelBirthdayData = null;
        java.lang.Object viewModelBirthdayDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.birthdayData
                    viewModelBirthdayData = viewModel.getBirthdayData();
                }
                // Moves observer slot 0 onto the current LiveData, or clears it when the view
                // model is null.
                updateLiveDataRegistration(0, viewModelBirthdayData);


                if (viewModelBirthdayData != null) {
                    // read viewModel.birthdayData.getValue()
                    viewModelBirthdayDataGetValue = viewModelBirthdayData.getValue();
                }
        }
        // Any dirty bit writes the date. A null value is passed on as null, which leaves its
        // handling to setDateTime.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mBindingComponent.getDatePickerBindings().setDateTime(this.datePickerAtBirthdayFragment, viewModelBirthdayDataGetValue != null ? (org.joda.time.DateTime) viewModelBirthdayDataGetValue : null);
        }
        // The picker change hook and the click listener are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mBindingComponent.getDatePickerBindings().onDateChanged(this.datePickerAtBirthdayFragment, (androidx.databinding.InverseBindingListener)datePickerAtBirthdayFragmentdateTimeAttrChanged);
            this.nextButtonAtBirthdayFragment.setOnClickListener(mCallback29);
        }
    }
    /**
     * sourceId is ignored because the next button is the only click source. Nothing happens
     * without a view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onBirthdayPicked();
        }
    }
}
