/*
 * Reports the applied recipe filters as a single SET event. The chosen filter categories and
 * filter values go out as two Gson JsonArray extras, together with a popular_filters flag.
 */
package se.ixdazo.viktklubb.core.analytics.events

import com.google.gson.JsonArray
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.model.Filter

fun Tracking.trackRecipeFiltersSet(filters: List<Filter>, popularFilters : Boolean = false) {

    val categoriesArray = JsonArray()
    val namesArray = JsonArray()

    // Keeps one entry per distinct raw category and converts it to sentence case; for example,
    // "MEAL TYPE" becomes "Meal type".
    filters.distinctBy{ it.category }.map { it.category }.map { it.lowercase().replaceFirstChar(Char::titlecase) }.forEach {
        categoriesArray.add(it)
    }

    // Adds the value of every filter in list order, without removing duplicates; an empty list
    // sends two empty arrays.
    filters.forEach {
        namesArray.add(it.value)
    }

    trackEvent(
        createBaseEvent().copy(
            type = EventType.SET,
            eventObject = EventObject(
                type = EventObjectType.FILTERS,
                name = "Recipe filters"
            ),
            extras = mapOf(
                Pair("filter_category", categoriesArray),
                Pair("filter_name", namesArray),
                Pair("popular_filters", popularFilters.toJsonElement())
            )
        )
    )
}
