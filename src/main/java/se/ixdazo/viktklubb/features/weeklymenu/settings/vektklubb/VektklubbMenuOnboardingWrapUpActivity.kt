/*
 * Shows the last step of a menu onboarding flow. It reads an EventOrigin from its launch intent
 * and gives it to the view model, then loads data and renders a Compose screen that crossfades
 * between content, progress and error states taken from the view model's state flow. Both content
 * actions open WeeklyMenuActivity with their own button origin and close this screen. Data loads
 * on creation and again when health data consent is granted, and a screen view is tracked on each
 * resume.
 */
package se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity

class VektklubbMenuOnboardingWrapUpActivity : BaseComponentActivity() {
    private val viewModel: VektklubbMenuIntroductionViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The origin is set before loadData runs. The non-null assertion throws if the extra is
        // missing, so launch through start, which puts it under the same key.
        viewModel.setInitialData(intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!)
        viewModel.loadData()
        setContent {
            MenuSettingsView()
        }
    }

    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    @Composable
    private fun MenuSettingsView() =
        TransparentViewRoot {
            // collectAsState recomposes this block each time the flow emits a new view state.
            val state = viewModel.viewStateFlow.collectAsState().value
            Crossfade(
                targetState = state,
                label = "",
            ) { viewState ->
                when (viewState) {
                    is ViewState.Content -> {
                        val preset = ScreenSizePreset()
                        // The first lambda is the close action and the second is the show-menu
                        // action, each tagged with its own origin.
                        Content(
                            viewModel.kcalLevelText,
                            { startMenu(closeEventOrigin) },
                            { startMenu(eventOrigin) },
                            preset,
                        )
                    }

                    is ViewState.Progress -> ProgressContent()
                    is ViewState.Error -> ErrorContent(viewState)
                    else -> {}
                }
            }
        }

    private fun startMenu(origin: EventOrigin) {
        WeeklyMenuActivity.start(this, origin)
        // Finishing means back navigation from the weekly menu does not return to this wrap-up
        // screen.
        finish()
    }
    /**
     * These getters build a new EventOrigin on each access.
     */
    private val closeEventOrigin
        get() = EventOrigin.button("Close @ Menu onboarding")
    private val eventOrigin
        get() = EventOrigin.button("Show menu @ Menu onboarding")

    companion object {
        fun start(
            activity: Activity,
            origin: EventOrigin,
        ) {
            activity.startActivity(
                Intent(
                    activity,
                    VektklubbMenuOnboardingWrapUpActivity::class.java,
                ).putExtra("com.oblera.ship_event_origin", origin),
            )
        }
    }
}
