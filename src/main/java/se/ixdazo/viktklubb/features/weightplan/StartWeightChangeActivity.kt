/*
 * Hosts the screen for changing the start weight and binds it to StartWeightChangeViewModel.
 * onCreate hands the required EventOrigin extra to the view model, then collects its one-shot
 * events. A close event ends the screen with RESULT_OK. A review request opens the review screen
 * only for LOSE_WEIGHT plans and otherwise also ends the screen. Callers launch it through the
 * companion, which attaches the origin under the same key that onCreate reads.
 */
package se.ixdazo.viktklubb.features.weightplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RequestStartWeightChangesReview
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityStartWeightChangeBinding
import se.ixdazo.viktklubb.model.WeightPlanType

class StartWeightChangeActivity : TransparentNavigationActivity() {
    lateinit var binding: ActivityStartWeightChangeBinding
    val viewModel: StartWeightChangeViewModel by viewModel()

    /**
     * The callback ignores the review screen's result code and data, so even a cancelled review
     * ends this screen with RESULT_OK.
     */
    private val changesReviewLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        setResult(RESULT_OK)
        finish()
    }

    override fun getRootView(): ViewGroup {
        return binding.rootViewAtStartWeightChangeActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_weight_change)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        @Suppress("DEPRECATION")
        viewModel.setInitialData(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the review screen tracks another view.
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // Null content and event types not listed here fall through the when and are ignored.
            when (val content = it.getContentIfNotHandled()) {
                is CloseActivity -> {
                    finishWithOkResult()
                }

                is RequestStartWeightChangesReview -> {
                    openStartWeightChangesReviewScreen(content.planType, content.origin)
                }
            }
        }
    }

    private fun openStartWeightChangesReviewScreen(planType: WeightPlanType, origin: EventOrigin) {
        // For example, any plan type other than LOSE_WEIGHT skips the review and closes at once.
        if (planType == WeightPlanType.LOSE_WEIGHT) {
            changesReviewLauncher.launch(StartWeightChangesReviewActivity.getLauncherIntent(this, origin))
        } else {
            finishWithOkResult()
        }
    }

    private fun finishWithOkResult() {
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        /**
         * The result returns to the caller's onActivityResult under CHANGE_START_WEIGHT.
         */
        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivityForResult(
                getLauncherIntent(activity, origin),
                RequestCodes.CHANGE_START_WEIGHT
            )
        }

        fun getLauncherIntent(activity: Activity, origin: EventOrigin) =
            Intent(
                activity,
                StartWeightChangeActivity::class.java
            ).putExtra("com.oblera.ship_event_origin", origin)
    }
}
