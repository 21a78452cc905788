/*
 * Binds the log-foodstuff screen's views to a LogFoodstuffViewModel. Twenty-two LiveData values
 * from the view model drive texts, visibilities, dropdown contents and the error state, and four
 * buttons send clicks back to it. Each LiveData has a slot number that serves as its registration
 * index and, shifted, as its bit in mDirtyFlags. A change reported through onFieldChange marks one
 * bit, and the next executeBindings re-reads and re-applies only the views tied to that bit.
 * Setting the view model or calling invalidateAll sets the two high bits that every mask includes,
 * which forces a full re-read; clicks travel through OnClickListener objects into
 * _internalCallbackOnClick.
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

import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;
import se.ixdazo.viktklubb.core.databinding.validators.TextFieldFloatValidator;
import se.ixdazo.viktklubb.core.errors.LocalizedException;
import se.ixdazo.viktklubb.core.view.LabeledDropdown;
import se.ixdazo.viktklubb.core.view.ProgressIndicatorView;
import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.core.view.error.ErrorView;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5;
import se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField;
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffViewModel;
import se.ixdazo.viktklubb.features.nutritions.MacronutrientsTableView;
import se.ixdazo.viktklubb.generated.callback.OnClickListener;
import se.ixdazo.viktklubb.model.EnergyDistribution;
import se.ixdazo.viktklubb.model.Foodstuff;
import se.ixdazo.viktklubb.model.SectionCategory;

/**
 * Implements OnClickListener.Listener so that one callback method serves all four button
 * listeners, which are told apart by the id each listener was created with.
 */
public class ActivityLogFoodstuffBindingImpl extends ActivityLogFoodstuffBinding implements OnClickListener.Listener {

    /**
     * Null here, so mapBindings processes no included layouts and every view comes from the one
     * bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null here, so mapBindings collects only tagged views; that is why the constructor clears the
     * tag of each view it keeps.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private long mDirtyFlags = -1L;
    // views
    private final TextView mboundView10;
    /**
     * Buttons 8, 11, 13 and 20 forward clicks to the view model, while the remaining views show
     * text, visibility, dropdown state, errors, progress and the nutrient table.
     */
    private final Button mboundView11;
    private final Button mboundView13;
    private final TextView mboundView14;
    private final TextView mboundView15;
    private final TextView mboundView16;
    /**
     * Meal dropdown: its items come from slot 7 and its selection from the slot 11 LiveData, and
     * its visibility is shared with button 13.
     */
    private final LabeledDropdown mboundView17;
    /**
     * Amount field; only its validator is bound, and it is read from the view model only when the
     * view model is set or everything is invalidated.
     */
    private final DecimalNumberLabeledTextField mboundView18;
    /**
     * Unit dropdown, fed by the units list in slot 15 and by the selected-unit LiveData in slot 3.
     */
    private final LabeledDropdown mboundView19;
    /**
     * Shows the exception from slot 16 and calls the view model's error action when its action is
     * clicked.
     */
    private final ErrorView mboundView2;
    private final Button mboundView20;
    private final LinearLayout mboundView21;
    /**
     * Receives the whole Foodstuff object rather than single fields, so any foodstuff change
     * refreshes the entire table.
     */
    private final MacronutrientsTableView mboundView22;
    private final ProgressIndicatorView mboundView3;
    /**
     * Shows the foodstuff name taken from the slot 18 Foodstuff value.
     */
    private final TextView mboundView5;
    /**
     * Its text comes from the description slot, but its visibility follows whether the foodstuff's
     * brand name is empty.
     */
    private final TextView mboundView6;
    private final Button mboundView8;
    private final TextView mboundView9;
    // OnClickListener
    private final View.OnClickListener mCallback43;
    /**
     * The number passed to each OnClickListener becomes the sourceId in _internalCallbackOnClick:
     * mCallback42 is 1, mCallback43 is 2, mCallback44 is 3 and mCallback45 is 4.
     */
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback44;
    private final View.OnClickListener mCallback45;

