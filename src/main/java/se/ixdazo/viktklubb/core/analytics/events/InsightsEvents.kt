/*
 * Builds and sends analytics events for the insights screens: body measurements, logged food,
 * logged activity, nutrition and steps. Each tracking function starts from createBaseEvent() and
 * overrides type, eventObject and origin through copy, adding JSON extras where needed. It then
 * hands the event to trackEvent on the receiving Tracking, either directly or, for body
 * measurement arrows, through trackDateRangeArrowClicked. Page views use EventType.VIEW with a
 * PAGE object and take their origin from the caller. Clicks use EventType.CLICKED and mostly fix
 * their origin to a named page or content area. The functions share no state, so they can be
 * called in any order.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.features.user.insights.BarGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.BodyMeasurementGraphSelectableTimeSpan
import se.ixdazo.viktklubb.features.user.insights.nutrition.NutritionUnit
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.Date

/**
 * The origin comes from the caller, so the same page name can be recorded as reached from
 * different places.
 */
fun Tracking.trackBodyMeasurementsScreenView(origin: EventOrigin) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.VIEW,
      eventObject = EventObject(EventObjectType.PAGE, "Body measurements insights"),
      origin = origin,
    )
  )
}

/**
 * The toggle state goes in the event object's third value as "on" or "off", so one event name
 * covers both directions.
 */
fun Tracking.trackOnlyCurrentProgramToggled(on: Boolean) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject =
        EventObject(
          EventObjectType.BUTTON,
          "Only Current program toggle",
          if (on) "on" else "off",
        ),
      origin = EventOrigin.page("Body measurements insights"),
    )
  )
}

/**
 * This event is named "Time span tab", but the bar-graph screens below use "Time span". Any query
 * that groups time span clicks across screens has to match both names.
 */
fun Tracking.trackBodyMeasurementsTimeSpanTabSelected(
  timeSpan: BodyMeasurementGraphSelectableTimeSpan
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject = EventObject(EventObjectType.BUTTON, "Time span tab", timeSpan.toTrackingCategory()),
      origin = EventOrigin.page("Body measurements insights"),
    )
  )
}

/**
 * Logged food, logged activity and steps send the same event name and BarGraphSelectableTimeSpan
 * category, so only the page origin tells them apart.
 */
fun Tracking.trackLoggedFoodTimeSpanTabSelected(
  timeSpan: BarGraphSelectableTimeSpan
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject = EventObject(EventObjectType.BUTTON, "Time span", timeSpan.toTrackingCategory()),
      origin = EventOrigin.page("Logged food insights"),
    )
  )
}

fun Tracking.trackLoggedActivityTimeSpanTabSelected(
  timeSpan: BarGraphSelectableTimeSpan
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject = EventObject(EventObjectType.BUTTON, "Time span", timeSpan.toTrackingCategory()),
      origin = EventOrigin.page("Logged activity insights"),
    )
  )
}

fun Tracking.trackStepsTimeSpanTabSelected(
  timeSpan: BarGraphSelectableTimeSpan,
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject = EventObject(EventObjectType.BUTTON, "Time span", timeSpan.toTrackingCategory()),
      origin = EventOrigin.page("Steps insights"),
    )
  )
}

/**
 * The when has no else branch, so it must stay exhaustive. A new BodyMeasurementType value stops
 * this from compiling until it gets its own content origin.
 */
private fun getBodyMeasurementsOrigin(bodyMeasurementType: BodyMeasurementType): EventOrigin =
  when (bodyMeasurementType) {
    BodyMeasurementType.WEIGHT -> EventOrigin.content("Body measurements insights - Weight")
    BodyMeasurementType.WAIST -> EventOrigin.content("Body measurements insights - Waist")
  }

/**
 * Sends "expand" or "collapse" as the category, with the origin chosen per measurement type. For
 * example, WAIST with expand = false gives "collapse" from content "Body measurements insights -
 * Waist".
 */
fun Tracking.trackToggleExpandLatestRegisteredMeasurements(bodyMeasurementType: BodyMeasurementType, expand: Boolean) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject = EventObject(EventObjectType.BUTTON, "Expand latest measurements toggle", if (expand) "expand" else "collapse"),
      origin = getBodyMeasurementsOrigin(bodyMeasurementType),
    )
  )
}

/**
 * Delegates to trackDateRangeArrowClicked: the time span becomes the category and the measurement
 * type becomes the content origin.
 */
fun Tracking.trackBodyMeasurementsDateRangeChange(
  timeSpan: BodyMeasurementGraphSelectableTimeSpan,
  bodyMeasurementType: BodyMeasurementType,
  left: Boolean,
) {
  trackDateRangeArrowClicked(
    category = timeSpan.toTrackingCategory(),
    left = left,
    origin = getBodyMeasurementsOrigin(bodyMeasurementType),
  )
}

/**
 * Shared arrow-click builder: left = true puts {"direction": "left"} in extras, and false puts
 * "right". The category and origin are passed through unchanged.
 */
