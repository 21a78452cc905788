/*
 * Shows a full-screen challenge story driven by StoryViewModel. start packs a story id, a
 * challenge, a step and an event origin into intent extras. onCreate reads them back under the
 * same keys, hands them to the view model, attaches the event collector and then sets the Compose
 * content, whose ui mode comes from a StateFlow on the view model. Redirects requested by the view
 * model are started from this activity, and back presses are passed to the view model.
 */
package se.ixdazo.viktklubb.features.challenges.stories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.challenges.model.ChallengeGeneralInfo
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStep
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.stories.composable.Story

class StoryActivity : BaseComponentActivity() {

    private val viewModel: StoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each extra is force-unwrapped, so the activity throws if it is launched without all
        // four. Launch it only through start, whose keys must match these.
        viewModel.setInitialData(
            intent.getParcelableExtra<StoryId>("com.oblera.ship_story_id")!!,
            intent.getParcelableExtra<ChallengeGeneralInfo>("com.oblera.ship_challenge")!!,
            intent.getParcelableExtra<ChallengeStep>("com.oblera.ship_challenge_step")!!,
            intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!,
        )

        setupEventCollectors()

        setContent {
            val uiMode by viewModel.uiModeStateFlow.collectAsState()
            NoSystemBarsTransparentViewRoot(uiMode) {
                Story(viewModel)
            }
        }
    }

    private fun setupEventCollectors() {
        // Only RedirectRequested content is acted on. Any other content, including a null result,
        // is ignored.
        runEventsCollector(viewModel) { event ->
            val content = event.getContentIfNotHandled()
            if (content is RedirectRequested) {
                content.redirect.startRedirect(this@StoryActivity)
            }
        }
    }

    /**
     * super is not called, so the default back handling does not run. Whether the screen closes is
     * decided by the view model.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    override fun onHealthDataConsentGranted() {
    }

    companion object {

        /**
         * Handle navigation to the story screen
         *
         * @param context Context - required to perform the navigation
         *
         * @param storyId StoryId - id of the story to be shown, can't be null
         *
         */
        fun start(
            context: Context,
            storyId: StoryId,
            challenge: ChallengeGeneralInfo,
            challengeStep: ChallengeStep,
            origin: EventOrigin,
        ) {
            Intent(context, StoryActivity::class.java)
                .putExtra("com.oblera.ship_story_id", storyId as Parcelable)
                .putExtra("com.oblera.ship_challenge", challenge)
                .putExtra("com.oblera.ship_challenge_step", challengeStep)
                .putExtra("com.oblera.ship_event_origin", origin)
                .also { context.startActivity(it) }
        }

        /**
         * This overload unpacks a ChallengeStoryRequested into the four values the other start
         * takes.
         */
        fun start(
            context: Context,
            payload: ChallengeStoryRequested,
        ) = start(
            context = context,
            storyId = payload.storyId,
            challenge = payload.challenge,
            challengeStep = payload.challengeStep,
            origin = payload.origin,
        )
    }
}
