/*
 * Declares the binding type for the view_meal_macronutrients layout. It holds each named view of
 * that layout as a public final field, plus the bindable MealMacronutrientsViewHolderModel, and
 * offers static inflate and bind factories. Callers get an instance from these factories, which
 * resolve the layout id, and then pass a model to setItem. The subclass then writes the model's
 * title, kcal and percent texts and chart calories onto the fields. The view fields are fixed at
 * construction; only mItem changes afterward.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.R;
import se.ixdazo.viktklubb.core.view.CountingTextView;
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart;
import se.ixdazo.viktklubb.features.logbookday.meal.MealMacronutrientsViewHolderModel;

/**
 * Abstract because setItem and the binding pass live in a subclass. Code that only needs the views
 * can hold this type.
 */
public abstract class ViewMealMacronutrientsBinding extends ViewDataBinding {
    /**
     * Every view field is non-null and final, set once from the constructor arguments. The
     * CountingTextView fields receive the kcal and percent strings per macronutrient, and the
     * LinearLayout rows group them.
     */
    @NonNull
    public final CountingTextView alcoholKcalLabelAtMealSummaryActivity;
    @NonNull
    public final LinearLayout alcoholKcalRowAtMealSummaryActivity;
    @NonNull
    public final CountingTextView alcoholPercentLabelAtMealSummaryActivity;
    @NonNull
    public final CountingTextView carbsKcalLabelAtMealSummaryActivity;
    @NonNull
    public final LinearLayout carbsKcalRowAtMealSummaryActivity;
    @NonNull
    public final CountingTextView carbsPercentLabelAtMealSummaryActivity;
    @NonNull
    public final View dividerAtLogbookMealView;
    @NonNull
    public final EnergyDistributionPieChart energyDistributionChartAtMealSummaryActivity;
    @NonNull
    public final CountingTextView fatKcalLabelAtMealSummaryActivity;
    @NonNull
    public final LinearLayout fatKcalRowAtMealSummaryActivity;
    @NonNull
    public final CountingTextView fatPercentLabelAtMealSummaryActivity;
    @NonNull
    public final LinearLayout macronutrientsSectionAtMealSummaryActivity;
    @NonNull
    public final TextView mealNameLabelAtLogbookMealView;
    @NonNull
    public final LinearLayout nutritionsTable;
    @NonNull
    public final LinearLayout nutritionsTableHeaderAtMealSummaryActivity;
    @NonNull
    public final CountingTextView proteinKcalLabelAtMealSummaryActivity;
    @NonNull
    public final LinearLayout proteinKcalRowAtMealSummaryActivity;
    @NonNull
    public final CountingTextView proteinPercentLabelAtMealSummaryActivity;
    @Bindable
    protected MealMacronutrientsViewHolderModel mItem;

    /**
     * Only assigns the fields. The argument order must match the subclass call, which casts each
     * argument from a bindings slot, so adding a view means changing both together.
     * _localFieldCount is the number of observable fields tracked, and the shown subclass passes
     * 0.
     */
    protected ViewMealMacronutrientsBinding(Object _bindingComponent, View _root, int _localFieldCount, CountingTextView alcoholKcalLabelAtMealSummaryActivity, LinearLayout alcoholKcalRowAtMealSummaryActivity, CountingTextView alcoholPercentLabelAtMealSummaryActivity, CountingTextView carbsKcalLabelAtMealSummaryActivity, LinearLayout carbsKcalRowAtMealSummaryActivity, CountingTextView carbsPercentLabelAtMealSummaryActivity, View dividerAtLogbookMealView, EnergyDistributionPieChart energyDistributionChartAtMealSummaryActivity, CountingTextView fatKcalLabelAtMealSummaryActivity, LinearLayout fatKcalRowAtMealSummaryActivity, CountingTextView fatPercentLabelAtMealSummaryActivity, LinearLayout macronutrientsSectionAtMealSummaryActivity, TextView mealNameLabelAtLogbookMealView, LinearLayout nutritionsTable, LinearLayout nutritionsTableHeaderAtMealSummaryActivity, CountingTextView proteinKcalLabelAtMealSummaryActivity, LinearLayout proteinKcalRowAtMealSummaryActivity, CountingTextView proteinPercentLabelAtMealSummaryActivity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alcoholKcalLabelAtMealSummaryActivity = alcoholKcalLabelAtMealSummaryActivity;
        this.alcoholKcalRowAtMealSummaryActivity = alcoholKcalRowAtMealSummaryActivity;
        this.alcoholPercentLabelAtMealSummaryActivity = alcoholPercentLabelAtMealSummaryActivity;
        this.carbsKcalLabelAtMealSummaryActivity = carbsKcalLabelAtMealSummaryActivity;
        this.carbsKcalRowAtMealSummaryActivity = carbsKcalRowAtMealSummaryActivity;
        this.carbsPercentLabelAtMealSummaryActivity = carbsPercentLabelAtMealSummaryActivity;
        this.dividerAtLogbookMealView = dividerAtLogbookMealView;
        this.energyDistributionChartAtMealSummaryActivity = energyDistributionChartAtMealSummaryActivity;
        this.fatKcalLabelAtMealSummaryActivity = fatKcalLabelAtMealSummaryActivity;
        this.fatKcalRowAtMealSummaryActivity = fatKcalRowAtMealSummaryActivity;
        this.fatPercentLabelAtMealSummaryActivity = fatPercentLabelAtMealSummaryActivity;
        this.macronutrientsSectionAtMealSummaryActivity = macronutrientsSectionAtMealSummaryActivity;
        this.mealNameLabelAtLogbookMealView = mealNameLabelAtLogbookMealView;
        this.nutritionsTable = nutritionsTable;
        this.nutritionsTableHeaderAtMealSummaryActivity = nutritionsTableHeaderAtMealSummaryActivity;
        this.proteinKcalLabelAtMealSummaryActivity = proteinKcalLabelAtMealSummaryActivity;
        this.proteinKcalRowAtMealSummaryActivity = proteinKcalRowAtMealSummaryActivity;
        this.proteinPercentLabelAtMealSummaryActivity = proteinPercentLabelAtMealSummaryActivity;
    }

    /**
     * The subclass stores the model, sets its dirty bit and requests a rebind. Null resets the
     * displayed texts to empty and hides the alcohol row.
     */
    public abstract void setItem(@Nullable MealMacronutrientsViewHolderModel Item);

    @Nullable
    public MealMacronutrientsViewHolderModel getItem() {
        return mItem;
    }

    @NonNull
    public static ViewMealMacronutrientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil. If none has been set it is null, and
        // the shown subclass's constructor rejects a null component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMealMacronutrientsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows LayoutInflater: true adds the inflated view to root, while false
        // uses root only for layout parameters.
        return ViewDataBinding.<ViewMealMacronutrientsBinding>inflateInternal(inflater, R.layout.view_meal_macronutrients, root, attachToRoot, component);
    }

    @NonNull
    public static ViewMealMacronutrientsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no layout parameters from a container
        // until the caller adds it somewhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewMealMacronutrientsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewMealMacronutrientsBinding>inflateInternal(inflater, R.layout.view_meal_macronutrients, null, false, component);
    }

    public static ViewMealMacronutrientsBinding bind(@NonNull View view) {
        // Wraps a view already inflated from view_meal_macronutrients instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewMealMacronutrientsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the looked-up binding being for view_meal_macronutrients, the layout
        // id passed here.
        return (ViewMealMacronutrientsBinding)bind(component, view, R.layout.view_meal_macronutrients);
    }
}
