/*
 * Keeps the quick-kcal logging screen's views in step with a LogQuickKcalViewModel. Twelve of the
 * view model's LiveData properties are observed in local slots 0–11, and a change to any of them
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears the
 * flags under the object's lock. It re-reads only the properties whose bits are set, re-registers
 * their observers and pushes the values into the views through the binding component's adapters.
 * Bit 0x1000 marks a new view model and bit 0x2000 a full invalidation, and each property mask
 * also includes both. Clicks on the change-day and save buttons go through two numbered callbacks
 * back to the view model.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Also serves as the click target: each OnClickListener built in the constructor carries a source
 * id and calls _internalCallbackOnClick with it.
 */
public class ActivityLogQuickKcalBindingImpl extends ActivityLogQuickKcalBinding implements se.ixdazo.viktklubb.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts and no views found only by id, so
     * mapBindings locates every view by its binding tag.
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
    private final se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField kcalTextField;
    @NonNull
    private final android.widget.Button saveButton;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.error.ErrorView errorView;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.ProgressIndicatorView progressIndicator;
    @NonNull
    private final android.widget.TextView itemNameText;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5 headlineView;
    @NonNull
    private final android.widget.Button changeDayButton;
    @NonNull
    private final android.widget.TextView dayWarningText;
    /**
     * Shown or hidden by categoryVisibilityData. Its items and its selection come from two
     * separate LiveData slots, 2 and 10.
     */
    @NonNull
    private final se.ixdazo.viktklubb.core.view.LabeledDropdown mealDropdown;
    // listeners
    private final se.ixdazo.viktklubb.generated.callback.OnClickListener mCallback1;
    /**
     * mCallback1 (id 1) goes to changeDayButton and this one (id 2) to saveButton. Both are
     * created once, so the listeners stay the same when the view model is replaced.
     */
    private final se.ixdazo.viktklubb.generated.callback.OnClickListener mCallback2;
    /**
     * -1L sets every bit, so the binding counts as pending until the constructor's invalidateAll
     * overwrites it with 0x2000 and the first executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root's hierarchy and returns an array of 12 views indexed by their
     * binding tags. The private constructor then casts those views slot by slot.
     */
    public ActivityLogQuickKcalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLogQuickKcalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 4, 0 and 1 are the views the abstract parent exposes. The 12 passed here is the
        // number of observed LiveData slots, matching localFieldId 0–11 in onFieldChange.
        super(bindingComponent, root, 12
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (se.ixdazo.viktklubb.core.view.TransparentToolbar) bindings[1]
            );
        // Fails early when no binding component was supplied. executeBindings calls
        // ToolbarBindings and other adapters on mBindingComponent and would otherwise fail at bind
        // time.
        ensureBindingComponentIsNotNull(se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings.class);
        // Each view's binding tag is cleared once it has been found. The casts below must use the
        // same indexes mapBindings filled.
        this.content.setTag(null);
        this.kcalTextField = (se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField) bindings[10];
        this.kcalTextField.setTag(null);
        this.saveButton = (android.widget.Button) bindings[11];
        this.saveButton.setTag(null);
        this.errorView = (se.ixdazo.viktklubb.core.view.error.ErrorView) bindings[2];
        this.errorView.setTag(null);
        this.progressIndicator = (se.ixdazo.viktklubb.core.view.ProgressIndicatorView) bindings[3];
        this.progressIndicator.setTag(null);
        this.itemNameText = (android.widget.TextView) bindings[5];
        this.itemNameText.setTag(null);
        this.headlineView = (se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5) bindings[6];
        this.headlineView.setTag(null);
        this.changeDayButton = (android.widget.Button) bindings[7];
        this.changeDayButton.setTag(null);
        this.dayWarningText = (android.widget.TextView) bindings[8];
        this.dayWarningText.setTag(null);
        this.mealDropdown = (se.ixdazo.viktklubb.core.view.LabeledDropdown) bindings[9];
        this.mealDropdown.setTag(null);
        this.rootAtLogQuickKcalActivity.setTag(null);
        this.toolbarAtLogRecipeActivity.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback1 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 1);
        mCallback2 = new se.ixdazo.viktklubb.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty and schedules the first executeBindings, which attaches the click
        // listeners and reads every view-model property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every branch in executeBindings also tests
                // 0x2000, so any property bits already set would add nothing.
                mDirtyFlags = 0x2000L;
        }
        // The views change only when the scheduled executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the view-model bit 0x1000 and the
            // invalidate bit 0x2000.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            // The cast throws ClassCastException if a different type is passed for this id. Null
            // passes through and clears the view model.
            setViewModel((se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id, so the value is
            // ignored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel ViewModel) {
        // Only the dirty bit below is written under the lock; the field itself is not.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps any property bits already pending alongside the view-model bit.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        // Because every property mask includes 0x1000, the next pass re-reads all properties of
        // the new model and moves the LiveData observers to its instances.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so
        // these cases must keep the same order: 0 headline, 1 exception, 2 meal items, 3 item
        // name, 4 day warning, 5 progress, 6 content, 7 category, 8 toolbar menu, 9 save title, 10
        // selected meal, 11 sub-headline.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeadlineData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException>) object, fieldId);
            case 2 :
                return onChangeViewModelMealDropdownItemsData((androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>>) object, fieldId);
            case 3 :
                return onChangeViewModelItemNameData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDayWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCategoryVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelToolbarMenuData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 9 :
                return onChangeViewModelSaveButtonTitleData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedMealData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 11 :
                return onChangeViewModelSubHeadlineData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        // An id outside 0–11 marks nothing dirty and returns false, so no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelHeadlineData(androidx.lifecycle.LiveData<java.lang.String> ViewModelHeadlineData, int fieldId) {
        // A LiveData observer reports a value change with fieldId 0, and any other id is ignored.
        // Returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Each handler sets bit 1 << slot. For example, slot 0 sets 0x1 and slot 9
                    // sets 0x200.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMealDropdownItemsData(androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>> ViewModelMealDropdownItemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemNameData(androidx.lifecycle.LiveData<java.lang.String> ViewModelItemNameData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDayWarningVisibility, int fieldId) {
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
    private boolean onChangeViewModelCategoryVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCategoryVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToolbarMenuData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelToolbarMenuData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonTitleData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSaveButtonTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMealData(androidx.lifecycle.MutableLiveData ViewModelSelectedMealData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 10 maps to bit 0x400. This LiveData is raw, so executeBindings casts
                    // its value when reading it.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubHeadlineData(androidx.lifecycle.LiveData<java.lang.String> ViewModelSubHeadlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // the views are being updated sets a fresh bit and triggers another pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // The locals start at 0 or null. Each read mask matches its write mask below, so a default
        // reaches a view only when its branch ran with a null view model or null value.
        int viewModelProgressVisibility = 0;
        androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> viewModelExceptionData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHeadlineData = null;
        int viewModelCategoryVisibility = 0;
        int viewModelContentVisibility = 0;
        // Read once into a local so the whole pass uses a single view model even if setViewModel
        // runs meanwhile.
        se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel viewModel = mViewModel;
        java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>> viewModelMealDropdownItemsDataGetValue = null;
        int viewModelDayWarningVisibilityValue = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnNavigationUpClicked = null;
        java.util.List<java.lang.Integer> viewModelToolbarMenuDataGetValue = null;
        se.ixdazo.viktklubb.core.databinding.TextFieldIntValidator viewModelKcalValidator = null;
        androidx.lifecycle.MutableLiveData viewModelSelectedMealData = null;
        se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem viewModelSelectedMealDataGetValue = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelOnErrorActionClicked = null;
        java.util.Map<java.lang.Integer, kotlin.jvm.functions.Function0<kotlin.Unit>> viewModelToolbarMenuActionsListener = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSubHeadlineData = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelItemNameData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelContentVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelDayWarningVisibility = null;
        java.lang.String viewModelSaveButtonTitleDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelProgressVisibilityData = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelCategoryVisibilityData = null;
        java.lang.Integer viewModelDayWarningVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSaveButtonTitleData = null;
        java.lang.String viewModelSubHeadlineDataGetValue = null;
        java.lang.String viewModelItemNameDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>> viewModelMealDropdownItemsData = null;
        java.lang.String viewModelHeadlineDataGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> viewModelToolbarMenuData = null;
        java.lang.Integer viewModelProgressVisibilityDataGetValue = null;
        java.lang.Integer viewModelCategoryVisibilityDataGetValue = null;
        java.lang.Integer viewModelContentVisibilityDataGetValue = null;
        se.ixdazo.viktklubb.core.errors.LocalizedException viewModelExceptionDataGetValue = null;

        // 0x3fff covers the 14 bits in use: 12 property slots, 0x1000 for the view model and
        // 0x2000 for full invalidation.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // For example, a headline change alone leaves 0x0001, and 0x0001 & 0x3001 is nonzero.
            // That change passes only this block and the headline setter below; every mask testing
            // a different property bit skips.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headlineData
                        viewModelHeadlineData = viewModel.getHeadlineData();
                    }
                    // Registering even a null LiveData drops the observer on the previous model's
                    // LiveData, so an old model can no longer mark this binding dirty.
                    updateLiveDataRegistration(0, viewModelHeadlineData);


                    // getValue returns null while the LiveData holds no value, and that null
                    // reaches the headline adapter as is.
                    if (viewModelHeadlineData != null) {
                        // read viewModel.headlineData.getValue()
                        viewModelHeadlineDataGetValue = viewModelHeadlineData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.exceptionData
                        viewModelExceptionData = viewModel.getExceptionData();
                    }
                    updateLiveDataRegistration(1, viewModelExceptionData);


                    if (viewModelExceptionData != null) {
                        // read viewModel.exceptionData.getValue()
                        viewModelExceptionDataGetValue = viewModelExceptionData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mealDropdownItemsData
                        viewModelMealDropdownItemsData = viewModel.getMealDropdownItemsData();
                    }
                    updateLiveDataRegistration(2, viewModelMealDropdownItemsData);


                    if (viewModelMealDropdownItemsData != null) {
                        // read viewModel.mealDropdownItemsData.getValue()
                        viewModelMealDropdownItemsDataGetValue = viewModelMealDropdownItemsData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.itemNameData
                        viewModelItemNameData = viewModel.getItemNameData();
                    }
                    updateLiveDataRegistration(3, viewModelItemNameData);


                    if (viewModelItemNameData != null) {
                        // read viewModel.itemNameData.getValue()
                        viewModelItemNameDataGetValue = viewModelItemNameData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dayWarningVisibility
                        viewModelDayWarningVisibility = viewModel.getDayWarningVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelDayWarningVisibility);


                    if (viewModelDayWarningVisibility != null) {
                        // read viewModel.dayWarningVisibility.getValue()
                        viewModelDayWarningVisibilityGetValue = viewModelDayWarningVisibility.getValue();
                    }
                    // safeUnbox turns a null Integer into 0, which equals View.VISIBLE, so an
                    // empty day-warning LiveData shows the warning rather than hiding it.
                    viewModelDayWarningVisibilityValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDayWarningVisibilityGetValue);
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progressVisibilityData
                        viewModelProgressVisibilityData = viewModel.getProgressVisibilityData();
                    }
                    updateLiveDataRegistration(5, viewModelProgressVisibilityData);


                    if (viewModelProgressVisibilityData != null) {
                        // read viewModel.progressVisibilityData.getValue()
                        viewModelProgressVisibilityDataGetValue = viewModelProgressVisibilityData.getValue();
                    }
                    // With no view model, the LiveData is null, its value is null and the result
                    // is 0, so the progress indicator is made visible.
                    viewModelProgressVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentVisibilityData
                        viewModelContentVisibilityData = viewModel.getContentVisibilityData();
                    }
                    updateLiveDataRegistration(6, viewModelContentVisibilityData);


                    if (viewModelContentVisibilityData != null) {
                        // read viewModel.contentVisibilityData.getValue()
                        viewModelContentVisibilityDataGetValue = viewModelContentVisibilityData.getValue();
                    }
                    viewModelContentVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContentVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryVisibilityData
                        viewModelCategoryVisibilityData = viewModel.getCategoryVisibilityData();
                    }
                    updateLiveDataRegistration(7, viewModelCategoryVisibilityData);


                    if (viewModelCategoryVisibilityData != null) {
                        // read viewModel.categoryVisibilityData.getValue()
                        viewModelCategoryVisibilityDataGetValue = viewModelCategoryVisibilityData.getValue();
                    }
                    viewModelCategoryVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCategoryVisibilityDataGetValue);
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarMenuData
                        viewModelToolbarMenuData = viewModel.getToolbarMenuData();
                    }
                    updateLiveDataRegistration(8, viewModelToolbarMenuData);


                    if (viewModelToolbarMenuData != null) {
                        // read viewModel.toolbarMenuData.getValue()
                        viewModelToolbarMenuDataGetValue = viewModelToolbarMenuData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveButtonTitleData
                        viewModelSaveButtonTitleData = viewModel.getSaveButtonTitleData();
                    }
                    updateLiveDataRegistration(9, viewModelSaveButtonTitleData);


                    if (viewModelSaveButtonTitleData != null) {
                        // read viewModel.saveButtonTitleData.getValue()
                        viewModelSaveButtonTitleDataGetValue = viewModelSaveButtonTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedMealData
                        viewModelSelectedMealData = viewModel.getSelectedMealData();
                    }
                    updateLiveDataRegistration(10, viewModelSelectedMealData);


                    // The LiveData is untyped, so its value is cast here, and a value that is not
                    // a DropdownItem throws ClassCastException.
                    if (viewModelSelectedMealData != null) {
                        // read viewModel.selectedMealData.getValue()
                        viewModelSelectedMealDataGetValue = (se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem) viewModelSelectedMealData.getValue();
                    }
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subHeadlineData
                        viewModelSubHeadlineData = viewModel.getSubHeadlineData();
                    }
                    updateLiveDataRegistration(11, viewModelSubHeadlineData);


                    if (viewModelSubHeadlineData != null) {
                        // read viewModel.subHeadlineData.getValue()
                        viewModelSubHeadlineDataGetValue = viewModelSubHeadlineData.getValue();
                    }
            }
            // These four values are plain properties, not LiveData, so nothing observes them. They
            // are re-read only for a new view model or a full invalidation, and a later change
            // inside the model does not reach the views before then.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.toolbarMenuActionsListener
                        viewModelToolbarMenuActionsListener = viewModel.getToolbarMenuActionsListener();
                        // read viewModel::onNavigationUpClicked
                        viewModelOnNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                        // read viewModel::onErrorActionClicked
                        viewModelOnErrorActionClicked = viewModel.getOnErrorActionClicked();
                        // read viewModel.getKcalValidator()
                        viewModelKcalValidator = viewModel.getKcalValidator();
                    }
            }
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.content.setVisibility(viewModelContentVisibility);
        }
        if ((dirtyFlags & 0x3000L) != 0) {

            // With a null view model, all four adapters receive null.
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings2().setValueValidator(this.kcalTextField, viewModelKcalValidator);
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.errorView, viewModelOnErrorActionClicked);
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtLogRecipeActivity, viewModelToolbarMenuActionsListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtLogRecipeActivity, viewModelOnNavigationUpClicked);
        }
        // Listeners are attached only on full invalidation, since the callbacks read mViewModel at
        // click time and need no update when the model changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.saveButton.setOnClickListener(mCallback2);
            this.changeDayButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saveButton, viewModelSaveButtonTitleDataGetValue);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.mBindingComponent.getErrorViewBindings().setException(this.errorView, viewModelExceptionDataGetValue);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.progressIndicator.setVisibility(viewModelProgressVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, viewModelItemNameDataGetValue);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            // The headline and sub-headline both go to headlineView through separate adapters and
            // bits, so a change to one does not rewrite the other.
            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.headlineView, viewModelHeadlineDataGetValue);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.mBindingComponent.getUnderlinedHeadlineBindings().setSubtitleText(this.headlineView, viewModelSubHeadlineDataGetValue);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.dayWarningText.setVisibility(viewModelDayWarningVisibilityValue);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            this.mealDropdown.setVisibility(viewModelCategoryVisibility);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            // In a full pass the items are set before the selection below.
            this.mBindingComponent.getLabeledDropdownBindings().setItems(this.mealDropdown, viewModelMealDropdownItemsDataGetValue);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // setSelectedItem receives the MutableLiveData object itself, not the value read from
            // it.
            this.mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.mealDropdown, viewModelSelectedMealData);
        }
        if ((dirtyFlags & 0x3100L) != 0) {

            // Only the menu item list is refreshed here. The actions map bound under 0x3000 is not
            // re-read when only this list changes.
            this.mBindingComponent.getToolbarBindings().setToolbarMenuActions(this.toolbarAtLogRecipeActivity, viewModelToolbarMenuDataGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each OnClickListener was built with: 1 for changeDayButton and 2 for
        // saveButton. Any other id does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click while no view model is set is dropped without effect.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onChangeDayClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Uses the same null rule as the change-day click, so saving does nothing without
                // a view model.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }

}
