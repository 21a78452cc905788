package se.ixdazo.viktklubb.features.statistics

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.DataSet
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.ixdazo.viktklubb.AppDriver
import se.ixdazo.viktklubb.PlayServicesAvailable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.features.statistics.activity.StatisticsActivity
import se.ixdazo.viktklubb.features.weeklyinsights.WeeklyInsightsActivity

/** The body statistics and the weekly insights, opened through their deep links, from the club server stand-in's data. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesAvailable::class], instrumentedPackages = ["com.google.android.gms.common.GoogleApiAvailability"])
class StatisticsJobsTest {


    @Test
    fun bodyStatisticsChartTheMonthsWeights(): Unit = AppDriver().use { app ->
        app.signedIn()
        val statistics = app.openLink("statistics/body", StatisticsActivity::class.java)
        // Returns null until the chart and its data exist, so the wait below treats null and empty
        // alike; it flattens the y values of the data sets labelled "Weights".
        fun charted() = statistics.findViewById<LineChart?>(R.id.weightChartAtStatisticsPageFragment)?.data?.dataSets
            ?.filter { it.label == "Weights" }?.flatMap { (it as DataSet<*>).entries.map { e -> e.y } }
        app.waitUntil("the weight chart") { !charted().isNullOrEmpty() }
        // The first page is the last month.
        val month = app.server.state.weights.tailMap(LocalDate.now().minusMonths(1), true).values.map { it.toFloat() }
        // tailMap keeps the map's key order, so the weights from a month back, inclusive, come in
        // date order, and the equality checks both the values and their order.
        assertEquals(month, charted())
        // Each chart is titled with its period, the year shown only for a date in another year.
        val today = LocalDate.now()
        // A month back from a day in January falls in the previous year and takes the "d MMM yyyy"
        // pattern; a date in this year takes "dd MMMM".
        fun day(d: LocalDate) = d.format(DateTimeFormatter.ofPattern(if (d.year != today.year) "d MMM yyyy" else "dd MMMM"))
        val titles = listOf(R.string.label_statistics_weight_chart_title, R.string.label_statistics_waist_chart_title)
            .map { app.app.getString(it, day(today.minusMonths(1)), day(today)) }
        app.waitUntil("the chart titles") { app.texts(statistics).containsAll(titles) }
    }

    @Test
    fun weeklyInsightsCountTheDaysLoggedThisWeek(): Unit = AppDriver().use { app ->
        val s = app.server.state
        // Clearing first leaves only the three seeded entries, one on each day from 1 to 3 days
        // ago.
        s.food.clear()
        for (daysAgo in 1L..3L) s.addFood(LocalDate.now().minusDays(daysAgo), "lunch", 106, "foodstuff", 200.0, "g", null)
        app.signedIn()
        val insights = app.openLink("weekly-insights", WeeklyInsightsActivity::class.java)
        val days = app.app.resources.getQuantityString(R.plurals.days_numberless, 3)
        // On a timeout the AssertionError lists the texts the screen did show.
        runCatching { app.waitUntil("three logged days") { app.texts(insights).containsAll(listOf("3", days)) } }
            .onFailure { throw AssertionError("no three logged days: ${app.texts(insights)}") }
    }
}
