/*
 * Keeps the views of a recipe-logging screen in step with a LogRecipeViewModel and sends three
 * button clicks back to it. Each observed LiveData sits in a numbered slot, and that slot's change
 * handler sets one bit in the mDirtyFlags mask. setViewModel sets bit 17 and invalidateAll sets
 * bit 18, and both bits are part of every mask that executeBindings tests, so either one refreshes
 * every view. executeBindings takes and clears the mask under the instance lock, re-fetches only
 * the LiveData whose bits are set, and moves its observers to the fetched objects. It then pushes
 * the values into views, mostly through setters obtained from the binding component. Clicks arrive
 * through three OnClickListener objects that call _internalCallbackOnClick with source ids 1 to 3,
 * and those calls look up the current view model at the moment of the click.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.generated.callback.OnClickListener;

/**
 * Holds the views that the parent binding does not expose as mboundView fields, each named after
 * its index in the bindings array, plus the three click callbacks. After construction, the mutable
 * state is mDirtyFlags and the inherited mViewModel. Every read or write of the mask after
 * construction happens inside synchronized(this).
 */
public class ActivityLogRecipeBindingImpl extends ActivityLogRecipeBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings has none to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view is located by id alone; mapBindings finds every bound view from the
     * root instead.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Each mboundViewN holds the view at index N of the array built by mapBindings. The
     * constructor casts it, so a layout whose view at that index has another type fails with
     * ClassCastException when the binding is created.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.LabeledDropdown mboundView13;
    @NonNull
    private final android.widget.Button mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionCaloriesTable mboundView18;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.error.ErrorView mboundView2;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.ProgressIndicatorView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.Button mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Listener ids do not follow the field numbers: mCallback3 carries source id 1 (recipe details
     * button), mCallback1 carries id 2 (mboundView9) and mCallback2 carries id 3 (mboundView15).
     * _internalCallbackOnClick switches on these ids.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    /**
     * Collects 19 views, indices 0 to 18, under root into the bindings array that the private
     * constructor then casts into fields.
     */
    public ActivityLogRecipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 17 passed on is the number of LiveData slots, 0 to 16, that onFieldChange and
     * updateLiveDataRegistration use. The seven views cast here, from indices 8, 17, 14, 6, 4, 0
     * and 1, become the named fields of the parent class.
     */
    private ActivityLogRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5) bindings[8]
            , (se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart) bindings[17]
            , (se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField) bindings[14]
            , (android.widget.Button) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            );
        // executeBindings calls getters such as getToolbarBindings on mBindingComponent, so a
        // missing component is reported here at construction instead of on the first rebind.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        // mapBindings has already located these views, so their tags are reset to null one by one;
        // the order of these calls does not affect the result.
        this.headlineLabel.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (se.ixdazo.viktklubb.core.view.LabeledDropdown) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView18 = (se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionCaloriesTable) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.view.error.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.Button) bindings[9];
        this.mboundView9.setTag(null);
        this.nutritionsCaloriesPieChart.setTag(null);
        this.portionsTextFieldAtLogRecipeActivity.setTag(null);
        this.recipeDetailsButtonAtLogRecipeActivity.setTag(null);
        this.recyclerViewAtLogRecipeActivity.setTag(null);
        this.rootAtLogRecipeActivity.setTag(null);
        this.toolbarAtLogRecipeActivity.setTag(null);
        // Links root with this binding so the binding can be looked up from the root view later.
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 1);
        mCallback1 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 3);
        // Sets bit 18 and schedules the first pass. Because 0x40000 lies inside every mask tested
        // in executeBindings, that pass reads every value and also attaches the three click
        // listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns the mask rather than ORing into it, because bit 18 alone already selects every
        // read and every view write. For example, 0x40000 passes the 0x60001 test for the kcal
        // label and the 0x60000 test for the view model's handlers.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Asks for executeBindings to run later rather than binding now, so several invalidations
        // before that run are handled by one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Also true right after construction, when mDirtyFlags still holds 0x40000 from
        // invalidateAll until the first pass clears it.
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
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel ViewModel) {
        // The field is written outside the lock, but the bit that tells executeBindings to use it
        // is set under the lock.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 17 is in every mask executeBindings tests, so a new view model, or null,
            // refreshes every view and moves all 17 LiveData observers to the new model's
            // LiveData. For example, 0x20000 passes 0x60000, 0x60004 and 0x70000 alike.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies listeners of this binding that property 5, the same id setVariable accepts, has
        // changed, before the rebind is requested.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKcalLabelData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelImageData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.ImageConfiguration>) object, fieldId);
            case 2 :
                return onChangeViewModelMealDropdownItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>>) object, fieldId);
            case 3 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelCategoryAndDayVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelRecipeDetailsButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedMealData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>) object, fieldId);
            case 8 :
                return onChangeViewModelSubHeadlineData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelAmountLabelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelHeadlineData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException>) object, fieldId);
            case 12 :
                return onChangeViewModelDayWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 13 :
                return onChangeViewModelToolbarMenuData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 14 :
                return onChangeViewModelRecipeData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.Recipe>) object, fieldId);
            case 15 :
                return onChangeViewModelSaveButtonTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeViewModelEnergyDistributionVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; any other field id returns false and changes nothing.
     * Slot 0 sets bit 0x1, which makes the next pass re-read the kcal label and set the text of
     * mboundView12.
     */
    private boolean onChangeViewModelKcalLabelData(androidx.lifecycle.MutableLiveData<String> ViewModelKcalLabelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: the next pass re-reads the image configuration and reloads mboundView5
     * through the image view setter.
     */
    private boolean onChangeViewModelImageData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.ImageConfiguration> ViewModelImageData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: a new list of meal items is handed to the dropdown mboundView13.
     */
    private boolean onChangeViewModelMealDropdownItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>> ViewModelMealDropdownItemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: only the visibility of the progress indicator mboundView3 is refreshed.
     */
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: refreshes the visibility of recyclerViewAtLogRecipeActivity.
     */
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: one value drives the visibility of both the dropdown mboundView13 and the
     * button mboundView9.
     */
    private boolean onChangeViewModelCategoryAndDayVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCategoryAndDayVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: refreshes the visibility of the recipe details button.
     */
    private boolean onChangeViewModelRecipeDetailsButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRecipeDetailsButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: the dropdown is given the LiveData object itself for its selection, not
     * just its value.
     */
    private boolean onChangeViewModelSelectedMealData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>> ViewModelSelectedMealData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: refreshes both the text and the visibility of mboundView10.
     */
    private boolean onChangeViewModelSubHeadlineData(androidx.lifecycle.MutableLiveData<String> ViewModelSubHeadlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: refreshes the label of the portions text field.
     */
    private boolean onChangeViewModelAmountLabelData(androidx.lifecycle.MutableLiveData<String> ViewModelAmountLabelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: the headline text goes through the underlined headline setter.
     */
    private boolean onChangeViewModelHeadlineData(androidx.lifecycle.MutableLiveData<String> ViewModelHeadlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: the exception is handed to the error view mboundView2.
     */
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: sets only the visibility of mboundView11; its text is not bound here.
     */
    private boolean onChangeViewModelDayWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDayWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000: the menu item ids are handed to the toolbar.
     */
    private boolean onChangeViewModelToolbarMenuData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelToolbarMenuData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000: one recipe value feeds three views, namely the calories table, the name
     * text and the pie chart.
     */
    private boolean onChangeViewModelRecipeData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.Recipe> ViewModelRecipeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, bit 0x8000: refreshes the text of the save button mboundView15.
     */
    private boolean onChangeViewModelSaveButtonTitleData(androidx.lifecycle.MutableLiveData<String> ViewModelSaveButtonTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000: refreshes the visibility of the container mboundView16.
     */
    private boolean onChangeViewModelEnergyDistributionVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEnergyDistributionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means a LiveData change that arrives during
        // this pass sets its bit again and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel viewModel = mViewModel;
        // viewModel.getToolbarMenuActionsListener()
        java.util.Map<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelToolbarMenuActionsListener = null;
        // viewModel.getOnErrorActionClicked()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorActionClicked = null;
        // viewModel.getOnNavigationUpClicked()
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        // viewModel.getAmountValidator()
        se.ixdazo.viktklubb.core.databinding.validators.TextFieldFloatValidator viewModelAmountValidator = null;
        // kcalLabel
        java.lang.String kcalLabel = null;
        // imageConfiguration
        se.ixdazo.viktklubb.model.ImageConfiguration imageConfiguration = null;
        // mealDropdownItems
        java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>> mealDropdownItems = null;
        // progressVisibility
        int progressVisibility = 0;
        // contentVisibility
        int contentVisibility = 0;
        // categoryAndDayVisibility
        int categoryAndDayVisibility = 0;
        // recipeDetailsButtonVisibility
        int recipeDetailsButtonVisibility = 0;
        // viewModel.getSelectedMealData()
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>> viewModelSelectedMealData = null;
        // subHeadline
        java.lang.String subHeadline = null;
        // subHeadlineVisibility
        int subHeadlineVisibility = 0;
        // amountLabel
        java.lang.String amountLabel = null;
        // headlineText
        java.lang.String headlineText = null;
        // exception
        se.ixdazo.viktklubb.core.errors.LocalizedException exception = null;
        // dayWarningVisibility
        int dayWarningVisibility = 0;
        // toolbarMenuItems
        java.util.List<java.lang.Integer> toolbarMenuItems = null;
        // recipeCalories
        se.ixdazo.viktklubb.model.MacronutrientsCalories recipeCalories = null;
        // recipeEnergyDistribution
        se.ixdazo.viktklubb.model.EnergyDistribution recipeEnergyDistribution = null;
        // recipeName
        java.lang.String recipeName = null;
        // saveButtonTitle
        java.lang.String saveButtonTitle = null;
        // energyDistributionVisibility
        int energyDistributionVisibility = 0;

        // 0x7ffff covers bits 0 to 18, which are all the bits the change handlers, setViewModel
        // and invalidateAll can set. With none of them set, every read is skipped.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // These four values come from plain getters, not LiveData, so nothing observes them.
            // They are re-read only when the view model is replaced (bit 17) or everything is
            // invalidated (bit 18). With a null view model they stay null and are passed as null
            // to the error view, text field and toolbar setters.
            if ((dirtyFlags & 0x60000L) != 0) {
                if (viewModel != null) {
                    // viewModel.getToolbarMenuActionsListener()
                    viewModelToolbarMenuActionsListener = viewModel.getToolbarMenuActionsListener();
                    // viewModel.getOnErrorActionClicked()
                    viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                    // viewModel.getOnNavigationUpClicked()
                    viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                    // viewModel.getAmountValidator()
                    viewModelAmountValidator = viewModel.getAmountValidator();
                }
            }
            // Each block follows one pattern. It fetches the LiveData and hands it to
            // updateLiveDataRegistration, so slot 0 observes this object, dropping any previous
            // one, or observes nothing when it is null. It then reads the current value. For
            // example, with a null view model the slot is cleared, kcalLabel stays null and
            // mboundView12 is given null text.
            if ((dirtyFlags & 0x60001L) != 0) {
                // viewModel.getKcalLabelData()
                androidx.lifecycle.LiveData<java.lang.String> viewModelKcalLabelData = null;
                if (viewModel != null) {
                    viewModelKcalLabelData = viewModel.getKcalLabelData();
                }
                updateLiveDataRegistration(0, viewModelKcalLabelData);
                if (viewModelKcalLabelData != null) {
                    kcalLabel = viewModelKcalLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0) {
                // viewModel.getImageData()
                androidx.lifecycle.LiveData<se.ixdazo.viktklubb.model.ImageConfiguration> viewModelImageData = null;
                if (viewModel != null) {
                    viewModelImageData = viewModel.getImageData();
                }
                updateLiveDataRegistration(1, viewModelImageData);
                if (viewModelImageData != null) {
                    imageConfiguration = viewModelImageData.getValue();
                }
            }
            if ((dirtyFlags & 0x60004L) != 0) {
                // viewModel.getMealDropdownItemsData()
                androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>> viewModelMealDropdownItemsData = null;
                if (viewModel != null) {
                    viewModelMealDropdownItemsData = viewModel.getMealDropdownItemsData();
                }
                updateLiveDataRegistration(2, viewModelMealDropdownItemsData);
                if (viewModelMealDropdownItemsData != null) {
                    mealDropdownItems = viewModelMealDropdownItemsData.getValue();
                }
            }
            if ((dirtyFlags & 0x60008L) != 0) {
                // viewModel.getProgressVisibilityData()
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
                if (viewModel != null) {
                    viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                }
                updateLiveDataRegistration(3, viewModelProgressVisibilityData);
                // safeUnbox turns a missing Integer into 0, and 0 is View.VISIBLE, so an unset or
                // absent visibility value shows the progress indicator rather than hiding it.
                progressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityData != null ? viewModelProgressVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x60010L) != 0) {
                // viewModel.getContentVisibilityData()
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelContentVisibilityData = null;
                if (viewModel != null) {
                    viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                }
                updateLiveDataRegistration(4, viewModelContentVisibilityData);
                contentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityData != null ? viewModelContentVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x60020L) != 0) {
                // viewModel.getCategoryAndDayVisibilityData()
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelCategoryAndDayVisibilityData = null;
                if (viewModel != null) {
                    viewModelCategoryAndDayVisibilityData = viewModel.getCategoryAndDayVisibilityData();
                }
                updateLiveDataRegistration(5, viewModelCategoryAndDayVisibilityData);
                // The same unboxed value later sets the visibility of both mboundView13 and
                // mboundView9.
                categoryAndDayVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCategoryAndDayVisibilityData != null ? viewModelCategoryAndDayVisibilityData.getValue() : null);
            }
            if ((dirtyFlags & 0x60040L) != 0) {
                // viewModel.getRecipeDetailsButtonVisibility()
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelRecipeDetailsButtonVisibility = null;
                if (viewModel != null) {
                    viewModelRecipeDetailsButtonVisibility = viewModel.getRecipeDetailsButtonVisibility();
                }
                updateLiveDataRegistration(6, viewModelRecipeDetailsButtonVisibility);
                recipeDetailsButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecipeDetailsButtonVisibility != null ? viewModelRecipeDetailsButtonVisibility.getValue() : null);
            }
            // Here the LiveData object itself, not its value, is what setSelectedItem receives
            // further down. With a null view model that setter receives null.
            if ((dirtyFlags & 0x60080L) != 0) {
                // viewModel.getSelectedMealData()
                if (viewModel != null) {
                    viewModelSelectedMealData = viewModel.getSelectedMealData();
                }
                updateLiveDataRegistration(7, viewModelSelectedMealData);
                if (viewModelSelectedMealData != null) {
                    // selectedMealItem
                    se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory> selectedMealItem = viewModelSelectedMealData.getValue();
                }
            }
            // The sub-headline text also decides its own visibility. Only a null value hides
            // mboundView10 with GONE, so clearing the LiveData value removes that line from the
            // layout.
            if ((dirtyFlags & 0x60100L) != 0) {
                // viewModel.getSubHeadlineData()
                androidx.lifecycle.LiveData<java.lang.String> viewModelSubHeadlineData = null;
                if (viewModel != null) {
                    viewModelSubHeadlineData = viewModel.getSubHeadlineData();
                }
                updateLiveDataRegistration(8, viewModelSubHeadlineData);
                if (viewModelSubHeadlineData != null) {
                    subHeadline = viewModelSubHeadlineData.getValue();
                }
                // subHeadlineVisible
                boolean subHeadlineVisible = (subHeadline) != (null);
                // Bits 19 and 20 are set only in the local copy, outside 0x7ffff, and are never
                // written back into mDirtyFlags.
                if ((dirtyFlags & 0x60100L) != 0) {
                    if (subHeadlineVisible) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // subHeadlineVisible ? View.VISIBLE : View.GONE
                subHeadlineVisibility = subHeadlineVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x60200L) != 0) {
                // viewModel.getAmountLabelData()
                androidx.lifecycle.LiveData<java.lang.String> viewModelAmountLabelData = null;
                if (viewModel != null) {
                    viewModelAmountLabelData = viewModel.getAmountLabelData();
                }
                updateLiveDataRegistration(9, viewModelAmountLabelData);
                if (viewModelAmountLabelData != null) {
                    amountLabel = viewModelAmountLabelData.getValue();
                }
            }
            if ((dirtyFlags & 0x60400L) != 0) {
                // viewModel.getHeadlineData()
                androidx.lifecycle.LiveData<java.lang.String> viewModelHeadlineData = null;
                if (viewModel != null) {
                    viewModelHeadlineData = viewModel.getHeadlineData();
                }
                updateLiveDataRegistration(10, viewModelHeadlineData);
                if (viewModelHeadlineData != null) {
                    headlineText = viewModelHeadlineData.getValue();
                }
            }
            if ((dirtyFlags & 0x60800L) != 0) {
                // viewModel.getExceptionData()
                androidx.lifecycle.LiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> viewModelExceptionData = null;
                if (viewModel != null) {
                    viewModelExceptionData = viewModel.getExceptionData();
                }
                updateLiveDataRegistration(11, viewModelExceptionData);
                if (viewModelExceptionData != null) {
                    exception = viewModelExceptionData.getValue();
                }
            }
            if ((dirtyFlags & 0x61000L) != 0) {
                // viewModel.getDayWarningVisibility()
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelDayWarningVisibility = null;
                if (viewModel != null) {
                    viewModelDayWarningVisibility = viewModel.getDayWarningVisibility();
                }
                updateLiveDataRegistration(12, viewModelDayWarningVisibility);
                dayWarningVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayWarningVisibility != null ? viewModelDayWarningVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x62000L) != 0) {
                // viewModel.getToolbarMenuData()
                androidx.lifecycle.LiveData<java.util.List<java.lang.Integer>> viewModelToolbarMenuData = null;
                if (viewModel != null) {
                    viewModelToolbarMenuData = viewModel.getToolbarMenuData();
                }
                updateLiveDataRegistration(13, viewModelToolbarMenuData);
                if (viewModelToolbarMenuData != null) {
                    toolbarMenuItems = viewModelToolbarMenuData.getValue();
                }
            }
            // recipeCalories, recipeEnergyDistribution and recipeName stay null when the view
            // model, its LiveData or the recipe value is null, and those nulls are then written to
            // all three views.
            if ((dirtyFlags & 0x64000L) != 0) {
                // viewModel.getRecipeData()
                androidx.lifecycle.LiveData<se.ixdazo.viktklubb.model.Recipe> viewModelRecipeData = null;
                if (viewModel != null) {
                    viewModelRecipeData = viewModel.getRecipeData();
                }
                updateLiveDataRegistration(14, viewModelRecipeData);
                // recipeData
                se.ixdazo.viktklubb.model.Recipe recipeData = null;
                if (viewModelRecipeData != null) {
                    recipeData = viewModelRecipeData.getValue();
                }
                if (recipeData != null) {
                    recipeCalories = recipeData.getCalories();
                    recipeEnergyDistribution = recipeData.getEnergyDistribution();
                    recipeName = recipeData.getName();
                }
            }
            if ((dirtyFlags & 0x68000L) != 0) {
                // viewModel.getSaveButtonTitleData()
                androidx.lifecycle.LiveData<java.lang.String> viewModelSaveButtonTitleData = null;
                if (viewModel != null) {
                    viewModelSaveButtonTitleData = viewModel.getSaveButtonTitleData();
                }
                updateLiveDataRegistration(15, viewModelSaveButtonTitleData);
                if (viewModelSaveButtonTitleData != null) {
                    saveButtonTitle = viewModelSaveButtonTitleData.getValue();
                }
            }
            // 0x70000 is bit 16 plus bits 17 and 18, and the same mask guards the visibility write
            // for mboundView16.
            if ((dirtyFlags & 0x70000L) != 0) {
                // viewModel.getEnergyDistributionVisibility()
                androidx.lifecycle.LiveData<java.lang.Integer> viewModelEnergyDistributionVisibility = null;
                if (viewModel != null) {
                    viewModelEnergyDistributionVisibility = viewModel.getEnergyDistributionVisibility();
                }
                updateLiveDataRegistration(16, viewModelEnergyDistributionVisibility);
                energyDistributionVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEnergyDistributionVisibility != null ? viewModelEnergyDistributionVisibility.getValue() : null);
            }
        }
        // The write phase starts here, and each setter sees only values computed in the read phase
        // above. The headline setter comes from the binding component, not from the view itself.
        if ((dirtyFlags & 0x60400L) != 0) {
            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.headlineLabel, headlineText);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, subHeadline);
            this.mboundView10.setVisibility(subHeadlineVisibility);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.mboundView11.setVisibility(dayWarningVisibility);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, kcalLabel);
        }
        // The dropdown and the button mboundView9 are shown or hidden together from one value.
        if ((dirtyFlags & 0x60020L) != 0) {
            this.mboundView13.setVisibility(categoryAndDayVisibility);
            this.mboundView9.setVisibility(categoryAndDayVisibility);
        }
        // If the items and the selection change in the same pass, setItems runs before
        // setSelectedItem.
        if ((dirtyFlags & 0x60004L) != 0) {
            this.mBindingComponent.getLabeledDropdownBindings().setItems(this.mboundView13, mealDropdownItems);
        }
        if ((dirtyFlags & 0x60080L) != 0) {
            this.mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.mboundView13, viewModelSelectedMealData);
        }
        // The listeners are attached only on bit 18, that is, after invalidateAll. Replacing the
        // view model does not re-attach them, because the click handler reads mViewModel at the
        // moment of the click.
        if ((dirtyFlags & 0x40000L) != 0) {
            this.mboundView15.setOnClickListener(mCallback2);
            this.mboundView9.setOnClickListener(mCallback1);
            this.recipeDetailsButtonAtLogRecipeActivity.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, saveButtonTitle);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            this.mboundView16.setVisibility(energyDistributionVisibility);
        }
        // One recipe value feeds all three views in the same pass, so the calories table, the name
        // and the pie chart are updated together.
        if ((dirtyFlags & 0x64000L) != 0) {
            this.mBindingComponent.getEnergyDistributionCaloriesTableBindings().setData(this.mboundView18, recipeCalories);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, recipeName);
            this.mBindingComponent.getEnergyDistributionPieChartBindings().setData(this.nutritionsCaloriesPieChart, recipeEnergyDistribution);
        }
        // A null exception is passed on as it is; what the error view shows for null is decided by
        // its setter.
        if ((dirtyFlags & 0x60800L) != 0) {
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, exception);
        }
        // These views receive the handlers and the validator that are not observed, so they change
        // only when the view model is replaced or everything is invalidated. Both the menu actions
        // map and the navigation handler go to the same toolbar.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorActionClicked);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings1().setValueValidator(this.portionsTextFieldAtLogRecipeActivity, viewModelAmountValidator);
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtLogRecipeActivity, viewModelToolbarMenuActionsListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtLogRecipeActivity, viewModelOnNavigationUpClicked);
        }
        // Uses the unboxed value, so a null visibility shows the progress indicator.
        if ((dirtyFlags & 0x60008L) != 0) {
            this.mboundView3.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            this.mBindingComponent.getImageViewBindings().loadImage(this.mboundView5, imageConfiguration);
        }
        // The label is set through the base labeled text field setter, while the validator for the
        // same field uses a separate setter obtained from
        // getDecimalNumberLabeledTextFieldBindings1.
        if ((dirtyFlags & 0x60200L) != 0) {
            this.mBindingComponent.getBaseLabeledTextFieldBindings().setLabel(this.portionsTextFieldAtLogRecipeActivity, amountLabel);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            this.recipeDetailsButtonAtLogRecipeActivity.setVisibility(recipeDetailsButtonVisibility);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            this.recyclerViewAtLogRecipeActivity.setVisibility(contentVisibility);
        }
        // The menu item ids come from LiveData slot 13, while the actions map for the same toolbar
        // comes from a plain getter. The two are therefore written under different masks.
        if ((dirtyFlags & 0x62000L) != 0) {
            this.mBindingComponent.getToolbarBindings().setToolbarMenuActions(this.toolbarAtLogRecipeActivity, toolbarMenuItems);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onRecipeDetailsClicked()
                // viewModel
                se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel viewModel = mViewModel;


                // With no view model set, the click is dropped without a call and without an
                // exception.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onRecipeDetailsClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onChangeDayClicked()
                // viewModel
                se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel viewModel = mViewModel;


                // Id 2 comes from the listener on mboundView9, the button that shares its
                // visibility with the meal dropdown.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onChangeDayClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.onSaveClicked()
                // viewModel
                se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel viewModel = mViewModel;


                // Id 3 comes from the listener on mboundView15, the button whose text is the save
                // button title.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.kcalLabelData
        flag 1 (0x2L): viewModel.imageData
        flag 2 (0x4L): viewModel.mealDropdownItemsData
        flag 3 (0x8L): viewModel.progressVisibilityData
        flag 4 (0x10L): viewModel.contentVisibilityData
        flag 5 (0x20L): viewModel.categoryAndDayVisibilityData
        flag 6 (0x40L): viewModel.recipeDetailsButtonVisibility
        flag 7 (0x80L): viewModel.selectedMealData
        flag 8 (0x100L): viewModel.subHeadlineData
        flag 9 (0x200L): viewModel.amountLabelData
        flag 10 (0x400L): viewModel.headlineData
        flag 11 (0x800L): viewModel.exceptionData
        flag 12 (0x1000L): viewModel.dayWarningVisibility
        flag 13 (0x2000L): viewModel.toolbarMenuData
        flag 14 (0x4000L): viewModel.recipeData
        flag 15 (0x8000L): viewModel.saveButtonTitleData
        flag 16 (0x10000L): viewModel.energyDistributionVisibility
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): null
    flag mapping end*/
}
