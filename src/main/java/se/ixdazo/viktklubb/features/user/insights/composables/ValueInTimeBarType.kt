/*
 * Lists the three spans a data point's bar can cover: daily, weekly or monthly.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

enum class ValueInTimeBarType {
    DAILY, WEEKLY, MONTHLY
}
