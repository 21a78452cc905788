/*
 * Extension functions on Tracking that record analytics events for search pages, search result
 * clicks, finished searches, search tabs and the generic foodstuff toggle. Each one takes the
 * event from createBaseEvent(), overrides the type and object, and sometimes the intent, origin
 * and extras, through copy(), then hands it to trackEvent. Derived text such as query length, list
 * position or the lowercased resource type goes into the object's category field. Raw values go
 * into extras as JSON elements. The functions keep no state of their own, so they can be called in
 * any order.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Unlike the four search screen views below, this one sets no intent and copies the caller's
 * origin onto the event.
 */
fun Tracking.trackRecipeSearchScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Recipe search",
            ),
            origin = origin,
        ),
    )
}

/**
 * The four search screen views share the object name "Search", so only the intent name and the
 * category ("food" or "activity") separate them in the recorded data.
 */
fun Tracking.trackSearchFoodstuffForBarcodeScreenView() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            intent = EventIntent(
                name = "Search for foodstuff to connect barcode",
            ),
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Search",
                category = "food",
            ),
        ),
    )
}

fun Tracking.trackSearchFoodToLogScreenView() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            intent = EventIntent(
                name = "Search for food to log",
            ),
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Search",
                category = "food",
            ),
        ),
    )
}

fun Tracking.trackSearchIngredientsToAddToRecipeScreenView() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            intent = EventIntent(
                name = "Search for ingredients to add to recipe",
            ),
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Search",
                category = "food",
            ),
        ),
    )
}

fun Tracking.trackSearchActivityToLogScreenView() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            intent = EventIntent(
                name = "Search for activity to log",
            ),
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Search",
                category = "activity",
            ),
        ),
    )
}

/**
 * Records one click as three events in order: query length as category, then list position as
 * category, then an item event that carries all details in extras. The optional flags default to
 * null and are then left out of the item event.
 */
fun Tracking.trackSearchResultClicked(
    query: String?,
    itemName: String,
    position: Int,
    searchResourceType: SearchResourceType,
    isGenericFoodstuff: Boolean? = null,
    isUserFood: Boolean? = null,
    isFavourite: Boolean? = null,
    origin: EventOrigin,
) {
    // A null query or a negative position drops the click entirely, so none of the three events is
    // sent.
    if (query == null || position < 0) return
    // The category holds the query length as text, so the query "salad" gives category "5". The
    // origin name is the resource type's toString() text lowercased with its first character
    // titlecased, so "RECIPE" would become "Recipe".
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            intent = EventIntent(
                name = "Query length in category",
            ),
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Search result",
                category = query.length.toString(),
            ),
            origin = EventOrigin(
                name = searchResourceType.toString().lowercase().replaceFirstChar { it.titlecase() },
                type = EventObjectType.BUTTON,
            ),
            extras = mapOf(
                "search_query" to query.toJsonElement(),
                "search_position" to position.toJsonElement(),
            ),
        ),
    )
    // This event has the same shape as the first, but the category holds the position, so position
    // 3 gives "3". Position 0 passes the guard and is recorded.
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            intent = EventIntent(
                name = "Position on the list in the category",
            ),
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Search result",
                category = position.toString(),
            ),
            origin = EventOrigin(
                name = searchResourceType.toString().lowercase().replaceFirstChar { it.titlecase() },
                type = EventObjectType.BUTTON,
            ),
            extras = mapOf(
                "search_query" to query.toJsonElement(),
                "search_position" to position.toJsonElement(),
            ),
        ),
    )
    // The item event uses the caller's origin and the fully lowercased resource type as category.
    // It builds extras in a mutable map so the optional flags can be appended afterwards.
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.ITEM,
                name = "Search result",
                category = searchResourceType.toString().lowercase(),
            ),
            origin = origin,
            extras = mutableMapOf(
                "item_name" to itemName.toJsonElement(),
                "search_query" to query.toJsonElement(),
                "search_query_length" to query.length.toJsonElement(),
                "search_position" to position.toJsonElement(),
            ).apply {
                // Each flag is put only when it is non-null, so an unknown flag is absent from
                // extras rather than sent as false.
                isGenericFoodstuff?.let { put("generic_foodstuff", it.toJsonElement()) }
                isUserFood?.let { put("user_food", it.toJsonElement()) }
                isFavourite?.let { put("favourite", it.toJsonElement()) }
            },
        ),
    )
}

