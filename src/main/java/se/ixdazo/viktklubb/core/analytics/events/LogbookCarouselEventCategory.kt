/*
 * Holds the category strings for logbook carousel events. all() returns all five as a list in
 * declaration order, so a new constant must also be added there.
 */
package se.ixdazo.viktklubb.core.analytics.events

object LogbookCarouselEventCategory {
    const val KCAL = "calories"
    const val STEPS = "steps"
    const val CONNECT = "connect"
    const val NUTRITION_ENERGY_PERCENT = "nutrition energy percent"
    const val NUTRITION_MASS = "nutrition mass"

    fun all(): List<String> = listOf(KCAL, STEPS, CONNECT, NUTRITION_ENERGY_PERCENT, NUTRITION_MASS)
}
