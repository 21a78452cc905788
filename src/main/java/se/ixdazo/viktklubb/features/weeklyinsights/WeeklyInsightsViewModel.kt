/*
 * Turns a WeeklyInsightsModel into LiveData fields for data binding and turns button clicks into
 * events. setInitialData fills the fields once, and the same calorie trends feed both the
 * calories-and-activities input and the week-versus-month data. The listeners call sendEvent, and
 * WeeklyInsightsActivity observes those events.
 */
package se.ixdazo.viktklubb.features.weeklyinsights

import android.view.View

import androidx.lifecycle.MutableLiveData

import se.ixdazo.viktklubb.core.ActivityStatisticsClicked
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.FoodStatisticsClicked
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackWeeklyInsightsScreenView
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.variants.BuildVariants
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.logbook.mood.WeeklyMoodGraphModel
import se.ixdazo.viktklubb.features.profile.overview.loggingcalories.LoggingCaloriesAndActivitiesView
import se.ixdazo.viktklubb.model.CalorieTrends

class WeeklyInsightsViewModel(
    repository: DefaultRepository,
    tracking: Tracking
) : DataBindingViewModel() {

    val caloriesAndActivitiesData = MutableLiveData<LoggingCaloriesAndActivitiesView.InputModel>()
    val weekVsMonthData = MutableLiveData<CalorieTrends>()
    val moodGraphData = MutableLiveData<WeeklyMoodGraphModel>()
    /**
     * Holds a View visibility constant, VISIBLE or GONE, for the layout's mood section.
     */
    val moodSectionVisibilityData = MutableLiveData<Int>()

    val foodStatisticsButtonListener = View.OnClickListener { sendEvent(FoodStatisticsClicked) }
    val activityStatisticsButtonListener = View.OnClickListener { sendEvent(ActivityStatisticsClicked) }
    val dismissButtonListener = View.OnClickListener { sendEvent(CloseActivity()) }

    fun setInitialData(model: WeeklyInsightsModel) {
        caloriesAndActivitiesData.value = LoggingCaloriesAndActivitiesView.InputModel(
            model.calorieTrends,
            model.userProfile
        )
        weekVsMonthData.value = model.calorieTrends

        // In a non-Sweden build the section becomes GONE and moodGraphData is never assigned, so
        // its bound views see no value.
        if (BuildVariants.isSweden) {
            moodSectionVisibilityData.value = View.VISIBLE
            // The section can be visible while this value is null, because moodGraphModel is
            // optional.
            moodGraphData.value = model.moodGraphModel
        } else {
            moodSectionVisibilityData.value = View.GONE
        }
    }

    /**
     * Called from the activity's onResume.
     */
    fun trackScreenView() {
        tracking.trackWeeklyInsightsScreenView()
    }
}
