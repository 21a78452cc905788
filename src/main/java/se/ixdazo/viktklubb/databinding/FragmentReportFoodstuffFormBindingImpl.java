/*
 * Connects the views of a foodstuff report form to a ReportFoodstuffViewModel. Each of the view
 * model's 22 LiveData sources is observed in its own numbered slot, 0 to 21, and a change to any
 * of them sets one bit in a shared dirty mask and schedules a rebind. executeBindings then copies
 * and clears that mask, re-reads only the dirty sources and pushes their values into views through
 * stock and custom binding adapters taken from the DataBindingComponent. The flow back runs
 * through three text-change listeners, which store typed text into MutableLiveData, and one click
 * listener, which forwards report-button clicks to the view model. setViewModel must be called
 * before any real values appear; until then every pass binds nulls, zeros and false.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator;
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;
import se.ixdazo.viktklubb.core.view.textfield.LabeledTextField;
import se.ixdazo.viktklubb.features.error.LocalizedException;
import se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;
import se.ixdazo.viktklubb.model.Foodstuff;

/**
 * Implements the click Listener interface so that one OnClickListener object, built with source id
 * 1, can route report-button clicks back into _internalCallbackOnClick. The form's views that
 * executeBindings writes through this.* are inherited from FragmentReportFoodstuffFormBinding. The
 * three views the base class does not expose are held in fields of this class.
 */
