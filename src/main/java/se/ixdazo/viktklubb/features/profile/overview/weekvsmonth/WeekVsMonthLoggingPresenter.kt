/*
 * Drives the week-versus-month logging section. setupView must run first because it stores the
 * DataType in the presentation model, and both processData and requestDescriptionPopup read it
 * later. processData subscribes to the repository's Comparison. On success it swaps progress for
 * content and fills in the numbers, labels and optional feedback. On error it goes through
 * requestErrorView, which maps the throwable to a LocalizedException for the view.
 */
package se.ixdazo.viktklubb.features.profile.overview.weekvsmonth

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.model.CalorieTrends

class WeekVsMonthLoggingPresenter(val view: WeekVsMonthLoggingMvp.View,
                                  val repository: WeekVsMonthLoggingMvp.Repository) : AbstractPresenter(),
        WeekVsMonthLoggingMvp.Presenter {
    val model = WeekVsMonthLoggingPresentationModel()

    override fun setupView(dataType: DataType) {
        model.dataType = dataType
        view.setupSwitcher()
        view.setupHeader(R.string.label_week_vs_month_food_logging_statistics_section_header)
        view.setupShowMoreButton()
        // Progress stays visible until processData's success or error callback replaces it.
        view.showProgress()
    }

    override fun processData(data: CalorieTrends) {
        registerNetworkCallSubscription(
                repository.loadComparison(data, model.dataType)
                        .subscribe(
                                { comparison ->
                                    model.setComparison(comparison)
                                    view.showContent()
                                    view.updateNumbers(
                                            comparison)
                                    // The plural form follows the seven-day count, so 1 and 5
                                    // logged days get different wording.
                                    view.updateDaysPerWeekFor7DaysLabel(
                                            repository.getQuantityAwareString(
                                                    R.plurals.days_numberless,
                                                    comparison.last7DaysLogged))
                                    // The singular label applies when the weekly average is at
                                    // most 1. The average is always a count divided by 3, so 1.0
                                    // and 0.67 take the singular and 1.33 takes the plural.
                                    view.updateDaysPerWeekFor30DaysLabel(
                                            if (comparison.monthlyAverage > 1)
                                                R.string.label_week_vs_month_logging_statistics_days_per_week
                                            else
                                                R.string.label_week_vs_month_logging_statistics_day_per_week)

                                    val hasFeedbackMessage = comparison.serviceFeedback != null

                                    // The feedback area is hidden when the repository produced no
                                    // feedback, and its label and face are only set when feedback
                                    // exists.
                                    view.setFeedbackMessageVisibility(hasFeedbackMessage)

                                    comparison.serviceFeedback?.let { feedback ->
                                        view.updateFeedbackLabel(feedback.message)
                                        view.updateFeedbackFace(feedback.type.faceResId())
                                    }

                                }, { error ->
                            error.printStackTrace()
                            requestErrorView(error)
                        }))
    }

    override fun requestDescriptionPopup() {
        val title = R.string.label_week_vs_month_food_logging_statistics
        val textMessage =
                if (model.dataType === DataType.FOOD)
                    R.string.popup_message_week_vs_month_logging_statistics_info
                else
                    R.string.popup_message_week_vs_month_activity_logging_info
        view.showDescriptionPopup(title, textMessage)
    }

    override fun requestErrorView(error: Throwable) {
        val exception = repository.getLocalizedException(error)
        view.showErrorView(exception)
    }
}
