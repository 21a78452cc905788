/*
 * Builds the analytics events for the recipe creator screens and passes each one to the Tracking
 * receiver's trackEvent. Every function starts from createBaseEvent() and uses copy to override
 * the type, the eventObject and sometimes the origin, so any field not overridden keeps its base
 * value. The four top-level screen views share the page name "Create recipe" and differ only in a
 * fixed category string. The ingredients, instructions and tags step views instead get their
 * category from the creator mode through translateRecipeCreatorModeIntoCategory. That function
 * returns the same strings as the hard-coded categories, so a step view and its matching top-level
 * view report the same category.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel

fun Tracking.trackCopyRecipeScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Create recipe",
                category = "copy"
            ),
            origin = origin,
        )
    )
}

fun Tracking.trackOnTheFlyCopyRecipeScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Create recipe",
                category = "on_the_fly_copy"
            ),
            origin = origin,
        )
    )
}

fun Tracking.trackEditRecipeScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Create recipe",
                category = "edit"
            ),
            origin = origin,
        )
    )
}

fun Tracking.trackCreateRecipeScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Create recipe",
                category = "create"
            ),
            origin = origin,
        )
    )
}

/**
 * This is a when expression with no else, so adding a Mode entry stops compilation until that
 * entry gets a category. For example, ON_THE_FLY_COPY yields "on_the_fly_copy", the same string
 * that trackOnTheFlyCopyRecipeScreenView hard-codes.
 */
private fun translateRecipeCreatorModeIntoCategory(mode: RecipeCreatorModel.Mode): String = when (mode) {
    RecipeCreatorModel.Mode.CREATE -> "create"
    RecipeCreatorModel.Mode.EDIT -> "edit"
    RecipeCreatorModel.Mode.COPY -> "copy"
    RecipeCreatorModel.Mode.ON_THE_FLY_COPY -> "on_the_fly_copy"
}

/**
 * No origin is passed, so the event keeps whatever origin createBaseEvent supplies; the
 * instructions view behaves the same way.
 */
fun Tracking.trackCreateRecipeIngredientsScreenView(mode: RecipeCreatorModel.Mode) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Create recipe - ingredients",
                category = translateRecipeCreatorModeIntoCategory(mode)
            ),
        )
    )
}

fun Tracking.trackCreateRecipeInstructionsScreenView(mode: RecipeCreatorModel.Mode) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Create recipe - instructions",
                category = translateRecipeCreatorModeIntoCategory(mode)
            ),
        )
    )
}

/**
 * This is the only step view that takes an origin as well as a mode. For example, EDIT with a
 * given origin produces category "edit" with that origin attached.
 */
fun Tracking.trackCreateRecipeTagsScreenView(mode: RecipeCreatorModel.Mode, origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Create recipe - tags",
                category = translateRecipeCreatorModeIntoCategory(mode)
            ),
            origin = origin
        )
    )
}
