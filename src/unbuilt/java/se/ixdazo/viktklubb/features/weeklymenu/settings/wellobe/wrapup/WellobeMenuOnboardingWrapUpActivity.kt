package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.wrapup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity

/**
 * Wrap-up screen of the menu onboarding; both of its actions open the weekly menu.
 */
class WellobeMenuOnboardingWrapUpActivity : BaseComponentActivity() {
    private val viewModel: WellobeMenuOnboardingWrapUpViewModel by viewModel()

    companion object {
        // The extra key must match the one read in onCreate. Launching this screen any other way
        // leaves the origin missing, and onCreate throws.
        fun start(activity: Activity, origin: EventOrigin) {
            val intent =
                Intent(activity, WellobeMenuOnboardingWrapUpActivity::class.java)
                    .putExtra("com.oblera.ship_event_origin", origin as Parcelable)

            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val origin: EventOrigin =
            intent.getParcelableExtra<Parcelable>("com.oblera.ship_event_origin")!! as EventOrigin
        // Runs before onResume, so the origin is set before trackScreenView reads it.
        viewModel.setInitialData(origin)

        setContent {
            MenuSettingsView()
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires again each time the screen returns to the foreground, not only on first display.
        viewModel.trackScreenView()
    }

    @Composable
    private fun MenuSettingsView() {
        TransparentViewRoot {
            Content(
                onBack = { startMenu(EventOrigin.button("Close @ Menu onboarding")) },
                onShowMenu = { startMenu(EventOrigin.button("Show menu @ Menu onboarding")) },
                screenSizePreset = ScreenSizePreset(),
            )
        }
    }

    /**
     * Finishing removes the wrap-up from the back stack, so going back from the menu does not
     * return here.
     */
    private fun startMenu(origin: EventOrigin) {
        WeeklyMenuActivity.start(this, origin)
        finish()
    }

    override fun onHealthDataConsentGranted() {}
}
