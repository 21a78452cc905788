/*
 * Declares one accessor for each class that holds binding-adapter methods, so that data binding
 * can reach adapters written as instance methods rather than static ones. In the Android data
 * binding library, a binding whose layout uses such an adapter calls the matching getter on the
 * component it was given, then invokes the adapter method on the returned object. An
 * implementation is supplied either as the default component or with a single inflate or bind
 * call. The return types are either top-level classes from the core bindings package or classes
 * nested inside custom views across the feature packages.
 */
package androidx.databinding;

import se.ixdazo.viktklubb.core.compose.components.AlertMessageView;
import se.ixdazo.viktklubb.core.databinding.bindings.CheckboxBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.CircleIndicatorBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.DatePickerBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.EditTextBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.GoalBadgeBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.ImageViewBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.LineChartBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.LottieBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.NumberPickerBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.RecyclerViewBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.SmartRatingBarBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.TextViewBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.ToolbarBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.ViewBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.ViewPagerBindings;
import se.ixdazo.viktklubb.core.databinding.bindings.WeightPickerBindings;
import se.ixdazo.viktklubb.core.view.ArrowButton;
import se.ixdazo.viktklubb.core.view.CountingTextViewBindings;
import se.ixdazo.viktklubb.core.view.LabeledDropdown;
import se.ixdazo.viktklubb.core.view.RatingBar;
import se.ixdazo.viktklubb.core.view.SearchField;
import se.ixdazo.viktklubb.core.view.SmallIntPicker;
import se.ixdazo.viktklubb.core.view.UnderlinedTitle;
import se.ixdazo.viktklubb.core.view.textfield.BaseLabeledTextField;
import se.ixdazo.viktklubb.core.view.textfield.DecimalNumberLabeledTextField;
import se.ixdazo.viktklubb.core.view.textfield.LabeledTextField;
import se.ixdazo.viktklubb.core.view.textfield.NumberLabeledTextField;
import se.ixdazo.viktklubb.features.charts.bar.nutritionsmass.NutritionsMassBarChart;
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionCaloriesAndMassTable;
import se.ixdazo.viktklubb.features.charts.pie.energydistribution.EnergyDistributionPieChart;
import se.ixdazo.viktklubb.features.create.recipe.tags.DeletableTagsFlowLayout;
import se.ixdazo.viktklubb.features.error.ErrorView;
import se.ixdazo.viktklubb.features.goal.completion.GoalCompletionProgressView;
import se.ixdazo.viktklubb.features.logbook.carousel.CaloriesTrackView;
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraph;
import se.ixdazo.viktklubb.features.nutritions.MacronutrientsTableView;
import se.ixdazo.viktklubb.features.profile.overview.loggingcalories.LoggingCaloriesAndActivitiesView;
import se.ixdazo.viktklubb.features.profile.overview.weekvsmonth.WeekVsMonthLoggingView;
import se.ixdazo.viktklubb.features.recipe.RecipePortionsPicker;
import se.ixdazo.viktklubb.features.recipes.TagsView;
import se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsView;
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsView;
import se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView;
import se.ixdazo.viktklubb.features.weightplan.goals.GoalBadgeView;

/**
 * Every getter here is abstract, so an implementing class has to supply all of them, even holders
 * that its own layouts never use.
 */
public interface DataBindingComponent {
  /**
   * Return types nested in a view class, such as this one, keep that view's adapter methods beside
   * the view they configure, and the getter name repeats the nested class name.
   */
  AlertMessageView.AlertMessageViewBindings getAlertMessageViewBindings();

  BaseLabeledTextField.BaseLabeledTextFieldBindings getBaseLabeledTextFieldBindings();

  CaloriesTrackView.CaloriesTrackViewBindings getCaloriesTrackViewBindings();

  /**
   * Holders from the core bindings package are top-level classes, and each getter name is simply
   * get followed by the class name.
   */
  CheckboxBindings getCheckboxBindings();

  CircleIndicatorBindings getCircleIndicatorBindings();

  DatePickerBindings getDatePickerBindings();

  DropdownBindings getDropdownBindings();

  EditTextBindings getEditTextBindings();

  EnergyDistributionCaloriesAndMassTable.EnergyDistributionCaloriesAndMassTableBindings getEnergyDistributionCaloriesAndMassTableBindings();

