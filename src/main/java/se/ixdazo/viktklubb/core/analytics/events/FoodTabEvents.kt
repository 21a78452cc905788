/*
 * Emits analytics for the Food tab: one page view that carries two integer extras, and one CLICKED
 * event for each of the tab's three navigation buttons. The three button events share the object
 * name "Food tab navigation" and the origin page "Food". They differ only by category, so the
 * destination is identified by the category rather than the name.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement

/**
 * Both integers are passed through unchanged as JSON extras, with no scaling or range check here.
 */
fun Tracking.trackFoodScreenView(articlesRead: Int, percentOfArticleRead: Int) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Food"
            ),
            extras = mapOf(
                Pair("articles_read_percentage", articlesRead.toJsonElement()),
                Pair("articles_viewed_percentage", percentOfArticleRead.toJsonElement())
            )
        )
    )
}

/**
 * The category "menu" identifies this button, and the origin is fixed to the Food page rather than
 * taken from the caller.
 */
fun Tracking.trackFoodTabMenuButtonClicked() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Food tab navigation",
                category = "menu"
            ),
            origin = EventOrigin.page("Food")
        )
    )
}

/**
 * The category "recipes" is the only difference from the other two navigation events.
 */
fun Tracking.trackFoodTabRecipesButtonClicked() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Food tab navigation",
                category = "recipes"
            ),
            origin = EventOrigin.page("Food")
        )
    )
}

/**
 * The category "shopping list" contains a space, unlike the other categories in this file.
 */
fun Tracking.trackFoodTabShoppingListButtonClicked() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Food tab navigation",
                category = "shopping list"
            ),
            origin = EventOrigin.page("Food")
        )
    )
}
