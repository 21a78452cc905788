/*
 * Checks which screen the app opens for gratifications and challenge updates, and in what order.
 * The resolver from Koin is fed ChallengesUpdates and the started intents are inspected.
 * GratificationActivity is launched with a gratification plus a step update to see which shows
 * first. The dialog fragment factory and two popups are called directly. The helpers build updates
 * that differ only in name, state and step, and drain Robolectric's queue of started activities,
 * so each check sees only screens started since the previous one.
 */
package se.ixdazo.viktklubb.features.gratification

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.repository.GratificationResolver
import se.ixdazo.viktklubb.features.challenges.getstarted.GetStartedChallengeActivity
import se.ixdazo.viktklubb.features.challenges.model.ChallengeName
import se.ixdazo.viktklubb.features.challenges.model.ChallengeState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepEvent
import se.ixdazo.viktklubb.features.challenges.model.ChallengeStepState
import se.ixdazo.viktklubb.features.challenges.model.ChallengeUpdate
import se.ixdazo.viktklubb.features.challenges.model.ChallengesUpdates
import se.ixdazo.viktklubb.features.gratification.popups.AnotherMonthCompletedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.FirstWeekCompletedGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedLowerWaistThanBeforeGratificationDialogFragment
import se.ixdazo.viktklubb.features.gratification.popups.LoggedLowerWeightThanBeforeGratificationDialogFragment
import se.ixdazo.viktklubb.model.Gratification

