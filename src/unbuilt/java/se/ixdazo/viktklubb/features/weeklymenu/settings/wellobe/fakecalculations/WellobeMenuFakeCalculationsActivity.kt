package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.fakecalculations

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.wrapup.WellobeMenuOnboardingWrapUpActivity

class WellobeMenuFakeCalculationsActivity : BaseComponentActivity() {
    private val viewModel: WellobeMenuFakeCalculationsViewModel by viewModel()

    companion object {
        fun start(
            activity: Activity,
            origin: EventOrigin,
        ) {
            val intent = Intent(activity, WellobeMenuFakeCalculationsActivity::class.java)
            // This key must match the one read in onCreate.
            intent.putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The origin extra is required, and a missing one throws here. Start this screen through
        // start(), which always puts it under the same key.
        viewModel.setInitialData(intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!)
        setContent { WellobeMenuFakeCalculationsView() }
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen view on every resume, not only on the first creation.
        viewModel.trackScreenView()
    }

    @Composable
    private fun WellobeMenuFakeCalculationsView() {
        TransparentViewRoot {
            Content {
                // Opens the wrap-up screen and then finishes this one, so going back from wrap-up
                // never lands here again.
                WellobeMenuOnboardingWrapUpActivity.start(
                    this,
                    EventOrigin.page("Weekly menu - fake calculations"),
                )
                finish()
            }
        }
    }

    override fun onHealthDataConsentGranted() {}

    // Back navigation is disabled on this screen.
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {}
}
