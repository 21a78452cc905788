/*
 * Recipe and ingredients analytics: each public extension on Tracking starts from
 * createBaseEvent(), overrides only the fields it needs through copy (event type, an EventObject,
 * and optionally origin, intent and extras), then hands the result to trackEvent. Any field not
 * set here keeps the base event's value. The functions share no state and need no call order.
 * Extras are built as JSON with toJsonElement, and trackRecipeScreenView relies on the private
 * getRecipeCopyTypeForTracking for its copy label.
 */
package se.ixdazo.viktklubb.core.analytics.events

import com.google.gson.JsonElement
import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.features.reportrecipe.ReportRecipeIssueType
import se.ixdazo.viktklubb.model.FoodType
import se.ixdazo.viktklubb.model.Recipe
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * The three recipe-list views send the same page name "Recipes" and differ only in category, so
 * reports must split on category to tell featured, my recipes and favourites apart.
 */
fun Tracking.trackFeaturedRecipesScreenView(origin: EventOrigin) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Recipes",
                category = "featured",
            ),
            origin = origin,
        ),
    )
}

fun Tracking.trackUserRecipesScreenView(origin: EventOrigin) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Recipes",
                category = "my recipes",
            ),
            origin = origin,
        ),
    )
}

fun Tracking.trackFavouriteRecipesScreenView(origin: EventOrigin) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Recipes",
                category = "favourites",
            ),
            origin = origin,
        ),
    )
}

/**
 * The category only records whether the recipe is the user's own; url is passed through unchanged
 * and may be null.
 */
fun Tracking.trackRecipeShared(userRecipe: Boolean, url: String?, origin: EventOrigin) {
    trackEvent(
        event =
            createBaseEvent().copy(
                type = EventType.COMPLETED,
                eventObject =
                    EventObject(
                        type = EventObjectType.ACTION,
                        name = "Share recipe",
                        category = if (userRecipe) "User recipe" else "System recipe",
                        url = url,
                    ),
                origin = origin,
            ),
    )
}

fun Tracking.trackShareRecipeDisclaimerView(userRecipe: Boolean, origin: EventOrigin) {
    trackEvent(
        event =
            createBaseEvent().copy(
                type = EventType.VIEW,
                eventObject =
                    EventObject(
                        type = EventObjectType.PAGE,
                        name = "Share recipe disclaimer",
                        category = if (userRecipe) "User recipe" else "System recipe",
                    ),
                origin = origin,
            ),
    )
}

/**
 * Extras always carry id, name and user flag, while recipe_copy_type and similar_recipes_count are
 * added only when available. For example, a recipe without copyInfo and numberOfRelatedRecipes = 3
 * yields four keys, and a count of 0 is still sent because only null is skipped.
 */
fun Tracking.trackRecipeScreenView(
    userIntent: String,
    recipe: Recipe,
    eventOrigin: EventOrigin,
    category: SectionCategory,
    numberOfRelatedRecipes: Int? = null,
) {
    val extras = mutableMapOf<String, JsonElement>()

    extras["recipe_id"] = recipe.id.toJsonElement()
    extras["recipe_name"] = recipe.name.toJsonElement()
    extras["user_food"] = recipe.isUserRecipe.toJsonElement()
    
    // Add copy-related metadata
    getRecipeCopyTypeForTracking(recipe)?.let { copyType ->
        extras["recipe_copy_type"] = copyType.toJsonElement()
    }
    numberOfRelatedRecipes?.let { extras["similar_recipes_count"] = it.toJsonElement() }
    trackEvent(
        event = createBaseEvent().copy(
            intent = EventIntent(userIntent),
            type = EventType.VIEW,
            eventObject = EventObject(type = EventObjectType.PAGE, name = "Recipe", category = translateCategoryForTracking(category)),
            origin = eventOrigin,
            extras = extras,
        ),
    )
}

fun Tracking.trackIngredientsManagerScreenView(origin: EventOrigin) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Ingredients manager",
            ),
            origin = origin,
        ),
    )
}

/**
 * No origin is set here, so the event keeps whatever origin createBaseEvent supplies; the chosen
 * portion count travels as the "portions" extra.
 */
fun Tracking.trackIngredientsManagerPortionsDropdownUser(portions: Float) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.ITEM,
                name = "Ingredients portions dropdown",
            ),
            extras = mutableMapOf("portions" to portions.toJsonElement()),
        ),
    )
}

