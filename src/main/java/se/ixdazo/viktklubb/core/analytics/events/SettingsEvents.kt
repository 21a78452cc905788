/*
 * Extension functions on Tracking that record the hidden meals settings page view and the set of
 * meals the user has hidden. Each event is built from createBaseEvent() via copy() and sent with
 * trackEvent.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.settings.hiddenmeals.MealVisibility

fun Tracking.trackHiddenMealsScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Hidden meals",
            ),
            origin = origin,
        ),
    )
}

fun Tracking.trackHiddenMealsChanged(mealsVisibility: List<MealVisibility>) {
    val hiddenCategories = mealsVisibility.filter { it.hidden }.map { it.category.toString() }
    // Hidden categories are joined with ", " into the category, so two hidden categories A and B
    // give "A, B". With none hidden, takeIf yields null and the event goes out with a null
    // category.
    val hiddenMeals = hiddenCategories.joinToString(", ").takeIf { hiddenCategories.isNotEmpty() }
    val hiddenMealsJoined = mealsVisibility.filter { it.hidden }.joinToString(", ") { it.category.toString() }
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Meals hidden",
                category = hiddenMeals,
            ),
        ),
    )
}
