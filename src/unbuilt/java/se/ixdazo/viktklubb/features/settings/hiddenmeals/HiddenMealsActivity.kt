package se.ixdazo.viktklubb.features.settings.hiddenmeals

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.CloseHiddenMealsScreen
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.settings.UserSettings

class HiddenMealsActivity : BaseComponentActivity() {

    private val viewModel: HiddenMealsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { HiddenMealsScreen(this, viewModel) }
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // The origin extra is required and is only set by getLauncherIntent, so starting this
        // screen any other way throws here. It is read on every resume, so each return to the
        // screen counts as a screen view.
        val origin: EventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.trackScreenView(origin)
    }

    override fun onDestroy() {
        // Runs before super.onDestroy while the view model is still available.
        viewModel.trackStateChanges()
        super.onDestroy()
    }

    private fun closeScreen(userSettings: UserSettings) {
        val intent = Intent().putExtra(
            "com.oblera.ship_user_settings",
            userSettings,
        )
        // The caller receives the latest saved settings under this key.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun setupEventsObserver() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) { event ->
            when (val content = event.contentIfNotHandled) {
                is CloseHiddenMealsScreen -> closeScreen(content.userSettings)
            }
        }
    }

    /**
     * Back does not finish directly. The view model emits CloseHiddenMealsScreen, and closeScreen
     * then finishes with the result.
     */
    override fun onBackPressed() {
        viewModel.requestClosing()
    }

    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    companion object {
        fun start(activity: Activity, origin: EventOrigin) {
            // The caller gets the result in onActivityResult with request code 76.
            getLauncherIntent(activity, origin)
                .run { activity.startActivityForResult(this, 76) }
        }

        fun getLauncherIntent(activity: Activity, origin: EventOrigin): Intent =
            Intent(activity, HiddenMealsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
    }
}
