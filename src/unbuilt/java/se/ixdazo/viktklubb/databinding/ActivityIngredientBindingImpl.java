/*
 * Binds an ingredient screen's views to an IngredientViewModel. It observes ten LiveData values on
 * the model, reads four plain getters, and pushes the results into text views, visibilities, a
 * dropdown, an error view, a macronutrient table, a number field and a toolbar. Observer callbacks
 * and setViewModel only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object's lock and refreshes only the sections whose bits are
 * set. Clicks on the save button come back through _internalCallbackOnClick and go to whichever
 * model is current.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so the shared OnClickListener built in the constructor
 * can forward clicks into this instance, tagged with a source id.
 */
public class ActivityIngredientBindingImpl extends ActivityIngredientBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings resolves the 14 slots without any included layouts or
        // extra id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final se.ixdazo.viktklubb.core.view.LabeledDropdown mboundView10;
    /**
     * These views have no public field; the constructor fills each one from the bindings array
     * slot that matches its number suffix.
     */
    private final android.widget.Button mboundView11;
    private final android.widget.LinearLayout mboundView12;
    private final se.ixdazo.viktklubb.features.nutritions.MacronutrientsTableView mboundView13;
    private final se.ixdazo.viktklubb.core.view.error.ErrorView mboundView2;
    private final se.ixdazo.viktklubb.core.view.ProgressIndicatorView mboundView3;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView8;
    private final se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField mboundView9;
    // click callback of the save button
    private final android.view.View.OnClickListener mCallback4;

    /**
     * mapBindings walks the root view hierarchy and returns an array of 14 views indexed by slot,
     * which the private constructor then casts into fields.
     */
    public ActivityIngredientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityIngredientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 7, 0 and 1 go to the superclass's public fields; 10 is the number of LiveData
        // slots this binding can observe, matching localFieldId 0 to 9 in onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            );
        // Fails early if no binding component was supplied, since executeBindings reaches every
        // custom setter (toolbar, dropdown, headline, error view, table, number field) through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        this.content.setTag(null);
        this.headlineLabel.setTag(null);
        this.mboundView10 = (se.ixdazo.viktklubb.core.view.LabeledDropdown) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (se.ixdazo.viktklubb.features.nutritions.MacronutrientsTableView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (se.ixdazo.viktklubb.core.view.error.ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField) bindings[9];
        this.mboundView9.setTag(null);
        this.rootAtIngredientActivity.setTag(null);
        this.toolbarAtLogRecipeActivity.setTag(null);
        // Tags the root view with this binding so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        // Runs last, after every field and the callback exist. It sets only the full-invalidate
        // bit 0x800 and schedules the first executeBindings, which fills all views and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing. This is enough because 0x800 is part of every
                // section mask in executeBindings, so this single bit forces all sections,
                // including the save-button listener, to run on the next pass.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is visible
        // here; any nonzero bit means executeBindings still has work to do.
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
        // Only variable id 5 is handled, the same id setViewModel reports through
        // notifyPropertyChanged. A value of another type throws ClassCastException. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (5 == variableId) {
            setViewModel((se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel ViewModel) {
        // The model is stored before the bit is set, so a rebind triggered by the flag reads the
        // new model. Null is accepted: executeBindings then unregisters all ten observers and
        // passes null or zero values to every view.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is in every section mask except the listener-only one, so swapping the
            // model refreshes every model-derived view without reattaching the click listener.
            mDirtyFlags |= 0x400L;
        }
        // Notifies property listeners with id 5, the id setVariable maps to the model;
        // requestRebind then schedules executeBindings for the bit just set.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, from 0
        // for nameTextData to 9 for toolbarMenuData. Returning true asks the base class to
        // schedule a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNameTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelHeadlineTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedUnitData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem>) object, fieldId);
            case 3 :
                return onChangeViewModelUnitsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem>>) object, fieldId);
            case 4 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException>) object, fieldId);
            case 5 :
                return onChangeViewModelKcalTextData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelFoodstuffData((androidx.lifecycle.LiveData<se.ixdazo.viktklubb.model.Foodstuff>) object, fieldId);
            case 9 :
                return onChangeViewModelToolbarMenuData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observed LiveData itself changed, and any other id is ignored. Each of
     * these handlers sets bit 1 << localFieldId; here slot 0 gives 0x1.
     */
    private boolean onChangeViewModelNameTextData(androidx.lifecycle.LiveData<java.lang.String> ViewModelNameTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadlineTextData(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadlineTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedUnitData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem> ViewModelSelectedUnitData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem>> ViewModelUnitsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKcalTextData(androidx.lifecycle.LiveData<java.lang.String> ViewModelKcalTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFoodstuffData(androidx.lifecycle.LiveData<se.ixdazo.viktklubb.model.Foodstuff> ViewModelFoodstuffData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, which only the 0xe00 read section and the toolbar menu write use.
     */
    private boolean onChangeViewModelToolbarMenuData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelToolbarMenuData, int fieldId) {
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
        // Snapshots and clears the bits under the lock. A LiveData change that arrives during this
        // pass sets a fresh bit and schedules another pass, instead of being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local so a concurrent setViewModel cannot switch models
        // partway through this pass.
        se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelNameTextData = null;
        java.lang.String viewModelNameTextData1 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeadlineTextData = null;
        java.lang.String viewModelHeadlineTextData1 = null;
        java.util.Map<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelToolbarMenuActionsListener = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorActionClicked = null;
        se.ixdazo.viktklubb.core.databinding.validators.TextFieldFloatValidator viewModelAmountValidator = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem> viewModelSelectedUnitData = null;
        se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem viewModelSelectedUnitDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem>> viewModelUnitsData = null;
        java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem> viewModelUnitsDataGetValue = null;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> viewModelExceptionData = null;
        se.ixdazo.viktklubb.core.errors.LocalizedException viewModelExceptionDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelKcalTextData = null;
        java.lang.String viewModelKcalTextData1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        int viewModelProgressVisibilityDataGetValue_int = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        int viewModelContentVisibilityDataGetValue_int = 0;
        androidx.lifecycle.LiveData<se.ixdazo.viktklubb.model.Foodstuff> viewModelFoodstuffData = null;
        se.ixdazo.viktklubb.model.Foodstuff viewModelFoodstuffDataGetValue = null;
        java.lang.String foodstuffBrandName = null;
        se.ixdazo.viktklubb.model.EnergyDistribution foodstuffEnergyDistribution = null;
        boolean foodstuffBrandNameIsEmpty = false;
        boolean foodstuffEnergyDistributionIsEmpty = false;
        int foodstuffBrandNameIsEmptyViewGONEViewVISIBLE = 0;
        int foodstuffEnergyDistributionIsEmptyViewGONEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelToolbarMenuData = null;
        java.util.List<java.lang.Integer> viewModelToolbarMenuDataGetValue = null;

        // 0xfff covers bits 0 to 11, and every section mask below lies inside it, so with none of
        // those bits set nothing is read or written.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Each section mask is its own bit plus 0x400 and 0x800. For example, a new
            // nameTextData value sets 0x1; since 0x1 & 0xc01 is nonzero, only this section and the
            // matching setText below run.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.nameTextData
                        viewModelNameTextData = viewModel.getNameTextData();
                    }
                    // Runs even when the model or its LiveData is null. Registering null drops the
                    // observer on slot 0, so a previous model's LiveData stops marking this
                    // binding dirty.
                    updateLiveDataRegistration(0, viewModelNameTextData);


                    if (viewModelNameTextData != null) {
                        // read viewModel.nameTextData.getValue()
                        viewModelNameTextData1 = viewModelNameTextData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headlineTextData
                        viewModelHeadlineTextData = viewModel.getHeadlineTextData();
                    }
                    updateLiveDataRegistration(1, viewModelHeadlineTextData);


                    if (viewModelHeadlineTextData != null) {
                        // read viewModel.headlineTextData.getValue()
                        viewModelHeadlineTextData1 = viewModelHeadlineTextData.getValue();
                    }
            }
            // These four getters return plain values, not LiveData, so nothing is observed here;
            // they are only reread when the model is replaced or everything is invalidated.
            if ((dirtyFlags & 0xc00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarMenuActionsListener()
                        viewModelToolbarMenuActionsListener = viewModel.getToolbarMenuActionsListener();
                        // read viewModel.getOnNavigationUpClicked()
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                        // read viewModel.getOnErrorActionClicked()
                        viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                        // read viewModel.getAmountValidator()
                        viewModelAmountValidator = viewModel.getAmountValidator();
                    }
            }
            if ((dirtyFlags & 0xc04L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedUnitData
                        viewModelSelectedUnitData = viewModel.getSelectedUnitData();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedUnitData);


                    if (viewModelSelectedUnitData != null) {
                        // read viewModel.selectedUnitData.getValue()
                        viewModelSelectedUnitDataGetValue = viewModelSelectedUnitData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unitsData
                        viewModelUnitsData = viewModel.getUnitsData();
                    }
                    updateLiveDataRegistration(3, viewModelUnitsData);


                    if (viewModelUnitsData != null) {
                        // read viewModel.unitsData.getValue()
                        viewModelUnitsDataGetValue = viewModelUnitsData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    // The exception value is passed on unchanged, as null when no exception is
                    // held or no model is set.
                    updateLiveDataRegistration(4, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.kcalTextData
                        viewModelKcalTextData = viewModel.getKcalTextData();
                    }
                    updateLiveDataRegistration(5, viewModelKcalTextData);


                    if (viewModelKcalTextData != null) {
                        // read viewModel.kcalTextData.getValue()
                        viewModelKcalTextData1 = viewModelKcalTextData.getValue();
                    }
            }
            // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so a progress
            // LiveData without a value leaves the indicator shown.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(6, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                    }


                    // read safeUnbox(viewModel.progressVisibilityData.getValue())
                    viewModelProgressVisibilityDataGetValue_int = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            // Unboxes the same way as progress, so an unset contentVisibilityData leaves the
            // scroll content visible.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(7, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }


                    // read safeUnbox(viewModel.contentVisibilityData.getValue())
                    viewModelContentVisibilityDataGetValue_int = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            // Mask 0xd00 pairs bit 0x100 with the model and full-invalidate bits. One foodstuff
            // snapshot feeds the macronutrient table, the brand text and two visibilities.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.foodstuffData
                        viewModelFoodstuffData = viewModel.getFoodstuffData();
                    }
                    updateLiveDataRegistration(8, viewModelFoodstuffData);


                    if (viewModelFoodstuffData != null) {
                        // read viewModel.foodstuffData.getValue()
                        viewModelFoodstuffDataGetValue = viewModelFoodstuffData.getValue();
                    }


                    // A null foodstuff leaves both brand name and energy distribution null.
                    if (viewModelFoodstuffDataGetValue != null) {
                        // read viewModel.foodstuffData.getValue().getBrandName()
                        foodstuffBrandName = viewModelFoodstuffDataGetValue.getBrandName();
                        // read viewModel.foodstuffData.getValue().getEnergyDistribution()
                        foodstuffEnergyDistribution = viewModelFoodstuffDataGetValue.getEnergyDistribution();
                    }


                    // A null brand name leaves foodstuffBrandNameIsEmpty false, so the brand view
                    // stays VISIBLE; only a non-null empty string such as "" gives GONE.
                    if (foodstuffBrandName != null) {
                        // read viewModel.foodstuffData.getValue().getBrandName().isEmpty()
                        foodstuffBrandNameIsEmpty = foodstuffBrandName.isEmpty();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(foodstuffBrandNameIsEmpty) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // Energy distribution follows the same rule: null counts as not empty, so
                    // container mboundView12 is hidden only when isEmpty() returns true.
                    if (foodstuffEnergyDistribution != null) {
                        // read viewModel.foodstuffData.getValue().getEnergyDistribution().isEmpty()
                        foodstuffEnergyDistributionIsEmpty = foodstuffEnergyDistribution.isEmpty();
                    }
                if((dirtyFlags & 0xd00L) != 0) {
                    if(foodstuffEnergyDistributionIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read foodstuff.brandName.isEmpty() ? View.GONE : View.VISIBLE
                    foodstuffBrandNameIsEmptyViewGONEViewVISIBLE = ((foodstuffBrandNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read foodstuff.energyDistribution.isEmpty() ? View.GONE : View.VISIBLE
                    foodstuffEnergyDistributionIsEmptyViewGONEViewVISIBLE = ((foodstuffEnergyDistributionIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The toolbar menu is observed apart from the two toolbar listeners read in the 0xc00
            // section, so a menu change rebinds only the menu items.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getToolbarMenuData()
                        viewModelToolbarMenuData = viewModel.getToolbarMenuData();
                    }
                    updateLiveDataRegistration(9, viewModelToolbarMenuData);


                    if (viewModelToolbarMenuData != null) {
                        // read viewModel.getToolbarMenuData().getValue()
                        viewModelToolbarMenuDataGetValue = viewModelToolbarMenuData.getValue();
                    }
            }
        }
        // The write phase uses the same masks as the reads above, so each view is touched only
        // when a value it shows was recomputed in this pass.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.content.setVisibility(viewModelContentVisibilityDataGetValue_int);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.headlineLabel, viewModelHeadlineTextData1);
        }
        // When both are dirty in one pass, the dropdown's item list is applied before its
        // selection.
        if ((dirtyFlags & 0xc08L) != 0) {

            this.mBindingComponent.getLabeledDropdownBindings().setItems(this.mboundView10, viewModelUnitsDataGetValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // Passes the MutableLiveData holder itself, not its current value, to the dropdown
            // adapter.
            this.mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.mboundView10, viewModelSelectedUnitData);
        }
        // Only the full-invalidate bit attaches the listener. A model swap does not need to,
        // because the click callback reads mViewModel when it fires.
        if ((dirtyFlags & 0x800L) != 0) {

            this.mboundView11.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            // All four writes use the same foodstuff snapshot; the table receives the whole
            // foodstuff, which may be null.
            this.mboundView12.setVisibility((int) foodstuffEnergyDistributionIsEmptyViewGONEViewVISIBLE);
            this.mBindingComponent.getMacronutrientsTableViewBindings().setFoodstuff(this.mboundView13, viewModelFoodstuffDataGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, foodstuffBrandName);
            this.mboundView6.setVisibility((int) foodstuffBrandNameIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, viewModelExceptionDataGetValue);
        }
        // The error action, amount validator and both toolbar listeners are set together because
        // all four come from the model-only 0xc00 section.
        if ((dirtyFlags & 0xc00L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, viewModelOnErrorActionClicked);
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings1().setValueValidator(this.mboundView9, viewModelAmountValidator);
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtLogRecipeActivity, viewModelToolbarMenuActionsListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtLogRecipeActivity, viewModelOnNavigationUpClicked);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            this.mboundView3.setVisibility(viewModelProgressVisibilityDataGetValue_int);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelNameTextData1);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelKcalTextData1);
        }
        if ((dirtyFlags & 0xe00L) != 0) {

            // Receives the list's current value, which is null if the model or its LiveData is
            // null or holds no value.
            this.mBindingComponent.getToolbarBindings().setToolbarMenuActions(this.toolbarAtLogRecipeActivity, viewModelToolbarMenuDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        se.ixdazo.viktklubb.features.recipe.ingredients.IngredientViewModel viewModel = mViewModel;



        // sourceId is not checked, because this binding creates only one callback, with id 1, so
        // every call comes from the save button.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set the click is dropped. The local copy keeps the null check and the call
        // on the same reference even if setViewModel runs meanwhile.
        if (viewModelJavaLangObjectNull) {




            viewModel.onSaveClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.nameTextData
        flag 1 (0x2L): viewModel.headlineTextData
        flag 2 (0x4L): viewModel.selectedUnitData
        flag 3 (0x8L): viewModel.unitsData
        flag 4 (0x10L): viewModel.exceptionData
        flag 5 (0x20L): viewModel.kcalTextData
        flag 6 (0x40L): viewModel.progressVisibilityData
        flag 7 (0x80L): viewModel.contentVisibilityData
        flag 8 (0x100L): viewModel.foodstuffData
        flag 9 (0x200L): viewModel.toolbarMenuData
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
        flag 12 (0x1000L): viewModel.foodstuffData.getValue().getBrandName().isEmpty() ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): viewModel.foodstuffData.getValue().getBrandName().isEmpty() ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): viewModel.foodstuffData.getValue().getEnergyDistribution().isEmpty() ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): viewModel.foodstuffData.getValue().getEnergyDistribution().isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
