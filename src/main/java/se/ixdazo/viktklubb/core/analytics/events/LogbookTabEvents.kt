/*
 * Builds the logbook screen's analytics events as extension functions on Tracking. Each function
 * takes createBaseEvent(), copies in an event type and an EventObject for what was seen or
 * clicked, optionally adds an intent, an origin and an extras map of JSON values, and passes the
 * result to trackEvent. Two private helpers turn a selected day's source and date into category
 * and timeline strings. The button events on a meal card share one shape: the button name, the
 * meal translated by translateCategoryForTracking, origin page "Logbook" and a "card_state" extra.
 */
package se.ixdazo.viktklubb.core.analytics.events

import com.google.gson.JsonArray
import org.joda.time.DateTime
import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.core.extensions.isToday
import se.ixdazo.viktklubb.features.logbook.LogbookDayDate
import se.ixdazo.viktklubb.model.BodyMeasurementType
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Uses the positional EventObject constructor, type then name, with no category. Origin is left as
 * createBaseEvent sets it.
 */
fun Tracking.trackLogbookScreenView() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(EventObjectType.PAGE, "Logbook")
        )
    )
}

/**
 * Maps each day-selection source to the category string sent by trackLogbookDaySelected. The when
 * has no else branch, so a new Source value needs its own branch here before this compiles.
 */
private fun translateLogbookDaySourceToCategory(source: LogbookDayDate.Source): String {
    return when (source) {
        LogbookDayDate.Source.CALENDAR_PICKER -> "day picker"
        LogbookDayDate.Source.CALENDAR_BAR_TAP -> "direct"
        LogbookDayDate.Source.INITIAL_STATE -> "initial"
        LogbookDayDate.Source.CALENDAR_BAR_SWIPE -> "swipe"
        LogbookDayDate.Source.COPIED_MEAL -> "copied meal"
        LogbookDayDate.Source.BEST_BALANCED_DAY -> "best balanced day"
    }
}

/**
 * The isToday test must come first, because an earlier moment of today is also before now. For
 * example, with now at 14:00, a day at 08:00 today gives "today", not "past". Any non-today moment
 * after now gives "future". The clock is read once per call.
 */
private fun translateLogbookDayToTimeline(day: DateTime): String {
    val now = DateTime.now()
    return when {
        day.isToday() -> "today"
        day.isBefore(now) -> "past"
        else -> "future"
    }
}

fun Tracking.trackSwipeToCarouselPage(category: String) {
    // check throws IllegalStateException when category is not one of
    // LogbookCarouselEventCategory.all(), so an unknown category is never tracked. Callers must
    // pass one of those values.
    check(category in LogbookCarouselEventCategory.all())
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Logbook top carousel",
                category = category
            )
        )
    )
}

/**
 * The category is whatever toString returns for the measurement type, so renaming that type
 * changes the tracked string.
 */
fun Tracking.trackBodyMeasurementReminderView(bodyMeasurementType: BodyMeasurementType) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Log body measurement reminder",
                category = bodyMeasurementType.toString()
            )
        )
    )
}

fun Tracking.trackQuickCopyButtonDisplayed(
    category: SectionCategory,
    isYesterday: Boolean,
    origin: EventOrigin
) {
    // Only the intent text depends on isYesterday. The category is the section's toString, and the
    // caller supplies the origin.
    val intent = if (isYesterday) "Log same as yesterday" else "Log same as last time"
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            intent = EventIntent(intent),
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Logbook quick copy",
                category = category.toString()
            ),
            origin = origin
        )
    )
}

/**
 * true gives "accepted" and false gives "denied". The caller chooses the origin, since this popup
 * is not tied to one page here.
 */
fun Tracking.trackReconnectGoogleFitPopupButtonClicked(positive: Boolean, origin: EventOrigin) {
    val category = if (positive) "accepted" else "denied"
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Google Fit reconnect popup button",
                category = category
            ),
            origin = origin
        )
    )
}

/**
 * The category comes from how the day was reached, and the "timeline" extra comes from where the
 * day falls relative to now. For example, picking yesterday from the calendar sends "day picker"
 * with timeline "past".
 */
fun Tracking.trackLogbookDaySelected(logbookDayDate: LogbookDayDate) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Logbook day selected",
                category = translateLogbookDaySourceToCategory(logbookDayDate.source)
            ),
            extras = mapOf(
                Pair("timeline", translateLogbookDayToTimeline(logbookDayDate.date.dateTime).toJsonElement())
            )
        )
    )
}

/**
 * status uses the same on/off strings as trackDoneLoggingCardDisplayed. The list is sent as given:
 * an empty list gives count 0 and an empty array, and duplicates are kept and counted.
 */