fun Tracking.trackDateRangeArrowClicked(
  category: String,
  left: Boolean,
  origin: EventOrigin,
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject =
        EventObject(
          EventObjectType.BUTTON,
          "Date range arrow",
          category,
        ),
      origin = origin,
      extras = mapOf("direction" to (if (left) "left" else "right").toJsonElement()),
    )
  )
}

/**
 * Builds the same event shape as trackDateRangeArrowClicked inline, with the origin fixed to
 * "Steps insights" content.
 */
fun Tracking.trackStepsInsightsDateRangeChange(
  timeSpan: BarGraphSelectableTimeSpan,
  left: Boolean,
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject =
        EventObject(
          EventObjectType.BUTTON,
          "Date range arrow",
          timeSpan.toTrackingCategory(),
        ),
      origin = EventOrigin.content("Steps insights"),
      extras = mapOf("direction" to (if (left) "left" else "right").toJsonElement()),
    )
  )
}

/**
 * Same arrow event as above, with the origin fixed to "Logged activity insights" content.
 */
fun Tracking.trackLoggedActivityDateRangeChange(
  timeSpan: BarGraphSelectableTimeSpan,
  left: Boolean,
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject =
        EventObject(
          EventObjectType.BUTTON,
          "Date range arrow",
          timeSpan.toTrackingCategory(),
        ),
      origin = EventOrigin.content("Logged activity insights"),
      extras = mapOf("direction" to (if (left) "left" else "right").toJsonElement()),
    )
  )
}

/**
 * Unlike the other arrow events, the category here comes from the NutritionUnit rather than a time
 * span.
 */
fun Tracking.trackNutritionInsightsDateRangeChange(
  nutritionUnit: NutritionUnit,
  left: Boolean
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject =
        EventObject(
          EventObjectType.BUTTON,
          "Date range arrow",
          nutritionUnit.toTrackingCategory(),
        ),
      origin = EventOrigin.content("Nutrition insights"),
      extras = mapOf("direction" to (if (left) "left" else "right").toJsonElement()),
    )
  )
}

/**
 * Same arrow event with the origin fixed to "Logged food insights" content. Changes to the arrow
 * event shape must be repeated in each of these inline copies.
 */
fun Tracking.trackLoggedFoodDateRangeChange(
  timeSpan: BarGraphSelectableTimeSpan,
  left: Boolean,
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject =
        EventObject(
          EventObjectType.BUTTON,
          "Date range arrow",
          timeSpan.toTrackingCategory(),
        ),
      origin = EventOrigin.content("Logged food insights"),
      extras = mapOf("direction" to (if (left) "left" else "right").toJsonElement()),
    )
  )
}

/**
 * This and the following screen-view functions differ only in the page name they report.
 */
fun Tracking.trackLoggedFoodScreenView(origin: EventOrigin) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.VIEW,
      eventObject = EventObject(EventObjectType.PAGE, "Logged food insights"),
      origin = origin,
    )
  )
}

fun Tracking.trackLoggedActivityScreenView(origin: EventOrigin) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.VIEW,
      eventObject = EventObject(EventObjectType.PAGE, "Logged activity insights"),
      origin = origin,
    )
  )
}

fun Tracking.trackNutritionInsightsScreenView(origin: EventOrigin) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.VIEW,
      eventObject = EventObject(EventObjectType.PAGE, "Nutrition insights"),
      origin = origin,
    )
  )
}

fun Tracking.trackStepsInsightsScreenView(origin: EventOrigin) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.VIEW,
      eventObject = EventObject(EventObjectType.PAGE, "Steps insights"),
      origin = origin,
    )
  )
}

/**
 * The three counts go out as separate JSON extras on the view event. They are not checked, so zero
 * or negative values are sent as given.
 */
fun Tracking.trackTopLoggedFoodScreenView(
  origin: EventOrigin,
  foodstuffsCount: Int,
  recipesCount: Int,
  bestDaysCount: Int
) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.VIEW,
      eventObject = EventObject(EventObjectType.PAGE, "Top logged food"),
      origin = origin,
      extras = mapOf(
        "foodstuffs_count" to foodstuffsCount.toJsonElement(),
        "recipes_count" to recipesCount.toJsonElement(),
        "best_days_count" to bestDaysCount.toJsonElement()
      )
    )
  )
}

/**
 * The only ITEM event here; the day goes into extras as a string built with the "dd-MM-yyyy"
 * pattern, so day comes first, then month, then four-digit year.
 */
fun Tracking.trackBestBalancedDayClicked(day: Date) {
  trackEvent(
    createBaseEvent().copy(
      type = EventType.CLICKED,
      eventObject = EventObject(EventObjectType.ITEM, "Best balanced day"),
      origin = EventOrigin.content("Logged food insights"),
      extras = mapOf(
        "day" to day.format("dd-MM-yyyy", false).toJsonElement()
      )
    )
  )
}
