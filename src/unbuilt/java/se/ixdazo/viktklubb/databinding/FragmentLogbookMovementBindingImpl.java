/*
 * Binds the logbook movement card to the shared LogbookViewModel. Four LiveData values
 * (not-connected text, movement model, steps text, distance text) feed the info label, the two
 * visibility groups and the two underlined headlines. The setter and each LiveData change set a
 * bit in mDirtyFlags and request a rebind. executeBindings snapshots those bits, re-reads and
 * re-observes only the affected LiveData, then updates the matching views. The connect button's
 * click listener is attached only on a full rebind, and clicks reach the model through
 * _internalCallbackOnClick. A DataBindingComponent supplying the headline adapter is required.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import no.oblera.vektklubb.R;

import se.ixdazo.viktklubb.core.view.BaseUnderlinedHeadline;

public class FragmentLogbookMovementBindingImpl extends FragmentLogbookMovementBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings places them after the seven
     * tagged views, at indices 7 to 11.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stroke, 7);
        sViewsWithIds.put(R.id.steps, 8);
        sViewsWithIds.put(R.id.distance, 9);
        sViewsWithIds.put(R.id.centerGuideline, 10);
        sViewsWithIds.put(R.id.googleFitLogo, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline3 mboundView1;
    private final se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline3 mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag: 0x1 notConnectedTextData, 0x2 movementData, 0x4 stepsTextData, 0x8 distanceTextData,
    // 0x10 sharedViewModel, 0x20 full rebind, 0x40-0x200 googleFitConnected branches
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentLogbookMovementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: tagged views 0 to 6 plus the id-only views 7 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLogbookMovementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of watched LiveData slots; the array indices follow the tag and id
        // mapping, for example the button at 3 and the info label at 4.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.Button) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            );
        // Fails early without a component, since executeBindings calls
        // getUnderlinedHeadlineBindings on it.
        ensureBindingComponentIsNotNull(BaseUnderlinedHeadline.UnderlinedHeadlineBindings.class);
        this.connectGoogleFitButton.setTag(null);
        this.contentGroup.setTag(null);
        this.googleFitNotConnectedGroup.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline3) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline3) bindings[2];
        this.mboundView2.setTag(null);
        this.notConnectedInfoLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // The full-rebind bit set here is the only one that attaches mCallback1 to the button, so
        // the listener is set on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every read mask (0x3f, 0x31, 0x32, 0x34, 0x38) as well as the
                // listener check, so everything is re-read and re-applied.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is routed, matching setSharedViewModel's notifyPropertyChanged(4); other ids
        // return false.
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.logbook.LogbookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(se.ixdazo.viktklubb.features.logbook.LogbookViewModel sharedViewModel) {
        this.mSharedViewModel = sharedViewModel;
        synchronized(this) {
            // 0x10 is in masks 0x31, 0x32, 0x34 and 0x38, so a new model re-reads all four
            // LiveData values, but it does not reattach the click listener, which needs 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateLiveDataRegistration calls: 0 not-connected text, 1 movement
        // model, 2 steps text, 3 distance text.
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelNotConnectedTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelMovementData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.logbook.carousel.MovementModel>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelStepsTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelDistanceTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSharedViewModelNotConnectedTextData(androidx.lifecycle.MutableLiveData<java.lang.String> SharedViewModelNotConnectedTextData, int fieldId) {
        // A LiveData value change arrives with fieldId 0; only then is bit 0x1 set and true
        // returned, so a rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelMovementData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.logbook.carousel.MovementModel> SharedViewModelMovementData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelStepsTextData(androidx.lifecycle.MutableLiveData<java.lang.String> SharedViewModelStepsTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSharedViewModelDistanceTextData(androidx.lifecycle.MutableLiveData<java.lang.String> SharedViewModelDistanceTextData, int fieldId) {
        if (fieldId == 0) {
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
        // Takes and clears the flags under the lock, so changes that arrive during this pass are
        // kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every block below works on the same model even if the setter
        // runs meanwhile.
        se.ixdazo.viktklubb.features.logbook.LogbookViewModel sharedViewModel = mSharedViewModel;
        java.lang.String sharedViewModelNotConnectedTextDataGet = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.logbook.carousel.MovementModel> sharedViewModelMovementData = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sharedViewModelStepsTextData = null;
        java.lang.String sharedViewModelDistanceTextDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sharedViewModelDistanceTextData = null;
        int sharedViewModelMovementDataGoogleFitConnectedInvisibleVisible = 0;
        int sharedViewModelMovementDataGoogleFitConnectedInverseInvisibleVisible = 0;
        // Stays false when the model, its LiveData or the value is null, so a missing
        // MovementModel is shown as not connected.
        boolean sharedViewModelMovementDataPojoGoogleFitConnected = false;
        se.ixdazo.viktklubb.features.logbook.carousel.MovementModel sharedViewModelMovementDataGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> sharedViewModelNotConnectedTextData = null;
        java.lang.String sharedViewModelStepsTextDataGet = null;

        // 0x3f covers every bit the setter, the listeners and invalidateAll can set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is not-connected text (0x1), model (0x10) or full rebind (0x20); a steps-only
            // change (0x4) skips this read.
            if ((dirtyFlags & 0x31L) != 0) {

                if (sharedViewModel != null) {
                    // read sharedViewModel.notConnectedTextData
                    sharedViewModelNotConnectedTextData = sharedViewModel.getNotConnectedTextData();
                }

                // Re-pointing slot 0 on each pass keeps one observer on the current model's
                // LiveData and removes it when that LiveData is null.
                updateLiveDataRegistration(0, sharedViewModelNotConnectedTextData);


                if (sharedViewModelNotConnectedTextData != null) {
                    // read sharedViewModel.notConnectedTextData.getValue()
                    sharedViewModelNotConnectedTextDataGet = sharedViewModelNotConnectedTextData.getValue();
                }
            }
            // 0x32 is movement (0x2), model or full rebind; both group visibilities come from this
            // single read.
            if ((dirtyFlags & 0x32L) != 0) {

                if (sharedViewModel != null) {
                    // read sharedViewModel.movementData
                    sharedViewModelMovementData = sharedViewModel.getMovementData();
                }

                updateLiveDataRegistration(1, sharedViewModelMovementData);


                if (sharedViewModelMovementData != null) {
                    // read sharedViewModel.movementData.getValue()
                    sharedViewModelMovementDataGet = sharedViewModelMovementData.getValue();
                }


                // The getter is called only on a non-null value, so a LiveData with no value yet
                // leaves the flag false.
                if (sharedViewModelMovementDataGet != null) {
                    // read sharedViewModel.movementData.getValue().googleFitConnected
                    sharedViewModelMovementDataPojoGoogleFitConnected = sharedViewModelMovementDataGet.getGoogleFitConnected();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(sharedViewModelMovementDataPojoGoogleFitConnected) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read googleFitConnected ? View.INVISIBLE : View.VISIBLE
                sharedViewModelMovementDataGoogleFitConnectedInvisibleVisible = ((sharedViewModelMovementDataPojoGoogleFitConnected) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read !googleFitConnected ? View.INVISIBLE : View.VISIBLE
                sharedViewModelMovementDataGoogleFitConnectedInverseInvisibleVisible = ((!sharedViewModelMovementDataPojoGoogleFitConnected) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
            // 0x34 is steps text (0x4), model or full rebind.
            if ((dirtyFlags & 0x34L) != 0) {

                if (sharedViewModel != null) {
                    // read sharedViewModel.stepsTextData
                    sharedViewModelStepsTextData = sharedViewModel.getStepsTextData();
                }

                updateLiveDataRegistration(2, sharedViewModelStepsTextData);


                if (sharedViewModelStepsTextData != null) {
                    // read sharedViewModel.stepsTextData.getValue()
                    sharedViewModelStepsTextDataGet = sharedViewModelStepsTextData.getValue();
                }
            }
            // 0x38 is distance text (0x8), model or full rebind.
            if ((dirtyFlags & 0x38L) != 0) {

                if (sharedViewModel != null) {
                    // read sharedViewModel.distanceTextData
                    sharedViewModelDistanceTextData = sharedViewModel.getDistanceTextData();
                }

                updateLiveDataRegistration(3, sharedViewModelDistanceTextData);


                if (sharedViewModelDistanceTextData != null) {
                    // read sharedViewModel.distanceTextData.getValue()
                    sharedViewModelDistanceTextDataGet = sharedViewModelDistanceTextData.getValue();
                }
            }
        }
        // Only a full rebind attaches the listener; a later setSharedViewModel leaves it in place,
        // and the click reads mSharedViewModel at click time, so it still reaches the new model.
        if ((dirtyFlags & 0x20L) != 0) {

            this.connectGoogleFitButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Example: googleFitConnected true makes contentGroup VISIBLE and the not-connected
            // group INVISIBLE; false, including a missing model, swaps them. INVISIBLE keeps the
            // views' space in the layout.
            this.contentGroup.setVisibility(sharedViewModelMovementDataGoogleFitConnectedInverseInvisibleVisible);
            this.googleFitNotConnectedGroup.setVisibility(sharedViewModelMovementDataGoogleFitConnectedInvisibleVisible);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Steps text goes to the first headline and distance text to the second, both through
            // the component's headline adapter; a null string is passed on as is.
            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.mboundView1, sharedViewModelStepsTextDataGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.mboundView2, sharedViewModelDistanceTextDataGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null text is also passed on when the model or value is missing.
            TextViewBindingAdapter.setText(this.notConnectedInfoLabel, sharedViewModelNotConnectedTextDataGet);
        }
    }
    /**
     * sourceId is not checked because mCallback1, created with id 1, is the only click source this
     * binding registers.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;
        // sharedViewModel
        se.ixdazo.viktklubb.features.logbook.LogbookViewModel sharedViewModel = mSharedViewModel;



        // Reading the field once means the null check and the call use the same model even if
        // setSharedViewModel runs in between.
        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        // A click before any model is set does nothing.
        if (sharedViewModelJavaLangObjectNull) {



            sharedViewModel.connectGoogleFitFromCarousel();
        }
    }
}