  EnergyDistributionPieChart.EnergyDistributionPieChartBindings getEnergyDistributionPieChartBindings();

  GoalBadgeBindings getGoalBadgeBindings();

  ImageViewBindings getImageViewBindings();

  KeepWeightPlanBasicsView.KeepWeightPlanBasicsViewBindings getKeepWeightPlanBasicsViewBindings();

  LabeledDropdown.LabeledDropdownBindings getLabeledDropdownBindings();

  LabeledTextField.LabeledTextFieldBindings getLabeledTextFieldBindings();

  LineChartBindings getLineChartBindings();

  LoseWeightPlanBasicsView.LoseWeightPlanBasicsViewBindings getLoseWeightPlanBasicsViewBindings();

  LottieBindings getLottieBindings();

  MacronutrientsTableView.MacronutrientsTableViewBindings getMacronutrientsTableViewBindings();

  NumberPickerBindings getNumberPickerBindings();

  NutritionsMassBarChart.NutritionsMassBarChartBindings getNutritionsMassBarChartBindings();

  RecyclerViewBindings getRecyclerViewBindings();

  SearchField.SearchFieldBindings getSearchFieldBindings();

  SmartRatingBarBindings getSmartRatingBarBindings();

  TagsView.TagsViewBindings getTagsViewBindings();

  TextViewBindings getTextViewBindings();

  ToolbarBindings getToolbarBindings();

  ViewBindings getViewBindings();

  ViewPagerBindings getViewPagerBindings();

  WeightPickerBindings getWeightPickerBindings();

  /**
   * Here the getter name follows the nested class name, WeightPlanDetailsTableBindings, rather
   * than the enclosing WeightPlanDetailsTableView.
   */
  WeightPlanDetailsTableView.WeightPlanDetailsTableBindings getWeightPlanDetailsTableBindings();

  ArrowButton.ArrowButtonBindings getArrowButtonBindings();

  GoalCompletionProgressView.GoalCompletionProgressViewBindings getGoalCompletionProgressViewBindings();

  WeeklyMoodGraph.WeeklyMoodGraphBindings getWeeklyMoodGraphBindings();

  /**
   * Likewise, this getter follows the nested UnderlinedHeadlineBindings, which differs from its
   * enclosing UnderlinedTitle view, so a search by the view name will not find this accessor.
   */
  UnderlinedTitle.UnderlinedHeadlineBindings getUnderlinedHeadlineBindings();

  GoalBadgeView.GoalBadgeViewBindings getGoalBadgeViewBindings();

  DeletableTagsFlowLayout.DeletableTagsFlowLayoutBindings getDeletableTagsFlowLayoutBindings();

  RecipePortionsPicker.RecipePortionsPickerBindings getRecipePortionsPickerBindings();

  /**
   * Two nested classes share the simple name DecimalNumberLabeledTextFieldBindings: one inside
   * DecimalNumberLabeledTextField and one inside NumberLabeledTextField. Without the numeric
   * suffix both getters would carry the same name, so the suffix tells them apart.
   */
  DecimalNumberLabeledTextField.DecimalNumberLabeledTextFieldBindings getDecimalNumberLabeledTextFieldBindings1();

  /**
   * This second accessor returns the class nested in NumberLabeledTextField, even though its name
   * points at the decimal field. Only the suffix 2, not the name, maps it to
   * NumberLabeledTextField.
   */
  NumberLabeledTextField.DecimalNumberLabeledTextFieldBindings getDecimalNumberLabeledTextFieldBindings2();

  SmallIntPicker.SmallIntPickerBindings getSmallIntPickerBindings();

  ErrorView.ErrorViewBindings getErrorViewBindings();

  RatingBar.RatingBarBindings getRatingBarBindings();

  /**
   * CountingTextViewBindings is imported from the view package as a top-level type, unlike the
   * other view-package holders here, which are nested in their views.
   */
  CountingTextViewBindings getCountingTextViewBindings();

  LoggingCaloriesAndActivitiesView.LoggingCaloriesAndActivitiesViewBindings getLoggingCaloriesAndActivitiesViewBindings();

  /**
   * The order of declarations carries no meaning in a Java interface, so a new holder's getter can
   * go anywhere, including after this last one.
   */
  WeekVsMonthLoggingView.WeekVsMonthLoggingViewBindings getWeekVsMonthLoggingViewBindings();
}
