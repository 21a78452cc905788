/*
 * Binds an EnergyDistributionKcalSectionVHM to a section of four views: the root layout, an
 * underlined headline, a pie chart and a calories-and-mass table. The root gets the item's
 * background colour and margins, the headline gets its text, the table gets its calorie and gram
 * values, and the chart gets its energy distribution. Writes go through the component's binding
 * helpers, so the constructor requires a component. setItem and invalidateAll set dirty bits under
 * the lock, and executeBindings clears them and applies every value.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;

public class ViewEnergyDistributionKcalSectionItemBindingImpl extends ViewEnergyDistributionKcalSectionItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18 mboundView1;
    @NonNull
    private final se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionCaloriesAndMassTable mboundView3;

    public ViewEnergyDistributionKcalSectionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four bound views are mapped. Index 2 is the pie chart, handed to the superclass's public
        // field, while indexes 0, 1 and 3 are kept in private fields here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEnergyDistributionKcalSectionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart) bindings[2]
            );
        // Every write in executeBindings uses a getter on mBindingComponent, so the component is
        // checked at construction.
        ensureBindingComponentIsNotNull(ViewBindings.class);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (se.ixdazo.viktklubb.core.view.headers.UnderlinedTitle18) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionCaloriesAndMassTable) bindings[3];
        this.mboundView3.setTag(null);
        // Clearing the tags and setting the root tag links this binding to the root.
        this.nutritionsCaloriesPieChart.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 test, so the first pass writes all views.
                mDirtyFlags = 0x2L;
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
        // Id 1 is the item; other ids return false.
        if (1 == variableId) {
            setItem((se.ixdazo.viktklubb.core.databinding.viewholdermodels.EnergyDistributionKcalSectionVHM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable se.ixdazo.viktklubb.core.databinding.viewholdermodels.EnergyDistributionKcalSectionVHM Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock keeps a concurrent setItem bit for the
            // next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // Item.energyDistribution
        se.ixdazo.viktklubb.model.EnergyDistribution ItemEnergyDistribution = null;
        // Item.backgroundColor
        java.lang.Integer ItemBackgroundColor = null;
        // Item.margins
        se.ixdazo.viktklubb.core.databinding.Margins ItemMargins = null;
        // Item
        se.ixdazo.viktklubb.core.databinding.viewholdermodels.EnergyDistributionKcalSectionVHM Item = mItem;
        // Item.macronutrientsCalories
        se.ixdazo.viktklubb.model.MacronutrientsCalories ItemMacronutrientsCalories = null;
        // Item.macronutrientsMass
        se.ixdazo.viktklubb.model.MacronutrientsGrams ItemMacronutrientsMass = null;
        // Item.headlineText
        java.lang.String ItemHeadlineText = null;

        // With a null item, all six properties stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Item != null
                boolean Itemjava_lang_Objectnull = (Item) != (null);


                // Item != null ? Item.energyDistribution : null
                ItemEnergyDistribution = Itemjava_lang_Objectnull ? Item.getEnergyDistribution() : (se.ixdazo.viktklubb.model.EnergyDistribution) null;
                // Item != null ? Item.backgroundColor : null
                ItemBackgroundColor = Itemjava_lang_Objectnull ? Item.getBackgroundColor() : (java.lang.Integer) null;
                // Item != null ? Item.margins : null
                ItemMargins = Itemjava_lang_Objectnull ? Item.getMargins() : (se.ixdazo.viktklubb.core.databinding.Margins) null;
                // Item != null ? Item.macronutrientsCalories : null
                ItemMacronutrientsCalories = Itemjava_lang_Objectnull ? Item.getMacronutrientsCalories() : (se.ixdazo.viktklubb.model.MacronutrientsCalories) null;
                // Item != null ? Item.macronutrientsMass : null
                ItemMacronutrientsMass = Itemjava_lang_Objectnull ? Item.getMacronutrientsMass() : (se.ixdazo.viktklubb.model.MacronutrientsGrams) null;
                // Item != null ? Item.headlineText : null
                ItemHeadlineText = Itemjava_lang_Objectnull ? Item.getHeadlineText() : (java.lang.String) null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(ItemBackgroundColor));
            // applyMargins receives the Margins object itself, which may be null.
            mBindingComponent.getViewBindings().applyMargins(this.mboundView0, ItemMargins);
            mBindingComponent.getUnderlinedHeadlineBindings().setHeadlineText(this.mboundView1, ItemHeadlineText);
            // The table gets two setData calls, with the overload chosen by each argument's static
            // type: calories are applied first, then mass in grams.
            mBindingComponent.getEnergyDistributionCaloriesAndMassTableBindings().setData(this.mboundView3, ItemMacronutrientsCalories);
            mBindingComponent.getEnergyDistributionCaloriesAndMassTableBindings().setData(this.mboundView3, ItemMacronutrientsMass);
            // The chart receives the energy distribution last, after the table has been filled.
            mBindingComponent.getEnergyDistributionPieChartBindings().setData(this.nutritionsCaloriesPieChart, ItemEnergyDistribution);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): null
    flag mapping end*/
}
