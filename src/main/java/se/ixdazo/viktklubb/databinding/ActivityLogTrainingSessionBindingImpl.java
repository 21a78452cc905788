/*
 * Binds a LogTrainingSessionViewModel to the training-session logging screen. Ten LiveData values
 * from the view model drive texts, visibilities, the toolbar menu and the error view, and two
 * buttons pass clicks back to it. Each observed LiveData has a slot number from 0 to 9, which is
 * also the bit it sets in mDirtyFlags; 0x400 marks a new view model and 0x800 a full refresh.
 * Observers and setters only record bits and ask for a rebind. executeBindings later takes and
 * clears the bits under the lock, re-reads only the affected values and pushes them to the views.
 * Clicks go through _internalCallbackOnClick, which routes each one by the id given to its
 * listener.
 */
package se.ixdazo.viktklubb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;
import se.ixdazo.viktklubb.features.error.LocalizedException;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18;
import se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField;
import se.ixdazo.viktklubb.features.logging.activity.LogTrainingSessionViewModel;
import se.ixdazo.viktklubb.features.logging.activity.Training;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;

/**
 * Implements the click-listener interface so both button listeners can call back into this binding
 * with a numeric id instead of each holding its own view model reference.
 */
public class ActivityLogTrainingSessionBindingImpl extends ActivityLogTrainingSessionBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts and no views mapped by id alone, so mapBindings receives null
     * for both tables.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds the pending-change bits: 0x1 through 0x200 for each LiveData slot, 0x400 for a
     * replaced view model and 0x800 for a full refresh. It starts with all bits set, so
     * hasPendingBindings reports true until invalidateAll in the constructor narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;
    private final TextView kcalTextView;
    private final NumberLabeledTextField mboundView11;
    private final LinearLayout mboundView12;
    private final NumberLabeledTextField mboundView13;
    private final NumberLabeledTextField mboundView14;
    private final NumberLabeledTextField mboundView15;
    private final Button mboundView16;
    private final ErrorView mboundView2;
    private final ProgressIndicatorView mboundView3;
    private final TextView trainingNameView;
    private final Button mboundView7;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ActivityLogTrainingSessionBindingImpl(
            final DataBindingComponent bindingComponent, final View root) {
        // 17 is the size of the view array that mapBindings fills; indexes 0 to 16 are all cast
        // below, so a layout with more bound views would need this number raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityLogTrainingSessionBindingImpl(
            final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // 10 is the count of observed LiveData slots. It must match the localFieldId cases 0 to 9
        // in onFieldChange and the slot numbers passed to updateLiveDataRegistration. Array
        // entries 4, 6, 0 and 1 become the views that the base class exposes.
        super(bindingComponent, root, 10
                , (NestedScrollView) bindings[4]
                , (UnderlinedTitle18) bindings[6]
                , (LinearLayout) bindings[0]
                , (TransparentToolbar) bindings[1]
                );
        // Fails at construction when no binding component was supplied, because executeBindings
        // calls getters on mBindingComponent for the toolbar, headline, text-field and error
        // adapters.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        // Clears the tag that marked this view for mapping; the same is done for every mapped view
        // below.
        this.content.setTag(null);
        this.headlineLabel.setTag(null);
        this.kcalTextView = (TextView) bindings[10];
        this.kcalTextView.setTag(null);
        this.mboundView11 = (NumberLabeledTextField) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (NumberLabeledTextField) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (NumberLabeledTextField) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (NumberLabeledTextField) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (Button) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ProgressIndicatorView) bindings[3];
        this.mboundView3.setTag(null);
        this.trainingNameView = (TextView) bindings[5];
        this.trainingNameView.setTag(null);
        this.mboundView7 = (Button) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rootAtLogTrainingSessionActivity.setTag(null);
        this.toolbarAtLogRecipeActivity.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.mCallback1 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // mCallback1 carries id 2 and is set on mboundView16 for saving. mCallback2 carries id 1
        // and is set on mboundView7 for changing the day. _internalCallbackOnClick switches on
        // these ids, so they must stay in step with the cases there.
        this.mCallback2 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; until it runs, the views show only their layout
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because 0x800 is part of every mask tested in
                // executeBindings, so it alone forces every value to be re-read. It is also the
                // only bit that attaches the click listeners.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the bits, and true again after
            // any change notification or setViewModel.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 5, the view model, is accepted. Any other id returns false so the
        // caller learns that the variable does not belong to this layout.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.logging.activity.LogTrainingSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LogTrainingSessionViewModel ViewModel) {
        // Only the reference is stored here. The new view model's LiveData are read and observed
        // in the next executeBindings, where bit 0x400 makes every section re-read its value and
        // re-register its slot.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData emits. localFieldId is the slot the LiveData was
        // registered under in executeBindings, so each case casts to that slot's type. An unknown
        // slot returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadlineData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTrainingData((androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.logging.activity.Training>) object, fieldId);
            case 2 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException>) object, fieldId);
            case 3 :
                return onChangeViewModelDayWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelKcalTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelToolbarMenuData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 8 :
                return onChangeViewModelSaveButtonTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSubHeadlineData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets bit 1 << slot when fieldId is 0, which is how a LiveData value
     * change is reported; here slot 0 gives 0x1. It returns true so a rebind is requested, and any
     * other fieldId is ignored.
     */
    private boolean onChangeViewModelHeadlineData(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 gives bit 0x2. Besides the training name, this bit also recomputes which input groups
     * are visible.
     */
    private boolean onChangeViewModelTrainingData(androidx.lifecycle.LiveData<se.ixdazo.viktklubb.features.logging.activity.Training> ViewModelTrainingData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.features.error.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 gives bit 0x8 and drives only the visibility of mboundView8.
     */
    private boolean onChangeViewModelDayWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDayWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKcalTextData(androidx.lifecycle.LiveData<java.lang.String> ViewModelKcalTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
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
    /**
     * Slot 7 gives bit 0x80 and refreshes the toolbar's menu items, but not their action
     * listeners.
     */
    private boolean onChangeViewModelToolbarMenuData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelToolbarMenuData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonTitleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSaveButtonTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubHeadlineData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubHeadlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock. A change that arrives while the views are
            // being updated then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<String> viewModelHeadlineData = null;
        String viewModelHeadlineDataGetValue = null;
        LiveData<Training> viewModelTrainingData = null;
        Training viewModelTraining = null;
        String viewModelTrainingDataName = null;
        boolean viewModelTrainingStrengthOrStretch = false;
        int androidxViewViewGONEViewModelTra = 0;
        int androidxViewViewVISIBLEViewModelTra = 0;
        MutableLiveData<LocalizedException> viewModelExceptionData = null;
        LocalizedException viewModelExceptionDataGetValue = null;
        MutableLiveData<Integer> viewModelDayWarningVisibility = null;
        int viewModelDayWarningVisibilityGetValue = 0;
        LiveData<String> viewModelKcalTextData = null;
        String viewModelKcalTextDataGetValue = null;
        MutableLiveData<Integer> viewModelProgressVisibilityData = null;
        int viewModelProgressVisibilityDataGetValue = 0;
        MutableLiveData<Integer> viewModelContentVisibilityData = null;
        int viewModelContentVisibilityDataGetValue = 0;
        MutableLiveData<List<Integer>> viewModelToolbarMenuData = null;
        List<Integer> viewModelToolbarMenuDataGetValue = null;
        LiveData<String> viewModelSaveButtonTitleData = null;
        String viewModelSaveButtonTitleDataGetValue = null;
        LiveData<String> viewModelSubHeadlineData = null;
        String viewModelSubHeadlineDataGetValue = null;
        TextFieldIntValidator viewModelSetsValidator = null;
        TextFieldIntValidator viewModelRepsValidator = null;
        TextFieldIntValidator viewModelKgValidator = null;
        TextFieldIntValidator viewModelTrainingTimeInMinutesValidator = null;
        Map<Integer, Function0<Unit>> viewModelToolbarMenuActionsListener = null;
        Function0<Unit> viewModelOnNavigationUpClicked = null;
        Function0<Unit> viewModelOnErrorActionClicked = null;
        // Read once so the whole pass works with a single view model reference.
        LogTrainingSessionViewModel viewModel = mViewModel;

        // 0xfff covers every bit this class sets, so no value is read when nothing is pending.
        // Each section mask below combines its own bit with 0x400 and 0x800; for example, 0xc01 =
        // 0x800 | 0x400 | 0x1 for the headline.
        if ((dirtyFlags & 0xfffL) != 0) {


            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headlineData
                        viewModelHeadlineData = viewModel.getHeadlineData();
                    }
                    // Runs even when viewModel is null. The slot then observes nothing and the
                    // headline is bound as null, so replacing or removing the view model also
                    // detaches the old LiveData.
                    updateLiveDataRegistration(0, viewModelHeadlineData);


                    if (viewModelHeadlineData != null) {
                        // read viewModel.headlineData.getValue()
                        viewModelHeadlineDataGetValue = viewModelHeadlineData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trainingData
                        viewModelTrainingData = viewModel.getTrainingData();
                    }
                    updateLiveDataRegistration(1, viewModelTrainingData);


                    if (viewModelTrainingData != null) {
                        // read viewModel.trainingData.getValue()
                        viewModelTraining = viewModelTrainingData.getValue();
                    }


                    // A null Training leaves the name null and strengthOrStretch false, which
                    // selects the non-strength layout below.
                    if (viewModelTraining != null) {
                        // read viewModel.training.name
                        viewModelTrainingDataName = viewModelTraining.getName();
                        // read viewModel.training.strengthOrStretch
                        viewModelTrainingStrengthOrStretch = viewModelTraining.getStrengthOrStretch();
                    }
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelTrainingStrengthOrStretch) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.training.strengthOrStretch ? View.GONE : View.VISIBLE
                    androidxViewViewGONEViewModelTra = ((viewModelTrainingStrengthOrStretch) ? (View.GONE) : (View.VISIBLE));
                    // read viewModel.training.strengthOrStretch ? View.VISIBLE : View.GONE
                    androidxViewViewVISIBLEViewModelTra = ((viewModelTrainingStrengthOrStretch) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(2, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayWarningVisibility
                        viewModelDayWarningVisibility = viewModel.getDayWarningVisibility();
                    }
                    // safeUnbox turns a missing view model, a missing LiveData or a null value
                    // into 0. That is View.VISIBLE, so the day warning is shown in those cases.
                    updateLiveDataRegistration(3, viewModelDayWarningVisibility);


                    // read viewModel.dayWarningVisibility.getValue()
                    viewModelDayWarningVisibilityGetValue = safeUnbox(viewModelDayWarningVisibility != null
                            ? viewModelDayWarningVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.kcalTextData
                        viewModelKcalTextData = viewModel.getKcalTextData();
                    }
                    updateLiveDataRegistration(4, viewModelKcalTextData);


                    if (viewModelKcalTextData != null) {
                        // read viewModel.kcalTextData.getValue()
                        viewModelKcalTextDataGetValue = viewModelKcalTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    // The same unboxing applies: a null progress value yields 0 and leaves the
                    // progress indicator visible.
                    updateLiveDataRegistration(5, viewModelProgressVisibilityData);


                    // read viewModel.progressVisibilityData.getValue()
                    viewModelProgressVisibilityDataGetValue = safeUnbox(viewModelProgressVisibilityData != null
                            ? viewModelProgressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    // A null content visibility likewise yields 0, so the content is visible until
                    // the view model sets another value.
                    updateLiveDataRegistration(6, viewModelContentVisibilityData);


                    // read viewModel.contentVisibilityData.getValue()
                    viewModelContentVisibilityDataGetValue = safeUnbox(viewModelContentVisibilityData != null
                            ? viewModelContentVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarMenuData
                        viewModelToolbarMenuData = viewModel.getToolbarMenuData();
                    }
                    updateLiveDataRegistration(7, viewModelToolbarMenuData);


                    if (viewModelToolbarMenuData != null) {
                        // read viewModel.toolbarMenuData.getValue()
                        viewModelToolbarMenuDataGetValue = viewModelToolbarMenuData.getValue();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonTitleData
                        viewModelSaveButtonTitleData = viewModel.getSaveButtonTitleData();
                    }
                    updateLiveDataRegistration(8, viewModelSaveButtonTitleData);


                    if (viewModelSaveButtonTitleData != null) {
                        // read viewModel.saveButtonTitleData.getValue()
                        viewModelSaveButtonTitleDataGetValue = viewModelSaveButtonTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subHeadlineData
                        viewModelSubHeadlineData = viewModel.getSubHeadlineData();
                    }
                    updateLiveDataRegistration(9, viewModelSubHeadlineData);


                    if (viewModelSubHeadlineData != null) {
                        // read viewModel.subHeadlineData.getValue()
                        viewModelSubHeadlineDataGetValue = viewModelSubHeadlineData.getValue();
                    }
            }
            // 0xc00 contains no LiveData bit. The validators, the menu action map and the
            // navigation and error callbacks come from plain getters and are read only when the
            // view model is set or everything is invalidated. Replacing them inside an existing
            // view model is therefore not reflected in the views.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.setsValidator
                        viewModelSetsValidator = viewModel.getSetsValidator();
                        // read viewModel.repsValidator
                        viewModelRepsValidator = viewModel.getRepsValidator();
                        // read viewModel.kgValidator
                        viewModelKgValidator = viewModel.getKgValidator();
                        // read viewModel.trainingTimeInMinutesValidator
                        viewModelTrainingTimeInMinutesValidator = viewModel.getTrainingTimeInMinutesValidator();
                        // read viewModel.toolbarMenuActionsListener
                        viewModelToolbarMenuActionsListener = viewModel.getToolbarMenuActionsListener();
                        // read viewModel.onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                        // read viewModel.onErrorActionClicked
                        viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                    }
            }
        }
        // All view writes happen after all reads, each behind the same mask as its read, so a
        // value is only pushed when it was re-read in this pass.
        if ((dirtyFlags & 0xc40L) != 0) {
            this.content.setVisibility(viewModelContentVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            // Headline and subtitle go to the same view through separate adapter calls, so each
            // can change on its own bit without resetting the other.
            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.headlineLabel, viewModelHeadlineDataGetValue);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            this.mBindingComponent.getUnderlinedHeadlineBindings().setSubtitleText(this.headlineLabel, viewModelSubHeadlineDataGetValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            TextViewBindingAdapter.setText(this.kcalTextView, viewModelKcalTextDataGetValue);
        }
        // Worked example: if strengthOrStretch is true, mboundView11 and mboundView9 become GONE
        // and mboundView12 becomes VISIBLE. If it is false, including when no training is loaded,
        // the reverse happens.
        if ((dirtyFlags & 0xc02L) != 0) {
            this.mboundView11.setVisibility(androidxViewViewGONEViewModelTra);
            this.mboundView12.setVisibility(androidxViewViewVISIBLEViewModelTra);
            TextViewBindingAdapter.setText(this.trainingNameView, viewModelTrainingDataName);
            this.mboundView9.setVisibility(androidxViewViewGONEViewModelTra);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // The time-in-minutes validator goes to mboundView11, and the sets, reps and kg
            // validators go to mboundView13, mboundView14 and mboundView15.
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.mboundView11, viewModelTrainingTimeInMinutesValidator);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.mboundView13, viewModelSetsValidator);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.mboundView14, viewModelRepsValidator);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.mboundView15, viewModelKgValidator);
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorActionClicked);
            // Menu actions and navigation are bound together with the validators, so they refresh
            // only on 0x400 or 0x800.
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtLogRecipeActivity, viewModelToolbarMenuActionsListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtLogRecipeActivity, viewModelOnNavigationUpClicked);
        }
        // Listeners are attached only on a full refresh. They read mViewModel at click time, so a
        // later setViewModel does not need to reattach them.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView16.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The save button's label comes from slot 8, so a change there does not re-read any
            // other value.
            TextViewBindingAdapter.setText(this.mboundView16, viewModelSaveButtonTitleDataGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            // Passes the current exception, which may be null, to the error view.
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.mboundView3.setVisibility(viewModelProgressVisibilityDataGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            this.mboundView8.setVisibility(viewModelDayWarningVisibilityGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            // Menu items come from slot 7; the actions for them were attached in the 0xc00
            // section.
            this.mBindingComponent.getToolbarBindings().setToolbarMenuActions(this.toolbarAtLogRecipeActivity, viewModelToolbarMenuDataGetValue);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LogTrainingSessionViewModel viewModel = mViewModel;
        // Each click reads mViewModel once; when no view model is set, the click does nothing.
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull2 = false;



        switch(sourceId) {
            // Id 2 belongs to mCallback1 on mboundView16 and saves the session.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSaveClicked();
                }
                break;
            }
            // Id 1 belongs to mCallback2 on mboundView7 and asks the view model to change the day.
            case 1: {
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel.onChangeDayClicked();
                }
                break;
            }
        }
    }
}
