/*
 * Defines the contract for the logging persistence calendar. The repository turns calorie trends
 * into day cell models for a data type. The presenter drives the view with those models. The view
 * renders the header, calendar, week numbers, and the progress, content and error states.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import androidx.annotation.StringRes

import io.reactivex.Single

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.model.CalorieTrends

interface LoggingPersistenceMvp {

    interface Repository : BaseLegacyRepository {
        fun loadCalendar(
            data: CalorieTrends,
            dataType: DataType
        ): Single<List<LoggingPersistenceDayViewHolderModel>>
    }

    interface Presenter : BasePresenter {
        /**
         * Must be called before processData, which does nothing while no data type is set.
         */
        fun setupView(dataType: DataType)
        fun processData(data: CalorieTrends)
        fun requestDescriptionPopup()
        fun requestErrorView(error: Throwable)
    }

    interface View {
        fun setupHeader(@StringRes titleResId: Int)
        fun setupSwitcher()
        fun setupCalendar()
        fun setupShowMoreButton()
        fun updateCalendar(days: List<LoggingPersistenceDayViewHolderModel>)
        /**
         * Takes the week numbers of the calendar rows, in display order.
         */
        fun updateWeeksBar(weeks: IntArray)
        /**
         * dayIndex is 0-based with Monday as 0, as the presenter passes it.
         */
        fun updateTodayLabels(dayIndex: Int)
        fun showProgress()
        fun showContent()
        fun showErrorView(exception: LocalizedException)
        fun showDescriptionPopup(@StringRes titleResId: Int, @StringRes descriptionResId: Int)
    }
}
