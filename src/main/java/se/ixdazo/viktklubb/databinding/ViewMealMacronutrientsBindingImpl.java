/*
 * Binds a MealMacronutrientsViewHolderModel to the meal macronutrients section. The constructor
 * maps the views from the inflated layout, and setItem stores the model and marks it dirty.
 * executeBindings then copies the title, the kcal and percent texts for fat, carbs, protein and
 * alcohol, and the calories for the pie chart onto the views. Dirty bit 0x1 means a new item and
 * 0x2 a full invalidate; either one triggers the same full refresh, and both are changed under the
 * object lock. The alcohol row is shown or removed according to the model's hasAlcohol flag.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart;
import se.ixdazo.viktklubb.model.MacronutrientsCalories;

/**
 * Registers no click callback, so unlike the search result binding the 0x2 bit has no separate
 * step in executeBindings.
 */
public class ViewMealMacronutrientsBindingImpl extends ViewMealMacronutrientsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The divider, table, header and three kcal rows carry no binding expression and are found
        // by id into slots 12 to 17. Slots 0 to 11 hold the root and the views that receive
        // values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dividerAtLogbookMealView, 12);
        sViewsWithIds.put(R.id.nutritionsTable, 13);
        sViewsWithIds.put(R.id.nutritionsTableHeaderAtMealSummaryActivity, 14);
        sViewsWithIds.put(R.id.fatKcalRowAtMealSummaryActivity, 15);
        sViewsWithIds.put(R.id.carbsKcalRowAtMealSummaryActivity, 16);
        sViewsWithIds.put(R.id.proteinKcalRowAtMealSummaryActivity, 17);
    }

    public ViewMealMacronutrientsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots cover indices 0 to 17. mapBindings fills them from the inflated root before the
        // private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ViewMealMacronutrientsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which is why onFieldChange has nothing to react to. Each cast
        // takes the slot mapBindings filled for that view, for example slot 2 for the pie chart
        // and slot 0 for the root section.
        super(bindingComponent, root, 0
            , (se.ixdazo.viktklubb.core.view.CountingTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (se.ixdazo.viktklubb.core.view.CountingTextView) bindings[11]
            , (se.ixdazo.viktklubb.core.view.CountingTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[16]
            , (se.ixdazo.viktklubb.core.view.CountingTextView) bindings[6]
            , (android.view.View) bindings[12]
            , (se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart) bindings[2]
            , (se.ixdazo.viktklubb.core.view.CountingTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (se.ixdazo.viktklubb.core.view.CountingTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (se.ixdazo.viktklubb.core.view.CountingTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (se.ixdazo.viktklubb.core.view.CountingTextView) bindings[8]
            );
        // Construction fails when no binding component was given, because setCalories is reached
        // through the component's EnergyDistributionPieChartBindings.
        ensureBindingComponentIsNotNull(EnergyDistributionPieChart.EnergyDistributionPieChartBindings.class);
        // Clears the lookup tag on each view in slots 0 to 11, now that each is held in a field,
        // before the root is tied to this binding by setRootTag.
        this.alcoholKcalLabelAtMealSummaryActivity.setTag(null);
        this.alcoholKcalRowAtMealSummaryActivity.setTag(null);
        this.alcoholPercentLabelAtMealSummaryActivity.setTag(null);
        this.carbsKcalLabelAtMealSummaryActivity.setTag(null);
        this.carbsPercentLabelAtMealSummaryActivity.setTag(null);
        this.energyDistributionChartAtMealSummaryActivity.setTag(null);
        this.fatKcalLabelAtMealSummaryActivity.setTag(null);
        this.fatPercentLabelAtMealSummaryActivity.setTag(null);
        this.macronutrientsSectionAtMealSummaryActivity.setTag(null);
        this.mealNameLabelAtLogbookMealView.setTag(null);
        this.proteinKcalLabelAtMealSummaryActivity.setTag(null);
        this.proteinPercentLabelAtMealSummaryActivity.setTag(null);
        setRootTag(root);
        // Leaves only 0x2 set, so the first pass copies every model value, or the defaults if no
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR also drops a pending 0x1 bit. Nothing is lost, since
                // both bits lead to the same refresh here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any dirty bit, including the 0x2 left by the constructor until the first
            // pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 1 returns false. An object of another type fails the cast with a
        // ClassCastException.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.features.logbookday.meal.MealMacronutrientsViewHolderModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable se.ixdazo.viktklubb.features.logbookday.meal.MealMacronutrientsViewHolderModel Item) {
        // The field is written before 0x1 is set, so the rebind requested below reads the new
        // model.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under id 1, the same id that setVariable maps to setItem.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding tracks no observable fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together under the lock means a concurrent setItem's
            // bit survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when item is null. Texts and itemKcal stay null, and itemHasAlcohol
        // stays false, so the alcohol row ends up GONE.
        int itemHasAlcohol2Visibility = 0;
        java.lang.String itemCarbsPercentText = null;
        java.lang.String itemProteinPercentText = null;
        java.lang.String itemProteinKcalText = null;
        java.lang.String itemCarbsKcalText = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAlcoholKcalText = null;
        java.lang.String itemAlcoholPercentText = null;
        MacronutrientsCalories itemKcal = null;
        java.lang.String itemFatKcalText = null;
        java.lang.String itemFatPercentText = null;
        // The model is read once, so every getter below uses the same object even if setItem runs
        // during the pass.
        se.ixdazo.viktklubb.features.logbookday.meal.MealMacronutrientsViewHolderModel item = mItem;
        boolean itemHasAlcohol = false;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.carbsPercentText
                    itemCarbsPercentText = item.getCarbsPercentText();
                    // read item.proteinPercentText
                    itemProteinPercentText = item.getProteinPercentText();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.alcoholKcalText
                    itemAlcoholKcalText = item.getAlcoholKcalText();
                    // read item.fatPercentText
                    itemFatPercentText = item.getFatPercentText();
                    // read item.proteinKcalText
                    itemProteinKcalText = item.getProteinKcalText();
                    // read item.carbsKcalText
                    itemCarbsKcalText = item.getCarbsKcalText();
                    // read item.alcoholPercentText
                    itemAlcoholPercentText = item.getAlcoholPercentText();
                    // read item.fatKcalText
                    itemFatKcalText = item.getFatKcalText();
                    // read item.kcal
                    itemKcal = item.getKcal();
                    // read item.hasAlcohol
                    itemHasAlcohol = item.getHasAlcohol();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemHasAlcohol) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read item.hasAlcohol ? View.VISIBLE : View.GONE
                itemHasAlcohol2Visibility = ((itemHasAlcohol) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Either bit refreshes all texts and the chart. For example, after invalidateAll
        // dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText updates a view only when the new text differs from
            // what it shows, so repeated passes with unchanged strings leave the labels alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alcoholKcalLabelAtMealSummaryActivity, itemAlcoholKcalText);
            // With hasAlcohol true the row gets View.VISIBLE (0). With false, or a null model, it
            // gets View.GONE (8), which takes the row out of the layout instead of leaving a blank
            // gap.
            this.alcoholKcalRowAtMealSummaryActivity.setVisibility(itemHasAlcohol2Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alcoholPercentLabelAtMealSummaryActivity, itemAlcoholPercentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbsKcalLabelAtMealSummaryActivity, itemCarbsKcalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbsPercentLabelAtMealSummaryActivity, itemCarbsPercentText);
            // The chart receives the whole MacronutrientsCalories object through the component's
            // adapter, or null when there is no model.
            mBindingComponent.getEnergyDistributionPieChartBindings().setCalories(this.energyDistributionChartAtMealSummaryActivity, itemKcal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatKcalLabelAtMealSummaryActivity, itemFatKcalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fatPercentLabelAtMealSummaryActivity, itemFatPercentText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mealNameLabelAtLogbookMealView, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinKcalLabelAtMealSummaryActivity, itemProteinKcalText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.proteinPercentLabelAtMealSummaryActivity, itemProteinPercentText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