    /**
     * Collects the 23 tagged views under root into an array indexed 0 to 22 and hands it to the
     * private constructor, which takes each view from its index.
     */
    public ActivityLogFoodstuffBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each array entry to the type its index must hold; a layout whose view at an index has
     * another type fails here with a ClassCastException.
     */
    private ActivityLogFoodstuffBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 22 is the number of observable slots, matching local field ids 0 to 21 in
        // onFieldChange and updateLiveDataRegistration; the views at indices 4, 7, 12, 0 and 1
        // become the superclass's named fields.
        super(bindingComponent, root, 22
            , (NestedScrollView) bindings[4]
            , (LinearLayout) bindings[7]
            , (UnderlinedHeadline5) bindings[12]
            , (LinearLayout) bindings[0]
            , (TransparentToolbar) bindings[1]
            );
        // Fails fast when no DataBindingComponent was supplied, because the headline, dropdown,
        // text field, error view, toolbar and nutrient table writes below all go through
        // mBindingComponent.
        ensureBindingComponentIsNotNull(ToolbarBindings.class);
        // Clearing a tag removes the marker mapBindings used to find that view, so the view reads
        // as an ordinary view afterwards.
        this.content.setTag(null);
        this.foodstuffData.setTag(null);
        this.headlineLabel.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (Button) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (Button) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (LabeledDropdown) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (DecimalNumberLabeledTextField) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (LabeledDropdown) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (ErrorView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (Button) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (LinearLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (MacronutrientsTableView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView3 = (ProgressIndicatorView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (Button) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rootAtLogFoodActivity.setTag(null);
        this.toolbarAtLogRecipeActivity.setTag(null);
        // Attaches this binding to the root view so that the binding can later be looked up from
        // that view.
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 2);
        // The listeners must exist before invalidateAll below, because the full bind it schedules
        // is the only bind that attaches them to the buttons.
        mCallback42 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 3);
        mCallback45 = new OnClickListener(this, 4);
        // Schedules the first full bind; no view-model value appears on screen until
        // executeBindings runs.
        invalidateAll();
    }

    /**
     * Bits 0x1 to 0x200000 of mDirtyFlags are LiveData slots 0 to 21, 0x400000 marks a new view
     * model and 0x800000 marks a full invalidation. This method replaces the flags with 0x800000
     * alone, and because every mask in executeBindings includes that bit, the next bind re-reads
     * all values and also attaches the click listeners, which no other bit does.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any flag bit is set; with no included layouts there are no
     * child bindings to ask.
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
     * Accepts only variable id 5, the view model, and returns false for any other id so the caller
     * knows nothing was applied; a value of another type fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setViewModel((LogFoodstuffViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before setting bit 0x400000 so the scheduled rebind reads the new
     * object. notifyPropertyChanged(5) informs property listeners, and requestRebind schedules
     * executeBindings, which re-registers every slot and thereby moves observation from the old
     * view model's LiveData to the new one.
     */
    @Override
    public void setViewModel(LogFoodstuffViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration, so each case number must match that registration. Returning true
     * makes the base class schedule a rebind, and an unknown slot returns false and changes
     * nothing. For example, a new kcal label in slot 2 sets bit 0x4, and only the kcal text view
     * is rewritten.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBarcodeConnectedInfoTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFoodstuffDataVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelKcalLabelData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedUnitData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelDescriptionTextData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelBarcodeConnectedInfoVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelUserFoodstuffLabelVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelMealDropdownItemsData((androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>>) object, fieldId);
            case 8 :
                return onChangeViewModelProgressVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelContentVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelCategoryAndDayVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelSelectedMealData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 12 :
                return onChangeViewModelSubHeadlineData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelHeadlineData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelRemoveBarcodeConnectionButtonVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelUnitsData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 16 :
                return onChangeViewModelExceptionData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException>) object, fieldId);
            case 17 :
                return onChangeViewModelDayWarningVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelFoodstuffData((androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.Foodstuff>) object, fieldId);
            case 19 :
                return onChangeViewModelToolbarMenuData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>>) object, fieldId);
            case 20 :
                return onChangeViewModelSaveButtonTitleData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelEditFoodstuffButtonVisibilityData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, which stands for the LiveData's value as a whole, marks the slot; any other
     * id returns false. Every handler below follows this pattern with its own bit, 1 shifted left
     * by its slot number, here 1 << 0 = 0x1.
     */
    private boolean onChangeViewModelBarcodeConnectedInfoTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelBarcodeConnectedInfoTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; this bit makes executeBindings set the visibility of the foodstuffData
     * container.
     */
    private boolean onChangeViewModelFoodstuffDataVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFoodstuffDataVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4; this bit makes executeBindings set only the kcal label text.
     */
    private boolean onChangeViewModelKcalLabelData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKcalLabelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8; this slot holds the selected unit that the unit dropdown receives.
     */
    private boolean onChangeViewModelSelectedUnitData(androidx.lifecycle.MutableLiveData ViewModelSelectedUnitData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionTextData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescriptionTextData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBarcodeConnectedInfoVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBarcodeConnectedInfoVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; this bit makes executeBindings set the visibility of view 9.
     */
    private boolean onChangeViewModelUserFoodstuffLabelVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelUserFoodstuffLabelVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80; this bit makes executeBindings reload the meal dropdown's item list.
     */
    private boolean onChangeViewModelMealDropdownItemsData(androidx.lifecycle.MutableLiveData<java.util.List<se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem<se.ixdazo.viktklubb.model.SectionCategory>>> ViewModelMealDropdownItemsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelProgressVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200; this bit makes executeBindings set the visibility of the content scroll
     * view.
     */
    private boolean onChangeViewModelContentVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelContentVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryAndDayVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelCategoryAndDayVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800 = 1 << 11; this slot holds the meal dropdown's selection.
     */
    private boolean onChangeViewModelSelectedMealData(androidx.lifecycle.MutableLiveData ViewModelSelectedMealData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000; one change here rewrites both the sub headline text and its visibility.
     */
    private boolean onChangeViewModelSubHeadlineData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubHeadlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeadlineData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHeadlineData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemoveBarcodeConnectionButtonVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelRemoveBarcodeConnectionButtonVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnitsData(androidx.lifecycle.MutableLiveData ViewModelUnitsData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, bit 0x10000; this slot feeds the error view's exception.
     */
    private boolean onChangeViewModelExceptionData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.core.errors.LocalizedException> ViewModelExceptionData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDayWarningVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDayWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, bit 0x40000; one change here re-applies the name, brand visibility, energy
     * distribution visibility and nutrient table together.
     */
    private boolean onChangeViewModelFoodstuffData(androidx.lifecycle.MutableLiveData<se.ixdazo.viktklubb.model.Foodstuff> ViewModelFoodstuffData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, bit 0x80000; this bit makes executeBindings reset the toolbar's menu actions.
     */
    private boolean onChangeViewModelToolbarMenuData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.Integer>> ViewModelToolbarMenuData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveButtonTitleData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSaveButtonTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21, bit 0x200000, the highest LiveData bit; the view model bit 0x400000 sits directly
     * above it.
     */
    private boolean onChangeViewModelEditFoodstuffButtonVisibilityData(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelEditFoodstuffButtonVisibilityData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the dirty bits, pulls each affected value from the view model, re-registers its
     * LiveData and then writes the views. Each group tests its own bit together with 0xc00000, so
     * a new view model or a full invalidation refreshes every group, while a single LiveData
     * change refreshes just its group.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock, so a change that arrives during this bind
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so every value below comes from the same object even if
        // setViewModel runs in the meantime.
        LogFoodstuffViewModel viewModel = mViewModel;
        int foodstuffDataVisibility;
        int barcodeConnectedInfoVisibility;
        List mealDropdownItems;
        int editFoodstuffButtonVisibility;
        String saveButtonTitle;
        String descriptionText;
        int progressVisibility;
        MutableLiveData selectedUnitData;
        Map<Integer, Function0<Unit>> toolbarMenuActionsListener;
        Function0<Unit> onErrorActionClicked;
        Function0<Unit> onNavigationUpClicked;
        TextFieldFloatValidator amountValidator;
        int categoryAndDayVisibility;
        String headline;
        int removeBarcodeConnectionButtonVisibility;
        List units;
        LocalizedException exception;
        int dayWarningVisibility;
        String subHeadline;
        String foodstuffName;
        Foodstuff foodstuff;
        List toolbarMenu;
        int brandNameVisibility;
        String kcalLabel;
        int energyDistributionVisibility;
        int subHeadlineVisibility;
        int contentVisibility;
        int userFoodstuffLabelVisibility;
        String barcodeConnectedInfoText;
        MutableLiveData selectedMealData;

        // 0xffffff covers all 24 defined bits; when none is set, the else branch gives every value
        // its neutral default.
        if ((dirtyFlags & 0xffffffL) != 0) {
            // For example, flags of 0x1 match 0xc00001 and read the info text; flags of 0x400000
            // match this mask and every other mask in the method.
            if ((dirtyFlags & 0xc00001L) != 0) {
                LiveData barcodeConnectedInfoTextData;
                if (viewModel != null) {
                    barcodeConnectedInfoTextData = viewModel.getBarcodeConnectedInfoTextData();
                } else {
                    barcodeConnectedInfoTextData = null;
                }
                // Registering under slot 0 replaces whatever LiveData that slot watched before, so
                // a new view model's data is observed and the old one's is dropped; null clears
                // the slot. The observer is only attached while the binding has a lifecycle owner.
                updateLiveDataRegistration(0, barcodeConnectedInfoTextData);
                if (barcodeConnectedInfoTextData != null) {
                    barcodeConnectedInfoText = (String) barcodeConnectedInfoTextData.getValue();
                } else {
                    barcodeConnectedInfoText = null;
                }
            } else {
                barcodeConnectedInfoText = null;
            }
            if ((dirtyFlags & 0xc00002L) != 0) {
                LiveData foodstuffDataVisibilityData;
                if (viewModel != null) {
                    foodstuffDataVisibilityData = viewModel.getFoodstuffDataVisibilityData();
                } else {
                    foodstuffDataVisibilityData = null;
                }
                updateLiveDataRegistration(1, foodstuffDataVisibilityData);
                // safeUnbox turns a missing value into 0, which is View.VISIBLE, so a visibility
                // LiveData that has no value yet leaves its view shown.
                foodstuffDataVisibility = ViewDataBinding.safeUnbox(foodstuffDataVisibilityData != null
                        ? (Integer) foodstuffDataVisibilityData.getValue() : null);
            } else {
                foodstuffDataVisibility = 0;
            }
            // These four are plain getters, not LiveData, so nothing observes them; they are
            // picked up only when the view model is set or everything is invalidated, and all are
            // null without a view model.
            if ((dirtyFlags & 0xc00000L) != 0 && viewModel != null) {
                toolbarMenuActionsListener = viewModel.getToolbarMenuActionsListener();
                onErrorActionClicked = viewModel.getOnErrorActionClicked();
                onNavigationUpClicked = viewModel.getOnNavigationUpClicked();
                amountValidator = viewModel.getAmountValidator();
            } else {
                toolbarMenuActionsListener = null;
                onErrorActionClicked = null;
                onNavigationUpClicked = null;
                amountValidator = null;
            }
            if ((dirtyFlags & 0xc00004L) != 0) {
                LiveData kcalLabelData;
                if (viewModel != null) {
                    kcalLabelData = viewModel.getKcalLabelData();
                } else {
                    kcalLabelData = null;
                }
                updateLiveDataRegistration(2, kcalLabelData);
                if (kcalLabelData != null) {
                    kcalLabel = (String) kcalLabelData.getValue();
                } else {
                    kcalLabel = null;
                }
            } else {
                kcalLabel = null;
            }
            // The LiveData object itself is kept, not its value, and is later passed to the unit
            // dropdown's setSelectedItem, so the dropdown receives the holder rather than a
            // snapshot.
            if ((dirtyFlags & 0xc00008L) != 0) {
                if (viewModel != null) {
                    selectedUnitData = viewModel.getSelectedUnitData();
                } else {
                    selectedUnitData = null;
                }
                updateLiveDataRegistration(3, selectedUnitData);
                if (selectedUnitData != null) {
                    DropdownItem selectedUnit = (DropdownItem) selectedUnitData.getValue();
                }
            } else {
                selectedUnitData = null;
            }
            if ((dirtyFlags & 0xc00010L) != 0) {
                LiveData descriptionTextData;
                if (viewModel != null) {
                    descriptionTextData = viewModel.getDescriptionTextData();
                } else {
                    descriptionTextData = null;
                }
                updateLiveDataRegistration(4, descriptionTextData);
                if (descriptionTextData != null) {
                    descriptionText = (String) descriptionTextData.getValue();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0xc00020L) != 0) {
                LiveData barcodeConnectedInfoVisibilityData;
                if (viewModel != null) {
                    barcodeConnectedInfoVisibilityData = viewModel.getBarcodeConnectedInfoVisibilityData();
                } else {
                    barcodeConnectedInfoVisibilityData = null;
                }
                updateLiveDataRegistration(5, barcodeConnectedInfoVisibilityData);
                // View 10 takes its visibility from this slot and its text from slot 0, so each
                // can change without rewriting the other.
                barcodeConnectedInfoVisibility = ViewDataBinding.safeUnbox(barcodeConnectedInfoVisibilityData != null
                        ? (Integer) barcodeConnectedInfoVisibilityData.getValue() : null);
            } else {
                barcodeConnectedInfoVisibility = 0;
            }
            if ((dirtyFlags & 0xc00040L) != 0) {
                LiveData userFoodstuffLabelVisibilityData;
                if (viewModel != null) {
                    userFoodstuffLabelVisibilityData = viewModel.getUserFoodstuffLabelVisibilityData();
                } else {
                    userFoodstuffLabelVisibilityData = null;
                }
                updateLiveDataRegistration(6, userFoodstuffLabelVisibilityData);
                userFoodstuffLabelVisibility = ViewDataBinding.safeUnbox(userFoodstuffLabelVisibilityData != null
                        ? (Integer) userFoodstuffLabelVisibilityData.getValue() : null);
            } else {
                userFoodstuffLabelVisibility = 0;
            }
            if ((dirtyFlags & 0xc00080L) != 0) {
                LiveData mealDropdownItemsData;
                if (viewModel != null) {
                    mealDropdownItemsData = viewModel.getMealDropdownItemsData();
                } else {
                    mealDropdownItemsData = null;
                }
                updateLiveDataRegistration(7, mealDropdownItemsData);
                if (mealDropdownItemsData != null) {
                    mealDropdownItems = (List) mealDropdownItemsData.getValue();
                } else {
                    mealDropdownItems = null;
                }
            } else {
                mealDropdownItems = null;
            }
            if ((dirtyFlags & 0xc00100L) != 0) {
                LiveData progressVisibilityData;
                if (viewModel != null) {
                    progressVisibilityData = viewModel.getProgressVisibilityData();
                } else {
                    progressVisibilityData = null;
                }
                updateLiveDataRegistration(8, progressVisibilityData);
                progressVisibility = ViewDataBinding.safeUnbox(progressVisibilityData != null
                        ? (Integer) progressVisibilityData.getValue() : null);
            } else {
                progressVisibility = 0;
            }
            // Slot 9 controls the content scroll view, while slot 8 separately controls the
            // progress indicator; the two values are applied independently of each other.
            if ((dirtyFlags & 0xc00200L) != 0) {
                LiveData contentVisibilityData;
                if (viewModel != null) {
                    contentVisibilityData = viewModel.getContentVisibilityData();
                } else {
                    contentVisibilityData = null;
                }
                updateLiveDataRegistration(9, contentVisibilityData);
                contentVisibility = ViewDataBinding.safeUnbox(contentVisibilityData != null
                        ? (Integer) contentVisibilityData.getValue() : null);
            } else {
                contentVisibility = 0;
            }
            if ((dirtyFlags & 0xc00400L) != 0) {
                LiveData categoryAndDayVisibilityData;
                if (viewModel != null) {
                    categoryAndDayVisibilityData = viewModel.getCategoryAndDayVisibilityData();
                } else {
                    categoryAndDayVisibilityData = null;
                }
                updateLiveDataRegistration(10, categoryAndDayVisibilityData);
                categoryAndDayVisibility = ViewDataBinding.safeUnbox(categoryAndDayVisibilityData != null
                        ? (Integer) categoryAndDayVisibilityData.getValue() : null);
            } else {
                categoryAndDayVisibility = 0;
            }
            // As with the unit, the meal selection is passed to its dropdown as the LiveData
            // holder itself.
            if ((dirtyFlags & 0xc00800L) != 0) {
                if (viewModel != null) {
                    selectedMealData = viewModel.getSelectedMealData();
                } else {
                    selectedMealData = null;
                }
                updateLiveDataRegistration(11, selectedMealData);
                if (selectedMealData != null) {
                    DropdownItem selectedMeal = (DropdownItem) selectedMealData.getValue();
                }
            } else {
                selectedMealData = null;
            }
            // Kept in a variable because the same check decides both the sub headline text and its
            // visibility.
            long subHeadlineFlags = dirtyFlags & 0xc01000L;
            if (subHeadlineFlags != 0) {
                LiveData subHeadlineData;
                if (viewModel != null) {
                    subHeadlineData = viewModel.getSubHeadlineData();
                } else {
                    subHeadlineData = null;
                }
                updateLiveDataRegistration(12, subHeadlineData);
                if (subHeadlineData != null) {
                    subHeadline = (String) subHeadlineData.getValue();
                } else {
                    subHeadline = null;
                }
                // Only null hides the sub headline: null gives 8 (View.GONE), while an empty
                // string still counts as present and keeps visibility 0.
                boolean hasSubHeadline = subHeadline != null;
                if (subHeadlineFlags != 0) {
                    // Records the chosen branch in the local flag copy; these bits lie above
                    // 0xffffff and outside every mask tested below.
                    dirtyFlags |= hasSubHeadline ? 0x2000000L : 0x1000000L;
                }
                // the sub headline is hidden (GONE) when there is none
                if (hasSubHeadline) {
                    subHeadlineVisibility = 0;
                } else {
                    subHeadlineVisibility = 8;
                }
            } else {
                subHeadlineVisibility = 0;
                subHeadline = null;
            }
            if ((dirtyFlags & 0xc02000L) != 0) {
                LiveData headlineData;
                if (viewModel != null) {
                    headlineData = viewModel.getHeadlineData();
                } else {
                    headlineData = null;
                }
                updateLiveDataRegistration(13, headlineData);
                if (headlineData != null) {
                    headline = (String) headlineData.getValue();
                } else {
                    headline = null;
                }
            } else {
                headline = null;
            }
            if ((dirtyFlags & 0xc04000L) != 0) {
                LiveData removeBarcodeConnectionButtonVisibilityData;
                if (viewModel != null) {
                    removeBarcodeConnectionButtonVisibilityData = viewModel.getRemoveBarcodeConnectionButtonVisibilityData();
                } else {
                    removeBarcodeConnectionButtonVisibilityData = null;
                }
                updateLiveDataRegistration(14, removeBarcodeConnectionButtonVisibilityData);
                removeBarcodeConnectionButtonVisibility = ViewDataBinding.safeUnbox(removeBarcodeConnectionButtonVisibilityData != null
                        ? (Integer) removeBarcodeConnectionButtonVisibilityData.getValue() : null);
            } else {
                removeBarcodeConnectionButtonVisibility = 0;
            }
            if ((dirtyFlags & 0xc08000L) != 0) {
                LiveData unitsData;
                if (viewModel != null) {
                    unitsData = viewModel.getUnitsData();
                } else {
                    unitsData = null;
                }
                updateLiveDataRegistration(15, unitsData);
                if (unitsData != null) {
                    units = (List) unitsData.getValue();
                } else {
                    units = null;
                }
            } else {
                units = null;
            }
            if ((dirtyFlags & 0xc10000L) != 0) {
                LiveData exceptionData;
                if (viewModel != null) {
                    exceptionData = viewModel.getExceptionData();
                } else {
                    exceptionData = null;
                }
                updateLiveDataRegistration(16, exceptionData);
                if (exceptionData != null) {
                    exception = (LocalizedException) exceptionData.getValue();
                } else {
                    exception = null;
                }
            } else {
                exception = null;
            }
            if ((dirtyFlags & 0xc20000L) != 0) {
                LiveData dayWarningVisibilityData;
                if (viewModel != null) {
                    dayWarningVisibilityData = viewModel.getDayWarningVisibility();
                } else {
                    dayWarningVisibilityData = null;
                }
                updateLiveDataRegistration(17, dayWarningVisibilityData);
                dayWarningVisibility = ViewDataBinding.safeUnbox(dayWarningVisibilityData != null
                        ? (Integer) dayWarningVisibilityData.getValue() : null);
            } else {
                dayWarningVisibility = 0;
            }
            // One Foodstuff value feeds four outputs: its name, the brand-name check, the energy
            // distribution check and the nutrient table.
            long foodstuffFlags = dirtyFlags & 0xc40000L;
            if (foodstuffFlags != 0) {
                LiveData foodstuffLiveData;
                if (viewModel != null) {
                    foodstuffLiveData = viewModel.getFoodstuffData();
                } else {
                    foodstuffLiveData = null;
                }
                updateLiveDataRegistration(18, foodstuffLiveData);
                if (foodstuffLiveData != null) {
                    foodstuff = (Foodstuff) foodstuffLiveData.getValue();
                } else {
                    foodstuff = null;
                }
                String brandName;
                EnergyDistribution energyDistribution;
                if (foodstuff != null) {
                    brandName = foodstuff.getBrandName();
                    foodstuffName = foodstuff.getName();
                    energyDistribution = foodstuff.getEnergyDistribution();
                } else {
                    brandName = null;
                    foodstuffName = null;
                    energyDistribution = null;
                }
                // A null brand name counts as not empty, so the brand-linked view stays visible;
                // only a present but empty brand name hides it.
                boolean brandNameEmpty;
                if (brandName != null) {
                    brandNameEmpty = brandName.isEmpty();
                } else {
                    brandNameEmpty = false;
                }
                if (foodstuffFlags != 0) {
                    dirtyFlags |= brandNameEmpty ? 0x8000000L : 0x4000000L;
                }
                // The same rule holds for the energy distribution: only an existing but empty
                // distribution hides its row, and null keeps the row visible.
                boolean energyDistributionEmpty;
                if (energyDistribution != null) {
                    energyDistributionEmpty = energyDistribution.isEmpty();
                } else {
                    energyDistributionEmpty = false;
                }
                if ((dirtyFlags & 0xc40000L) != 0) {
                    dirtyFlags |= energyDistributionEmpty ? 0x20000000L : 0x10000000L;
                }
                // For example, an empty brand name gives brandNameEmpty true and visibility 8
                // (GONE), while a null or non-empty brand name gives 0.
                brandNameVisibility = brandNameEmpty ? 8 : 0;
                energyDistributionVisibility = energyDistributionEmpty ? 8 : 0;
            } else {
                // Without a foodstuff change the foodstuff values stay unset, and the foodstuff
                // view writes below are skipped because they test the same mask.
                foodstuff = null;
                brandNameVisibility = 0;
                energyDistributionVisibility = 0;
                foodstuffName = null;
            }
            if ((dirtyFlags & 0xc80000L) != 0) {
                LiveData toolbarMenuData;
                if (viewModel != null) {
                    toolbarMenuData = viewModel.getToolbarMenuData();
                } else {
                    toolbarMenuData = null;
                }
                updateLiveDataRegistration(19, toolbarMenuData);
                if (toolbarMenuData != null) {
                    toolbarMenu = (List) toolbarMenuData.getValue();
                } else {
                    toolbarMenu = null;
                }
            } else {
                toolbarMenu = null;
            }
            // 0xd00000 is 0x800000 | 0x400000 | 0x100000: a full bind, a new view model or slot
            // 20.
            if ((dirtyFlags & 0xd00000L) != 0) {
                LiveData saveButtonTitleData;
                if (viewModel != null) {
                    saveButtonTitleData = viewModel.getSaveButtonTitleData();
                } else {
                    saveButtonTitleData = null;
                }
                updateLiveDataRegistration(20, saveButtonTitleData);
                if (saveButtonTitleData != null) {
                    saveButtonTitle = (String) saveButtonTitleData.getValue();
                } else {
                    saveButtonTitle = null;
                }
            } else {
                saveButtonTitle = null;
            }
            // 0xe00000 is 0x800000 | 0x400000 | 0x200000, slot 21's bit plus the two shared bits.
            if ((dirtyFlags & 0xe00000L) != 0) {
                LiveData editFoodstuffButtonVisibilityData;
                if (viewModel != null) {
                    editFoodstuffButtonVisibilityData = viewModel.getEditFoodstuffButtonVisibilityData();
                } else {
                    editFoodstuffButtonVisibilityData = null;
                }
                updateLiveDataRegistration(21, editFoodstuffButtonVisibilityData);
                editFoodstuffButtonVisibility = ViewDataBinding.safeUnbox(editFoodstuffButtonVisibilityData != null
                        ? (Integer) editFoodstuffButtonVisibilityData.getValue() : null);
            } else {
                editFoodstuffButtonVisibility = 0;
            }
        } else {
            // With no dirty bit set, every output takes its default and none of the view writes
            // below run, since each needs at least one bit.
            removeBarcodeConnectionButtonVisibility = 0;
            categoryAndDayVisibility = 0;
            subHeadlineVisibility = 0;
            dayWarningVisibility = 0;
            selectedMealData = null;
            barcodeConnectedInfoVisibility = 0;
            contentVisibility = 0;
            foodstuffDataVisibility = 0;
            mealDropdownItems = null;
            kcalLabel = null;
            subHeadline = null;
            barcodeConnectedInfoText = null;
            headline = null;
            userFoodstuffLabelVisibility = 0;
            editFoodstuffButtonVisibility = 0;
            progressVisibility = 0;
            brandNameVisibility = 0;
            energyDistributionVisibility = 0;
            amountValidator = null;
            onErrorActionClicked = null;
            toolbarMenuActionsListener = null;
            onNavigationUpClicked = null;
            units = null;
            selectedUnitData = null;
            exception = null;
            saveButtonTitle = null;
            foodstuff = null;
            foodstuffName = null;
            descriptionText = null;
            toolbarMenu = null;
        }
        // batch finished
        if ((dirtyFlags & 0xc00200L) != 0) {
            // Each write is guarded by the same mask that computed its value, so a view is only
            // touched when its input was just re-read.
            this.content.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc00002L) != 0) {
            this.foodstuffData.setVisibility(foodstuffDataVisibility);
        }
        if ((dirtyFlags & 0xc02000L) != 0) {
            // The headline goes through the component's underlined-headline adapter instead of a
            // plain setText.
            this.mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.headlineLabel, headline);
        }
        if ((dirtyFlags & 0xc00001L) != 0) {
            // A null text from an empty slot is passed straight to the adapter for view 10.
            TextViewBindingAdapter.setText(this.mboundView10, barcodeConnectedInfoText);
        }
        if ((dirtyFlags & 0xc00020L) != 0) {
            this.mboundView10.setVisibility(barcodeConnectedInfoVisibility);
        }
        // Only the full-bind bit attaches the listeners; a later setViewModel does not reattach
        // them, and clicks still reach the new view model because _internalCallbackOnClick reads
        // mViewModel at click time.
        if ((dirtyFlags & 0x800000L) != 0) {
            this.mboundView11.setOnClickListener(mCallback43);
            this.mboundView13.setOnClickListener(mCallback44);
            this.mboundView20.setOnClickListener(mCallback45);
            this.mboundView8.setOnClickListener(mCallback42);
        }
        if ((dirtyFlags & 0xc04000L) != 0) {
            // Button 11 is the one whose click disconnects the barcode, and this slot decides
            // whether it is shown.
            this.mboundView11.setVisibility(removeBarcodeConnectionButtonVisibility);
        }
        if ((dirtyFlags & 0xc00400L) != 0) {
            // One visibility value drives both the change-day button and the meal dropdown.
            this.mboundView13.setVisibility(categoryAndDayVisibility);
            this.mboundView17.setVisibility(categoryAndDayVisibility);
        }
        if ((dirtyFlags & 0xc01000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView14, subHeadline);
            this.mboundView14.setVisibility(subHeadlineVisibility);
        }
        if ((dirtyFlags & 0xc20000L) != 0) {
            this.mboundView15.setVisibility(dayWarningVisibility);
        }
        if ((dirtyFlags & 0xc00004L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, kcalLabel);
        }
        if ((dirtyFlags & 0xc00080L) != 0) {
            // The meal items are set before the meal selection at the next check, so when both
            // change in one pass the selection is applied after the new list.
            this.mBindingComponent.getLabeledDropdownBindings().setItems(this.mboundView17, mealDropdownItems);
        }
        if ((dirtyFlags & 0xc00800L) != 0) {
            this.mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.mboundView17, selectedMealData);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {
            // These four adapters run only when the view model is set or everything is
            // invalidated; without a view model each receives null.
            this.mBindingComponent.getDecimalNumberLabeledTextFieldBindings1().setValueValidator(this.mboundView18, amountValidator);
            this.mBindingComponent.getErrorViewBindings().setOnActionClicked(this.mboundView2, onErrorActionClicked);
            this.mBindingComponent.getToolbarBindings().setOnMenuActionListener(this.toolbarAtLogRecipeActivity, toolbarMenuActionsListener);
            this.mBindingComponent.getToolbarBindings().setOnNavigationClickListener(this.toolbarAtLogRecipeActivity, onNavigationUpClicked);
        }
        if ((dirtyFlags & 0xc08000L) != 0) {
            // The unit items are likewise set before the unit selection in the same pass.
            this.mBindingComponent.getLabeledDropdownBindings().setItems(this.mboundView19, units);
        }
        if ((dirtyFlags & 0xc00008L) != 0) {
            this.mBindingComponent.getLabeledDropdownBindings().setSelectedItem(this.mboundView19, selectedUnitData);
        }
        if ((dirtyFlags & 0xc10000L) != 0) {
            // The error view receives the exception value, which is null when the slot or the view
            // model is empty.
            this.mBindingComponent.getErrorViewBindings().setException(this.mboundView2, exception);
        }
        if ((dirtyFlags & 0xd00000L) != 0) {
            // The save button title comes from slot 20 alone.
            TextViewBindingAdapter.setText(this.mboundView20, saveButtonTitle);
        }
        if ((dirtyFlags & 0xc40000L) != 0) {
            // The energy distribution visibility is set on the wrapper view 21, while the nutrient
            // table view 22 receives the whole foodstuff.
            this.mboundView21.setVisibility(energyDistributionVisibility);
            this.mBindingComponent.getMacronutrientsTableViewBindings().setFoodstuff(this.mboundView22, foodstuff);
            TextViewBindingAdapter.setText(this.mboundView5, foodstuffName);
            // This view's visibility follows the brand name, while its text, set below, comes from
            // the description slot.
            this.mboundView6.setVisibility(brandNameVisibility);
        }
        if ((dirtyFlags & 0xc00100L) != 0) {
            // The progress indicator takes its visibility from slot 8.
            this.mboundView3.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 0xc00010L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView6, descriptionText);
        }
        if ((dirtyFlags & 0xe00000L) != 0) {
            // Button 8, which opens foodstuff editing, takes its visibility from slot 21.
            this.mboundView8.setVisibility(editFoodstuffButtonVisibility);
        }
        if ((dirtyFlags & 0xc00040L) != 0) {
            this.mboundView9.setVisibility(userFoodstuffLabelVisibility);
        }
        if ((dirtyFlags & 0xc80000L) != 0) {
            // The toolbar's menu entries come from slot 19, while their click handlers come from
            // the view model getter applied above.
            this.mBindingComponent.getToolbarBindings().setToolbarMenuActions(this.toolbarAtLogRecipeActivity, toolbarMenu);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        LogFoodstuffViewModel viewModel = mViewModel;
        // Handles clicks for all four buttons; sourceId is the id each OnClickListener was created
        // with. A click with no view model set does nothing, and an id outside 1 to 4 is ignored.
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            // Id 1 comes from mCallback42 on button 8 and asks the view model to edit the
            // foodstuff.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditFoodstuffClicked();
                }
                break;
            }
            // Id 2 comes from mCallback43 on button 11 and disconnects the barcode.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.disconnectBarcode();
                }
                break;
            }
            // Id 3 comes from mCallback44 on button 13, the button that shares the meal dropdown's
            // visibility.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onChangeDayClicked();
                }
                break;
            }
            // Id 4 comes from mCallback45 on button 20, whose title comes from the save button
            // title slot.
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSaveClicked();
                }
                break;
            }
        }
    }
}