public class FragmentReportFoodstuffFormBindingImpl extends FragmentReportFoodstuffFormBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    // Leaky creation of inner classes
    @SuppressWarnings("FieldCanBeLocal")
    private androidx.databinding.InverseBindingListener nameLabeledTextFieldAtReportFoodstuffFormFragmenttextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the name text field reports a text change. It reads the field's current text
        // and stores it into viewModel.correctFoodNameData, which is the view-to-model half of
        // that field's binding; the model-to-view half is the setText step for slot 8 in
        // executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.correctFoodNameData.getValue()
            String callbackArg_0 = LabeledTextField.LabeledTextFieldBindings.getText(nameLabeledTextFieldAtReportFoodstuffFormFragment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.correctFoodNameData
            androidx.lifecycle.MutableLiveData<String> viewModelCorrectFoodNameData = null;
            // viewModel
            se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel viewModel = mViewModel;
            // viewModel.correctFoodNameData != null
            boolean viewModelCorrectFoodNameDataJavaLangObjectNull = false;

            // If no view model is bound yet, or its getter returns a null LiveData, the typed text
            // is dropped. The field keeps showing it, but nothing in the model records it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCorrectFoodNameData = viewModel.getCorrectFoodNameData();

                viewModelCorrectFoodNameDataJavaLangObjectNull = (viewModelCorrectFoodNameData) != (null);
                if (viewModelCorrectFoodNameDataJavaLangObjectNull) {

                    // Storing the value notifies the observer registered for slot 8, as long as
                    // that observer is active. The observer sets dirty bit 0x100 and schedules a
                    // pass that sends the same string back to this field through
                    // LabeledTextFieldBindings.setText.
                    viewModelCorrectFoodNameData.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back pattern as the name field, but for the problem text field and
     * viewModel.otherProblemData. That LiveData is observed in slot 1, so a stored edit sets bit
     * 0x2 and the text is re-applied at the problemTextField step of executeBindings.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private androidx.databinding.InverseBindingListener problemTextFieldAtReportFoodstuffFormFragmenttextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.otherProblemData.getValue()
            String callbackArg_0 = LabeledTextField.LabeledTextFieldBindings.getText(problemTextFieldAtReportFoodstuffFormFragment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.otherProblemData
            androidx.lifecycle.MutableLiveData<String> viewModelOtherProblemData = null;
            // viewModel
            se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel viewModel = mViewModel;
            // viewModel.otherProblemData != null
            boolean viewModelOtherProblemDataJavaLangObjectNull = false;

            // As with the name field, an edit made while the view model or its otherProblemData is
            // null is silently discarded.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOtherProblemData = viewModel.getOtherProblemData();

                viewModelOtherProblemDataJavaLangObjectNull = (viewModelOtherProblemData) != (null);
                if (viewModelOtherProblemDataJavaLangObjectNull) {

                    // A null string from the field is stored as is; the cast only narrows the
                    // declared type and does not convert anything.
                    viewModelOtherProblemData.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Third write-back listener: it copies the unit-name text field into viewModel.unitNameData.
     * That LiveData is observed in slot 13, so a stored edit sets bit 0x2000. The field's
     * visibility is driven by newUnitVisibilityData, but the listener fires whenever the field
     * reports a change, even while it is hidden.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private androidx.databinding.InverseBindingListener unitnameLabeledTextFieldAtReportFoodstuffFormFragmenttextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.unitNameData.getValue()
            String callbackArg_0 = LabeledTextField.LabeledTextFieldBindings.getText(unitnameLabeledTextFieldAtReportFoodstuffFormFragment);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.unitNameData != null
            boolean viewModelUnitNameDataJavaLangObjectNull = false;
            // viewModel
            se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel viewModel = mViewModel;
            // viewModel.unitNameData
            androidx.lifecycle.MutableLiveData<String> viewModelUnitNameData = null;

            // Edits are ignored while no view model is set or while its unitNameData getter
            // returns null.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUnitNameData = viewModel.getUnitNameData();

                viewModelUnitNameDataJavaLangObjectNull = (viewModelUnitNameData) != (null);
                if (viewModelUnitNameDataJavaLangObjectNull) {

                    // These three listeners are the only places in this class that call setValue
                    // on a view model LiveData. The other bindings here read from the model, apart
                    // from whatever the dropdown adapters do with the LiveData holders they are
                    // handed.
                    viewModelUnitNameData.setValue(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Null because the layout pulls in no nested binding layouts, so mapBindings creates no child
     * bindings and hasPendingBindings needs to look only at this binding's own flags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because there are no views found purely by id. Every view used here is reached through
     * the binding slots that mapBindings fills.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Layout of the dirty mask: bits 0 to 21 (0x1 to 0x200000) mirror LiveData slots 0 to 21, bit
     * 22 (0x400000) means a new view model was set, and bit 23 (0x800000) means full invalidation.
     * It starts at -1, all bits set, and the constructor's invalidateAll narrows it to 0x800000.
     * That still selects every branch, because each test in executeBindings includes bit 23. All
     * reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * These three views have no accessor in the base binding and are driven only from
     * executeBindings. contentLayout and progressIndicatorView are set only by visibility;
     * errorView gets an exception and an action callback.
     */
    private final se.ixdazo.viktklubb.core.view.ProgressIndicatorView progressIndicatorView;
    private final se.ixdazo.viktklubb.features.error.ErrorView errorView;
    // listeners
    private final android.view.View.OnClickListener mReportfoodstuffFormFragmentCallback1;

    /**
     * mapBindings walks the inflated root and fills a 20-element array, indices 0 to 19, with the
     * tagged views. The private constructor below casts those views into typed fields.
     */
    public FragmentReportFoodstuffFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * The 22 passed to the base class is the number of observable slots. It matches the slot ids 0
     * to 21 used by onFieldChange and updateLiveDataRegistration; raising or lowering it without
     * changing both would break the slot-to-bit mapping.
     */
    private FragmentReportFoodstuffFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 22
            , (se.ixdazo.viktklubb.core.view.LabeledDropdown) bindings[11]
            , (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (se.ixdazo.viktklubb.core.view.LabeledDropdown) bindings[15]
            , (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (se.ixdazo.viktklubb.core.view.textfield.LabeledTextField) bindings[6]
            , (se.ixdazo.viktklubb.core.view.textfield.LabeledTextField) bindings[16]
            , (se.ixdazo.viktklubb.core.view.LabeledDropdown) bindings[5]
            , (android.widget.Button) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            , (se.ixdazo.viktklubb.core.view.LabeledDropdown) bindings[7]
            , (se.ixdazo.viktklubb.core.view.textfield.LabeledTextField) bindings[8]
            );
        // Fails early when no DataBindingComponent was supplied. executeBindings fetches the
        // dropdown, text field, number field, error view and toolbar adapters from
        // mBindingComponent, and calling them on a null component would throw a
        // NullPointerException on the first pass instead.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        // Each setTag(null) clears the marker that mapBindings used to locate the view, so the tag
        // does not stay on the view after binding.
        this.amountDropdownAtReportFoodstuffFormFragment.setTag(null);
        this.amountTextFieldAtReportFoodstuffFormFragment.setTag(null);
        this.amountTextViewAtReportFoodstuffFormFragment.setTag(null);
        this.correctTextViewAtReportFoodstuffFormFragment.setTag(null);
        this.foodinfoAtReportFoodstuffFormFragment.setTag(null);
        this.foodnameAtReportFoodstuffFormFragment.setTag(null);
        this.kcalDropdownAtReportFoodstuffFormFragment.setTag(null);
        this.kcalTextFieldAtReportFoodstuffFormFragment.setTag(null);
        this.kcalTextViewAtReportFoodstuffFormFragment.setTag(null);
        this.errorView = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[18];
        this.errorView.setTag(null);
        this.progressIndicatorView = (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[19];
        this.progressIndicatorView.setTag(null);
        // Index 4 is the content container; executeBindings only toggles its visibility, from
        // contentVisibilityData in slot 6.
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.contentLayout.setTag(null);
        this.nameLabeledTextFieldAtReportFoodstuffFormFragment.setTag(null);
        this.problemTextFieldAtReportFoodstuffFormFragment.setTag(null);
        this.questionDropdownAtReportFoodstuffFormFragment.setTag(null);
        this.reportButtonAtReportFoodstuffFormFragment.setTag(null);
        this.rootViewAtReportFoodstuffFormFragment.setTag(null);
        this.transparentToolbarAtReportFoodstuffFormFragment.setTag(null);
        this.unitLabeledDropdownAtReportFoodstuffFormFragment.setTag(null);
        this.unitnameLabeledTextFieldAtReportFoodstuffFormFragment.setTag(null);
        // Links this binding object to its root view, so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mReportfoodstuffFormFragmentCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty and schedules the first pass. Because no view model is set yet,
        // that pass unregisters every slot and binds null text, a disabled report button and
        // visibility 0 everywhere.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns instead of OR-ing, because bit 23 alone already selects every branch in
        // executeBindings; any bits set earlier add nothing.
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        // Schedules executeBindings instead of running it on the spot, so several invalidations in
        // a row collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. There are no nested bindings to ask, since sIncludes
            // is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable id accepted here, and it is the same id that setViewModel
        // passes to notifyPropertyChanged.
        if (5 == variableId) {
            // A non-null object that is not a ReportFoodstuffViewModel makes this cast throw
            // ClassCastException. Null is accepted and unbinds the form on the next pass.
            setViewModel((se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel) variable);
        }
        else {
            // Any other id is reported back as not set, and the binding state is left untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel ViewModel) {
        // The field is written outside the lock, and only the dirty bit is set inside it.
        // executeBindings copies mViewModel into a local after taking its snapshot of the mask.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 22 is part of every mask except the listener-only 0x800000 test. So a new view
            // model re-reads every source and moves each slot's observer to the new LiveData, but
            // does not re-attach the text and click listeners; those read mViewModel when they
            // fire, so they follow the new model anyway.
            mDirtyFlags |= 0x400000L;
        }
        // Notifies anyone observing this binding that variable 5 changed, using the same id that
        // setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change report to the handler for its slot. Slot n sets bit 1 << n; for example,
        // slot 13 (unitNameData) sets 1 << 13 = 0x2000 and slot 21 (kcalPerAmountData) sets
        // 0x200000. The slot numbers must stay in step with the updateLiveDataRegistration calls
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDefaultUnitData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelOtherProblemData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedUnitAmountNameData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedKcalPerAmountData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelReportButtonEnabledData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCorrectDefaultUnitsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<java.lang.String>>>) object, fieldId);
            case 8 :
                return onChangeViewModelCorrectFoodNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCorrectKcalVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelIssueTypeItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<java.lang.String>>>) object, fieldId);
            case 11 :
                return onChangeViewModelCorrectFoodNameVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 13 :
                return onChangeViewModelUnitNameData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelFoodInfoData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeViewModelUnitAmountNamesData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<java.lang.String>>>) object, fieldId);
            case 16 :
                return onChangeViewModelNewUnitVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 17 :
                return onChangeViewModelCorrectDefaultUnitsVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelFoodstuffData((androidx.lifecycle.LiveData<se.ixdazo.viktklubb.model.Foodstuff>) object, fieldId);
            case 19 :
                return onChangeViewModelOtherProblemVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 20 :
                return onChangeViewModelSelectedIssueTypeData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 21 :
                return onChangeViewModelKcalPerAmountData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<java.lang.String>>>) object, fieldId);
        }
        // A slot id outside 0 to 21 is ignored, and false means no rebind is requested.
        return false;
    }
    private boolean onChangeViewModelSelectedDefaultUnitData(androidx.lifecycle.MutableLiveData ViewModelSelectedDefaultUnitData, int fieldId) {
        // LiveData observers report their changes with field id 0. Any other field id sets no bit,
        // and false tells the caller that no rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // true tells the base class to schedule a rebind for the bit just set.
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherProblemData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOtherProblemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedUnitAmountNameData(androidx.lifecycle.MutableLiveData ViewModelSelectedUnitAmountNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedKcalPerAmountData(androidx.lifecycle.MutableLiveData ViewModelSelectedKcalPerAmountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: on the next pass, only the report button's enabled state is recomputed.
     */
    private boolean onChangeViewModelReportButtonEnabledData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelReportButtonEnabledData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: only the progress indicator's visibility is recomputed.
     */
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrectDefaultUnitsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<java.lang.String>>> ViewModelCorrectDefaultUnitsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrectFoodNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCorrectFoodNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrectKcalVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCorrectKcalVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIssueTypeItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<java.lang.String>>> ViewModelIssueTypeItemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrectFoodNameVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCorrectFoodNameVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: only the error view's exception is re-applied.
     */
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitNameData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUnitNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is typed as plain LiveData, so it can only flow from model to view; its bit 0x4000
     * re-applies the food info text.
     */
    private boolean onChangeViewModelFoodInfoData(androidx.lifecycle.LiveData<java.lang.String> ViewModelFoodInfoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitAmountNamesData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<java.lang.String>>> ViewModelUnitAmountNamesData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNewUnitVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelNewUnitVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCorrectDefaultUnitsVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCorrectDefaultUnitsVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000: the food name TextView is refreshed from the current Foodstuff's name.
     */
    private boolean onChangeViewModelFoodstuffData(androidx.lifecycle.LiveData<se.ixdazo.viktklubb.model.Foodstuff> ViewModelFoodstuffData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtherProblemVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOtherProblemVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedIssueTypeData(androidx.lifecycle.MutableLiveData ViewModelSelectedIssueTypeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000, the highest LiveData bit. Together with bits 22 and 23 it forms the
     * 0xe00000 mask used for the kcal items.
     */
    private boolean onChangeViewModelKcalPerAmountData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<java.lang.String>>> ViewModelKcalPerAmountData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the mask and clears it under the lock. A change that arrives while this pass is
        // running sets fresh bits and triggers another pass, instead of being wiped by the clear
        // at the end of this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One copy of the view model is used for the whole pass, so all sources come from the same
        // model even if setViewModel runs meanwhile.
        ReportFoodstuffViewModel viewModel = mViewModel;
        // Each local below keeps its default when its read branch is skipped. That does no harm,
        // because each apply step after the read block tests the very same mask as the read step
        // that fills its local.
        MutableLiveData viewModelSelectedDefaultUnitData = null;
        String viewModelOtherProblemDataValue = null;
        MutableLiveData viewModelSelectedUnitAmountNameData = null;
        MutableLiveData viewModelSelectedKcalPerAmountData = null;
        Function0<Unit> viewModelOnErrorActionClicked = null;
        TextFieldIntValidator viewModelKcalAmountData = null;
        Function0<Unit> viewModelOnNavigationUpClicked = null;
        TextFieldIntValidator viewModelUnitAmountData = null;
        boolean viewModelReportButtonEnabledDataValue = false;
        int viewModelProgressVisibilityDataValue = 0;
        int viewModelContentVisibilityDataValue = 0;
        List viewModelCorrectDefaultUnitsDataValue = null;
        String viewModelCorrectFoodNameDataValue = null;
        int viewModelCorrectKcalVisibilityDataValue = 0;
        List viewModelIssueTypeItemsDataValue = null;
        int viewModelCorrectFoodNameVisibilityDataValue = 0;
        LocalizedException viewModelExceptionDataValue = null;
        String viewModelUnitNameDataValue = null;
        String viewModelFoodInfoDataValue = null;
        List viewModelUnitAmountNamesDataValue = null;
        int viewModelNewUnitVisibilityDataValue = 0;
        int viewModelCorrectDefaultUnitsVisibilityDataValue = 0;
        String foodstuffName = null;
        int viewModelOtherProblemVisibilityDataValue = 0;
        MutableLiveData viewModelSelectedIssueTypeData = null;
        List viewModelKcalPerAmountDataValue = null;

        // 0xffffff covers all 24 bits. With a zero mask, every read is skipped, and every apply
        // step is skipped too.
        if ((dirtyFlags & 0xffffffL) != 0) {

            // 0xc00001 is slot 0's bit plus bits 22 and 23. For example, after setViewModel the
            // mask is 0x400000; 0x400000 & 0xc00001 = 0x400000, which is non-zero, so this source
            // is re-read.
            if ((dirtyFlags & 0xc00001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedDefaultUnitData
                        viewModelSelectedDefaultUnitData = viewModel.getSelectedDefaultUnitData();
                    }
                // Passing a LiveData replaces whatever slot 0 observed before, so an old model's
                // LiveData stops triggering rebinds. Passing null, when there is no view model,
                // just removes the observer.
                updateLiveDataRegistration(0, viewModelSelectedDefaultUnitData);

                if (viewModelSelectedDefaultUnitData != null) {
                    // read viewModel.selectedDefaultUnitData.getValue()
                    DropdownItem viewModelSelectedDefaultUnitDataGetValue = (DropdownItem) viewModelSelectedDefaultUnitData.getValue();
                }
            }
            // Slot 1's mask. Its value goes only to the problem field's text, applied under the
            // same mask further down.
            if ((dirtyFlags & 0xc00002L) != 0) {
                MutableLiveData<String> viewModelOtherProblemData = null;
                    if (viewModel != null) {
                        // read viewModel.otherProblemData
                        viewModelOtherProblemData = viewModel.getOtherProblemData();
                    }
                // The registration must happen even when the view model is null, so that a stale
                // observer from an earlier model is dropped.
                updateLiveDataRegistration(1, viewModelOtherProblemData);

                if (viewModelOtherProblemData != null) {
                    // read viewModel.otherProblemData.getValue()
                    viewModelOtherProblemDataValue = viewModelOtherProblemData.getValue();
                }
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedUnitAmountNameData
                        viewModelSelectedUnitAmountNameData = viewModel.getSelectedUnitAmountNameData();
                    }
                updateLiveDataRegistration(2, viewModelSelectedUnitAmountNameData);

                if (viewModelSelectedUnitAmountNameData != null) {
                    // read viewModel.selectedUnitAmountNameData.getValue()
                    DropdownItem viewModelSelectedUnitAmountNameDataGetValue = (DropdownItem) viewModelSelectedUnitAmountNameData.getValue();
                }
            }
            if ((dirtyFlags & 0xc00008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedKcalPerAmountData
                        viewModelSelectedKcalPerAmountData = viewModel.getSelectedKcalPerAmountData();
                    }
                updateLiveDataRegistration(3, viewModelSelectedKcalPerAmountData);

                if (viewModelSelectedKcalPerAmountData != null) {
                    // read viewModel.selectedKcalPerAmountData.getValue()
                    DropdownItem viewModelSelectedKcalPerAmountDataGetValue = (DropdownItem) viewModelSelectedKcalPerAmountData.getValue();
                }
            }
            // These four values are plain objects, not LiveData, so no slot observes them. They
            // are read only when bit 22 or 23 is set; if the view model later swaps one of them,
            // the views keep the old object until setViewModel is called again.
            if ((dirtyFlags & 0xc00000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onErrorActionClicked
                    viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                    // read viewModel.kcalAmountData
                    viewModelKcalAmountData = viewModel.getKcalAmountData();
                    // read viewModel.onNavigationUpClicked
                    viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    // read viewModel.unitAmountData
                    viewModelUnitAmountData = viewModel.getUnitAmountData();
                }
            }
            // Example: reportButtonEnabledData emits, onFieldChange sets 0x10, and the snapshot
            // 0x10 & 0xc00010 is non-zero, so this branch and the setEnabled step run while all
            // other branches are skipped.
            if ((dirtyFlags & 0xc00010L) != 0) {
                MutableLiveData<Boolean> viewModelReportButtonEnabledData = null;
                    if (viewModel != null) {
                        // read viewModel.reportButtonEnabledData
                        viewModelReportButtonEnabledData = viewModel.getReportButtonEnabledData();
                    }
                // A null LiveData or a null value becomes false through safeUnbox just below,
                // which leaves the report button disabled.
                updateLiveDataRegistration(4, viewModelReportButtonEnabledData);

                // read ViewDataBinding.safeUnbox(viewModel.reportButtonEnabledData.getValue())
                viewModelReportButtonEnabledDataValue = ViewDataBinding.safeUnbox(viewModelReportButtonEnabledData != null ? viewModelReportButtonEnabledData.getValue() : null);
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                MutableLiveData<Integer> viewModelProgressVisibilityData = null;
                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                // The value read below is unboxed with safeUnbox, so a null LiveData or null value
                // becomes 0, which equals View.VISIBLE; the same happens with every other
                // visibility source in this pass.
                updateLiveDataRegistration(5, viewModelProgressVisibilityData);

                // read ViewDataBinding.safeUnbox(viewModel.progressVisibilityData.getValue())
                viewModelProgressVisibilityDataValue = ViewDataBinding.safeUnbox(viewModelProgressVisibilityData != null ? viewModelProgressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                MutableLiveData<Integer> viewModelContentVisibilityData = null;
                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                updateLiveDataRegistration(6, viewModelContentVisibilityData);

                // read ViewDataBinding.safeUnbox(viewModel.contentVisibilityData.getValue())
                viewModelContentVisibilityDataValue = ViewDataBinding.safeUnbox(viewModelContentVisibilityData != null ? viewModelContentVisibilityData.getValue() : null);
            }
            // The list is handed to the unit dropdown as it is, and a null value reaches setItems
            // as null.
            if ((dirtyFlags & 0xc00080L) != 0) {
                MutableLiveData<List<DropdownItem<String>>> viewModelCorrectDefaultUnitsData = null;
                    if (viewModel != null) {
                        // read viewModel.correctDefaultUnitsData
                        viewModelCorrectDefaultUnitsData = viewModel.getCorrectDefaultUnitsData();
                    }
                updateLiveDataRegistration(7, viewModelCorrectDefaultUnitsData);

                if (viewModelCorrectDefaultUnitsData != null) {
                    // read viewModel.correctDefaultUnitsData.getValue()
                    viewModelCorrectDefaultUnitsDataValue = viewModelCorrectDefaultUnitsData.getValue();
                }
            }
            // Slot 8 carries the corrected name. The text listener writes into this same LiveData,
            // which closes the loop between that field and the view model.
            if ((dirtyFlags & 0xc00100L) != 0) {
                MutableLiveData<String> viewModelCorrectFoodNameData = null;
                    if (viewModel != null) {
                        // read viewModel.correctFoodNameData
                        viewModelCorrectFoodNameData = viewModel.getCorrectFoodNameData();
                    }
                updateLiveDataRegistration(8, viewModelCorrectFoodNameData);

                if (viewModelCorrectFoodNameData != null) {
                    // read viewModel.correctFoodNameData.getValue()
                    viewModelCorrectFoodNameDataValue = viewModelCorrectFoodNameData.getValue();
                }
            }
            if ((dirtyFlags & 0xc00200L) != 0) {
                MutableLiveData<Integer> viewModelCorrectKcalVisibilityData = null;
                    if (viewModel != null) {
                        // read viewModel.correctKcalVisibilityData
                        viewModelCorrectKcalVisibilityData = viewModel.getCorrectKcalVisibilityData();
                    }
                updateLiveDataRegistration(9, viewModelCorrectKcalVisibilityData);

                // read ViewDataBinding.safeUnbox(viewModel.correctKcalVisibilityData.getValue())
                viewModelCorrectKcalVisibilityDataValue = ViewDataBinding.safeUnbox(viewModelCorrectKcalVisibilityData != null ? viewModelCorrectKcalVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                MutableLiveData<List<DropdownItem<String>>> viewModelIssueTypeItemsData = null;
                    if (viewModel != null) {
                        // read viewModel.issueTypeItemsData
                        viewModelIssueTypeItemsData = viewModel.getIssueTypeItemsData();
                    }
                updateLiveDataRegistration(10, viewModelIssueTypeItemsData);

                if (viewModelIssueTypeItemsData != null) {
                    // read viewModel.issueTypeItemsData.getValue()
                    viewModelIssueTypeItemsDataValue = viewModelIssueTypeItemsData.getValue();
                }
            }
            if ((dirtyFlags & 0xc00800L) != 0) {
                MutableLiveData<Integer> viewModelCorrectFoodNameVisibilityData = null;
                    if (viewModel != null) {
                        // read viewModel.correctFoodNameVisibilityData
                        viewModelCorrectFoodNameVisibilityData = viewModel.getCorrectFoodNameVisibilityData();
                    }
                updateLiveDataRegistration(11, viewModelCorrectFoodNameVisibilityData);

                // read ViewDataBinding.safeUnbox(viewModel.correctFoodNameVisibilityData.getValue())
                viewModelCorrectFoodNameVisibilityDataValue = ViewDataBinding.safeUnbox(viewModelCorrectFoodNameVisibilityData != null ? viewModelCorrectFoodNameVisibilityData.getValue() : null);
            }
            // A null exception value is still passed on to ErrorViewBindings.setException; what
            // the error view then shows is decided there.
            if ((dirtyFlags & 0xc01000L) != 0) {
                MutableLiveData<LocalizedException> viewModelExceptionData = null;
                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                updateLiveDataRegistration(12, viewModelExceptionData);

                if (viewModelExceptionData != null) {
                    // read viewModel.exceptionData.getValue()
                    viewModelExceptionDataValue = viewModelExceptionData.getValue();
                }
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                MutableLiveData<String> viewModelUnitNameData = null;
                    if (viewModel != null) {
                        // read viewModel.unitNameData
                        viewModelUnitNameData = viewModel.getUnitNameData();
                    }
                updateLiveDataRegistration(13, viewModelUnitNameData);

                if (viewModelUnitNameData != null) {
                    // read viewModel.unitNameData.getValue()
                    viewModelUnitNameDataValue = viewModelUnitNameData.getValue();
                }
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                LiveData<String> viewModelFoodInfoData = null;
                    if (viewModel != null) {
                        // read viewModel.foodInfoData
                        viewModelFoodInfoData = viewModel.getFoodInfoData();
                    }
                updateLiveDataRegistration(14, viewModelFoodInfoData);

                if (viewModelFoodInfoData != null) {
                    // read viewModel.foodInfoData.getValue()
                    viewModelFoodInfoDataValue = viewModelFoodInfoData.getValue();
                }
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                MutableLiveData<List<DropdownItem<String>>> viewModelUnitAmountNamesData = null;
                    if (viewModel != null) {
                        // read viewModel.unitAmountNamesData
                        viewModelUnitAmountNamesData = viewModel.getUnitAmountNamesData();
                    }
                updateLiveDataRegistration(15, viewModelUnitAmountNamesData);

                if (viewModelUnitAmountNamesData != null) {
                    // read viewModel.unitAmountNamesData.getValue()
                    viewModelUnitAmountNamesDataValue = viewModelUnitAmountNamesData.getValue();
                }
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                MutableLiveData<Integer> viewModelNewUnitVisibilityData = null;
                    if (viewModel != null) {
                        // read viewModel.newUnitVisibilityData
                        viewModelNewUnitVisibilityData = viewModel.getNewUnitVisibilityData();
                    }
                updateLiveDataRegistration(16, viewModelNewUnitVisibilityData);

                // read ViewDataBinding.safeUnbox(viewModel.newUnitVisibilityData.getValue())
                viewModelNewUnitVisibilityDataValue = ViewDataBinding.safeUnbox(viewModelNewUnitVisibilityData != null ? viewModelNewUnitVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                MutableLiveData<Integer> viewModelCorrectDefaultUnitsVisibilityData = null;
                    if (viewModel != null) {
                        // read viewModel.correctDefaultUnitsVisibilityData
                        viewModelCorrectDefaultUnitsVisibilityData = viewModel.getCorrectDefaultUnitsVisibilityData();
                    }
                updateLiveDataRegistration(17, viewModelCorrectDefaultUnitsVisibilityData);

                // read ViewDataBinding.safeUnbox(viewModel.correctDefaultUnitsVisibilityData.getValue())
                viewModelCorrectDefaultUnitsVisibilityDataValue = ViewDataBinding.safeUnbox(viewModelCorrectDefaultUnitsVisibilityData != null ? viewModelCorrectDefaultUnitsVisibilityData.getValue() : null);
            }
            // foodstuffData is read-only LiveData, and only the Foodstuff's name is used from it.
            if ((dirtyFlags & 0xc40000L) != 0) {
                LiveData<Foodstuff> viewModelFoodstuffData = null;
                // Starts as null, so a null LiveData and a null Foodstuff lead to the same result.
                Foodstuff viewModelFoodstuffDataGetValue = null;
                    if (viewModel != null) {
                        // read viewModel.foodstuffData
                        viewModelFoodstuffData = viewModel.getFoodstuffData();
                    }
                updateLiveDataRegistration(18, viewModelFoodstuffData);

                if (viewModelFoodstuffData != null) {
                    // read viewModel.foodstuffData.getValue()
                    viewModelFoodstuffDataGetValue = viewModelFoodstuffData.getValue();
                }

                // Example: if the Foodstuff is null, getName is never called, foodstuffName stays
                // null, and the name TextView receives null text.
                if (viewModelFoodstuffDataGetValue != null) {
                    // read viewModel.foodstuffData.getValue().getName()
                    foodstuffName = viewModelFoodstuffDataGetValue.getName();
                }
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                MutableLiveData<Integer> viewModelOtherProblemVisibilityData = null;
                    if (viewModel != null) {
                        // read viewModel.otherProblemVisibilityData
                        viewModelOtherProblemVisibilityData = viewModel.getOtherProblemVisibilityData();
                    }
                updateLiveDataRegistration(19, viewModelOtherProblemVisibilityData);

                // read ViewDataBinding.safeUnbox(viewModel.otherProblemVisibilityData.getValue())
                viewModelOtherProblemVisibilityDataValue = ViewDataBinding.safeUnbox(viewModelOtherProblemVisibilityData != null ? viewModelOtherProblemVisibilityData.getValue() : null);
            }
            // 0xd00000 is 0x100000 (slot 20) plus bits 22 and 23.
            if ((dirtyFlags & 0xd00000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedIssueTypeData
                        viewModelSelectedIssueTypeData = viewModel.getSelectedIssueTypeData();
                    }
                updateLiveDataRegistration(20, viewModelSelectedIssueTypeData);

                if (viewModelSelectedIssueTypeData != null) {
                    // read viewModel.selectedIssueTypeData.getValue()
                    DropdownItem viewModelSelectedIssueTypeDataGetValue = (DropdownItem) viewModelSelectedIssueTypeData.getValue();
                }
            }
            // 0xe00000 is 0x200000 (slot 21) plus bits 22 and 23.
            if ((dirtyFlags & 0xe00000L) != 0) {
                MutableLiveData<List<DropdownItem<String>>> viewModelKcalPerAmountData = null;
                    if (viewModel != null) {
                        // read viewModel.kcalPerAmountData
                        viewModelKcalPerAmountData = viewModel.getKcalPerAmountData();
                    }
                updateLiveDataRegistration(21, viewModelKcalPerAmountData);

                if (viewModelKcalPerAmountData != null) {
                    // read viewModel.kcalPerAmountData.getValue()
                    viewModelKcalPerAmountDataValue = viewModelKcalPerAmountData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc08000L) != 0) {
            // The amount dropdown gets its item list here, before its selection further down. For
            // each of the four dropdowns, items are applied before the selection in the same pass.
            mBindingComponent.getLabeledDropdownBindings().setItems(this.amountDropdownAtReportFoodstuffFormFragment, viewModelUnitAmountNamesDataValue);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            // The MutableLiveData holder itself, not its current value, is handed to
            // setSelectedItem. It is null only when no view model is bound.
            mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.amountDropdownAtReportFoodstuffFormFragment, viewModelSelectedUnitAmountNameData);
        }
        // One value drives four views: the amount dropdown, the amount field, the amount label and
        // the unit-name field. For example, a value of 8 (View.GONE) hides all four together.
        if ((dirtyFlags & 0xc10000L) != 0) {
            this.amountDropdownAtReportFoodstuffFormFragment.setVisibility(viewModelNewUnitVisibilityDataValue);
            this.amountTextFieldAtReportFoodstuffFormFragment.setVisibility(viewModelNewUnitVisibilityDataValue);
            this.amountTextViewAtReportFoodstuffFormFragment.setVisibility(viewModelNewUnitVisibilityDataValue);
            this.unitnameLabeledTextFieldAtReportFoodstuffFormFragment.setVisibility(viewModelNewUnitVisibilityDataValue);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {
            // Each number field gets its own TextFieldIntValidator from the view model, through
            // the DecimalNumberLabeledTextFieldBindings2 adapter.
            mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.amountTextFieldAtReportFoodstuffFormFragment, viewModelUnitAmountData);
            mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.kcalTextFieldAtReportFoodstuffFormFragment, viewModelKcalAmountData);
            // The Function0 callbacks are handed over as objects; they run only when the error
            // view or the toolbar invokes them.
            mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorView, viewModelOnErrorActionClicked);
            mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.transparentToolbarAtReportFoodstuffFormFragment, viewModelOnNavigationUpClicked);
        }
        // The kcal visibility value drives four views: the "correct" label, the kcal dropdown, the
        // kcal field and the kcal label.
        if ((dirtyFlags & 0xc00200L) != 0) {
            this.correctTextViewAtReportFoodstuffFormFragment.setVisibility(viewModelCorrectKcalVisibilityDataValue);
            this.kcalDropdownAtReportFoodstuffFormFragment.setVisibility(viewModelCorrectKcalVisibilityDataValue);
            this.kcalTextFieldAtReportFoodstuffFormFragment.setVisibility(viewModelCorrectKcalVisibilityDataValue);
            this.kcalTextViewAtReportFoodstuffFormFragment.setVisibility(viewModelCorrectKcalVisibilityDataValue);
        }
        // Uses the stock TextView adapter. A null food info string is handed to it unchanged.
        if ((dirtyFlags & 0xc04000L) != 0) {
            TextViewBindingAdapter.setText(this.foodinfoAtReportFoodstuffFormFragment, viewModelFoodInfoDataValue);
        }
        // foodstuffName is derived in the 0xc40000 read branch and is null whenever there is no
        // Foodstuff.
        if ((dirtyFlags & 0xc40000L) != 0) {
            TextViewBindingAdapter.setText(this.foodnameAtReportFoodstuffFormFragment, foodstuffName);
        }
        // Kcal dropdown items are set before its selection at the next step.
        if ((dirtyFlags & 0xe00000L) != 0) {
            mBindingComponent.getLabeledDropdownBindings().setItems(this.kcalDropdownAtReportFoodstuffFormFragment, viewModelKcalPerAmountDataValue);
        }
        // As with the amount dropdown, the LiveData holder is passed instead of the selected
        // DropdownItem.
        if ((dirtyFlags & 0xc00008L) != 0) {
            mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.kcalDropdownAtReportFoodstuffFormFragment, viewModelSelectedKcalPerAmountData);
        }
        // Runs whenever exceptionData changes, including a change to null.
        if ((dirtyFlags & 0xc01000L) != 0) {
            mBindingComponent.getErrorViewBindings().setException(this.errorView, viewModelExceptionDataValue);
        }
        // progressIndicatorView and contentLayout follow separate sources, so the view model
        // decides whether both can show at once.
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.progressIndicatorView.setVisibility(viewModelProgressVisibilityDataValue);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.contentLayout.setVisibility(viewModelContentVisibilityDataValue);
        }
        // Model-to-view half of the name field. Its inverse is the first text-change listener.
        if ((dirtyFlags & 0xc00100L) != 0) {
            mBindingComponent.getLabeledTextFieldBindings().setText(this.nameLabeledTextFieldAtReportFoodstuffFormFragment, viewModelCorrectFoodNameDataValue);
        }
        // Only full invalidation, bit 23, reaches here, so the three text-change listeners and the
        // click listener are attached once, on the constructor's pass. A setViewModel pass (bit
        // 22) skips this step.
        if ((dirtyFlags & 0x800000L) != 0) {
            mBindingComponent.getLabeledTextFieldBindings().onTextChanged(this.nameLabeledTextFieldAtReportFoodstuffFormFragment, nameLabeledTextFieldAtReportFoodstuffFormFragmenttextAttrChanged);
            mBindingComponent.getLabeledTextFieldBindings().onTextChanged(this.problemTextFieldAtReportFoodstuffFormFragment, problemTextFieldAtReportFoodstuffFormFragmenttextAttrChanged);
            // The report button's clicks go to _internalCallbackOnClick through the shared
            // OnClickListener with source id 1.
            this.reportButtonAtReportFoodstuffFormFragment.setOnClickListener(mReportfoodstuffFormFragmentCallback1);
            mBindingComponent.getLabeledTextFieldBindings().onTextChanged(this.unitnameLabeledTextFieldAtReportFoodstuffFormFragment, unitnameLabeledTextFieldAtReportFoodstuffFormFragmenttextAttrChanged);
        }
        // The name field's visibility comes from its own source, separate from the text it shows.
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.nameLabeledTextFieldAtReportFoodstuffFormFragment.setVisibility(viewModelCorrectFoodNameVisibilityDataValue);
        }
        // The problem field's text is applied before its visibility step, but the two are driven
        // by separate dirty bits.
        if ((dirtyFlags & 0xc00002L) != 0) {
            mBindingComponent.getLabeledTextFieldBindings().setText(this.problemTextFieldAtReportFoodstuffFormFragment, viewModelOtherProblemDataValue);
        }
        // Slot 19 alone controls whether the problem field is shown.
        if ((dirtyFlags & 0xc80000L) != 0) {
            this.problemTextFieldAtReportFoodstuffFormFragment.setVisibility(viewModelOtherProblemVisibilityDataValue);
        }
        // The issue-type items fill the question dropdown before its selection is applied.
        if ((dirtyFlags & 0xc00400L) != 0) {
            mBindingComponent.getLabeledDropdownBindings().setItems(this.questionDropdownAtReportFoodstuffFormFragment, viewModelIssueTypeItemsDataValue);
        }
        // The selection holder comes from slot 20 and is tested with the 0xd00000 mask.
        if ((dirtyFlags & 0xd00000L) != 0) {
            mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.questionDropdownAtReportFoodstuffFormFragment, viewModelSelectedIssueTypeData);
        }
        // The value was unboxed with safeUnbox, so the button is disabled whenever the source
        // holds null.
        if ((dirtyFlags & 0xc00010L) != 0) {
            this.reportButtonAtReportFoodstuffFormFragment.setEnabled(viewModelReportButtonEnabledDataValue);
        }
        // The correct-default-units list fills the unit dropdown before its selection step.
        if ((dirtyFlags & 0xc00080L) != 0) {
            mBindingComponent.getLabeledDropdownBindings().setItems(this.unitLabeledDropdownAtReportFoodstuffFormFragment, viewModelCorrectDefaultUnitsDataValue);
        }
        // Slot 0's selection holder goes to the unit dropdown.
        if ((dirtyFlags & 0xc00001L) != 0) {
            mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.unitLabeledDropdownAtReportFoodstuffFormFragment, viewModelSelectedDefaultUnitData);
        }
        // The unit dropdown's visibility is set separately from the unit-name field, which follows
        // newUnitVisibilityData instead.
        if ((dirtyFlags & 0xc20000L) != 0) {
            this.unitLabeledDropdownAtReportFoodstuffFormFragment.setVisibility(viewModelCorrectDefaultUnitsVisibilityDataValue);
        }
        // Last step: the unit-name text goes back to the field whose edits the third listener
        // stores.
        if ((dirtyFlags & 0xc02000L) != 0) {
            mBindingComponent.getLabeledTextFieldBindings().setText(this.unitnameLabeledTextFieldAtReportFoodstuffFormFragment, viewModelUnitNameDataValue);
        }
    }
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.reportfoodstuff.ReportFoodstuffViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // sourceId is not checked, because id 1 is the only click source wired to this callback.
        // If no view model is bound at click time, the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // The click only forwards to the view model. What gets reported, and whether the
            // button's enabled state is honoured, is decided inside onReportFoodstuffClicked.
            viewModel.onReportFoodstuffClicked();
        }
    }
}
