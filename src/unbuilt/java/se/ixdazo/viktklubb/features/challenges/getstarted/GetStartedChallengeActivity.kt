package se.ixdazo.viktklubb.features.challenges.getstarted

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.challenges.model.UserChallenge
import se.ixdazo.viktklubb.features.challenges.stories.ChallengeStoryRequested
import se.ixdazo.viktklubb.features.challenges.stories.StoryActivity
import se.ixdazo.viktklubb.model.UIMode

class GetStartedChallengeActivity : BaseComponentActivity() {
    private val viewModel: GetStartedChallengeViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runEventCollectors()

        // Null when opened through the origin-only start overload; the view model receives it as
        // is.
        val challenge = intent.getParcelableExtra<UserChallenge>("com.oblera.ship_challenge")
        // Both start overloads always put the origin, so a missing one throws here.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.setInitialData(challenge, eventOrigin)

        setContent {
            NoSystemBarsTransparentViewRoot(UIMode.Dark, fitsSystemWindows = true) {
                GetStartedChallengesView(viewModel)
            }
        }
    }

    private fun runEventCollectors() {
        runEventsCollector(this, viewModel) {
            // Only story requests open a screen; every other event is dropped.
            when (val event = it.getContentIfNotHandled()) {
                is ChallengeStoryRequested -> StoryActivity.start(this@GetStartedChallengeActivity, event)
                else -> Unit
            }
        }
    }

    override fun onHealthDataConsentGranted() {
    }

    companion object {
        /**
         * Opens with no challenge extra, so onCreate passes null on.
         */
        fun start(context: Context, origin: EventOrigin) {
            context.startActivity(getLauncherIntent(context, origin = origin))
        }

        fun start(context: Context, getStartedChallenge: UserChallenge, origin: EventOrigin) {
            context.startActivity(getLauncherIntent(context, getStartedChallenge, origin))
        }

        /**
         * The extra keys must match the ones read in onCreate. A null challenge is still stored
         * under its key.
         */
        private fun getLauncherIntent(
            context: Context,
            getStartedChallenge: UserChallenge? = null,
            origin: EventOrigin
        ) =
            Intent(context, GetStartedChallengeActivity::class.java)
                .putExtra("com.oblera.ship_challenge", getStartedChallenge)
                .putExtra("com.oblera.ship_event_origin", origin)
    }
}
