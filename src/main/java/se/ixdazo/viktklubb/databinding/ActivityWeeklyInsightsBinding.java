/*
 * Declares the weekly insights layout's views that bindings and callers reach directly, plus the
 * WeeklyInsightsViewModel slot that a concrete subclass fills. The constructor hands the binding
 * component, root view and observed-field count to ViewDataBinding, then stores eight views in
 * final fields. The mood header and toolbar arguments are accepted but kept in no field.
 */
package se.ixdazo.viktklubb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import se.ixdazo.viktklubb.core.view.ArrowButton;
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraph;
import se.ixdazo.viktklubb.features.profile.overview.loggingcalories.LoggingCaloriesAndActivitiesView;
import se.ixdazo.viktklubb.features.profile.overview.weekvsmonth.WeekVsMonthLoggingView;
import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsViewModel;

public abstract class ActivityWeeklyInsightsBinding extends ViewDataBinding {
  @NonNull
  public final ArrowButton activityLoggingStatisticsButton;

  @NonNull
  public final WeekVsMonthLoggingView activityLoggingView;

  @NonNull
  public final ArrowButton foodLoggingStatisticsButton;

  @NonNull
  public final Button hideWeeklyInsightsButton;

  @NonNull
  public final LoggingCaloriesAndActivitiesView kcalLoggingView;

  @NonNull
  public final WeeklyMoodGraph moodGraphAtWeeklyInsightsView;

  @NonNull
  public final ConstraintLayout moodSectionAtWeeklyInsights;

  /**
   * The layout's root, which the subclass takes from binding index 0.
   */
  @NonNull
  public final FrameLayout rootAtWeeklyInsightsActivity;

  /**
   * Read by the subclass's executeBindings; it changes through setViewModel so that the change is
   * flagged for a rebind.
   */
  protected WeeklyInsightsViewModel mViewModel;

  protected ActivityWeeklyInsightsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ArrowButton activityLoggingStatisticsButton, WeekVsMonthLoggingView activityLoggingView,
      ArrowButton foodLoggingStatisticsButton, Button hideWeeklyInsightsButton,
      LoggingCaloriesAndActivitiesView kcalLoggingView,
      WeeklyMoodGraph moodGraphAtWeeklyInsightsView, TextView moodHeaderAtWeeklyInsightsView,
      ConstraintLayout moodSectionAtWeeklyInsights, FrameLayout rootAtWeeklyInsightsActivity,
      Toolbar toolbarAtWeeklyInsightsActivity) {
    // _localFieldCount sets how many observable values the base class can track; the subclass
    // passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLoggingStatisticsButton = activityLoggingStatisticsButton;
    this.activityLoggingView = activityLoggingView;
    this.foodLoggingStatisticsButton = foodLoggingStatisticsButton;
    this.hideWeeklyInsightsButton = hideWeeklyInsightsButton;
    this.kcalLoggingView = kcalLoggingView;
    this.moodGraphAtWeeklyInsightsView = moodGraphAtWeeklyInsightsView;
    this.moodSectionAtWeeklyInsights = moodSectionAtWeeklyInsights;
    this.rootAtWeeklyInsightsActivity = rootAtWeeklyInsightsActivity;
  }

  /**
   * The implementation stores the view model, marks it dirty and requests a rebind; null is
   * accepted and leads to null values being bound.
   */
  public abstract void setViewModel(@Nullable WeeklyInsightsViewModel viewModel);
}