/**
 * Unlike trackSearchResultClicked, this sends a single event and has no guard: a null query is
 * sent as an empty string, and any position, negative included, is recorded.
 */
fun Tracking.trackLatestSearchResultClicked(
    query: String?,
    itemName: String,
    meal: SectionCategory? = null,
    position: Int,
    searchResourceType: SearchResourceType,
    isGenericFoodstuff: Boolean? = null,
    isUserFood: Boolean? = null,
    isFavourite: Boolean? = null,
    origin: EventOrigin,
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.ITEM,
                name = "Latest search result",
                category = searchResourceType.toString().lowercase(),
            ),
            origin = origin,
            extras = mutableMapOf(
                "item_name" to itemName.toJsonElement(),
                "search_query" to (query ?: "").toJsonElement(),
                "search_position" to position.toJsonElement(),
            ).apply {
                // When a meal is given, its toString() text is lowercased. The three flags follow
                // the same skip-if-null rule as the item event above.
                meal?.let { put(key = "meal", value = it.toString().lowercase().toJsonElement()) }
                isGenericFoodstuff?.let { put("generic_foodstuff", it.toJsonElement()) }
                isUserFood?.let { put("user_food", it.toJsonElement()) }
                isFavourite?.let { put("favourite", it.toJsonElement()) }
            },
        ),
    )
}

/**
 * Only the position is recorded; origin and category stay as the base event sets them.
 */
fun Tracking.trackFeaturedRecipeClicked(position: Int) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.ITEM,
                name = "Featured recipe",
            ),
            extras = mapOf(
                "position" to position.toJsonElement(),
            ),
        ),
    )
}

fun Tracking.trackRelatedRecipeClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.ITEM,
                name = "Similar recipe",
            ),
            origin = origin,
        ),
    )
}

/**
 * Nothing is sent when query is null. genericFoodstuffsCount defaults to 0, so callers without
 * generic results still send that extra.
 */
fun Tracking.trackSearchCompleted(query: String?, numberOfResults: Int, category: String, genericFoodstuffsCount: Int = 0) {
    if (query == null) return
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Search",
                category = category,
            ),
            extras = mapOf(
                "search_query" to query.toJsonElement(),
                "search_results_count" to numberOfResults.toJsonElement(),
                "generic_foodstuffs_count" to genericFoodstuffsCount.toJsonElement(),
            ),
        ),
    )
}

/**
 * Only FOODSTUFF and RECIPE map to their own labels; every other resource type shares the fallback
 * category "unhandled food type".
 */
fun Tracking.trackFoodSearchTabClicked(searchResourceType: SearchResourceType) {
    val type =
        when (searchResourceType) {
            SearchResourceType.FOODSTUFF -> "foodstuff"
            SearchResourceType.RECIPE -> "recipe"
            else -> "unhandled food type"
        }
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.ITEM,
                name = "Food search tab",
                category = type,
            ),
        ),
    )
}

/**
 * The category is the resource type's toString() lowercased, the same form used by the item event
 * in trackSearchResultClicked.
 */
fun Tracking.trackLatestSearchesDisplayed(searchResourceType: SearchResourceType) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Latest search results",
                category = searchResourceType.toString().lowercase(),
            ),
        ),
    )
}

/**
 * The toggle's new state is sent as the category "on" or "off".
 */
fun Tracking.trackGenericFoodstuffToggleToggled(toggled: Boolean) {
    val state = when (toggled) {
        true -> "on"
        false -> "off"
    }
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Generic foodstuff search toggle",
                category = state,
            ),
        ),
    )
}
