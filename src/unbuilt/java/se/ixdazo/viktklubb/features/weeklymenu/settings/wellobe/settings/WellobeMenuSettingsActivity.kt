package se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.ChallengesCustomizationRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.CookingSkillsCustomizationRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.OnCustomizeMenuSettingsRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.WantedProteinsCustomizationRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.challenges.ChallengesActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.cookingskills.CookingSkillsActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settings.proteins.MenuProteinsActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.settingsflow.WellobeMenuSettingsFlowActivity

class WellobeMenuSettingsActivity : BaseComponentActivity() {

    private val viewModel: WellobeMenuSettingsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This extra is required. An intent without it makes this line throw. Intents from
        // getLauncherIntent always carry it.
        val eventOrigin: EventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.setInitialData(eventOrigin = eventOrigin)
        setContent {
            MenuSettingsOverviewView()
        }
        setupLifecycleEventsObserver()
    }

    /**
     * Data reloads and the screen view is tracked on every resume, including on return from the
     * screens launched below.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadData()
        viewModel.trackScreenView()
    }

    /**
     * Granting health data consent also reloads the data.
     */
    override fun onHealthDataConsentGranted() = viewModel.loadData()

    @Composable
    private fun MenuSettingsOverviewView() {
        TransparentViewRoot {
            // Any view state other than Content, Progress or Error throws and crashes the screen.
            when (val viewState = viewModel.viewStateFlow.collectAsState().value) {
                is ViewState.Content -> Content(stateHolder = viewModel)
                is ViewState.Progress -> Progress()
                is ViewState.Error -> Error(viewState = viewState)
                else -> throw IllegalArgumentException("View state: $viewState not supported")
            }
        }
    }

    private fun setupLifecycleEventsObserver() {
        runEventsCollector(this, viewModel) { event ->
            val unhandled = event.contentIfNotHandled ?: return@runEventsCollector
            when (unhandled) {
                is OnCustomizeMenuSettingsRequested -> {
                    // Starts the full settings flow as a non-reactivation run, with its own origin
                    // label.
                    WellobeMenuSettingsFlowActivity.start(
                        context = this,
                        reactivation = false,
                        eventOrigin = EventOrigin.button("Customize menu @ Menu settings")
                    )
                }
                is WantedProteinsCustomizationRequested -> {
                    // The three single-setting screens all report EVENT_ORIGIN as their origin.
                    MenuProteinsActivity.start(context = this, eventOrigin = EventOrigin.button(EVENT_ORIGIN))
                }
                is CookingSkillsCustomizationRequested -> {
                    CookingSkillsActivity.start(context = this, eventOrigin = EventOrigin.button(EVENT_ORIGIN))
                }
                is ChallengesCustomizationRequested -> {
                    ChallengesActivity.start(context = this, eventOrigin = EventOrigin.button(EVENT_ORIGIN))
                }
            }
        }
    }

    companion object {
        const val EVENT_ORIGIN = "Edit @ Weekly menu settings"

        fun start(activity: Activity, origin: EventOrigin) {
            activity.startActivity(getLauncherIntent(activity, origin))
        }

        /**
         * The origin goes under the same key that onCreate reads, so intents built here meet its
         * non-null requirement.
         */
        fun getLauncherIntent(
            activity: Activity,
            origin: EventOrigin
        ): Intent {
            return Intent(activity, WellobeMenuSettingsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
        }
    }
}
