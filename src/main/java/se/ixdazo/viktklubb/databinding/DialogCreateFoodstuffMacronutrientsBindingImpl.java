/*
 * Connects the create-foodstuff macronutrient dialog's views to a MacronutrientsViewModel in both
 * directions. The view model's fat, carbs, protein and alcohol LiveData strings are written into
 * four SmartFloatInput fields, and its errorVisibility ObservableField sets the error label's
 * visibility. Each change sets a bit in mDirtyFlags, either through onFieldChange or through
 * setViewModel. executeBindings later pushes only the flagged values to the views. The four
 * inverse listeners run the other way and copy typed text back into the same LiveData objects,
 * once invalidateAll has caused their text watchers to be installed.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import no.oblera.vektklubb.R;

public class DialogCreateFoodstuffMacronutrientsBindingImpl extends DialogCreateFoodstuffMacronutrientsBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to build and
     * hasPendingBindings only has to check this binding's own flags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no binding expression to their slots in the bindings array.
     * Slots 6 to 13 are filled this way, while slots 0 to 5 hold the tagged views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerLabelAtCreateFoodstuffMacronutrientsDialog, 6);
        sViewsWithIds.put(R.id.focusAtCreateFoodstuffMacronutrientsDialog, 7);
        sViewsWithIds.put(R.id.fatLabelAtCreateFoodstuffMacronutrientsDialog, 8);
        sViewsWithIds.put(R.id.carbsLabelAtCreateFoodstuffMacronutrientsDialog, 9);
        sViewsWithIds.put(R.id.proteinLabelAtCreateFoodstuffMacronutrientsDialog, 10);
        sViewsWithIds.put(R.id.alcoholLabelAtCreateFoodstuffMacronutrientsDialog, 11);
        sViewsWithIds.put(R.id.positiveButtonAtCreateFoodstuffMacronutrientsDialog, 12);
        sViewsWithIds.put(R.id.negativeButtonAtCreateFoodstuffMacronutrientsDialog, 13);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private androidx.databinding.InverseBindingListener alcoholInputAtCreateFoodstuffMacronutrientsDialogandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the alcohol field's text changes, after setTextWatcher in executeBindings has
        // attached this listener. It reads the field's current string and stores it in
        // viewModel.alcoholText. If there is no view model, or alcoholText is null, the typed text
        // is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.alcoholText.getValue()
            //         is viewModel.alcoholText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(alcoholInputAtCreateFoodstuffMacronutrientsDialog);
            // localize variables for thread safety
            // viewModel
            se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel viewModel = mViewModel;
            // viewModel.alcoholText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlcoholText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.alcoholText != null
            boolean viewModelAlcoholTextJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelAlcoholText = viewModel.getAlcoholText();

                viewModelAlcoholTextJavaLangObjectNull = (viewModelAlcoholText) != (null);
                if (viewModelAlcoholTextJavaLangObjectNull) {




                    // Storing the value notifies the observer registered under local id 2, which
                    // sets flag 0x4 and schedules executeBindings to write the same text back.
                    // TextViewBindingAdapter.setText leaves the field alone when the text already
                    // matches, so this echo does not loop.
                    viewModelAlcoholText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener carbsInputAtCreateFoodstuffMacronutrientsDialogandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip as the alcohol listener, for the carbs field and viewModel.carbsTexts;
        // the stored value comes back through local id 4 and flag 0x10.
        @Override
        public void onChange() {
            // Inverse of viewModel.carbsTexts.getValue()
            //         is viewModel.carbsTexts.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(carbsInputAtCreateFoodstuffMacronutrientsDialog);
            // localize variables for thread safety
            // viewModel
            se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel viewModel = mViewModel;
            // viewModel.carbsTexts != null
            boolean viewModelCarbsTextsJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.carbsTexts
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCarbsTexts = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelCarbsTexts = viewModel.getCarbsTexts();

                viewModelCarbsTextsJavaLangObjectNull = (viewModelCarbsTexts) != (null);
                if (viewModelCarbsTextsJavaLangObjectNull) {




                    viewModelCarbsTexts.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener fatInputAtCreateFoodstuffMacronutrientsDialogandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the fat field and viewModel.fatText, returning through local id 0
        // and flag 0x1.
        @Override
        public void onChange() {
            // Inverse of viewModel.fatText.getValue()
            //         is viewModel.fatText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fatInputAtCreateFoodstuffMacronutrientsDialog);
            // localize variables for thread safety
            // viewModel.fatText != null
            boolean viewModelFatTextJavaLangObjectNull = false;
            // viewModel
            se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel viewModel = mViewModel;
            // viewModel.fatText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFatText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFatText = viewModel.getFatText();

                viewModelFatTextJavaLangObjectNull = (viewModelFatText) != (null);
                if (viewModelFatTextJavaLangObjectNull) {




                    viewModelFatText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener proteinInputAtCreateFoodstuffMacronutrientsDialogandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same round trip for the protein field and viewModel.proteinText, returning through local
        // id 3 and flag 0x8.
        @Override
        public void onChange() {
            // Inverse of viewModel.proteinText.getValue()
            //         is viewModel.proteinText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(proteinInputAtCreateFoodstuffMacronutrientsDialog);
            // localize variables for thread safety
            // viewModel.proteinText != null
            boolean viewModelProteinTextJavaLangObjectNull = false;
            // viewModel
            se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel viewModel = mViewModel;
            // viewModel.proteinText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProteinText = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelProteinText = viewModel.getProteinText();

                viewModelProteinTextJavaLangObjectNull = (viewModelProteinText) != (null);
                if (viewModelProteinTextJavaLangObjectNull) {




                    viewModelProteinText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 14-slot array, one slot for each index 0 to 13
     * used by sViewsWithIds or by the tagged views. The private constructor then picks the views
     * out by slot.
     */
    public DialogCreateFoodstuffMacronutrientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogCreateFoodstuffMacronutrientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, matching the five observable ids 0 to 4 used by the
        // registrations in executeBindings and by onFieldChange. The casts are positional:
        // bindings[11] must be the alcohol label that sViewsWithIds maps to 11, and bindings[4]
        // the alcohol input.
        super(bindingComponent, root, 5
            , (se.ixdazo.viktklubb.core.view.SmartFloatInput) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (se.ixdazo.viktklubb.core.view.SmartFloatInput) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (se.ixdazo.viktklubb.core.view.SmartFloatInput) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (se.ixdazo.viktklubb.core.view.SmartFloatInput) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags that mapBindings relied on. setRootTag then marks the root so
        // this binding can be found again from the view.
        this.alcoholInputAtCreateFoodstuffMacronutrientsDialog.setTag(null);
        this.carbsInputAtCreateFoodstuffMacronutrientsDialog.setTag(null);
        this.errorLabelAtCreateFoodstuffMacronutrientsDialog.setTag(null);
        this.fatInputAtCreateFoodstuffMacronutrientsDialog.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.proteinInputAtCreateFoodstuffMacronutrientsDialog.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, so the first
        // executeBindings installs the text watchers and reads every view model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No single source sets 0x40, and it is part of every mask in executeBindings. It
                // therefore forces a full rebind, and it is the only flag that installs the text
                // watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, so callers can tell that this layout
        // has no such variable.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the executeBindings that
        // requestRebind schedules sees the new view model. Flag 0x20 is in every per-value mask,
        // so a new or null view model re-reads all five values and moves each registration onto
        // the new LiveData and ObservableField objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case id equals both the bit position of its flag and the id used to register that
        // object in executeBindings. Changing one of the three without the others would misroute
        // updates. A true result asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFatText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelErrorVisibility((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelAlcoholText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProteinText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCarbsTexts((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFatText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFatText, int fieldId) {
        // fieldId 0 is what a LiveData change and a whole-value ObservableField change report; any
        // other id returns false and marks nothing. With only 0x1 set, the next pass passes the
        // 0x7f and 0x61 checks alone, so it re-reads and rewrites only fatText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorVisibility(androidx.databinding.ObservableField<java.lang.Integer> ViewModelErrorVisibility, int fieldId) {
        // Bit 0x2 makes the next pass re-read errorVisibility and reset the error label's
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlcoholText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelAlcoholText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProteinText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelProteinText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarbsTexts(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCarbsTexts, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while this pass runs
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelAlcoholTextGetValue = null;
        se.ixdazo.viktklubb.features.create.foodstuff.macronutrients.MacronutrientsViewModel viewModel = mViewModel;
        int viewModelErrorVisibilityGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFatText = null;
        java.lang.String viewModelFatTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelAlcoholText = null;
        java.lang.String viewModelProteinTextGetValue = null;
        java.lang.String viewModelCarbsTextsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelProteinText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelErrorVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCarbsTexts = null;

        // 0x7f covers all seven flags. Each block below reads one value when its own bit, the view
        // model bit 0x20 or the full-rebind bit 0x40 is set; for example, 0x61 is 0x40 | 0x20 |
        // 0x1 for fatText.
        if ((dirtyFlags & 0x7fL) != 0) {



                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.fatText
                            viewModelFatText = viewModel.getFatText();
                        }
                        // Registering under id 0 moves the observer onto the current fatText. It
                        // removes the observer when the view model or its LiveData is null, and in
                        // that case the field later receives null text.
                        updateLiveDataRegistration(0, viewModelFatText);


                        if (viewModelFatText != null) {
                            // read viewModel.fatText.getValue()
                            viewModelFatTextGetValue = viewModelFatText.getValue();
                        }
                }
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.errorVisibility
                            viewModelErrorVisibility = viewModel.getErrorVisibility();
                        }
                        // errorVisibility is an ObservableField, so it uses updateRegistration
                        // rather than the LiveData form, still under id 1.
                        updateRegistration(1, viewModelErrorVisibility);


                        // safeUnbox turns a null Integer into 0. With no view model or a null
                        // value, the label therefore gets visibility 0, which is View.VISIBLE.
                        if (viewModelErrorVisibility != null) {
                            // read viewModel.errorVisibility.get()
                            viewModelErrorVisibilityGetValue = safeUnbox(viewModelErrorVisibility.get());
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.alcoholText
                            viewModelAlcoholText = viewModel.getAlcoholText();
                        }
                        updateLiveDataRegistration(2, viewModelAlcoholText);


                        if (viewModelAlcoholText != null) {
                            // read viewModel.alcoholText.getValue()
                            viewModelAlcoholTextGetValue = viewModelAlcoholText.getValue();
                        }
                }
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.proteinText
                            viewModelProteinText = viewModel.getProteinText();
                        }
                        updateLiveDataRegistration(3, viewModelProteinText);


                        if (viewModelProteinText != null) {
                            // read viewModel.proteinText.getValue()
                            viewModelProteinTextGetValue = viewModelProteinText.getValue();
                        }
                }
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.carbsTexts
                            viewModelCarbsTexts = viewModel.getCarbsTexts();
                        }
                        updateLiveDataRegistration(4, viewModelCarbsTexts);


                        if (viewModelCarbsTexts != null) {
                            // read viewModel.carbsTexts.getValue()
                            viewModelCarbsTextsGetValue = viewModelCarbsTexts.getValue();
                        }
                }
        }
        // Writes are kept apart from reads so each view is touched only when its value's bit is
        // set. A change to proteinText alone (0x8) rewrites only the protein field.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alcoholInputAtCreateFoodstuffMacronutrientsDialog, viewModelAlcoholTextGetValue);
        }
        // The watchers are installed only on a full rebind (0x40). Each setTextWatcher call
        // replaces the watcher tracked from an earlier call, so repeating invalidateAll does not
        // stack listeners.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.alcoholInputAtCreateFoodstuffMacronutrientsDialog, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, alcoholInputAtCreateFoodstuffMacronutrientsDialogandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.carbsInputAtCreateFoodstuffMacronutrientsDialog, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, carbsInputAtCreateFoodstuffMacronutrientsDialogandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fatInputAtCreateFoodstuffMacronutrientsDialog, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, fatInputAtCreateFoodstuffMacronutrientsDialogandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.proteinInputAtCreateFoodstuffMacronutrientsDialog, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, proteinInputAtCreateFoodstuffMacronutrientsDialogandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbsInputAtCreateFoodstuffMacronutrientsDialog, viewModelCarbsTextsGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.errorLabelAtCreateFoodstuffMacronutrientsDialog.setVisibility(viewModelErrorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatInputAtCreateFoodstuffMacronutrientsDialog, viewModelFatTextGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinInputAtCreateFoodstuffMacronutrientsDialog, viewModelProteinTextGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.fatText
        flag 1 (0x2L): viewModel.errorVisibility
        flag 2 (0x4L): viewModel.alcoholText
        flag 3 (0x8L): viewModel.proteinText
        flag 4 (0x10L): viewModel.carbsTexts
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
