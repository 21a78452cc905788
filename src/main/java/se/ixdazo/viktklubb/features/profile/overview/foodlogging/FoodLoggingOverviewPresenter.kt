/*
 * Loads the combined overview data, keeps the user profile and partial goals in the presentation
 * model and drives the view: progress first, then each statistics section and the edit-pace
 * visibility. The stored profile is read again when the user asks to edit the pace, and the model
 * is handed to the activity for saving.
 */
package se.ixdazo.viktklubb.features.profile.overview.foodlogging

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackFoodStatisticsScreenView
import se.ixdazo.viktklubb.features.AbstractPresenter
import se.ixdazo.viktklubb.features.profile.overview.loggingpersistence.FoodLoggingOverviewPresentationModel

class FoodLoggingOverviewPresenter(
    val view: FoodLoggingOverviewMvp.View,
    private val repository: FoodLoggingOverviewMvp.Repository,
    val model: FoodLoggingOverviewPresentationModel
) : AbstractPresenter(), FoodLoggingOverviewMvp.Presenter, KoinComponent {

    /**
     * Resolved lazily from Koin on first use in logScreenAnalytics.
     */
    private val tracking by inject<Tracking>()

    override fun provideModel(): FoodLoggingOverviewPresentationModel {
        return model
    }

    override fun setupView() {
        view.setupToolbar()
        view.setupEditPaceButton()
    }

    override fun logScreenAnalytics() {
        tracking.trackFoodStatisticsScreenView()
    }

    override fun loadData() {
        view.showProgressView()

        val disposable =
            repository.loadData()
                .subscribe(
                    { data ->
                        val partialGoals = data.partialGoals
                        val userProfile = data.userProfile
                        // Stored so requestEditKcalPace can read the current pace and so
                        // provideModel hands these values to the activity for saving.
                        model.userProfile = userProfile
                        model.partialGoals = partialGoals

                        view.loadLoggingPersistenceView(data.calorieTrends)
                        view.loadWeekVsMonthLoggingView(data.calorieTrends)

                        val isLoseWeight = userProfile.weightPlan.isLoseWeight
                        // Evaluates to false when there is no ongoing goal, because null == false
                        // is false; only an explicit achieved = false counts as unfinished.
                        val ongoingWeightGoalIsUnfinished = partialGoals.getOngoingWeightGoal()?.achieved == false

                        // Example: a lose-weight plan with an unachieved ongoing goal shows the
                        // section; an achieved goal, no goal or another plan hides it.
                        view.setEditKcalPaceButtonVisibility(isLoseWeight && ongoingWeightGoalIsUnfinished)

                        view.loadLoggingCaloriesAndActivitiesView(data.calorieTrends, data.userProfile)
                    },
                    { error -> view.showErrors(error) }
                )

        // Registered so unsubscribeNetworkCalls can end it when the activity is destroyed.
        registerNetworkCallSubscription(disposable)
    }

    override fun requestEditKcalPace() {
        // Falls back to 1 kg per week when no profile is held in the model, for example after a
        // failed request.
        val pace = model.userProfile?.weightPlan?.paceKgPerWeek ?: 1f
        view.showEditKcalPaceScreen(pace)
    }
}
