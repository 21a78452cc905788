/*
 * Builds analytics events for logging actions (food, activities, mood, water glasses, deleted
 * items, and training counted toward the kcal budget) and hands each one to trackEvent. Every
 * public function is an extension on Tracking. Each one fills an EventObject, takes
 * createBaseEvent(), overrides the type and object (and sometimes intent, origin and extras)
 * through copy, then tracks the result. Two private helpers turn enum values into the lowercase
 * strings used in extras. No state is kept between calls.
 */
package se.ixdazo.viktklubb.core.analytics.events

import android.media.UnsupportedSchemeException
import com.google.gson.JsonElement
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.LoggedItemType
import se.ixdazo.viktklubb.model.SearchResourceType
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.TrainingSession
import se.ixdazo.viktklubb.utils.date.DateUtils

/**
 * This is an exhaustive when over the enum with no else, so adding a SearchResourceType value
 * fails to compile until it gets a tracking string here.
 */
private fun getSearchResourceTypeForTracking(searchResourceType: SearchResourceType): String {
    return when (searchResourceType) {
        SearchResourceType.FOODSTUFF -> "foodstuff"
        SearchResourceType.RECIPE -> "recipe"
        SearchResourceType.ACTIVITY -> "activity"
    }
}

/**
 * The order of the checks settles overlaps: a unit flagged as both weight and volume reports
 * "weight", and a unit flagged as neither reports "custom".
 */
private fun AmountUnit.getUnitType(): String =
    when {
        isWeightUnit -> "weight"
        isVolumeUnit -> "volume"
        else -> "custom"
    }

/**
 * eventOrigin has no default and must always be passed, even as null, while the three optional
 * flags default to null.
 */
fun Tracking.trackFoodLogged(
    category: SectionCategory,
    foodItem: FoodItem,
    intent: EventIntent,
    isChosenUnitDefaultUnit: Boolean? = null,
    isCustomUnitAvailable: Boolean? = null,
    recipeCopyType: String? = null,
    eventOrigin: EventOrigin?,
) {
    // The extras map is keyed by tracking property names; the name and the user-food flag are
    // always present, and the remaining keys depend on the item and the arguments.
    val additionalEventProperties = mutableMapOf<String, JsonElement>().apply {
        put("food_name", foodItem.name.toJsonElement())
        put("user_food", foodItem.isUserFood.toJsonElement())

        // Quick-log items send no food_id or food_type, so a quick-logged entry carries only
        // food_name, user_food and whatever keys are added below.
        if (!foodItem.quickLogItem) {
            put("food_id", foodItem.foodId.toJsonElement())
            put("food_type", getSearchResourceTypeForTracking(foodItem.searchResourceType).toJsonElement())
        }

        // unit_type comes from getUnitType above, so only foodstuffs get a weight, volume or
        // custom classification.
        if (foodItem.isFoodstuff) {
            put("unit", foodItem.unit.apiName.toJsonElement())
            put("unit_type", foodItem.unit.getUnitType().toJsonElement())
        }

        // Optional flags left null are omitted from extras entirely rather than written as JSON
        // null.
        if (isChosenUnitDefaultUnit != null) put("default_unit", isChosenUnitDefaultUnit.toJsonElement())
        if (isCustomUnitAvailable != null) put("custom_unit_available", isCustomUnitAvailable.toJsonElement())
        if (recipeCopyType != null) put("copy_type", recipeCopyType.toJsonElement())
    }

    val eventObject = EventObject(
        type = EventObjectType.FOOD,
        name = foodItem.name,
        category = translateCategoryForTracking(category),
    )

    // copy keeps every base-event field not named here, so whatever createBaseEvent supplies for
    // the other fields passes through unchanged.
    createBaseEvent().copy(
        type = EventType.LOGGED,
        intent = intent,
        eventObject = eventObject,
        origin = eventOrigin,
        extras = additionalEventProperties,
    ).run { trackEvent(this) }
}

fun Tracking.trackActivityLogged(
    session: TrainingSession,
    eventOrigin: EventOrigin?,
) {
    // This delegates without an externalSourceName, so events from this path never carry
    // external_app_name.
    trackActivityLogged(
        sessionName = session.name,
        kcal = session.kcal,
        addsToDailyKcalBudget = session.addsToDailyKcalBudget,
        eventOrigin = eventOrigin,
    )
}

