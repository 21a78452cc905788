/*
 * Lists the three states a logbook card can be in for analytics events.
 */
package se.ixdazo.viktklubb.core.analytics.events

enum class LogbookCardState {
    empty,
    logged,
    skipped;
}
