/*
 * Binds the health consent layout to a HealthConsentViewModel: a template LiveData supplies the
 * title, content and two HTML texts, a Boolean LiveData enables both buttons, and clicks call
 * consent or firstDecline. setSharedViewModel and the two LiveData observers each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock and
 * updates only the views whose inputs changed. HTML text is set through the TextViewBindings of
 * the binding component, which the constructor requires. The click handlers read the current view
 * model when the click happens.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.databinding.bindings.TextViewBindings;

public class FragmentHealthConsentBindingImpl extends FragmentHealthConsentBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only underline is looked up by resource id, at slot 7; slot 0 holds the root ScrollView.
        sViewsWithIds.put(R.id.underline, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback41;
    /**
     * mCallback40 (source id 1) is attached to consentButton and mCallback41 (source id 2) to
     * declineButton.
     */
    private final android.view.View.OnClickListener mCallback40;

    public FragmentHealthConsentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array (indices 0 to 7) from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentHealthConsentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed fields: local id 0 is the buttons-enabled LiveData and id 1 is the
        // template LiveData; slot order follows the superclass parameters, so slot 6 is the
        // boilerplate text, 3 content, 2 description and 1 title.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[7]
            );
        // Fails at construction when the binding component is missing, not on the first bind,
        // because executeBindings calls mBindingComponent.getTextViewBindings().
        ensureBindingComponentIsNotNull(TextViewBindings.class);
        this.boilerplateAtHealthConsentFragment.setTag(null);
        this.consentButton.setTag(null);
        this.content.setTag(null);
        this.declineButton.setTag(null);
        this.description.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback41 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Both listeners are created before invalidateAll so that the first pass can attach them.
        mCallback40 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedViewModelStep1ButtonsEnabledData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSharedViewModelTemplateData((androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.healthconsent.HealthConsentTemplate>) object, fieldId);
        }
        return false;
    }
    /**
     * Ignores any fieldId other than 0, the id for a change of the whole LiveData value.
     */
    private boolean onChangeSharedViewModelStep1ButtonsEnabledData(androidx.lifecycle.LiveData<java.lang.Boolean> SharedViewModelStep1ButtonsEnabledData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Uses the same fieldId rule and sets 0x2, which causes the four text views to be refilled
     * from the template.
     */
    private boolean onChangeSharedViewModelTemplateData(androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.healthconsent.HealthConsentTemplate> SharedViewModelTemplateData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        androidx.lifecycle.LiveData<java.lang.Boolean> sharedViewModelStep1ButtonsEnabledData = null;
        java.lang.String sharedViewModelTemplateDataGetValueContent = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep1ButtonsEnabledDataGetValue = false;
        java.lang.String sharedViewModelTemplateDataGetValueBoilerplateHtml = null;
        java.lang.Boolean sharedViewModelStep1ButtonsEnabledDataGetValue = null;
        androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.healthconsent.HealthConsentTemplate> sharedViewModelTemplateData = null;
        se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel sharedViewModel = mSharedViewModel;
        se.ixdazo.viktklubb.features.healthconsent.HealthConsentTemplate sharedViewModelTemplateDataGetValue = null;
        java.lang.String sharedViewModelTemplateDataGetValueTitle = null;
        java.lang.String sharedViewModelTemplateDataGetValueDescriptionHtml = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 | 0x4 | 0x1, so the enabled flag is re-read on full invalidate, on a new
            // view model or on a change to its LiveData; flags of 0x2 alone (template change) skip
            // this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.step1ButtonsEnabledData
                        sharedViewModelStep1ButtonsEnabledData = sharedViewModel.getStep1ButtonsEnabledData();
                    }
                    // Runs even when the view model is null, so a null LiveData removes the
                    // observer left from an earlier view model.
                    updateLiveDataRegistration(0, sharedViewModelStep1ButtonsEnabledData);


                    if (sharedViewModelStep1ButtonsEnabledData != null) {
                        // read sharedViewModel.step1ButtonsEnabledData.getValue()
                        sharedViewModelStep1ButtonsEnabledDataGetValue = sharedViewModelStep1ButtonsEnabledData.getValue();
                    }

                    // safeUnbox treats null as false, so both buttons stay disabled until the
                    // LiveData holds true.
                    if (androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModelStep1ButtonsEnabledDataGetValue)) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(sharedViewModel.step1ButtonsEnabledData.getValue())
                        androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep1ButtonsEnabledDataGetValue = true;
                    }
            }
            // 0xe = 0x8 | 0x4 | 0x2, so after only an enabled-flag change (0x1) the template is
            // neither read nor applied.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (sharedViewModel != null) {
                        // read sharedViewModel.templateData
                        sharedViewModelTemplateData = sharedViewModel.getTemplateData();
                    }
                    updateLiveDataRegistration(1, sharedViewModelTemplateData);


                    if (sharedViewModelTemplateData != null) {
                        // read sharedViewModel.templateData.getValue()
                        sharedViewModelTemplateDataGetValue = sharedViewModelTemplateData.getValue();
                    }


                    // A null template leaves all four strings null, and every text view below is
                    // then set with null.
                    if (sharedViewModelTemplateDataGetValue != null) {
                        // read sharedViewModel.templateData.getValue().content
                        sharedViewModelTemplateDataGetValueContent = sharedViewModelTemplateDataGetValue.getContent();
                        // read sharedViewModel.templateData.getValue().descriptionHtml
                        sharedViewModelTemplateDataGetValueDescriptionHtml = sharedViewModelTemplateDataGetValue.getDescriptionHtml();
                        // read sharedViewModel.templateData.getValue().title
                        sharedViewModelTemplateDataGetValueTitle = sharedViewModelTemplateDataGetValue.getTitle();
                        // read sharedViewModel.templateData.getValue().boilerplateHtml
                        sharedViewModelTemplateDataGetValueBoilerplateHtml = sharedViewModelTemplateDataGetValue.getBoilerplateHtml();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The boilerplate and description strings go through setHtmlText of the component's
            // TextViewBindings, while content and title are set as plain text.
            mBindingComponent.getTextViewBindings().setHtmlText(this.boilerplateAtHealthConsentFragment, sharedViewModelTemplateDataGetValueBoilerplateHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, sharedViewModelTemplateDataGetValueContent);
            mBindingComponent.getTextViewBindings().setHtmlText(this.description, sharedViewModelTemplateDataGetValueDescriptionHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, sharedViewModelTemplateDataGetValueTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Both buttons share the same enabled value.
            this.consentButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep1ButtonsEnabledDataGetValue);
            this.declineButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxSharedViewModelStep1ButtonsEnabledDataGetValue);
        }
        // The listeners depend on no data, so they are attached only on a full invalidate, which
        // the constructor triggers.
        if ((dirtyFlags & 0x8L) != 0) {

            this.consentButton.setOnClickListener(mCallback40);
            this.declineButton.setOnClickListener(mCallback41);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from consentButton and calls consent, and source id 2 comes from
        // declineButton and calls firstDecline; a click is ignored while no view model is set.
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




                    sharedViewModel.consent();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                se.ixdazo.viktklubb.features.healthconsent.HealthConsentViewModel sharedViewModel = mSharedViewModel;



                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {




                    sharedViewModel.firstDecline();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.step1ButtonsEnabledData
        flag 1 (0x2L): sharedViewModel.templateData
        flag 2 (0x4L): sharedViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
