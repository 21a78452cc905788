/*
 * Each test reaches a challenge screen from the home screen through AppDriver and checks both the
 * text shown and the challenge records in the driver's server state. The join-and-leave test
 * follows one user challenge record from ONGOING to CANCELLED as its buttons are tapped. The
 * get-started test follows a step in its list to a story screen. The last two seed a joined
 * challenge straight into server state, with a start five days back and a final state, before the
 * app opens, so the screen's first load shows the matching popup. The recreation test steps the
 * activity lifecycle by hand with Robolectric to check that the popup comes back from saved state.
 */
package se.ixdazo.viktklubb.features.challenges

import android.os.Bundle
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeActivity
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.StoryId
import se.ixdazo.viktklubb.features.challenges.popups.ChallengeFailedPopupDialogFragment
import se.ixdazo.viktklubb.features.challenges.stories.StoryActivity
import se.ixdazo.viktklubb.features.gratification.GratificationActivity

/** The challenge screens' jobs, from a signed-in app against the club server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class ChallengeJobsTest {

    private fun AppDriver.text(id: Int): String = app.getString(id)

    @Test
    fun fiveDayChallengeIsJoinedThenLeft(): Unit = AppDriver().use { app ->
        val home = app.home()
        ChallengeActivity.start(home, ChallengeName.LOG_FOOD_5X_IN_A_ROW, EventOrigin.button("Test"))
        val challenge = app.launch(ChallengeActivity::class.java, app.started(home, ChallengeActivity::class.java))
        val startNow = app.text(R.string.button_title_challenge_start_now)
        app.waitUntil("the challenge offered") { startNow in app.texts(challenge) }
        assertTrue(app.text(R.string.screen_title_5_days_food_logging_challenge) in app.texts(challenge))

        app.click(challenge, startNow)
        val leave = app.text(R.string.button_title_challenge_leave_this_challenge)
        app.waitUntil("the joined challenge") { leave in app.texts(challenge) }
        // The newest user challenge is the one the tap just created; this same object is read
        // again after leaving.
        val joined = app.server.state.userChallenges.last()
        // Comparing pairs checks the name and the state in a single assertion.
        assertEquals("LOG_FOOD_5X_IN_A_ROW" to "ONGOING", joined.challenge.challengeName to joined.state)

        app.click(challenge, leave)
        val confirm = app.text(R.string.popup_button_title_leave_challenge)
        // The leave button only asks for confirmation; nothing changes on the server until the
        // popup's button is tapped.
        app.waitUntil("the leave popup") { confirm in app.dialogTexts() }
        app.clickInDialog(confirm)
        app.waitUntil("the challenge offered again") { startNow in app.texts(challenge) }
        // This is the object taken after joining, so leaving must change its state in place rather
        // than add a new record.
        assertEquals("CANCELLED", joined.state)
    }

    @Test
    fun getStartedChallengeShowsItsProgressAndOpensAStepsStory(): Unit = AppDriver().use { app ->
        val home = app.home()
        GetStartedChallengeActivity.start(home, EventOrigin.button("Test"))
        val screen = app.launch(GetStartedChallengeActivity::class.java, app.started(home, GetStartedChallengeActivity::class.java))
        // The seed's user has started a weight plan: one of the six steps is done.
        val progress = app.app.getString(R.string.label_challenge_completed_steps_template, "1", "6")
        app.waitUntil("the challenge's progress") { progress in app.texts(screen) }

        app.click(screen, app.text(R.string.label_get_started_log_food_step_name))
        val storyIntent = app.started(screen, StoryActivity::class.java)
        // The story id travels as a parcelable extra under the key the story screen reads; either
        // of the two meal-logging stories is accepted.
        val storyId = storyIntent.getParcelableExtra<StoryId>("com.oblera.ship_story_id")
        assertTrue(storyId == StoryId.LOG_MEAL_NO || storyId == StoryId.LOG_MEAL_SE)

        val story = app.launch(StoryActivity::class.java, storyIntent)
        app.waitUntil("the story's first page") { app.text(R.string.story_no_log_food_page1_title) in app.texts(story) }
    }

    @Test
    fun completedFiveDayChallengeIsCelebratedWhenTheLogbookOpens(): Unit = AppDriver().use { app ->
        val state = app.server.state
        // join returns the new record, whose state is set to COMPLETED before the home screen
        // starts, so the first load already finds it.
        state.join(state.challenges.first { it.challengeName == "LOG_FOOD_5X_IN_A_ROW" }, LocalDateTime.now().minusDays(5)).state = "COMPLETED"
        val home = app.home()
        // The logbook's first load finds the completed challenge and opens its popup.
        val screen = app.launch(GratificationActivity::class.java, app.started(home, GratificationActivity::class.java))
        app.waitUntil("the completed popup") { app.text(R.string.popup_message_5_days_food_logging_challenge_completed) in app.dialogTexts() }
        app.clickInDialog(app.text(R.string.popup_button_title_challenge_completed))
        // Tapping the popup's button finishes the screen that hosted it.
        app.waitUntil("the popup screen closing") { screen.isFinishing }
    }

    @Test
    fun failedFiveDayChallengesPopupIsShownAgainWhenItsScreenIsRecreated(): Unit = AppDriver().use { app ->
        val state = app.server.state
        // The same seed as the completed case, but the record ends FAILED, which gives the failed
        // popup.
        state.join(state.challenges.first { it.challengeName == "LOG_FOOD_5X_IN_A_ROW" }, LocalDateTime.now().minusDays(5)).state = "FAILED"
        val home = app.home()
        val intent = app.started(home, GratificationActivity::class.java)
        // Built with Robolectric rather than launch() so the test holds the controller and can
        // step the lifecycle itself.
        val screen = Robolectric.buildActivity(GratificationActivity::class.java, intent).setup()
        app.waitUntil("the failed popup") { app.text(R.string.popup_message_failed_challenge) in app.dialogTexts() }
        // Turning the device makes the screen, and the popup it shows, anew from the saved state.
        val saved = Bundle()
        // Pauses, stops and saves state before destroying, in the order a configuration change
        // uses, which fills saved with the fragment state.
        screen.pause().stop().saveInstanceState(saved).destroy()
        // The same intent plus the saved bundle: setup(saved) restores the fragment manager and
        // with it the dialog fragment.
        val again = Robolectric.buildActivity(GratificationActivity::class.java, intent).setup(saved)
        app.waitUntil("the failed popup again") { app.text(R.string.popup_message_failed_challenge) in app.dialogTexts() }
        // Checks that the popup is the restored dialog fragment itself, not only a matching text.
        assertTrue(again.get().supportFragmentManager.fragments.any { it is ChallengeFailedPopupDialogFragment })
        // Takes the second activity down so it does not outlive the test.
        again.pause().stop().destroy()
    }
}
