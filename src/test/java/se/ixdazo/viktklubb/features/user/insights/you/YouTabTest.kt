package se.ixdazo.viktklubb.features.user.insights.you

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.features.notes.NotesActivity
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalCardUIModel.CardType
import se.ixdazo.viktklubb.features.user.partialgoals.PartialGoalsActivity

/**
 * The YOU tab's cards from the user's data on the club server stand-in, and the screens they open. The screen is
 * tall so that the whole list is laid out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h4000dp", shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class YouTabTest {

    private fun AppDriver.youTab(): NavigationActivity {
        val welcome = welcome()
        signIn(welcome)
        val navigation = launch(NavigationActivity::class.java, started(welcome, NavigationActivity::class.java))
        click(navigation, app.getString(R.string.tab_profile))
        waitUntil("the You tab's week") { app.getString(R.string.label_your_week) in laidOutTexts(navigation) }
        return navigation
    }

    // The buttons and the timeline's cards show their titles in capitals.
    private fun AppDriver.seeAll() = app.getString(R.string.label_see_all).uppercase(Locale.getDefault())

    @Test
    fun theCardsShowTheUsersDataAndOpenTheirScreens(): Unit = AppDriver().use { app ->
        val navigation = app.youTab()
        // Seed: a lose-weight plan, the latest weight two days ago and notes on the two days before.
        val texts = app.laidOutTexts(navigation)
        assertTrue(app.app.getString(R.string.label_last_registered_days_ago_template, "2") in texts)
        assertTrue(app.app.getString(R.string.label_ongoing_partial_goal) in texts)
        app.click(navigation, app.seeAll())
        app.started(navigation, PartialGoalsActivity::class.java)
        app.click(navigation, app.app.getString(R.string.label_notes))
        app.started(navigation, NotesActivity::class.java)
    }

    @Test
    fun theAllPartialGoalsTimelineRunsFromTheStartToTheGoal(): Unit = AppDriver().use { app ->
        val navigation = app.youTab()
        app.click(navigation, app.seeAll())
        val goals = app.launch(PartialGoalsActivity::class.java, app.started(navigation, PartialGoalsActivity::class.java))
        app.waitUntil("the timeline") { goals.viewModel.timelineState.valueOrNull != null }
        val cards = goals.viewModel.timelineState.valueOrNull!!.cards
        assertEquals(CardType.STARTED_PROGRAM, cards.first().cardType)
        assertEquals(CardType.PROGRAM_FINISH, cards.last().cardType)
        // Seed: the ongoing goal is the first 5 % goal; this timeline lists the kilo goals, none of them ongoing yet.
        assertTrue(cards.none { it.isOngoingGoal })
        app.waitUntil("the timeline's start card") { app.app.getString(R.string.label_weightplan_starts).uppercase(Locale.getDefault()) in app.laidOutTexts(goals) }
    }
}
