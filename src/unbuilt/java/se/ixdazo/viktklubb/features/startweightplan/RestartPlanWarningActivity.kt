package se.ixdazo.viktklubb.features.startweightplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.events.trackRestartProgramWarningScreenView
import se.ixdazo.viktklubb.core.compose.StateFlowEvent
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.model.WeightPlanType

class RestartPlanWarningActivity : BaseComponentActivity() {
    private val tracking: Tracking by inject()
    internal val viewModel: RestartPlanWarningViewModel by inject()

    lateinit var origin: EventOrigin

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both extras are required: the !! throws if the activity is launched without them.
        // start() below always puts them under these same keys.
        val planType = intent.getParcelableExtra<WeightPlanType>("com.oblera.ship_weight_plan_type")!!
        origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!

        setContent {
            TransparentViewRoot {
                RestartPlanWarningScreen(
                    onBackClick = closeScreen(),
                    onStartProgramClick = ::onStartProgramClicked,
                    weightPlanType = planType,
                    viewModel = viewModel,
                )
            }
        }
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen view is tracked again when returning from the
        // pace screen. origin is already set in onCreate by then.
        tracking.trackRestartProgramWarningScreenView(origin)
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)

        // Only RequestChangeGoalPace is handled. Null content and other event types fall through
        // the when and are ignored.
        runEventsCollector(viewModel) { event: StateFlowEvent<Any> ->
            when (val data = event.getContentIfNotHandled()) {
                is RequestChangeGoalPace -> onChangePaceClicked(data.currentPacePerWeek)
            }
        }
    }

    override fun onHealthDataConsentGranted() {
    }

    /**
     * This returns the lambda instead of calling finish(), so closeScreen() can be passed as the
     * back callback without closing the screen.
     */
    internal fun closeScreen(): () -> Unit =
        {
            finish()
        }

    private fun onChangePaceClicked(kgPerWeek: Float) {
        ChangeGoalPaceActivity.start(this@RestartPlanWarningActivity, kgPerWeek, EventOrigin.button("Start program warning hint"))
    }

    internal fun onStartProgramClicked() {
        // finish() comes first so this warning is not left in the back stack under the new plan
        // screen.
        finish()
        StartWeightPlanActivity.start(
            activity = this@RestartPlanWarningActivity,
            requireConsent = false,
            origin = EventOrigin.button("Restart unfinished program"),
        )
    }

    companion object {
        fun start(
            activity: Activity,
            planType: WeightPlanType,
            origin: EventOrigin,
        ) {
            val intent =
                Intent(activity, RestartPlanWarningActivity::class.java)
                    .putExtra("com.oblera.ship_weight_plan_type", planType)
                    .putExtra("com.oblera.ship_event_origin", origin)
            // The result goes to the caller's onActivityResult under request code 77.
            activity.startActivityForResult(intent, 77)
        }
    }
}
