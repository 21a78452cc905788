/*
 * Binds the health-consent confirmation layout to a HealthConsentViewModel and sends the two
 * button clicks back to it. Six LiveData values from the view model set the title text, the first
 * description's text, the second description's visibility, both button labels and one enabled
 * state shared by the two buttons. setSharedViewModel and the LiveData observers registered in
 * executeBindings each set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the instance lock and updates only the views whose inputs are dirty.
 * The click handlers read mSharedViewModel when the click happens, so the view model can be set or
 * replaced after the listeners are attached.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;

/**
 * Implements the Listener of se.ixdazo.viktklubb.generated.callback.OnClickListener, so both
 * buttons share _internalCallbackOnClick, which tells them apart by the source id each listener
 * was created with.
 */
public class FragmentHealthConsentAreYouSureBindingImpl extends FragmentHealthConsentAreYouSureBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only underline is looked up by resource id, at slot 6 of the bindings array; mapBindings
        // fills the other slots, and slot 0 holds the root ConstraintLayout.
        sViewsWithIds.put(R.id.underline, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    /**
     * mCallback30 (source id 1) goes to consentButton and mCallback31 (source id 2) goes to
     * declineButton; both are created once and attached only when bit 0x80 is dirty.
     */
    private final android.view.View.OnClickListener mCallback31;

    /**
     * Asks mapBindings for a 7-slot array (indices 0 to 6) built from the inflated root, then
     * passes it to the private constructor, which casts each slot to its view type.
     */
    public FragmentHealthConsentAreYouSureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHealthConsentAreYouSureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData fields, matching local field ids 0 to 5 in
        // updateLiveDataRegistration and onFieldChange; slot order must follow the superclass
        // parameters, e.g. slot 4 is consentButton and slot 5 is declineButton.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            );
        // Each bound view's tag is reset to null once the view has been taken from the bindings
        // array.
        this.consentButton.setTag(null);
        this.declineButton.setTag(null);
        this.description1.setTag(null);
        this.description2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // Stores this binding as the root's tag so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback30 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before invalidateAll, because the first executeBindings
        // attaches them when it sees bit 0x80.
        mCallback31 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones start value with 0x80, and every mask in executeBindings includes
        // 0x80, so the first pass binds every view and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L;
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
        if (4 == variableId) {
            setSharedViewModel((se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelStep2TitleTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelStep2Description2VisibilityData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelStep2ReallyDeclineButtonTextTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelStep2BackButtonTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeSharedViewModelStep2ButtonsEnabledData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSharedViewModelStep2Description1TextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the title dirty only for fieldId 0, which signals a change of the whole LiveData
     * value; any other fieldId is reported as unhandled.
     */
    private boolean onChangeSharedViewModelStep2TitleTextData(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelStep2TitleTextData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Uses the same fieldId rule and sets bit 0x2, which the visibility block (mask 0xc2) checks.
     */
    private boolean onChangeSharedViewModelStep2Description2VisibilityData(androidx.lifecycle.LiveData<java.lang.Integer> SharedViewModelStep2Description2VisibilityData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeSharedViewModelStep2ReallyDeclineButtonTextTextData(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelStep2ReallyDeclineButtonTextTextData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeSharedViewModelStep2BackButtonTextData(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelStep2BackButtonTextData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    /**
     * Uses the same fieldId rule and sets bit 0x10, which alone drives the enabled state of both
     * buttons.
     */
    private boolean onChangeSharedViewModelStep2ButtonsEnabledData(androidx.lifecycle.LiveData<java.lang.Boolean> SharedViewModelStep2ButtonsEnabledData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
    }
    private boolean onChangeSharedViewModelStep2Description1TextData(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelStep2Description1TextData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> sharedViewModelStep2TitleTextData = null;
        int androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep2Description2VisibilityDataGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> sharedViewModelStep2ReallyDeclineButtonTextTextData = null;
        androidx.lifecycle.LiveData<java.lang.String> sharedViewModelStep2BackButtonTextData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> sharedViewModelStep2ButtonsEnabledData = null;
        androidx.lifecycle.LiveData<java.lang.String> sharedViewModelStep2Description1TextData = null;
        java.lang.Boolean sharedViewModelStep2ButtonsEnabledDataGetValue = null;
        java.lang.String sharedViewModelStep2ReallyDeclineButtonTextTextDataGetValue = null;
        java.lang.String sharedViewModelStep2Description1TextDataGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep2ButtonsEnabledDataGetValue = false;
        java.lang.String sharedViewModelStep2BackButtonTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> sharedViewModelStep2Description2VisibilityData = null;
        java.lang.Integer sharedViewModelStep2Description2VisibilityDataGetValue = null;
        se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel sharedViewModel = mSharedViewModel;
        java.lang.String sharedViewModelStep2TitleTextDataGetValue = null;

        // 0xff covers all eight bits; if none are set, nothing is read and every view block below
        // is skipped as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask joins one LiveData bit with 0x40 (view model set) and 0x80 (full
            // invalidate), e.g. 0xc1 = 0x80 | 0x40 | 0x1; after only a title change the flags are
            // 0x1, so only this block and the title setter run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step2TitleTextData
                        sharedViewModelStep2TitleTextData = sharedViewModel.getStep2TitleTextData();
                    }
                    // Runs even when the view model is null: null removes the observer left over
                    // from an earlier view model, and a different LiveData takes over index 0.
                    updateLiveDataRegistration(0, sharedViewModelStep2TitleTextData);


                    // When either the LiveData or its value is null, the title is later set to
                    // null text.
                    if (sharedViewModelStep2TitleTextData != null) {
                        // read sharedViewModel.step2TitleTextData.getValue()
                        sharedViewModelStep2TitleTextDataGetValue = sharedViewModelStep2TitleTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step2Description2VisibilityData
                        sharedViewModelStep2Description2VisibilityData = sharedViewModel.getStep2Description2VisibilityData();
                    }
                    updateLiveDataRegistration(1, sharedViewModelStep2Description2VisibilityData);


                    // safeUnbox below turns a null Integer into 0, which is View.VISIBLE, so the
                    // second description is shown while no visibility value is present.
                    if (sharedViewModelStep2Description2VisibilityData != null) {
                        // read sharedViewModel.step2Description2VisibilityData.getValue()
                        sharedViewModelStep2Description2VisibilityDataGetValue = sharedViewModelStep2Description2VisibilityData.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModel.step2Description2VisibilityData.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep2Description2VisibilityDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelStep2Description2VisibilityDataGetValue);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step2ReallyDeclineButtonTextTextData
                        sharedViewModelStep2ReallyDeclineButtonTextTextData = sharedViewModel.getStep2ReallyDeclineButtonTextTextData();
                    }
                    updateLiveDataRegistration(2, sharedViewModelStep2ReallyDeclineButtonTextTextData);


                    if (sharedViewModelStep2ReallyDeclineButtonTextTextData != null) {
                        // read sharedViewModel.step2ReallyDeclineButtonTextTextData.getValue()
                        sharedViewModelStep2ReallyDeclineButtonTextTextDataGetValue = sharedViewModelStep2ReallyDeclineButtonTextTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step2BackButtonTextData
                        sharedViewModelStep2BackButtonTextData = sharedViewModel.getStep2BackButtonTextData();
                    }
                    updateLiveDataRegistration(3, sharedViewModelStep2BackButtonTextData);


                    if (sharedViewModelStep2BackButtonTextData != null) {
                        // read sharedViewModel.step2BackButtonTextData.getValue()
                        sharedViewModelStep2BackButtonTextDataGetValue = sharedViewModelStep2BackButtonTextData.getValue();
                    }
            }
            // Both buttons depend on this single Boolean LiveData.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step2ButtonsEnabledData
                        sharedViewModelStep2ButtonsEnabledData = sharedViewModel.getStep2ButtonsEnabledData();
                    }
                    updateLiveDataRegistration(4, sharedViewModelStep2ButtonsEnabledData);


                    if (sharedViewModelStep2ButtonsEnabledData != null) {
                        // read sharedViewModel.step2ButtonsEnabledData.getValue()
                        sharedViewModelStep2ButtonsEnabledDataGetValue = sharedViewModelStep2ButtonsEnabledData.getValue();
                    }

                    // safeUnbox maps null to false, so the local stays false and both buttons
                    // remain disabled until the LiveData holds true.
                    if (androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelStep2ButtonsEnabledDataGetValue)) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModel.step2ButtonsEnabledData.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep2ButtonsEnabledDataGetValue = true;
                    }
            }
            // 0x20 is the highest LiveData bit; as with the other masks, 0xe0 adds 0x40 and 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step2Description1TextData
                        sharedViewModelStep2Description1TextData = sharedViewModel.getStep2Description1TextData();
                    }
                    updateLiveDataRegistration(5, sharedViewModelStep2Description1TextData);


                    if (sharedViewModelStep2Description1TextData != null) {
                        // read sharedViewModel.step2Description1TextData.getValue()
                        sharedViewModelStep2Description1TextDataGetValue = sharedViewModelStep2Description1TextData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {

            // Both buttons receive the same enabled state whenever 0x10, 0x40 or 0x80 is dirty.
            this.consentButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep2ButtonsEnabledDataGetValue);
            this.declineButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep2ButtonsEnabledDataGetValue);
        }
        // The listeners depend on no data, so they are attached only on a full invalidate, which
        // the constructor triggers.
        if ((dirtyFlags & 0x80L) != 0) {

            this.consentButton.setOnClickListener(mCallback30);
            this.declineButton.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // consentButton shows the back-button text, and its click handler (source id 1) calls
            // backToConsent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentButton, sharedViewModelStep2BackButtonTextDataGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // declineButton shows the really-decline text, and its click handler (source id 2)
            // calls finalDecline.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.declineButton, sharedViewModelStep2ReallyDeclineButtonTextTextDataGetValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description1, sharedViewModelStep2Description1TextDataGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The int taken from the LiveData goes to setVisibility without any check.
            this.description2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep2Description2VisibilityDataGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sharedViewModelStep2TitleTextDataGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener received in the constructor; a click that
        // happens while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel sharedViewModel = mSharedViewModel;



                // The view model is read once into a local, so the null check and the call use the
                // same reference even if setSharedViewModel runs at the same time.
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {




                    sharedViewModel.backToConsent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel sharedViewModel = mSharedViewModel;



                // Same pattern as case 1, but it calls finalDecline for declineButton.
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {




                    sharedViewModel.finalDecline();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.step2TitleTextData
        flag 1 (0x2L): sharedViewModel.step2Description2VisibilityData
        flag 2 (0x4L): sharedViewModel.step2ReallyDeclineButtonTextTextData
        flag 3 (0x8L): sharedViewModel.step2BackButtonTextData
        flag 4 (0x10L): sharedViewModel.step2ButtonsEnabledData
        flag 5 (0x20L): sharedViewModel.step2Description1TextData
        flag 6 (0x40L): sharedViewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
