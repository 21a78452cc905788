/*
 * Lists the four kinds of quantity a day bar graph can show.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

enum class ValueInTimeDayBarGraphType() {
    KCAL, MINUTES, STEPS, DISTANCE
}