/** Which screen the server's gratifications and challenge updates lead to, and in which order. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class GratificationRulesTest {

    /**
     * Only name, state and step vary between updates; the fixed 6 steps with 2 completed are what
     * the progress text checked later is built from.
     */
    private fun update(name: ChallengeName, state: ChallengeState, step: ChallengeStepState = ChallengeStepState.COMPLETED) =
        ChallengeUpdate(1, 7, name, 12, ChallengeStepEvent.LOG_MEAL, step, state, challengeStepsNumber = 6, completedChallengeSteps = 2)

    /**
     * Each call pulls intents off Robolectric's started-activity queue, dropping any that are not
     * GratificationActivity, and gives null once the queue is empty.
     */
    private fun AppDriver.nextGratificationScreen(): Intent? =
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == GratificationActivity::class.java.name }

    @Test
    fun resolverOpensOneScreenWhereCompletionWinsOverFailure(): Unit = AppDriver().use { app ->
        val resolver = GlobalContext.get().get<GratificationResolver>()
        val completed = update(ChallengeName.LOG_FOOD_5X_IN_A_ROW, ChallengeState.COMPLETED)
        val failed = update(ChallengeName.GET_STARTED_CHALLENGE, ChallengeState.FAILED, ChallengeStepState.FAILED)
        val step = update(ChallengeName.GET_STARTED_CHALLENGE, ChallengeState.ONGOING)

        // The failure comes first in the list, yet the one screen opened carries the completed
        // challenge as its state update, with the ongoing step in a separate extra.
        resolver.resolveResponse(ChallengesUpdates(listOf(failed, step, completed)))
        val opened = app.nextGratificationScreen()!!
        assertEquals(completed, opened.getParcelableExtra<ChallengeUpdate>("com.oblera.ship_challenge_state_update"))
        assertEquals(step, opened.getParcelableExtra<ChallengeUpdate>("com.oblera.ship_challenge_step_completion_update"))

        // With only a failure in the response, the failure itself becomes the state update.
        resolver.resolveResponse(ChallengesUpdates(listOf(failed)))
        assertEquals(failed, app.nextGratificationScreen()!!.getParcelableExtra<ChallengeUpdate>("com.oblera.ship_challenge_state_update"))

        var nothing = false
        // An empty response runs doIfNoGratification instead of opening a screen, and the
        // assertNull below checks that no GratificationActivity was queued.
        resolver.resolveResponse(ChallengesUpdates(emptyList()), doIfNoGratification = { nothing = true })
        assertTrue(nothing)
        assertNull(app.nextGratificationScreen())
    }

    @Test
    fun stepNotificationFollowsTheGratificationAndOpensItsChallenge(): Unit = AppDriver().use { app ->
        // Every resumed screen checks the product-improvement consent on the server: the screen opens signed in, as in the app.
        app.signIn(app.welcome())
        // One intent carries both the gratification and a step update, so the screen has to show
        // them one after the other.
        val intent = GratificationActivity.getOpeningIntent(
            app.app, Gratification.mock(Gratification.Type.FIRST_KG_LOST),
            challengeStepUpdate = update(ChallengeName.GET_STARTED_CHALLENGE, ChallengeState.ONGOING),
        )
        val screen = app.launch(GratificationActivity::class.java, intent)
        val button = app.app.getString(R.string.button_title_gratification_first_kg_lost)
        app.waitUntil("the gratification first") { button in app.dialogTexts() }
        app.clickInDialog(button)

        // The "2" and "6" are completedChallengeSteps and challengeStepsNumber from update(),
        // passed as strings.
        val progress = app.app.getString(R.string.label_challenge_completed_steps_template, "2", "6")
        app.waitUntil("the step notification after it") { progress in app.texts(screen) }
        assertTrue(app.app.getString(R.string.label_get_started_log_food_step_name) in app.texts(screen))
        // The progress text is clickable and leads to the challenge named in the update, here
        // GetStartedChallengeActivity.
        app.click(screen, progress)
        app.started(screen, GetStartedChallengeActivity::class.java)
    }

    @Test
    fun countsMissingFromTheServerFallBackPerType(): Unit = AppDriver().use {
        fun gratification(type: Gratification.Type) = Gratification.mock(type)
        val firstWeek = Gratifications.makeGratificationDialogFragment(gratification(Gratification.Type.FIRST_LOGGED_WEEK_COMPLETED))
        // The mock carries no day count, so the first-week popup falls back to 4.
        assertEquals(4, (firstWeek as FirstWeekCompletedGratificationDialogFragment).requireArguments().getInt("DAYS_COUNT_KEY"))
        val month = Gratifications.makeGratificationDialogFragment(gratification(Gratification.Type.LOGGED_MONTH_COMPLETED))
        // The default of -1 tells a stored 0 apart from a missing key: the month popup has to
        // store 0 itself.
        assertEquals(0, (month as AnotherMonthCompletedGratificationDialogFragment).requireArguments().getInt("DAYS_COUNT_KEY", -1))
        // UNKNOWN is the one type with no popup.
        assertNull(Gratifications.makeGratificationDialogFragment(gratification(Gratification.Type.UNKNOWN)))
        // Every other type has to produce a fragment, so a new Type without a popup fails here.
        assertTrue(Gratification.Type.values().filter { it != Gratification.Type.UNKNOWN }
            .all { Gratifications.makeGratificationDialogFragment(gratification(it)) != null })
    }

    @Test
    fun lowerWaistAndWeightPopupsShowTheirOwnTexts(): Unit = AppDriver().use { app ->
        val host = app.launch(FragmentActivity::class.java)
        LoggedLowerWaistThanBeforeGratificationDialogFragment.showDialogFragment(host, 2f)
        val waist = app.app.getString(R.string.button_title_gratification_waist_logged_lower_than_previously)
        app.waitUntil("the lower-waist popup") { waist in app.dialogTexts() }
        // The waist popup is closed before the next one is shown, so dialogTexts below reads only
        // the weight popup.
        app.clickInDialog(waist)

        LoggedLowerWeightThanBeforeGratificationDialogFragment.showDialogFragment(host)
        val weight = app.app.getString(R.string.button_title_gratification_weight_logged_lower)
        app.waitUntil("the lower-weight popup") { weight in app.dialogTexts() }
        // The weight popup must not show the recommended-kcal title, so its texts are its own and
        // not another popup's.
        assertFalse(app.app.getString(R.string.label_gratification_day_in_recommended_kcal_title) in app.dialogTexts())
    }
}
