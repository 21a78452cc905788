/*
 * Runs the report-foodstuff screen. On creation it marks the feature as found for tutorial hints,
 * binds the layout to a Koin-provided ReportFoodstuffViewModel, and seeds that view model from the
 * launch intent. The form and confirmation fragments get this same view model instance through
 * sharedViewModel. The view model emits navigation events, which this activity collects and passes
 * to the nav controller. Back presses also go to the view model.
 */
package se.ixdazo.viktklubb.features.reportfoodstuff

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.NavigationDirectionsRequested
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityReportFoodstuffBinding
import se.ixdazo.viktklubb.model.Foodstuff
import se.ixdazo.viktklubb.utils.TutorialHint

class ReportFoodstuffActivity : TransparentNavigationActivity() {

    private lateinit var binding: ActivityReportFoodstuffBinding

    val viewModel by viewModel<ReportFoodstuffViewModel>()

    /**
     * Lazy, so the lookup only happens on first use, which comes after setContentView has inflated
     * the layout that holds this container.
     */
    private val navController by lazy { Navigation.findNavController(this, R.id.reportFoodstuffFragmentContainerView) }

    /**
     * Reads binding, so this is only valid once onCreate has assigned it.
     */
    override fun getRootView(): ViewGroup = binding.rootViewAtReportFoodstuffActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TutorialHint.setFeatureFound(applicationContext, TutorialHint.TutorialHintFeature.REPORT_FOODSTUFF)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_foodstuff)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // The view model is kept across configuration changes, so it already holds the data after
        // a rotation and is only seeded on the first creation.
        if (savedInstanceState == null) {
            val foodstuff: Foodstuff? = intent.getParcelableExtra("com.oblera.ship_food_stuff")
            val selectedIssueType: String? = intent.getStringExtra("com.oblera.ship_selected_issue_type")
            // All three extras are required, so launch through start: a missing foodstuff, issue
            // type or origin makes one of these !! throw NullPointerException.
            val eventOrigin: EventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
            viewModel.setInitialData(foodstuff!!, selectedIssueType!!, eventOrigin)
        }

        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    /**
     * Delegated to viewModel.goBack instead of the default back handling.
     */
    override fun onBackPressed() = viewModel.goBack()

    private fun setupEventsObserver() {
        // Only NavigationDirectionsRequested content is acted on. Any other content, or null from
        // getContentIfNotHandled, falls through the when with no effect.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is NavigationDirectionsRequested -> navController.navigate(content.directions)
            }
        }
    }

    companion object {

        /**
         * The extra keys here must match exactly the ones onCreate reads back.
         */
        fun start(activity: Activity, foodstuff: Foodstuff, preselectedIssueType: String, eventOrigin: EventOrigin) {
            val intent = Intent(activity, ReportFoodstuffActivity::class.java)
                .putExtra("com.oblera.ship_food_stuff", foodstuff)
                .putExtra("com.oblera.ship_selected_issue_type", preselectedIssueType)
                .putExtra("com.oblera.ship_event_origin", eventOrigin)
            activity.startActivity(intent)
        }
    }
}
