package se.ixdazo.viktklubb.features.weightplan

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.RequestChangeGoalPace
import se.ixdazo.viktklubb.core.RequestChangeKcalRestrictedDays
import se.ixdazo.viktklubb.core.RestartWeightPlanRequested
import se.ixdazo.viktklubb.core.RestartWeightPlanWarningRequested
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.goal.pace.ChangeGoalPaceActivity
import se.ixdazo.viktklubb.features.kcalrestricted.ChangeKcalRestrictedDaysActivity
import se.ixdazo.viktklubb.features.startweightplan.RestartPlanWarningActivity
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanActivity
import se.ixdazo.viktklubb.model.Weekday
import se.ixdazo.viktklubb.model.WeightPlanType

class WeightPlanActivity : BaseComponentActivity() {

    val viewModel: WeightPlanViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Event collectors start before the initial data is set and before the UI is composed.
        setupEventsObserver()

        // The origin extra is required. Launching without the key set in getLauncherIntent throws
        // here.
        viewModel.setInitialData(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)
        setContent { WeightPlanScreen(::closeScreen, this, viewModel) }
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)

        runEventsCollector(viewModel) { event ->
            // Each event is handled at most once; already handled events yield null
            when (val content = event.getContentIfNotHandled()) {
                is RestartWeightPlanRequested -> openStartWeightPlanModule()
                is RestartWeightPlanWarningRequested -> openRestartPlanWarningScreen(content.planType)
                is RequestChangeKcalRestrictedDays -> openKCalRestrictedDaysScreen(content.currentDays)
                is RequestChangeGoalPace -> openChangePaceScreen(content.currentPacePerWeek)
            }
        }
    }

    private fun openStartWeightPlanModule() {
        StartWeightPlanActivity.start(this, null, false, EventOrigin.button("Restart unfinished program"))
    }

    private fun openRestartPlanWarningScreen(planType: WeightPlanType) {
        RestartPlanWarningActivity.start(
            this,
            planType,
            PROGRAM_OVERVIEW_BUTTON_ORIGIN
        )
    }

    private fun openKCalRestrictedDaysScreen(currentDays: List<Weekday>) {
        ChangeKcalRestrictedDaysActivity.start(
            this, currentDays,EventOrigin.button("Change fasting days @ Program overview")
        )
    }

    private fun openChangePaceScreen(currentPacePerWeek: Float) {
        ChangeGoalPaceActivity.start(this, currentPacePerWeek, PROGRAM_OVERVIEW_BUTTON_ORIGIN)
    }

    internal fun closeScreen() {
        // Set before finish so a caller that launched via getLauncherIntent for a result receives
        // OK.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so changes made in the pace, fasting-day or restart screens appear
        // on return.
        viewModel.refresh()
    }

    override fun onHealthDataConsentGranted() {
        // Reloads plan data once health data consent is granted.
        viewModel.loadData()
    }

    companion object {
        /**
         * Shared origin for the restart warning and pace screens, so both report the same button.
         */
        val PROGRAM_OVERVIEW_BUTTON_ORIGIN = EventOrigin.button("Program overview")

        fun start(activity: Activity, origin: EventOrigin) {
            val intent = getLauncherIntent(activity, origin)
            activity.startActivity(intent)
        }

        fun getLauncherIntent(
            activity: Activity,
            origin: EventOrigin
        ): Intent {
            // This key must match the one read in onCreate.
            return Intent(activity, WeightPlanActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }
}
