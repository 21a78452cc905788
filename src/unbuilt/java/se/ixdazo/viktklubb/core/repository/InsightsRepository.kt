package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.R

/**
 * Five tab titles, from one week up to one year, in this order.
 */
fun ContextResourcesProvider.getBarGraphsInsightsTimeSpanTabTitles() =
    listOf(
        getString(R.string.label_timespan_tab_1week),
        getString(R.string.label_timespan_tab_1month),
        getString(R.string.label_timespan_tab_3months),
        getString(R.string.label_timespan_tab_6months),
        getString(R.string.label_timespan_tab_year)
    )

/**
 * Starts at one month and ends with the full history, in place of the one-week tab.
 */
fun ContextResourcesProvider.getBodyMeasuresLoggingInsightsTimeSpanTabTitles() =
    listOf(
        getString(R.string.label_timespan_tab_1month),
        getString(R.string.label_timespan_tab_3months),
        getString(R.string.label_timespan_tab_6months),
        getString(R.string.label_timespan_tab_year),
        getString(R.string.label_timespan_tab_all)
    )
