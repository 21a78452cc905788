/*
 * Binds the health-consent goodbye layout to a HealthConsentViewModel. Four LiveData strings from
 * the model fill the title, both descriptions and the button label, and a click on the button
 * calls the model's restartFLow. Changes arrive through setSharedViewModel or through LiveData
 * observers in onFieldChange. Each of these only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits and refreshes just the views whose bits are
 * set.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.BR;
import se.ixdazo.viktklubb.R;

public class FragmentHealthConsentGoodbyeBindingImpl extends FragmentHealthConsentGoodbyeBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the underline view is located by id, at slot 5 of the bindings array. Slots 0 to 4
        // are located through the layout's binding tags, which the constructor clears after
        // mapping.
        sViewsWithIds.put(R.id.underline, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback60;

    public FragmentHealthConsentGoodbyeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view hierarchy into an array of 6 slots, and the private
        // constructor casts these into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentHealthConsentGoodbyeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots, matching the local field ids 0 to 3 that
        // onFieldChange and updateLiveDataRegistration use.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[5]
            );
        // Clears the tags that were used to locate the views. setRootTag then records this binding
        // on the root so a later bind on the same view can find it.
        this.consentButton.setTag(null);
        this.description1.setTag(null);
        this.description2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Resets the dirty bits to 0x20 alone. Every mask in executeBindings (0x3f, 0x31, 0x32, 0x34,
     * 0x38, 0x20) contains 0x20, so a single pass re-reads all four strings and reattaches the
     * click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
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
     * Accepts only variable id 4, the shared view model. Any other id leaves the binding untouched
     * and returns false, so the caller can tell the variable does not belong to this layout.
     */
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

    /**
     * Stores the model first, then sets bit 0x10 and notifies observers of variable 4 before
     * requesting a rebind. Because 0x10 is part of all four text masks, a new model, or null,
     * makes every LiveData be re-read and re-observed.
     */
    @Override
    public void setSharedViewModel(@Nullable se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Maps the local field id registered in executeBindings to that field's dirty bit. The return
     * value tells the base class whether the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelStep3Description2TextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelStep3Description1TextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSharedViewModelStep3TitleTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSharedViewModelStep3ButtonTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and asks for a rebind. Any other field id
     * is ignored and reports false.
     */
    private boolean onChangeSharedViewModelStep3Description2TextData(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelStep3Description2TextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as for description2, but it sets bit 0x2 for the description1 text.
     */
    private boolean onChangeSharedViewModelStep3Description1TextData(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelStep3Description1TextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x4 for the title text.
     */
    private boolean onChangeSharedViewModelStep3TitleTextData(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelStep3TitleTextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule, setting bit 0x8 for the button label.
     */
    private boolean onChangeSharedViewModelStep3ButtonTextData(androidx.lifecycle.LiveData<java.lang.String> SharedViewModelStep3ButtonTextData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and zeroes them inside the lock. A change that arrives during the pass
     * then sets fresh bits and triggers another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sharedViewModelStep3Description2TextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> sharedViewModelStep3Description2TextData = null;
        java.lang.String sharedViewModelStep3TitleTextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> sharedViewModelStep3ButtonTextData = null;
        androidx.lifecycle.LiveData<java.lang.String> sharedViewModelStep3TitleTextData = null;
        java.lang.String sharedViewModelStep3Description1TextDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> sharedViewModelStep3Description1TextData = null;
        java.lang.String sharedViewModelStep3ButtonTextDataGetValue = null;
        // Reads the model field once, so the whole pass uses one instance even if
        // setSharedViewModel runs meanwhile.
        se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel sharedViewModel = mSharedViewModel;



        // 0x3f is the union of all six bits, so this test only skips the data reads when no bit is
        // set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 combines description2's own bit with the model bit and the first-pass bit. For
            // example, after setSharedViewModel the snapshot is 0x10, and 0x10 & 0x31 = 0x10, so
            // this block runs. A lone description1 change (0x2) gives 0x2 & 0x31 = 0, so this
            // block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step3Description2TextData
                        sharedViewModelStep3Description2TextData = sharedViewModel.getStep3Description2TextData();
                    }
                    // Registering in slot 0 replaces whatever that slot observed before. With a
                    // null model the old observer is dropped and the text read below stays null.
                    updateLiveDataRegistration(0, sharedViewModelStep3Description2TextData);


                    if (sharedViewModelStep3Description2TextData != null) {
                        // read sharedViewModel.step3Description2TextData.getValue()
                        sharedViewModelStep3Description2TextDataGetValue = sharedViewModelStep3Description2TextData.getValue();
                    }
            }
            // Same scheme for description1, with mask 0x32 and observer slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step3Description1TextData
                        sharedViewModelStep3Description1TextData = sharedViewModel.getStep3Description1TextData();
                    }
                    updateLiveDataRegistration(1, sharedViewModelStep3Description1TextData);


                    if (sharedViewModelStep3Description1TextData != null) {
                        // read sharedViewModel.step3Description1TextData.getValue()
                        sharedViewModelStep3Description1TextDataGetValue = sharedViewModelStep3Description1TextData.getValue();
                    }
            }
            // Same scheme for the title, with mask 0x34 and observer slot 2.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step3TitleTextData
                        sharedViewModelStep3TitleTextData = sharedViewModel.getStep3TitleTextData();
                    }
                    updateLiveDataRegistration(2, sharedViewModelStep3TitleTextData);


                    if (sharedViewModelStep3TitleTextData != null) {
                        // read sharedViewModel.step3TitleTextData.getValue()
                        sharedViewModelStep3TitleTextDataGetValue = sharedViewModelStep3TitleTextData.getValue();
                    }
            }
            // Same scheme for the button label, with mask 0x38 and observer slot 3.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step3ButtonTextData
                        sharedViewModelStep3ButtonTextData = sharedViewModel.getStep3ButtonTextData();
                    }
                    updateLiveDataRegistration(3, sharedViewModelStep3ButtonTextData);


                    if (sharedViewModelStep3ButtonTextData != null) {
                        // read sharedViewModel.step3ButtonTextData.getValue()
                        sharedViewModelStep3ButtonTextDataGetValue = sharedViewModelStep3ButtonTextData.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only when bit 0x20 is set. A later model swap needs no
            // reattachment because the callback reads mSharedViewModel at click time.
            this.consentButton.setOnClickListener(mCallback60);
        }
        // Each view is written under the same mask used to read its value. A null model therefore
        // sets null text instead of leaving the old string.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consentButton, sharedViewModelStep3ButtonTextDataGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description1, sharedViewModelStep3Description1TextDataGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description2, sharedViewModelStep3Description2TextDataGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sharedViewModelStep3TitleTextDataGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel
        se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel sharedViewModel = mSharedViewModel;
        // sharedViewModel != null
        boolean sharedViewModelJavaLangObjectNull = false;



        // A click while no model is set is ignored. sourceId is not checked because this layout
        // registers a single callback.
        sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
        if (sharedViewModelJavaLangObjectNull) {

            // inline se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel.restartFLow()
            sharedViewModel.restartFLow();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.step3Description2TextData
        flag 1 (0x2L): sharedViewModel.step3Description1TextData
        flag 2 (0x4L): sharedViewModel.step3TitleTextData
        flag 3 (0x8L): sharedViewModel.step3ButtonTextData
        flag 4 (0x10L): sharedViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
