package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.restartmenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.koin.android.ext.android.inject
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.weeklymenu.model.WeeklyMenuSettings

class MenuRestartTimeActivity : BaseComponentActivity() {

    private val viewModel by inject<MenuRestartTimeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the extra is absent, so start this screen only through getLaunchIntent. The
        // settings are handed over before the content is set and the collectors start.
        viewModel.setInitialData(intent.getParcelableExtra<WeeklyMenuSettings>(SETTINGS_EXTRA)!!)

        setContent {
            MenuRestartTimeView()
        }

        setupEventObservers()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)

        // No events are handled on this screen
        runEventsCollector(viewModel) {
        }
    }

    @Composable
    private fun MenuRestartTimeView() {
        TransparentViewRoot {
            Content(
                ScreenSizePreset(),
                onChangeNowClick = { viewModel.onChangeNowClicked() },
                onContinueClicked = { viewModel.onChangeNextWeekClicked() })
        }
    }

    /**
     * Not calling super keeps the activity open, so the screen is left only through one of the two
     * choices.
     */
    override fun onBackPressed() {
        // Back presses are ignored on this screen
    }

    override fun onHealthDataConsentGranted() {
        // no op
    }

    companion object {
        /**
         * Used both to put and to read the extra, so both sides always match.
         */
        private const val SETTINGS_EXTRA = "com.oblera.ship_menu_settings"

        fun getLaunchIntent(activity: Activity, menuSettings: WeeklyMenuSettings): Intent =
            Intent(activity, MenuRestartTimeActivity::class.java).apply {
                putExtra(SETTINGS_EXTRA, menuSettings)
            }
    }
}
