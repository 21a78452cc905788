/*
 * Supplies data binding with an instance of every adapter class whose binding methods are members
 * rather than static, one getter per class, which is how generated binding code reaches those
 * methods. Each getter is an expression body that builds a fresh adapter object on every call,
 * except the keep-weight-plan getter, which hands back a single object. Adapters come either from
 * standalone classes in this package or from classes nested inside the custom views they serve.
 * Layouts using any of these member adapters need a component of this type supplied when they are
 * bound.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.DataBindingComponent

import se.ixdazo.viktklubb.core.compose.components.AlertMessageView
import se.ixdazo.viktklubb.core.view.ArrowButton
import se.ixdazo.viktklubb.core.view.CountingTextViewBindings
import se.ixdazo.viktklubb.core.view.LabeledDropdown
import se.ixdazo.viktklubb.core.view.RatingBar
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.view.SmallIntPicker
import se.ixdazo.viktklubb.core.view.UnderlinedTitle
import se.ixdazo.viktklubb.core.view.textfield.BaseLabeledTextField
import se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField
import se.ixdazo.viktklubb.core.view.textfield.LabeledTextField
import se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField
import se.ixdazo.viktklubb.features.charts.bar.nutritionsmass.NutritionsMassBarChart
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionCaloriesAndMassTable
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart
import se.ixdazo.viktklubb.features.create.recipe.tags.DeletableTagsFlowLayout
import se.ixdazo.viktklubb.features.error.ErrorView
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView
import se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraph
import se.ixdazo.viktklubb.features.nutritions.MacronutrientsTableView
import se.ixdazo.viktklubb.features.profile.overview.loggingcalories.LoggingCaloriesAndActivitiesView
import se.ixdazo.viktklubb.features.profile.overview.weekvsmonth.WeekVsMonthLoggingView
import se.ixdazo.viktklubb.features.recipe.RecipePortionsPicker
import se.ixdazo.viktklubb.features.recipes.TagsView
import se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsView
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsView
import se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView
import se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView

/**
 * Must override each getter DataBindingComponent declares; a new adapter class with member binding
 * methods brings a new getter that has to be implemented here.
 */
class BindingComponent : DataBindingComponent {
    /**
     * Return types here are inferred from the constructor call, while later getters spell them
     * out; both forms satisfy the same interface methods.
     */
    override fun getImageViewBindings() = ImageViewBindings()
    override fun getToolbarBindings() = ToolbarBindings()
    override fun getArrowButtonBindings() = ArrowButton.ArrowButtonBindings()
    override fun getViewBindings() = ViewBindings()
    override fun getCountingTextViewBindings() = CountingTextViewBindings()
    override fun getTextViewBindings() = TextViewBindings()
    override fun getNumberPickerBindings() = NumberPickerBindings()
    override fun getErrorViewBindings() = ErrorView.ErrorViewBindings()
    override fun getRecyclerViewBindings() = RecyclerViewBindings()
    /**
     * Nested adapter class: the binding methods live inside the chart view's own class, so they
     * are reached through an instance of that nested type.
     */
    override fun getEnergyDistributionPieChartBindings() =
        EnergyDistributionPieChart.EnergyDistributionPieChartBindings()

    override fun getEditTextBindings() = EditTextBindings()
    override fun getDatePickerBindings(): DatePickerBindings = DatePickerBindings()
    override fun getWeightPickerBindings(): WeightPickerBindings = WeightPickerBindings()
    override fun getLoseWeightPlanBasicsViewBindings(): LoseWeightPlanBasicsView.LoseWeightPlanBasicsViewBindings =
        LoseWeightPlanBasicsView.LoseWeightPlanBasicsViewBindings()

    /**
     * Returns the object itself rather than constructing one, so every call yields the same
     * instance, unlike the neighbouring getters.
     */
    override fun getKeepWeightPlanBasicsViewBindings(): KeepWeightPlanBasicsView.KeepWeightPlanBasicsViewBindings =
        KeepWeightPlanBasicsView.KeepWeightPlanBasicsViewBindings

    override fun getGoalBadgeBindings(): GoalBadgeBindings = GoalBadgeBindings()
    /**
     * Gives access to the page adapter on CircleIndicator3, which is declared as an ordinary
     * member and so cannot be called without this instance.
     */
    override fun getCircleIndicatorBindings(): CircleIndicatorBindings = CircleIndicatorBindings()
    override fun getGoalCompletionProgressViewBindings(): GoalCompletionProgressView.GoalCompletionProgressViewBindings =
        GoalCompletionProgressView.GoalCompletionProgressViewBindings()

    override fun getWeightPlanDetailsTableBindings(): WeightPlanDetailsTableView.WeightPlanDetailsTableBindings =
        WeightPlanDetailsTableView.WeightPlanDetailsTableBindings()

    /**
     * CheckboxBindings keeps its checkedState setter, change-listener, state-listener and font
     * adapters as members, so they are called on the object this returns; only its inverse getter,
     * being static, bypasses the component.
     */
    override fun getCheckboxBindings(): CheckboxBindings = CheckboxBindings()
    override fun getCaloriesTrackViewBindings(): CaloriesTrackView.CaloriesTrackViewBindings =
        CaloriesTrackView.CaloriesTrackViewBindings()

