package se.ixdazo.viktklubb.features.weightplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.CloseStartWeightChangesReview
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity

class StartWeightChangesReviewActivity : BaseComponentActivity() {

    companion object {

        fun start(activity: Activity, origin: EventOrigin) {
            val intent = getLauncherIntent(activity, origin)
            // 78 is the request code the caller matches the start weight result against
            activity.startActivityForResult(intent, 78)
        }

        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent {
            return Intent(activity, StartWeightChangesReviewActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }

    val viewModel: StartWeightChangesReviewViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            TransparentViewRoot {
                StartWeightChangesReviewScreen(closeScreen(), viewModel, this)
            }
        }

        // The double-bang throws if the activity is launched without an origin extra; start and
        // getLauncherIntent always add one under this key.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!

        viewModel.setInitialData(eventOrigin = eventOrigin)

        setupEventsObserver()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)
        // A null from getContentIfNotHandled falls to the else branch, so nothing happens.
        runEventsCollector(viewModel) { event ->
            when (val unwrapped = event.getContentIfNotHandled()) {
                is RequestChangeGoalPace -> openChangeGoalPaceScreen(unwrapped.currentPacePerWeek)
                is CloseStartWeightChangesReview -> finishWithOkResult(unwrapped.newStartWeight)
                else -> {}
            }
        }
    }

    private fun openChangeGoalPaceScreen(currentPacePerWeek: Float) {
        ChangeGoalPaceActivity
            .start(this, currentPacePerWeek, EventOrigin.button("Start weight changes review"))
    }

    private fun finishWithOkResult(newStartWeight: Float) {
        // The caller reads the new start weight from this key only when the result is RESULT_OK.
        val intent = Intent().putExtra("com.oblera.ship_start_weight", newStartWeight)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Finishes without setResult, so the caller receives RESULT_CANCELED and no new start weight.
     */
    private fun closeScreen(): () -> Unit = {
        finish()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
        // Reloads on every resume, so data changed in ChangeGoalPaceActivity shows on return;
        // consent granted also triggers a load.
        viewModel.loadData()
    }
}
