/*
 * Shows a weekly insights screen built from a WeeklyInsightsModel carried in the launching Intent.
 * start puts the model in as a parcelable extra and opens the screen with a scene transition.
 * onCreate binds the layout to the view model, reads the extra back, passes it to setInitialData
 * and then starts observing events. Button clicks become view model events, which the observer
 * turns into closing the screen or opening the food or activity statistics screens.
 */
package se.ixdazo.viktklubb.features.weeklyinsights

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import no.oblera.vektklubb.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.ActivityStatisticsClicked
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.FoodStatisticsClicked
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityWeeklyInsightsBinding
import se.ixdazo.viktklubb.features.profile.overview.activitylogging.ActivityLoggingOverviewActivity
import se.ixdazo.viktklubb.features.profile.overview.foodlogging.FoodLoggingOverviewActivity

class WeeklyInsightsActivity : TransparentNavigationActivity() {

    override fun getRootView(): ViewGroup =
        findViewById<FrameLayout>(se.ixdazo.viktklubb.R.id.rootAtWeeklyInsightsActivity)

    val viewModel: WeeklyInsightsViewModel by viewModel()

    companion object {
        fun start(activity: Activity, model: WeeklyInsightsModel) {
            val intent = Intent(activity, WeeklyInsightsActivity::class.java)
                .putExtra("com.oblera.ship_presentation_model", model)
            // Scene transition options here pair with finishAfterTransition when the screen is
            // closed, so the exit animates back as well.
            activity.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(activity).toBundle()
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DataBindingUtil.setContentView<ActivityWeeklyInsightsBinding>(
            this, R.layout.activity_weekly_insights
        )

        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData changes in the view model would not reach the bound
        // views.
        binding.lifecycleOwner = this

        // The key must match the one in start, and the non-null assertion throws if the activity
        // is launched without this extra, so launch it through start.
        val model = intent.getParcelableExtra<WeeklyInsightsModel>("com.oblera.ship_presentation_model")!!

        viewModel.setInitialData(model)

        setupEventsObserver()
    }

    /**
     * Runs on every return to the foreground, so a screen view is tracked each time the screen is
     * resumed, not only once.
     */
    override fun onResume() {
        super.onResume()

        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        // The when expression has no else branch, so a null content or any other event type is
        // simply ignored.
        viewModel.events.observe(this) { event ->
            when (event.getContentIfNotHandled()) {
                is CloseActivity -> finishAfterTransition()
                is FoodStatisticsClicked -> openFoodStatistics()
                is ActivityStatisticsClicked -> openActivityStatistics()
            }
        }
    }

    private fun openFoodStatistics() {
        FoodLoggingOverviewActivity.start(this)
    }

    private fun openActivityStatistics() {
        ActivityLoggingOverviewActivity.start(this)
    }
}