    override fun getSearchFieldBindings(): SearchField.SearchFieldBindings =
        SearchField.SearchFieldBindings()

    override fun getLineChartBindings(): LineChartBindings = LineChartBindings()
    override fun getTagsViewBindings(): TagsView.TagsViewBindings = TagsView.TagsViewBindings()
    override fun getViewPagerBindings(): ViewPagerBindings = ViewPagerBindings()
    override fun getRatingBarBindings(): RatingBar.RatingBarBindings = RatingBar.RatingBarBindings()
    /**
     * Each labeled text-field variant has its own adapter class and therefore its own getter.
     */
    override fun getBaseLabeledTextFieldBindings(): BaseLabeledTextField.BaseLabeledTextFieldBindings =
        BaseLabeledTextField.BaseLabeledTextFieldBindings()

    override fun getLabeledTextFieldBindings(): LabeledTextField.LabeledTextFieldBindings =
        LabeledTextField.LabeledTextFieldBindings()

    /**
     * Two different classes share the simple name DecimalNumberLabeledTextFieldBindings, one
     * nested in DecimalNumberLabeledTextField and one in NumberLabeledTextField, so the interface
     * tells their getters apart with the 1 and 2 suffixes; the return type decides which one each
     * getter must build.
     */
    override fun getDecimalNumberLabeledTextFieldBindings1(): DecimalNumberLabeledTextField.DecimalNumberLabeledTextFieldBindings =
        DecimalNumberLabeledTextField.DecimalNumberLabeledTextFieldBindings()

    /**
     * Must return the NumberLabeledTextField variant; swapping bodies with the getter above would
     * not type-check.
     */
    override fun getDecimalNumberLabeledTextFieldBindings2(): NumberLabeledTextField.DecimalNumberLabeledTextFieldBindings =
        NumberLabeledTextField.DecimalNumberLabeledTextFieldBindings()

    override fun getLabeledDropdownBindings(): LabeledDropdown.LabeledDropdownBindings = LabeledDropdown.LabeledDropdownBindings()
    override fun getDropdownBindings(): DropdownBindings = DropdownBindings()
    override fun getDeletableTagsFlowLayoutBindings(): DeletableTagsFlowLayout.DeletableTagsFlowLayoutBindings =
        DeletableTagsFlowLayout.DeletableTagsFlowLayoutBindings()

    /**
     * The getter name follows the adapter class name, UnderlinedHeadlineBindings, not the
     * enclosing UnderlinedTitle view.
     */
    override fun getUnderlinedHeadlineBindings(): UnderlinedTitle.UnderlinedHeadlineBindings = UnderlinedTitle.UnderlinedHeadlineBindings()
    override fun getNutritionsMassBarChartBindings() = NutritionsMassBarChart.NutritionsMassBarChartBindings()
    override fun getEnergyDistributionCaloriesAndMassTableBindings() = EnergyDistributionCaloriesAndMassTable.EnergyDistributionCaloriesAndMassTableBindings()
    override fun getWeeklyMoodGraphBindings(): WeeklyMoodGraph.WeeklyMoodGraphBindings =
        WeeklyMoodGraph.WeeklyMoodGraphBindings()

    override fun getGoalBadgeViewBindings(): GoalBadgeView.GoalBadgeViewBindings = GoalBadgeView.GoalBadgeViewBindings()
    override fun getSmallIntPickerBindings(): SmallIntPicker.SmallIntPickerBindings = SmallIntPicker.SmallIntPickerBindings()
    /**
     * SmartRatingBarBindings is a standalone class in this package, separate from the
     * RatingBar.RatingBarBindings nested adapter returned a few lines above.
     */
    override fun getSmartRatingBarBindings(): SmartRatingBarBindings = SmartRatingBarBindings()
    override fun getMacronutrientsTableViewBindings(): MacronutrientsTableView.MacronutrientsTableViewBindings = MacronutrientsTableView.MacronutrientsTableViewBindings()
    override fun getLottieBindings(): LottieBindings = LottieBindings()
    override fun getAlertMessageViewBindings(): AlertMessageView.AlertMessageViewBindings = AlertMessageView.AlertMessageViewBindings()
    override fun getRecipePortionsPickerBindings(): RecipePortionsPicker.RecipePortionsPickerBindings = RecipePortionsPicker.RecipePortionsPickerBindings()
    override fun getLoggingCaloriesAndActivitiesViewBindings(): LoggingCaloriesAndActivitiesView.LoggingCaloriesAndActivitiesViewBindings =
        LoggingCaloriesAndActivitiesView.LoggingCaloriesAndActivitiesViewBindings()

    override fun getWeekVsMonthLoggingViewBindings(): WeekVsMonthLoggingView.WeekVsMonthLoggingViewBindings =
        WeekVsMonthLoggingView.WeekVsMonthLoggingViewBindings()
}
