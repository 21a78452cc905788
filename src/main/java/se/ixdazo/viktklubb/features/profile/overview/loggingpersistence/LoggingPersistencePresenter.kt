/*
 * Drives the logging persistence calendar for either food or activity logging. setupView stores
 * the data type, builds the static parts of the view and shows progress. processData then asks the
 * repository for day models and fills the calendar, the week number bar and the today marker; on
 * failure it shows a localized error instead. Any type other than FOOD selects the activity
 * strings.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import org.joda.time.DateTime

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.model.CalorieTrends

class LoggingPersistencePresenter(
    val view: LoggingPersistenceMvp.View,
    val repository: LoggingPersistenceMvp.Repository
) : AbstractPresenter(), LoggingPersistenceMvp.Presenter {
    /**
     * Stays null until setupView runs, and processData checks it before loading.
     */
    private var dataType: DataType? = null

    override fun setupView(dataType: DataType) {
        this.dataType = dataType

        view.setupSwitcher()
        val titleResId = if (dataType == DataType.FOOD) {
            R.string.label_food_logging_persistence_section_header
        } else {
            R.string.screen_title_activity_logging_persistence
        }
        view.setupHeader(titleResId)
        view.setupShowMoreButton()
        view.setupCalendar()
        view.showProgress()
    }

    override fun processData(data: CalorieTrends) {
        // Without a prior setupView call, dataType is null and no load starts.
        dataType?.let {
            val subscription = repository.loadCalendar(data, it).subscribe(
                { days ->
                    view.showContent()
                    view.updateCalendar(days)

                    // The week numbers start from the first day's date. An empty list leaves the
                    // weeks bar unchanged.
                    val dateTime = days.firstOrNull()?.day

                    if (dateTime != null) {
                        val weeksNumbers = weeksNumbers(dateTime)

                        view.updateWeeksBar(weeksNumbers)
                    }

                    // Set in calendar (it will be 1-7)
                    val todayDayOfWeek = DateTime.now().dayOfWeek
                    // Joda numbers Monday 1 through Sunday 7, so the index passed is 0 for Monday
                    // and 6 for Sunday.
                    view.updateTodayLabels(todayDayOfWeek - 1)
                },
                { error -> view.showErrorView(repository.getLocalizedException(error)) }
            )

            registerNetworkCallSubscription(subscription)
        }
    }

    override fun requestDescriptionPopup() {
        // A null dataType falls into the activity branches here as well.
        val titleResId = if (dataType == DataType.FOOD) {
            R.string.popup_title_food_logging_persistence_statistics_info
        } else {
            R.string.popup_title_activity_logging_statistics_info
        }

        val descriptionResId = if (dataType == DataType.FOOD) {
            R.string.label_food_logging_persistence_info
        } else {
            R.string.popup_message_activity_logging_persistence_info
        }

        view.showDescriptionPopup(titleResId, descriptionResId)
    }

    override fun requestErrorView(error: Throwable) {
        view.showErrorView(repository.getLocalizedException(error))
    }

    /**
     * Returns four week-of-weekyear numbers, one for each week starting at time. A start in week
     * 10 gives [10, 11, 12, 13], and the numbers restart at 1 after the weekyear's last week.
     */
    private fun weeksNumbers(time: DateTime): IntArray {
        val timeAfterWeek = time.plusWeeks(1)
        val timeAfterTwoWeeks = time.plusWeeks(2)
        val timeAfterThreeWeeks = time.plusWeeks(3)
        return intArrayOf(
            time.weekOfWeekyear,
            timeAfterWeek.weekOfWeekyear,
            timeAfterTwoWeeks.weekOfWeekyear,
            timeAfterThreeWeeks.weekOfWeekyear
        )
    }
}
