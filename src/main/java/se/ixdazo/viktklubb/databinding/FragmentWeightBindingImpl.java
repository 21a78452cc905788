/*
 * Connects a weight-entry screen to two view models: WeightViewModel supplies the weight, minimum
 * weight, info title text and info visibility as LiveData, and StartWeightPlanViewModel receives
 * the next-button click. Setters and LiveData change callbacks record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads only
 * the affected values and pushes them to the views. The weight picker is two-way: its inverse
 * listener writes the picked value back into weightKgData. Clicks on the info section and the next
 * button arrive as numbered callbacks in _internalCallbackOnClick.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.WeightPickerBindings;

/**
 * Implements the callback Listener so that both click listeners built in the constructor route
 * back here, each carrying its own source id.
 */
public class FragmentWeightBindingImpl extends FragmentWeightBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slot in the bindings array, so
        // mapBindings can place them in slots 5 to 8; slots 0 to 4 hold the root and the bound
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iconViewAtWeightFragment, 5);
        sViewsWithIds.put(R.id.headlineAtWeightFragment, 6);
        sViewsWithIds.put(R.id.centerGuidelineAtWeightFragment, 7);
        sViewsWithIds.put(R.id.horizontalCenterGuideline, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    /**
     * mCallback4 is created with source id 1 and set on the info section; mCallback5 is created
     * with id 2 and set on the next button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // listeners
    private InverseBindingListener weightPickerAtWeightFragmentvalueAttrChanged = new InverseBindingListener() {
        // Runs when the picker reports a user change: it reads the picker's current value and
        // stores it in viewModel.weightKgData. If the view model or its LiveData is null, the
        // value is dropped. Setting the LiveData in turn marks flag 0x1 through onFieldChange, so
        // the next rebind pushes the same value back to the picker.
        @Override
        public void onChange() {
            // Inverse of viewModel.weightKgData.value()
            //         is viewModel.weightKgData.setValue((java.lang.Float) callbackArg_0)
            java.lang.Float callbackArg_0 = se.ixdazo.viktklubb.core.databinding.bindings.WeightPickerBindings.getValue(weightPickerAtWeightFragment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.weightKgData != null
            boolean viewModelWeightKgDataJavaLangObjectNull = false;
            // viewModel.weightKgData
            androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelWeightKgData = null;
            // viewModel
            se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelWeightKgData = viewModel.getWeightKgData();

                viewModelWeightKgDataJavaLangObjectNull = (viewModelWeightKgData) != (null);
                if (viewModelWeightKgDataJavaLangObjectNull) {




                    viewModelWeightKgData.setValue(((java.lang.Float) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings scans the root for 9 views (slots 0 to 8) and returns them as an array for the
     * private constructor.
     */
    public FragmentWeightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWeightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the four LiveData slots handled
        // in onFieldChange. The casts fix each slot's view type, so the slot indexes here must
        // match those in sViewsWithIds and the layout.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[4]
            , (se.ixdazo.viktklubb.core.view.WeightPicker) bindings[3]
            );
        // Stops with an error when no binding component was given, because executeBindings calls
        // getWeightPickerBindings on it for the picker's value, minimum and inverse listener.
        ensureBindingComponentIsNotNull(WeightPickerBindings.class);
        // mapBindings only needed these tags to find the bound views, so they are reset to null.
        this.infoLabelAtWeightFragment.setTag(null);
        this.infoSectionAtWeightFragment.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nextButtonAtWeightFragment.setTag(null);
        this.weightPickerAtWeightFragment.setTag(null);
        // Stores this binding on the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback5 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        mCallback4 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x40, so the first executeBindings attaches the listeners. Because 0x40 lies
        // in every value mask (0x61, 0x62, 0x64, 0x68), that pass also reads and applies all four
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is assigned rather than OR-ed: every bit it drops except 0x10 is
                // covered by 0x40's masks, and 0x10 drives no view update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit counts as pending, including 0x10, which executeBindings clears
            // without using.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than 4 or 5, which tells the caller that this layout has
        // no such variable.
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel) variable);
        }
        else if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // No branch in executeBindings tests 0x10 alone, because the shared view model is only
            // read when the next button is clicked. The bit keeps hasPendingBindings true until
            // the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every value mask, so swapping the view model re-reads all four
            // LiveData and moves the observers over to the new ones.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 for
        // weight, 1 for minimum, 2 for title, 3 for visibility. Other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelWeightKgData((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelMinWeightKgData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelInfoTitleTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelInfoVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelWeightKgData(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelWeightKgData, int fieldId) {
        // LiveData changes arrive with BR._all. Returning true makes the base class schedule a
        // rebind; any other field id is ignored.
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
    private boolean onChangeViewModelInfoTitleTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInfoTitleTextData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelInfoVisibilityData, int fieldId) {
        if (fieldId == se.ixdazo.viktklubb.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a change that arrives while the views
            // are being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoTitleTextDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelWeightKgData = null;
        int MinWeightKgDataGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelInfoVisibilityData = null;
        se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInfoTitleTextData = null;
        java.lang.Float viewModelWeightKgDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinWeightKgData = null;
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
        int viewModelInfoVisibilityDataGetValue = 0;

        // 0x6f covers flags 0 to 3, 5 and 6, which are every case that needs a view-model read; a
        // pass with only 0x10 set reads nothing.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 means the weight LiveData changed (0x1), the view model was replaced (0x20), or
            // all bindings were invalidated (0x40). For example, setViewModel sets 0x20, and 0x20
            // & 0x61 = 0x20, so the weight is re-read.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.weightKgData
                        viewModelWeightKgData = viewModel.getWeightKgData();
                    }
                    // Called even with null, so the observer on a previous LiveData is removed
                    // when the view model is null or lacks one.
                    updateLiveDataRegistration(0, viewModelWeightKgData);


                    if (viewModelWeightKgData != null) {
                        // read viewModel.weightKgData.getValue()
                        viewModelWeightKgDataGetValue = viewModelWeightKgData.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.minWeightKgData
                        viewModelMinWeightKgData = viewModel.getMinWeightKgData();
                    }
                    updateLiveDataRegistration(1, viewModelMinWeightKgData);


                    if (viewModelMinWeightKgData != null) {
                        // read viewModel.minWeightKgData.getValue()
                        MinWeightKgDataGetValue = ViewDataBinding.safeUnbox(viewModelMinWeightKgData.getValue());
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoTitleTextData
                        viewModelInfoTitleTextData = viewModel.getInfoTitleTextData();
                    }
                    updateLiveDataRegistration(2, viewModelInfoTitleTextData);


                    if (viewModelInfoTitleTextData != null) {
                        // read viewModel.infoTitleTextData.getValue()
                        viewModelInfoTitleTextDataGetValue = viewModelInfoTitleTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoVisibilityData
                        viewModelInfoVisibilityData = viewModel.getInfoVisibilityData();
                    }
                    updateLiveDataRegistration(3, viewModelInfoVisibilityData);


                    if (viewModelInfoVisibilityData != null) {
                        // read viewModel.infoVisibilityData.getValue()
                        viewModelInfoVisibilityDataGetValue = ViewDataBinding.safeUnbox(viewModelInfoVisibilityData.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoLabelAtWeightFragment, viewModelInfoTitleTextDataGetValue);
        }
        // Only a full invalidation sets 0x40, so the click listeners and the inverse listener are
        // attached once rather than on each value change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.infoSectionAtWeightFragment.setOnClickListener(mCallback4);
            this.nextButtonAtWeightFragment.setOnClickListener(mCallback5);
            this.mBindingComponent.getWeightPickerBindings().setInverseBindingListener(this.weightPickerAtWeightFragment, weightPickerAtWeightFragmentvalueAttrChanged);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.infoSectionAtWeightFragment.setVisibility(viewModelInfoVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Within one pass the minimum is applied before the weight value.
            this.mBindingComponent.getWeightPickerBindings().setNewMinValue(this.weightPickerAtWeightFragment, MinWeightKgDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mBindingComponent.getWeightPickerBindings().setValue(this.weightPickerAtWeightFragment, viewModelWeightKgDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // sharedViewModel
        se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanViewModel sharedViewModel = mSharedViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.startweightplan.weight.WeightViewModel viewModel = mViewModel;



        // sourceId is the id given to each OnClickListener in the constructor: 2 for the next
        // button and 1 for the info section. If the matching view model is null, the click does
        // nothing.
        switch(sourceId) {
            case 2: {
                // sharedViewModel
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {




                    sharedViewModel.onWeightPicked();
                }
                break;
            }
            case 1: {
                // viewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onLearnMoreClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.weightKgData
        flag 1 (0x2L): viewModel.minWeightKgData
        flag 2 (0x4L): viewModel.infoTitleTextData
        flag 3 (0x8L): viewModel.infoVisibilityData
        flag 4 (0x10L): sharedViewModel
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
