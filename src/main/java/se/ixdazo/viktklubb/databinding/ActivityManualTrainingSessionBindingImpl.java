/*
 * Keeps the manual training session screen in step with a ManualTrainingSessionViewModel. The
 * constructor collects the layout's 19 tagged views, executeBindings copies the view model's
 * observed values into them, and three click listeners send taps back to the view model. One long
 * bitmask, mDirtyFlags, is the shared state: each observed LiveData or StateFlow owns one bit (0x1
 * to 0x200), replacing the view model sets 0x400, and invalidateAll sets 0x800. Change callbacks
 * only set bits under the object lock, and executeBindings later takes and clears the mask and
 * updates just the views whose bits are set. setViewModel must be called before the views show
 * anything other than default values, and LiveData updates reach onFieldChange only while the
 * binding has a lifecycle owner.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so the three wrapper listeners built in the constructor
 * can route taps, by numeric id, into _internalCallbackOnClick.
 */
public class ActivityManualTrainingSessionBindingImpl extends ActivityManualTrainingSessionBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because the layout has no included layouts and no views found only by
     * id, so mapBindings locates every bound view through its tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField mboundView14;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField mboundView15;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField mboundView16;
    @NonNull
    private final android.widget.Button mboundView17;
    @NonNull
    private final android.widget.Button mboundView18;
    @NonNull
    private final se.ixdazo.viktklubb.features.error.ErrorView mboundView2;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.ProgressIndicatorView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.Button mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback69;
    /**
     * mCallback68, mCallback69 and mCallback70 are created once, with ids 1, 2 and 3, and stay
     * attached for the binding's lifetime.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback70;
    @NonNull
    private final android.view.View.OnClickListener mCallback68;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and returns an array of 19 slots, where each slot index is the number
     * in the view's tag; the private constructor then casts and stores those slots.
     */
    public ActivityManualTrainingSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The count of 10 passed to the superclass is the number of observed fields, matching
     * localFieldIds 0 to 9 in onFieldChange and the registration calls. The five views handed up
     * are taken from fixed slots 12, 4, 6, 0 and 1.
     */
    private ActivityManualTrainingSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.compose.ui.platform.ComposeView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            );
        // Fails at construction when bindingComponent is null, because executeBindings reaches
        // every custom adapter (toolbar, error view, headline, number fields) through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        // Each bound view's tag is cleared once the view is found, because the tag was only needed
        // by mapBindings for the lookup.
        this.addKcalToDailyBudgetView.setTag(null);
        this.content.setTag(null);
        this.headlineLabel.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.Button) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.Button) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.features.error.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rootAtLogTrainingSessionActivity.setTag(null);
        this.toolbarAtLogRecipeActivity.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback70 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 3);
        // executeBindings wires id 1 to mboundView7, id 2 to mboundView17 and id 3 to
        // mboundView18. Changing an id here without changing the switch in
        // _internalCallbackOnClick would send a tap to the wrong view model action.
        mCallback68 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        mCallback69 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; without it no view would get values or click listeners
        // until some observed value changed.
        invalidateAll();
    }

    /**
     * Assigns 0x800 rather than ORing it in. Every guard mask in executeBindings contains 0x800,
     * so the next pass refreshes all views and re-attaches the listeners, and requestRebind
     * schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Pending work exists whenever any bit is still set, which is the time between a change
     * callback or setter and the next executeBindings, since that method clears the mask.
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
     * Only variable id 5 is accepted, and it is passed on to setViewModel; the cast throws if the
     * object is not a ManualTrainingSessionViewModel. For any other id nothing is stored, and
     * false tells the caller the variable is not part of this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and sets 0x400, which is in every guard mask. The next pass therefore
     * rereads every getter and re-registers all ten observers against the new instance; with null,
     * the registrations are dropped and views receive default values.
     */
    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 5 changed, before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when the object registered under localFieldId changes. Each handler's bit is 1
     * shifted left by that id: id 0 gives 0x1, id 4 gives 0x10 and id 9 gives 0x200. LiveData and
     * StateFlow changes arrive with fieldId 0. Returning true requests a rebind; an unknown id
     * returns false, and the views stay as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDeleteButtonVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelAddToKcalBudgetWidgetVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelKcalTextFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelHeadlineData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTrainingData((androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.logging.activity.Training>) object, fieldId);
            case 7 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 8 :
                return onChangeViewModelDayWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelSaveButtonTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x1 so the next pass rereads the delete button visibility; a fieldId other than 0
     * is ignored and causes no rebind.
     */
    private boolean onChangeViewModelDeleteButtonVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDeleteButtonVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the progress indicator visibility.
     */
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the content container visibility.
     */
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives addKcalToDailyBudgetView visibility.
     */
    private boolean onChangeViewModelAddToKcalBudgetWidgetVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelAddToKcalBudgetWidgetVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the text of mboundView10.
     */
    private boolean onChangeViewModelKcalTextFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelKcalTextFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the headline label text.
     */
    private boolean onChangeViewModelHeadlineData(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the training name and three visibilities that depend on strengthOrStretch.
     */
    private boolean onChangeViewModelTrainingData(androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.logging.activity.Training> ViewModelTrainingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the exception shown in the error view.
     */
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives mboundView8 visibility.
     */
    private boolean onChangeViewModelDayWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDayWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the title of mboundView17.
     */
    private boolean onChangeViewModelSaveButtonTitleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSaveButtonTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. It first reads from the view model only the values whose guard mask
     * meets the dirty snapshot, then writes those values to the views under the same masks. A
     * guard mask is the field's own bit ORed with 0xc00 (view model replaced or full
     * invalidation). For example, a headline change alone (0x20) passes 0xc20 but fails 0xc10, so
     * only the headline label is touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change that arrives while views
        // are being written sets a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the view model or a value is missing: ints stay 0,
        // which equals View.VISIBLE, and references stay null.
        int viewModelContentVisibilityDataInt = 0;
        java.lang.String viewModelKcalTextFlowString = null;
        int viewModelAddToKcalBudgetWidgetVisibilityInt = 0;
        kotlin.jvm.functions.Function0 viewModelOnErrorActionClicked = null;
        int viewModelDeleteButtonVisibilityDataInt = 0;
        se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator viewModelSetsValidator = null;
        kotlin.jvm.functions.Function0 viewModelOnNavigationUpClicked = null;
        java.lang.String viewModelHeadlineDataString = null;
        int viewModelTrainingDataStrengthOrStretchViewGONEViewVISIBLE = 0;
        int viewModelTrainingDataStrengthOrStretchViewVISIBLEViewGONE = 0;
        se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator viewModelRepsValidator = null;
        int viewModelProgressVisibilityDataInt = 0;
        java.lang.String viewModelSaveButtonTitleDataString = null;
        int viewModelDayWarningVisibilityInt = 0;
        se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator viewModelTrainingTimeInMinutesValidator = null;
        se.ixdazo.viktklubb.features.error.LocalizedException viewModelExceptionDataValue = null;
        se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator viewModelKgValidator = null;
        se.ixdazo.viktklubb.features.logging.activity.Training viewModelTrainingDataValue = null;
        java.lang.String viewModelTrainingDataName = null;
        boolean viewModelTrainingDataStrengthOrStretch = false;

        // 0xfff covers bits 0x1 through 0x800; when none is set the whole read phase is skipped.
        if ((dirtyFlags & 0xfffL) != 0) {
            // read viewModel
            se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel viewModel = mViewModel;


            // Validators and the two Function0 actions are plain getters with no observer, so they
            // are read only when the view model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getRepsValidator()
                    viewModelRepsValidator = viewModel.getRepsValidator();
                    // read viewModel.getTrainingTimeInMinutesValidator()
                    viewModelTrainingTimeInMinutesValidator = viewModel.getTrainingTimeInMinutesValidator();
                    // read viewModel.getOnErrorActionClicked()
                    viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                    // read viewModel.getSetsValidator()
                    viewModelSetsValidator = viewModel.getSetsValidator();
                    // read viewModel.getKgValidator()
                    viewModelKgValidator = viewModel.getKgValidator();
                    // read viewModel.getOnNavigationUpClicked()
                    viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                }
            }
            // Mask 0xc01 is bit 0x1 plus 0x400 and 0x800. If the view model, the LiveData or its
            // value is null, safeUnbox yields 0, which is View.VISIBLE, so mboundView18 stays
            // visible until a value arrives.
            if ((dirtyFlags & 0xc01L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDeleteButtonVisibilityData = null;

                    if (viewModel != null) {
                        // read viewModel.getDeleteButtonVisibilityData()
                        viewModelDeleteButtonVisibilityData = viewModel.getDeleteButtonVisibilityData();
                    }
                    // Registering under id 0 replaces any observer left on the previous LiveData,
                    // and a null LiveData just drops the registration.
                    updateLiveDataRegistration(0, viewModelDeleteButtonVisibilityData);

                    // read viewModel.getDeleteButtonVisibilityData().getValue()
                    viewModelDeleteButtonVisibilityDataInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDeleteButtonVisibilityData != null ? viewModelDeleteButtonVisibilityData.getValue() : null);
            }
            // Same pattern under id 1 for the progress indicator; a missing value also becomes 0
            // (visible).
            if ((dirtyFlags & 0xc02L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;

                    if (viewModel != null) {
                        // read viewModel.getProgressVisibilityData()
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(1, viewModelProgressVisibilityData);

                    // read viewModel.getProgressVisibilityData().getValue()
                    viewModelProgressVisibilityDataInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityData != null ? viewModelProgressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;

                    if (viewModel != null) {
                        // read viewModel.getContentVisibilityData()
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(2, viewModelContentVisibilityData);

                    // read viewModel.getContentVisibilityData().getValue()
                    viewModelContentVisibilityDataInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityData != null ? viewModelContentVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelAddToKcalBudgetWidgetVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.getAddToKcalBudgetWidgetVisibility()
                        viewModelAddToKcalBudgetWidgetVisibility = viewModel.getAddToKcalBudgetWidgetVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelAddToKcalBudgetWidgetVisibility);

                    // read viewModel.getAddToKcalBudgetWidgetVisibility().getValue()
                    viewModelAddToKcalBudgetWidgetVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAddToKcalBudgetWidgetVisibility != null ? viewModelAddToKcalBudgetWidgetVisibility.getValue() : null);
            }
            // The StateFlow is registered through the Kotlin helper under id 4. A null flow leaves
            // the string null, and mboundView10 then gets null text.
            if ((dirtyFlags & 0xc10L) != 0) {
                    kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelKcalTextFlow = null;

                    if (viewModel != null) {
                        // read viewModel.getKcalTextFlow()
                        viewModelKcalTextFlow = viewModel.getKcalTextFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelKcalTextFlow);


                    if (viewModelKcalTextFlow != null) {
                        // read viewModel.getKcalTextFlow().getValue()
                        viewModelKcalTextFlowString = viewModelKcalTextFlow.getValue();
                    }
            }
            // A null LiveData or null value leaves the headline string null, and that null is
            // still passed to the headline adapter.
            if ((dirtyFlags & 0xc20L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelHeadlineData = null;

                    if (viewModel != null) {
                        // read viewModel.getHeadlineData()
                        viewModelHeadlineData = viewModel.getHeadlineData();
                    }
                    updateLiveDataRegistration(5, viewModelHeadlineData);


                    if (viewModelHeadlineData != null) {
                        // read viewModel.getHeadlineData().getValue()
                        viewModelHeadlineDataString = viewModelHeadlineData.getValue();
                    }
            }
            // The Training value decides the layout. When strengthOrStretch is true, mboundView11
            // and mboundView9 are hidden and mboundView13 is shown. When it is false, which also
            // covers a missing view model or a null value, the opposite happens.
            if ((dirtyFlags & 0xc40L) != 0) {
                    androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.logging.activity.Training> viewModelTrainingData = null;

                    if (viewModel != null) {
                        // read viewModel.getTrainingData()
                        viewModelTrainingData = viewModel.getTrainingData();
                    }
                    updateLiveDataRegistration(6, viewModelTrainingData);


                    if (viewModelTrainingData != null) {
                        // read viewModel.getTrainingData().getValue()
                        viewModelTrainingDataValue = viewModelTrainingData.getValue();
                    }


                    // The getters are only called on a non-null Training, so a null value gives a
                    // null name and strengthOrStretch false.
                    if (viewModelTrainingDataValue != null) {
                        // read viewModel.trainingData.value.getName()
                        viewModelTrainingDataName = viewModelTrainingDataValue.getName();
                        // read viewModel.trainingData.value.getStrengthOrStretch()
                        viewModelTrainingDataStrengthOrStretch = viewModelTrainingDataValue.getStrengthOrStretch();
                    }
                    if((dirtyFlags & 0xc40L) != 0) {
                        if(viewModelTrainingDataStrengthOrStretch) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                    // read (viewModel.trainingData.value.strengthOrStretch) ? View.GONE : View.VISIBLE
                    viewModelTrainingDataStrengthOrStretchViewGONEViewVISIBLE = ((viewModelTrainingDataStrengthOrStretch) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (viewModel.trainingData.value.strengthOrStretch) ? View.VISIBLE : View.GONE
                    viewModelTrainingDataStrengthOrStretchViewVISIBLEViewGONE = ((viewModelTrainingDataStrengthOrStretch) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null exception value is still passed on to the error view adapter in the write
            // phase.
            if ((dirtyFlags & 0xc80L) != 0) {
                    androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> viewModelExceptionData = null;

                    if (viewModel != null) {
                        // read viewModel.getExceptionData()
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(7, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.getExceptionData().getValue()
                        viewModelExceptionDataValue = viewModelExceptionData.getValue();
                    }
            }
            // Mask 0xd00 is bit 0x100 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xd00L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDayWarningVisibility = null;

                    if (viewModel != null) {
                        // read viewModel.getDayWarningVisibility()
                        viewModelDayWarningVisibility = viewModel.getDayWarningVisibility();
                    }
                    updateLiveDataRegistration(8, viewModelDayWarningVisibility);

                    // read viewModel.getDayWarningVisibility().getValue()
                    viewModelDayWarningVisibilityInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayWarningVisibility != null ? viewModelDayWarningVisibility.getValue() : null);
            }
            // Mask 0xe00 is bit 0x200 plus 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelSaveButtonTitleData = null;

                    if (viewModel != null) {
                        // read viewModel.getSaveButtonTitleData()
                        viewModelSaveButtonTitleData = viewModel.getSaveButtonTitleData();
                    }
                    updateLiveDataRegistration(9, viewModelSaveButtonTitleData);


                    if (viewModelSaveButtonTitleData != null) {
                        // read viewModel.getSaveButtonTitleData().getValue()
                        viewModelSaveButtonTitleDataString = viewModelSaveButtonTitleData.getValue();
                    }
            }
        }
        // Write phase: each block reuses the mask of its read block, so a view is written only in
        // a pass that also refreshed its value.
        if ((dirtyFlags & 0xc08L) != 0) {
            this.addKcalToDailyBudgetView.setVisibility(viewModelAddToKcalBudgetWidgetVisibilityInt);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.content.setVisibility(viewModelContentVisibilityDataInt);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // The headline text goes through the binding component's adapter for headlineLabel
            // instead of a plain TextView text setter.
            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.headlineLabel, viewModelHeadlineDataString);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelKcalTextFlowString);
        }
        // All four writes depend only on the Training value, so they share mask 0xc40;
        // mboundView11 and mboundView9 always get the same visibility, and mboundView13 gets the
        // opposite.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.mboundView11.setVisibility(viewModelTrainingDataStrengthOrStretchViewGONEViewVISIBLE);
            this.mboundView13.setVisibility(viewModelTrainingDataStrengthOrStretchViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelTrainingDataName);
            this.mboundView9.setVisibility(viewModelTrainingDataStrengthOrStretchViewGONEViewVISIBLE);
        }
        // The validators go to the four number fields: training time to mboundView11, sets to
        // mboundView14, reps to mboundView15 and kg to mboundView16. The error view gets its
        // action and the toolbar its navigation action.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.mboundView11, viewModelTrainingTimeInMinutesValidator);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.mboundView14, viewModelSetsValidator);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.mboundView15, viewModelRepsValidator);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.mboundView16, viewModelKgValidator);
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorActionClicked);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtLogRecipeActivity, viewModelOnNavigationUpClicked);
        }
        // Only a full invalidation attaches the listeners. Their objects never change, and each
        // tap reads the current mViewModel, so re-attaching them on a view model swap is not
        // needed.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView17.setOnClickListener(mCallback69);
            this.mboundView18.setOnClickListener(mCallback70);
            this.mboundView7.setOnClickListener(mCallback68);
        }
        // mboundView17 gets its click listener from the block above and its title from this one,
        // under different masks.
        if ((dirtyFlags & 0xe00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView17, viewModelSaveButtonTitleDataString);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.mboundView18.setVisibility(viewModelDeleteButtonVisibilityDataInt);
        }
        // Hands the current exception value, which may be null, to the error view adapter.
        if ((dirtyFlags & 0xc80L) != 0) {
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionDataValue);
        }
        // mboundView3 is the progress indicator; a missing value makes it visible, because 0 is
        // View.VISIBLE.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView3.setVisibility(viewModelProgressVisibilityDataInt);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            this.mboundView8.setVisibility(viewModelDayWarningVisibilityInt);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper listener: 1 (mboundView7) calls
        // onChangeDayClicked, 2 (mboundView17) calls onSaveClicked and 3 (mboundView18) calls
        // onDeleteClicked. Any other id does nothing, and the clicked view is not used.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read into a local once, so a concurrent setViewModel cannot swap
                // it between the null check and the call; with no view model set, the tap is
                // dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onChangeDayClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same single read and null check as case 1, so a save tap with no view model does
                // nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onSaveClicked();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.logging.activity.ManualTrainingSessionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same single read and null check as case 1, so a delete tap with no view model
                // does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteClicked();
                }
                break;
            }
        }
    }

}