fun Tracking.trackRecipeIssueReported(issueTypes: Set<ReportRecipeIssueType>, origin: EventOrigin) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Recipe issue reported",
                category = issueTypes.map { it.toString().lowercase() }.joinToString(", "),
            ),
            origin = origin,
        ),
    )
}

fun Tracking.trackReportRecipeScreenView(origin: EventOrigin) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Report recipe",
            ),
            origin = origin,
        ),
    )
}

/**
 * The recipe name itself is used as the event object name, with the intent marking a new save; the
 * update and delete events below follow the same shape with their own intents.
 */
fun Tracking.trackNewRecipeCreated(recipeName: String) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.COMPLETED,
            intent = EventIntent("Save new recipe"),
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = recipeName,
            ),
        ),
    )
}

// Tracking functions for recipe copy operations
fun Tracking.trackLogRecipeVisibleCopySelected(sourceRecipeFoodType: FoodType) {
    // Both copy-choice functions delegate to the private helper and differ only in the category
    // string they pass.
    trackLogRecipeCopyTypeChoiceSheetButtonClicked(
        category = "visible_copy",
        sourceRecipeFoodType = sourceRecipeFoodType,
    )
}

fun Tracking.trackLogRecipeHiddenCopySelected(sourceRecipeFoodType: FoodType) {
    trackLogRecipeCopyTypeChoiceSheetButtonClicked(
        category = "hidden_copy",
        sourceRecipeFoodType = sourceRecipeFoodType,
    )
}

/**
 * Origin is fixed to the "Log recipe" page instead of coming from the caller, and the source food
 * type is reduced with toTrackingExtra before being stored as origin_food_type.
 */
private fun Tracking.trackLogRecipeCopyTypeChoiceSheetButtonClicked(
    category: String,
    sourceRecipeFoodType: FoodType,
) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Log recipe copy type",
                category = category,
            ),
            origin = EventOrigin.page("Log recipe"),
            extras = mapOf("origin_food_type" to sourceRecipeFoodType.toTrackingExtra().toJsonElement()),
        ),
    )
}

/**
 * Translates Recipe copy type to tracking string
 */
private fun getRecipeCopyTypeForTracking(recipe: Recipe): String? {
    // Returns null when the recipe has no copyInfo, which makes trackRecipeScreenView omit
    // recipe_copy_type. Otherwise each copy type maps to a space-separated label, unlike the
    // underscore categories used by the copy-choice events.
    return recipe.copyInfo?.let { copyInfo ->
        when (copyInfo.copyType) {
            Recipe.CopyType.HIDDEN_COPY -> "hidden copy"
            Recipe.CopyType.VISIBLE_COPY -> "visible copy"
            Recipe.CopyType.SHARED_COPY -> "shared copy"
        }
    }
}

fun Tracking.trackNewRecipeCopyCreated(
    recipeName: String,
    originFoodType: FoodType
) {
    // Same shape as trackNewRecipeCreated, but with a copy intent and the source recipe's food
    // type as origin_food_type; the on-the-fly variant below differs only in its intent text.
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.COMPLETED,
            intent = EventIntent("Save new recipe copy"),
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = recipeName,
            ),
            extras = mapOf("origin_food_type" to originFoodType.toTrackingExtra().toJsonElement()),
        ),
    )
}

fun Tracking.trackNewRecipeOnTheFlyCopyCreated(
    recipeName: String,
    originFoodType: FoodType,
) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.COMPLETED,
            intent = EventIntent("Save new recipe on the fly copy"),
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = recipeName,
            ),
            extras = mapOf("origin_food_type" to originFoodType.toTrackingExtra().toJsonElement()),
        ),
    )
}

fun Tracking.trackRecipeUpdated(recipeName: String) {
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.COMPLETED,
            intent = EventIntent("Update recipe"),
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = recipeName,
            ),
        ),
    )
}

fun Tracking.trackRecipeDeleted(recipeName: String) {
    // The user_recipe extra is hard-coded true and no recipe flag is taken, so every deletion is
    // reported as a user recipe.
    trackEvent(
        event = createBaseEvent().copy(
            type = EventType.COMPLETED,
            intent = EventIntent("Delete recipe"),
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = recipeName,
            ),
            extras = mapOf("user_recipe" to true.toJsonElement()),
        ),
    )
}
