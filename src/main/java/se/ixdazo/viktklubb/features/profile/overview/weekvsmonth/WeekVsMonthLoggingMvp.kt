/*
 * Defines the contract for the week-versus-month logging section: the repository turns
 * CalorieTrends into a Comparison wrapped in a Single, the presenter passes it to the view, and
 * the view shows numbers, labels, optional feedback, progress or errors.
 */
package se.ixdazo.viktklubb.features.profile.overview.weekvsmonth

import io.reactivex.Single
import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.ServiceFeedback

interface WeekVsMonthLoggingMvp {
    /**
     * Holds the logged days in the last seven days, the average logged days per week over an
     * earlier three-week span, and feedback that is null when no message applies.
     */
    class Comparison(
            val last7DaysLogged: Int,
            val monthlyAverage: Float,
            val serviceFeedback: ServiceFeedback?) {}

    interface View {
        fun setupHeader(title: Int)

        fun setupSwitcher()

        fun updateDaysPerWeekFor7DaysLabel(label: String)

        /**
         * Takes a string resource id, unlike the seven-day label, which receives a resolved plural
         * string.
         */
        fun updateDaysPerWeekFor30DaysLabel(label: Int)

        fun updateNumbers(comparison: Comparison)

        fun setupShowMoreButton()

        fun showDescriptionPopup(title: Int, message: Int)

        fun showErrorView(exception: LocalizedException)

        fun showContent()

        fun showProgress()

        fun setFeedbackMessageVisibility(visible: Boolean)

        fun updateFeedbackLabel(label: String)

        fun updateFeedbackFace(face: Int)
    }

    interface Presenter {
        fun setupView(dataType: DataType)

        fun processData(data: CalorieTrends)

        fun requestDescriptionPopup()

        fun requestErrorView(error: Throwable)
    }

    interface Repository : BaseLegacyRepository {
        fun loadComparison(data: CalorieTrends, dataType: DataType): Single<Comparison>
    }
}
