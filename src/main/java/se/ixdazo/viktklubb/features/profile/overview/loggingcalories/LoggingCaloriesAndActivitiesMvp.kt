/*
 * Declares the contract between the logging chart's screen, its presenter and its data source. The
 * presenter calls the View setup methods first. processData then hands a CalorieTrends to
 * Repository.loadChart, and the presenter stores the returned list of DailyCalorieTrends in the
 * model. It turns that list into draw calls, one per weekday position. Chart values passed to View
 * are either kcal values or fractions of the chart's top kcal value.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingcalories

import java.io.Serializable

import io.reactivex.Single

import org.joda.time.DateTime

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.UserProfile
import se.ixdazo.viktklubb.utils.date.DateUtils

interface LoggingCaloriesAndActivitiesMvp {
    interface View {
        fun drawLoggedActivities(position: Int, lastWeekLogged: Boolean, currentWeekLogged: Boolean)
        fun drawDayLabels(position: Int, label: String, isToday: Boolean)
        fun drawLegend(
            minValue: Float,
            maxValue: Float,
            centerValue: Float,
            scopeValue: Float,
            animate: Boolean
        )

        /**
         * The bar values are fractions of the chart's top kcal value, and valid carries the
         * four-week average for that weekday.
         */
        fun drawLoggedCalories(position: Int, deficit: Float, valid: Float, surplus: Float)
        fun drawRecommendedCaloriesLine(
            minValue: Float,
            maxValue: Float,
            recommendCalories: Float,
            recommendedKcalPerWeekDay: FloatArray
        )

        fun setupHeader(title: Int)
        fun setupActivitiesTickViews()
        fun setupCaloriesBarViews()
        fun setupRecommendedKcalLines()
        fun setupDayLabels()
        fun setupSwitcher()
        fun setupShowMoreButton()
        fun showProgress()
        fun showContent()
        fun showEmptyView()
        fun showErrorView(exception: LocalizedException)
        fun setFeedbackVisibility(isVisible: Boolean)
        fun updateFeedbackMessage(message: String)
        fun updateFeedbackFace(iconResource: Int)
        fun showDescriptionPopup(title: Int, message: Int)
    }

    interface Presenter : BasePresenter {
        fun setupView()
        fun processData(data: CalorieTrends, userProfile: UserProfile)
        fun requestDescriptionPopup()
        fun requestErrorView(error: Throwable)
    }

    interface Repository : BaseLegacyRepository {
        fun loadChart(calorieTrends: CalorieTrends): Single<List<DailyCalorieTrends>>
    }

    /**
     * date is kept as the API-format string, and the presenter compares it with the formatted
     * current time to mark today.
     */
    class DailyCalorieTrends(
        val date: String,
        val intakeCalories: Float,
        deficit: Float,
        val recommendCalories: Float,
        val activityLogged: Boolean
    ) : Serializable {
        /**
         * Parsed again from date on every access, so each filter over the days parses every
         * element it visits.
         */
        val dateTime: DateTime
            get() = DateUtils.parseApiDateTime(date)
    }
}