fun Tracking.trackDoneLoggingToggled(done: Boolean, mealsNotLogged: List<SectionCategory>) {
    val status = if (done) "on" else "off"
    // The array is sized up front to the list length. For two meals the count extra is 2 and the
    // array holds their two lowercased names.
    val mealsArray = JsonArray(mealsNotLogged.size)
    for (category in mealsNotLogged) {
        // These names are lowercased, while the card button events send
        // translateCategoryForTracking. The same meal can therefore appear in different forms
        // across events.
        mealsArray.add(category.toString().lowercase().toJsonElement())
    }

    // The count extra always equals the length of the meals_not_logged array, since both come from
    // the same list.
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            intent = EventIntent("Done logging toggle"),
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Done logging",
                category = status
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(
                Pair("meals_not_logged_count", mealsNotLogged.size.toJsonElement()),
                Pair("meals_not_logged", mealsArray)
            )
        )
    )
}

/**
 * Unlike the card's button events, this sends an ITEM object whose category is the raw
 * SectionCategory toString, not translateCategoryForTracking.
 */
fun Tracking.trackLogbookCardClicked(sectionCategory: SectionCategory, cardState: LogbookCardState) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(EventObjectType.ITEM, "Logbook card", sectionCategory.toString()),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(Pair("card_state", cardState.toString().toJsonElement()))
        )
    )
}

/**
 * Records that the Done logging card was shown. done maps to "on" or "off", the same strings the
 * toggle click sends.
 */
fun Tracking.trackDoneLoggingCardDisplayed(done: Boolean) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Done logging",
                category = if (done) "on" else "off"
            ),
            origin = EventOrigin.page("Logbook")
        )
    )
}

/**
 * Sends only the button name. It has no category, no extras, and the origin from createBaseEvent.
 */
fun Tracking.trackDismissMoodCardClicked() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Dismiss mood card"
            )
        )
    )
}

/**
 * The same card-button shape as the other meal card events. Only the button name "Scanner" sets it
 * apart.
 */
fun Tracking.trackLogbookCardScannerClicked(meal: SectionCategory, cardState: LogbookCardState) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Scanner",
                category = translateCategoryForTracking(meal)
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(Pair("card_state", cardState.toString().toJsonElement()))
        )
    )
}

/**
 * The same card-button shape, with the button name "Quick log kcal".
 */
fun Tracking.trackLogbookCardQuickKcalClicked(meal: SectionCategory, cardState: LogbookCardState) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Quick log kcal",
                category = translateCategoryForTracking(meal)
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(Pair("card_state", cardState.toString().toJsonElement()))
        )
    )
}

/**
 * The same card-button shape, with the button name "Copy meal".
 */
fun Tracking.trackLogbookCardCopyMealClicked(meal: SectionCategory, cardState: LogbookCardState) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Copy meal",
                category = translateCategoryForTracking(meal)
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(Pair("card_state", cardState.toString().toJsonElement()))
        )
    )
}

/**
 * The same card-button shape, with the button name "Skip meal".
 */
fun Tracking.trackSkipMealClicked(meal: SectionCategory, cardState: LogbookCardState) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Skip meal",
                category = translateCategoryForTracking(meal)
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(Pair("card_state", cardState.toString().toJsonElement()))
        )
    )
}

/**
 * Pairs with trackSkipMealClicked. It uses the same shape and differs only in the name "Undo skip
 * meal".
 */
fun Tracking.trackUndoSkipMealClicked(meal: SectionCategory, cardState: LogbookCardState) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Undo skip meal",
                category = translateCategoryForTracking(meal)
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(Pair("card_state", cardState.toString().toJsonElement()))
        )
    )
}

/**
 * The same card-button shape, with the button name "Log meal".
 */
fun Tracking.trackLogMealClicked(meal: SectionCategory, cardState: LogbookCardState) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Log meal",
                category = translateCategoryForTracking(meal)
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(Pair("card_state", cardState.toString().toJsonElement()))
        )
    )
}

/**
 * The same card-button shape, with the button name "Log more".
 */
fun Tracking.trackLogMoreClicked(meal: SectionCategory, cardState: LogbookCardState) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Log more",
                category = translateCategoryForTracking(meal)
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(Pair("card_state", cardState.toString().toJsonElement()))
        )
    )
}

/**
 * Adds an "is_expanded" boolean extra next to card_state. clickedToExpand is true when this click
 * opens the dropdown and false when it closes it.
 */
fun Tracking.trackLogbookCardDropdownMenuClicked(
    meal: SectionCategory,
    cardState: LogbookCardState,
    clickedToExpand: Boolean
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Logbook card dropdown",
                category = translateCategoryForTracking(meal)
            ),
            origin = EventOrigin.page("Logbook"),
            extras = mapOf(
                Pair("card_state", cardState.toString().toJsonElement()),
                Pair("is_expanded", clickedToExpand.toJsonElement())
            )
        )
    )
}

/**
 * true gives "top" and false gives "bottom", sent as the "position" extra. The EventObject carries
 * no category, and the origin comes from createBaseEvent.
 */
fun Tracking.trackMoodWidgetCameToView(isPositionBumped: Boolean) {
    val position = if (isPositionBumped) "top" else "bottom"
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "Mood widget"
            ),
            extras = mapOf("position" to position.toJsonElement())
        )
    )
}
