/*
 * Declares the typed view references and the bindable view-model slot for the log-recipe screen,
 * leaving setViewModel to an implementing subclass. The constructor passes the binding component,
 * root view and observed-field count to ViewDataBinding, then stores each view in a final field.
 * Callers read the view fields directly and supply the screen's data only through setViewModel.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.TransparentToolbar;
import se.ixdazo.viktklubb.core.view.headers.UnderlinedHeadline5;
import se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField;
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart;
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeViewModel;

public abstract class ActivityLogRecipeBinding extends ViewDataBinding {

    @NonNull
    public final UnderlinedHeadline5 headlineLabel;
    @NonNull
    public final EnergyDistributionPieChart nutritionsCaloriesPieChart;
    @NonNull
    public final DecimalNumberLabeledTextField portionsTextFieldAtLogRecipeActivity;
    @NonNull
    public final Button recipeDetailsButtonAtLogRecipeActivity;
    @NonNull
    public final NestedScrollView recyclerViewAtLogRecipeActivity;
    @NonNull
    public final LinearLayout rootAtLogRecipeActivity;
    @NonNull
    public final TransparentToolbar toolbarAtLogRecipeActivity;
    @Bindable
    protected LogRecipeViewModel mViewModel;

    protected ActivityLogRecipeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UnderlinedHeadline5 headlineLabel
        , EnergyDistributionPieChart nutritionsCaloriesPieChart
        , DecimalNumberLabeledTextField portionsTextFieldAtLogRecipeActivity
        , Button recipeDetailsButtonAtLogRecipeActivity
        , NestedScrollView recyclerViewAtLogRecipeActivity
        , LinearLayout rootAtLogRecipeActivity
        , TransparentToolbar toolbarAtLogRecipeActivity
    ) {
        // The ViewDataBinding constructor must run before any field is assigned. It records the
        // root view and how many observed fields the subclass will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.headlineLabel = headlineLabel;
        this.nutritionsCaloriesPieChart = nutritionsCaloriesPieChart;
        this.portionsTextFieldAtLogRecipeActivity = portionsTextFieldAtLogRecipeActivity;
        this.recipeDetailsButtonAtLogRecipeActivity = recipeDetailsButtonAtLogRecipeActivity;
        this.recyclerViewAtLogRecipeActivity = recyclerViewAtLogRecipeActivity;
        this.rootAtLogRecipeActivity = rootAtLogRecipeActivity;
        this.toolbarAtLogRecipeActivity = toolbarAtLogRecipeActivity;
    }

    /**
     * Null is accepted, as the annotation shows. What the views show with no model depends on the
     * implementing subclass.
     */
    public abstract void setViewModel(@Nullable LogRecipeViewModel viewModel);

}
