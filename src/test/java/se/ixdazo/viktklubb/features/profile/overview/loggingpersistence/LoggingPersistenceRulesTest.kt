/*
 * Plain unit tests of LoggingPersistenceRepository's companion rules, without Android:
 * getPercentText and shouldShowCheckMarkIcon over CaloriesData for yesterday, today or tomorrow.
 */
package se.ixdazo.viktklubb.features.profile.overview.loggingpersistence

import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import se.ixdazo.viktklubb.features.profile.overview.DataType
import se.ixdazo.viktklubb.features.profile.overview.loggingpersistence.LoggingPersistenceRepository.Companion.getPercentText
import se.ixdazo.viktklubb.features.profile.overview.loggingpersistence.LoggingPersistenceRepository.Companion.shouldShowCheckMarkIcon
import se.ixdazo.viktklubb.model.CaloriesData

/** The food and activity logging calendar: which day shows a check mark, an icon or a percent. */
class LoggingPersistenceRulesTest {

    private val yesterday = DateTime.now().minusDays(1)

    /**
     * Every food day recommends 2000 kcal, so the percent is (intake − 2000) / 2000: 1500 gives
     * -25 %, 2400 gives +20 %, 2300 gives +15 %.
     */
    private fun food(day: DateTime, intake: Float) = CaloriesData(day, recommendedKcal = 2000f, intakeKcal = intake)

    @Test
    fun pastDaysShowTheirDistanceFromTheRecommendation() {
        assertEquals("-25%", getPercentText(food(yesterday, 1500f)))
        assertEquals("+20%", getPercentText(food(yesterday, 2400f)))
    }

    @Test
    fun daysWithAnIconOrAheadShowNoPercent() {
        // 1950 kcal is 50 under 2000, inside the 100 kcal band, so no percent is shown for it.
        assertNull("within 100 kcal: check mark", getPercentText(food(yesterday, 1950f)))
        assertNull("nothing logged: empty day icon", getPercentText(food(yesterday, 0f)))
        assertNull("ahead", getPercentText(food(DateTime.now().plusDays(1), 1500f)))
        assertNull("today under the limit: ongoing", getPercentText(food(DateTime.now(), 1000f)))
        // Today shows a percent only once intake passes the recommendation: 2300 is 300 over, +15
        // %.
        assertEquals("today over the limit", "+15%", getPercentText(food(DateTime.now(), 2300f)))
    }

    @Test
    fun activityDaysCountAnyBurnedKcal() {
        assertTrue(shouldShowCheckMarkIcon(DataType.ACTIVITY, CaloriesData(yesterday, burnedKcal = 1f)))
        // Matching intake and recommendation earn no activity check mark; only burned kcal count,
        // and 1 kcal is enough.
        assertFalse(shouldShowCheckMarkIcon(DataType.ACTIVITY, CaloriesData(yesterday, intakeKcal = 2000f, recommendedKcal = 2000f)))
    }
}