fun Tracking.trackActivityLogged(
    sessionName: String,
    kcal: Float,
    externalSourceName: String? = null,
    addsToDailyKcalBudget: Boolean,
    eventOrigin: EventOrigin?,
) {
    val additionalEventProperties = mutableMapOf<String, JsonElement>().apply {
        put("kcal", kcal.toJsonElement())
        put("raise_kcal_budget", addsToDailyKcalBudget.toJsonElement())
        if (externalSourceName != null) put("external_app_name", externalSourceName.toJsonElement())
    }

    // The category is the lowercased string form of MOTION for every session, unlike food events,
    // which translate the section passed in.
    val eventObject = EventObject(
        type = EventObjectType.ACTIVITY,
        name = sessionName,
        category = SectionCategory.MOTION.toString().lowercase(),
    )

    createBaseEvent().copy(
        type = EventType.LOGGED,
        eventObject = eventObject,
        origin = eventOrigin,
        extras = additionalEventProperties,
    ).run { trackEvent(this) }
}

/**
 * Sets no intent, origin or extras, so those stay as createBaseEvent left them.
 */
fun Tracking.trackMoodLogged(mood: SmileyRating) {
    val eventObject = EventObject(
        type = EventObjectType.MOOD,
        name = translateMoodForTracking(mood).capitalizeCurrentLocale(),
    )

    createBaseEvent().copy(
        type = EventType.LOGGED,
        eventObject = eventObject,
    ).run { trackEvent(this) }
}

fun Tracking.trackGlassOfWaterAdded(day: DateTime) {
    // The logged day is embedded in the object name through trackingDateTimeFormat, so glasses on
    // different days produce different names.
    val eventObject = EventObject(
        type = EventObjectType.WATER,
        name = "Glass on ${DateUtils.trackingDateTimeFormat.print(day)}",
    )

    createBaseEvent().copy(
        type = EventType.LOGGED,
        intent = EventIntent("Add glass"),
        eventObject = eventObject,
        origin = EventOrigin.logbook(),
    ).run { trackEvent(this) }
}

/**
 * Mirrors trackGlassOfWaterAdded: only the intent text differs, and the origin is the logbook in
 * both.
 */
fun Tracking.trackGlassOfWaterRemoved(day: DateTime) {
    val eventObject = EventObject(
        type = EventObjectType.WATER,
        name = "Glass on ${DateUtils.trackingDateTimeFormat.print(day)}",
    )

    createBaseEvent().copy(
        type = EventType.LOGGED,
        intent = EventIntent("Remove glass"),
        eventObject = eventObject,
        origin = EventOrigin.logbook(),
    ).run { trackEvent(this) }
}

fun Tracking.trackLoggedItemRemoved(itemType: LoggedItemType, origin: EventOrigin) {
    // An exhaustive when with no else, so a new LoggedItemType must get a category string here
    // before the code compiles.
    val objectGroup = when (itemType) {
        LoggedItemType.FOODSTUFF -> "foodstuff"
        LoggedItemType.RECIPE -> "recipe"
        LoggedItemType.CONSUMED_KCAL -> "consumed kcal"
        LoggedItemType.TRAINING_SESSION -> "training session"
        LoggedItemType.BURNED_KCAL -> "burned kcal"
    }

    val eventObject = EventObject(
        type = EventObjectType.ACTION,
        name = "Delete logged item",
        category = objectGroup,
    )

    // Reported as COMPLETED on an ACTION object rather than as LOGGED, with the kind of item
    // carried in the category.
    createBaseEvent().copy(
        type = EventType.COMPLETED,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}

fun Tracking.trackTrainingAddedToDailyKcalBudget(sessionType: TrainingSession.Type, action: CrudAction, origin: EventOrigin) {
    val eventObject = EventObject(
        type = EventObjectType.ACTION,
        name = "Training added to daily kcal budget",
        category = when {
            // Only these five type and action pairs map to a category; any other pair, such as
            // EXTERNAL with INSERT, throws before any event is built or tracked.
            sessionType == TrainingSession.Type.MANUAL && action == CrudAction.INSERT -> "manual_session_create"
            sessionType == TrainingSession.Type.MANUAL && action == CrudAction.UPDATE -> "manual_session_update"
            sessionType == TrainingSession.Type.EXTERNAL && action == CrudAction.UPDATE -> "external_session_update"
            sessionType == TrainingSession.Type.QUICK_KCAL && action == CrudAction.INSERT -> "quick_kcal_create"
            sessionType == TrainingSession.Type.QUICK_KCAL && action == CrudAction.UPDATE -> "quick_kcal_update"
            else -> throw UnsupportedSchemeException("Session type: $sessionType and action: $action is unsupported")
        },
    )

    createBaseEvent().copy(
        type = EventType.COMPLETED,
        eventObject = eventObject,
        origin = origin,
    ).run { trackEvent(this) }
}
