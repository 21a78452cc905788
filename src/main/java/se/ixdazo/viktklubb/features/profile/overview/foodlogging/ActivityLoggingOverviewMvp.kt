/*
 * Declares the view, presenter and repository contracts for a screen whose repository returns
 * calorie trends as an RxJava Single, which the presenter hands to the view or turns into an error
 * shown by it.
 */
package se.ixdazo.viktklubb.features.profile.overview.foodlogging

import io.reactivex.Single

import se.ixdazo.viktklubb.core.BaseLegacyRepository
import se.ixdazo.viktklubb.features.BasePresenter
import se.ixdazo.viktklubb.model.CalorieTrends

interface ActivityLoggingOverviewMvp {

    interface View {
        fun setupToolbar()
        fun loadViews(calorieTrends: CalorieTrends)
        fun showErrors(error: Throwable)
    }

    interface Presenter : BasePresenter {
        fun setupView()
        fun loadData()
        fun logScreenAnalytics()
    }

    interface Repository : BaseLegacyRepository {
        fun loadData(): Single<CalorieTrends>
    }
}
