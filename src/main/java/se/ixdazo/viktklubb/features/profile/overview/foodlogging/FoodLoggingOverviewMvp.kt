/*
 * Defines the food logging overview contracts: the repository yields one combined
 * FoodLoggingOverviewData, the presenter unpacks it into separate view calls, and the view reports
 * user actions such as a pace edit request back to the presenter.
 */
package se.ixdazo.viktklubb.features.profile.overview.foodlogging

import io.reactivex.Single

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.features.profile.overview.loggingpersistence.FoodLoggingOverviewPresentationModel
import se.ixdazo.viktklubb.model.CalorieTrends
import se.ixdazo.viktklubb.model.PartialGoals
import se.ixdazo.viktklubb.model.UserProfile

interface FoodLoggingOverviewMvp {

    /**
     * Bundles the three results of one zipped request, so the presenter receives them together or
     * not at all.
     */
    class FoodLoggingOverviewData(
        val calorieTrends: CalorieTrends,
        val userProfile: UserProfile,
        val partialGoals: PartialGoals
    )

    interface View {
        fun setupToolbar()
        fun setupEditPaceButton()
        fun loadLoggingPersistenceView(data: CalorieTrends)
        fun loadWeekVsMonthLoggingView(data: CalorieTrends)
        fun loadLoggingCaloriesAndActivitiesView(calorieTrends: CalorieTrends, userProfile: UserProfile)
        fun setEditKcalPaceButtonVisibility(visible: Boolean)
        fun showProgressView()
        fun showErrors(error: Throwable)
        fun showEditKcalPaceScreen(pace: Float)
    }

    interface Presenter : BasePresenter {
        fun setupView()
        fun loadData()
        fun logScreenAnalytics()
        /**
         * Returns the model that the activity writes to its saved-state bundle.
         */
        fun provideModel(): FoodLoggingOverviewPresentationModel
        fun requestEditKcalPace()
    }

    interface Repository : BaseLegacyRepository {
        fun loadData(): Single<FoodLoggingOverviewData>
    }
}
