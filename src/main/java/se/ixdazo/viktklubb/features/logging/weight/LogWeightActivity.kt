/*
 * Hosts the weight-logging screen: the intent's EventOrigin and today's date seed the view model,
 * which also reloads its data on each resume. Its one-shot events drive navigation. CloseActivity
 * finishes the screen, and ShowAchievementFlow opens the achievement flow and then finishes this
 * screen. RequestChangeStartWeight opens the start-weight editor, and an alert request with the
 * confirm-weight id shows a dialog whose callback calls onWeightConfirmed. Closing here sets no
 * explicit result.
 */
package se.ixdazo.viktklubb.features.logging.weight

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.AlertDialogRequested
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RequestChangeStartWeight
import se.ixdazo.viktklubb.core.ShowAchievementFlow
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityLogWeightBinding
import se.ixdazo.viktklubb.features.achievements.AchievementFlowActivity
import se.ixdazo.viktklubb.features.weightplan.StartWeightChangeActivity
import se.ixdazo.viktklubb.model.Date

class LogWeightActivity :
    TransparentNavigationActivity() {

    private val binding: ActivityLogWeightBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_log_weight)
    }

    override fun getRootView(): ViewGroup = binding.rootViewAtLogWeightActivity

    val viewModel: LogWeightViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The origin extra is required; start and getLauncherIntent both put it, and a missing
        // extra makes the !! throw.
        viewModel.setInitialData(
            Date.now(),
            intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        )

        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
        // Data is fetched again on every resume, including after returning from screens opened
        // here, such as the start-weight editor.
        viewModel.loadData()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is CloseActivity -> finish()
                is ShowAchievementFlow -> {
                    AchievementFlowActivity.start(
                        this,
                        content.achievements,
                        content.nextGoal,
                        content.userProfile,
                        content.origin
                    )
                    // Finishing right after the launch hands over to the achievement flow, so back
                    // navigation from it does not return to this screen.
                    finish()
                }
                is RequestChangeStartWeight -> openChangeStartWeightScreen()
                is AlertDialogRequested -> {
                    // Only the confirm-weight dialog is handled; alert requests with any other id
                    // are dropped.
                    if (content.id == DIALOG_ID_CONFIRM_WEIGHT) {
                        displayAlertDialog(content, { viewModel.onWeightConfirmed() })
                    }
                }
            }
        }
    }

    private fun openChangeStartWeightScreen() {
        StartWeightChangeActivity.start(this, EventOrigin.button("Register weight hint"))
    }

    companion object {

        fun start(activity: Activity, origin: EventOrigin) {
            val intent =Intent(activity, LogWeightActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
            // The caller receives the outcome under RequestCodes.REGISTER_WEIGHT.
            activity.startActivityForResult(intent, RequestCodes.REGISTER_WEIGHT)
        }

        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent =
            Intent(activity, LogWeightActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
    }
}
