/*
 * Builds analytics events and sends them through Tracking, with one extension function for each
 * screen view, button click or completed action. Each function starts from createBaseEvent, which
 * carries the Tracking instance's eventDevice, eventProvider and eventUser. It then uses a
 * data-class copy to replace the type and eventObject, and where given the intent, origin and
 * extras, before handing the result to trackEvent. Small helpers turn app values into fixed
 * lower-case labels, so category strings stay stable across screens: section categories, moods,
 * Android permission strings, issue types and tab names. Among the event functions, only
 * trackIngredientScreenView returns its event instead of sending it. trackProgramStarted also
 * calls setUserData before it sends its event.
 */
package se.ixdazo.viktklubb.core.analytics.events

import android.Manifest
import android.net.Uri

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.TrackingEvent
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.features.mood.SmileyRating
import se.ixdazo.viktklubb.model.Gender
import se.ixdazo.viktklubb.model.LogoutCause
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.NumberFormatter

import timber.log.Timber

/**
 * Lower-cases whatever toString gives for the category, so a value printing as LUNCH is reported
 * as "lunch". Kotlin's lowercase() is locale-independent, so the label does not change with the
 * device language.
 */
fun translateCategoryForTracking(category: SectionCategory) =
    category.toString().lowercase()

/**
 * Uses the same toString-then-lowercase conversion as translateCategoryForTracking, here applied
 * to a SmileyRating value.
 */
fun translateMoodForTracking(mood: SmileyRating) =
    mood.toString().lowercase()

/**
 * Template that every event in this file is copied from. The LOGGED type and the FOOD object with
 * an empty name are placeholders: each caller below replaces type and eventObject through copy.
 * Device, provider and user are read from the Tracking instance each time this is called, never
 * cached, so an event reflects the values at the moment it is built.
 */
fun Tracking.createBaseEvent() = TrackingEvent(
    EventType.LOGGED,
    null,
    EventObject(type = EventObjectType.FOOD, name = ""),
    eventDevice,
    eventProvider,
    eventUser,
    null
)

/**
 * Page view for the logging hub. The section category is passed through
 * translateCategoryForTracking, so it arrives lower-cased, and no origin is set.
 */
fun Tracking.trackLoggingHQScreenView(category: SectionCategory) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Logging HQ",
                    category = translateCategoryForTracking(category = category)
                ),
            )
    )
}

/**
 * Unlike the plain page views, this one also records a free-text intent from the caller and the
 * origin. It uses the same lower-cased category as the hub view, so the two can be compared per
 * section.
 */
fun Tracking.trackQuickKcalScreenView(category: SectionCategory, userIntent: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                intent = EventIntent(userIntent),
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Quick calories",
                    category = translateCategoryForTracking(category = category)
                ),
                origin = origin
            )
    )
}

/**
 * The three statistics views share the page name "Statistics" and differ only by the fixed
 * category strings "body", "food" and "motion". Any report that splits them must key on the
 * category.
 */
fun Tracking.trackBodyStatisticsScreenView() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Statistics",
                    category = "body"
                ),
            )
    )
}

/**
 * Same page name as the body view; only the category "food" tells them apart.
 */
fun Tracking.trackFoodStatisticsScreenView() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Statistics",
                    category = "food"
                ),
            )
    )
}

/**
 * The activity statistics page reports its category as "motion", not "activity". Keep that string
 * if existing reports filter on it.
 */
fun Tracking.trackActivityStatisticsScreenView() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Statistics",
                    category = "motion"
                ),
            )
    )
}

/**
 * Plain page view whose only variable part is the origin passed in by the caller.
 */
fun Tracking.trackPartialGoalsScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Partial goals"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackReportFoodstuffScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Report foodstuff"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackSettingsScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Settings"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackProgramOverviewScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Program overview"
                ),
                origin = origin
            )
    )
}

/**
 * The food id travels in extras under "food_id" rather than in the event object. The object
 * carries only the page name, the lower-cased category and the caller's intent text.
 */
fun Tracking.trackFoodstuffScreenView(
    userIntent: String,
    foodId: Long,
    eventOrigin: EventOrigin,
    category: SectionCategory
) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                intent = EventIntent(userIntent),
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Foodstuff",
                    category = translateCategoryForTracking(category)
                ),
                origin = eventOrigin,
                extras = mapOf("food_id" to foodId.toJsonElement())
            )
    )
}

/**
 * Builds the page-view event and returns it without calling trackEvent. The caller must send it or
 * change it further; calling this alone records nothing.
 */
fun Tracking.trackIngredientScreenView(origin: EventOrigin): TrackingEvent = createBaseEvent()
    .copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Ingredient"
        ),
        origin = origin
    )

/**
 * Chooses the intent from editMode: true gives "Edit or delete logged activity", false gives "Log
 * activity". The page name "Activity" is the same in both cases.
 */
fun Tracking.trackLogActivityScreenView(eventOrigin: EventOrigin, editMode: Boolean) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                intent = EventIntent(if (editMode) "Edit or delete logged activity" else "Log activity"),
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Activity"
                ),
                origin = eventOrigin
            )
    )
}

fun Tracking.trackRecipeFiltersScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Recipe filters"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackPlannedMenuScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Planned menu"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackWeeklyInsightsScreenView() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Weekly insights"
                )
            )
    )
}

/**
 * Origin is nullable here and in the two functions after it. When null is passed, the copy sets
 * origin to null explicitly instead of keeping the base event's value.
 */
fun Tracking.trackCommonlyLoggedScreenView(category: SectionCategory, origin: EventOrigin?) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Frequently logged",
                    category = translateCategoryForTracking(category)
                ),
                origin = origin
            )
    )
}

/**
 * Page view for favourites; the origin may be null, as above.
 */
fun Tracking.trackFavouritesScreenView(origin: EventOrigin?) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Favourites"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackUserFoodScreenView(origin: EventOrigin?) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "My food"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackCopyMealScreenView(category: SectionCategory, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Copy meal",
                    category = translateCategoryForTracking(category)
                ),
                origin = origin
            )
    )
}

/**
 * The create, edit and barcode foodstuff views all report the page name "Create foodstuff". Only
 * their intent strings ("Create foodstuff", "Edit foodstuff", "Create foodstuff for barcode
 * connection") distinguish them.
 */
fun Tracking.trackCreateFoodstuffScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                intent = EventIntent("Create foodstuff"),
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Create foodstuff"
                ),
                origin = origin
            )
    )
}

/**
 * Shares the page name with the create view, so the intent "Edit foodstuff" is the field to filter
 * on.
 */
fun Tracking.trackEditFoodstuffScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                intent = EventIntent("Edit foodstuff"),
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Create foodstuff"
                ),
                origin = origin
            )
    )
}

/**
 * Day summary view with a lower-cased section category and no origin.
 */
fun Tracking.trackDailySummaryScreenView(category: SectionCategory) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Day summary",
                    category = translateCategoryForTracking(category)
                )
            )
    )
}

/**
 * Third variant of the "Create foodstuff" page, told apart only by its barcode-specific intent.
 */
fun Tracking.trackCreateFoodstuffForBarcodeScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                intent = EventIntent("Create foodstuff for barcode connection"),
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Create foodstuff"
                ),
                origin = origin
            )
    )
}

/**
 * The step name is stored as the category exactly as passed, without lower-casing. Each onboarding
 * step therefore appears under whatever string the caller supplies.
 */
fun Tracking.trackStartProgramScreenView(stepName: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Start program",
                    category = stepName
                ),
                origin = origin
            )
    )
}

/**
 * The weight value itself becomes the object name through Float.toString, so 72.5f is reported as
 * "72.5" and 80f as "80.0".
 */
fun Tracking.trackWeightLogged(weight: Float, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.LOGGED,
                eventObject = EventObject(
                    type = EventObjectType.WEIGHT,
                    name = weight.toString()
                ),
                origin = origin
            )
    )
}

/**
 * Same conversion as for weight: the waist measurement becomes the object name, so 85f is sent as
 * "85.0".
 */
fun Tracking.trackWaistLogged(waist: Float, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.LOGGED,
                eventObject = EventObject(
                    type = EventObjectType.WAIST,
                    name = waist.toString()
                ),
                origin = origin
            )
    )
}

/**
 * Sends a STARTED event for the program with a name derived from the plan type.
 */
fun Tracking.trackProgramStarted(
    weightPlanType: WeightPlanType,
    userGender: Gender,
    userAge: Int,
    origin: EventOrigin
) {
    // setUserData receives plan, gender and age before the event is built and sent, so this data
    // is recorded ahead of the STARTED event. The event name is "Lose weight" only for
    // LOSE_WEIGHT; every other plan type is reported as "Keep weight".
    setUserData(weightPlanType, userGender, userAge)
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.STARTED,
                eventObject = EventObject(
                    type = EventObjectType.PROGRAM,
                    name = if (weightPlanType == WeightPlanType.LOSE_WEIGHT) "Lose weight" else "Keep weight"
                ),
                origin = origin
            )
    )
}

/**
 * The three recipe-image button events share the intent pattern "<verb> recipe image" and use
 * short button names: "Add", "Change" and "Remove".
 */
fun Tracking.trackAddRecipeImageClicked() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                intent = EventIntent("Add recipe image"),
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Add"
                )
            )
    )
}

fun Tracking.trackChangeRecipeImageClicked() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                intent = EventIntent("Change recipe image"),
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Change"
                )
            )
    )
}

fun Tracking.trackRemoveRecipeImageClicked() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                intent = EventIntent("Remove recipe image"),
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Remove"
                )
            )
    )
}

/**
 * Records a finished upload as an ADDED event on an IMAGE object with category "recipe". This is
 * separate from the click event that started the flow.
 */
fun Tracking.trackRecipeImageUploaded() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.ADDED,
                intent = EventIntent("Upload recipe image"),
                eventObject = EventObject(
                    type = EventObjectType.IMAGE,
                    name = "Image",
                    category = "recipe"
                )
            )
    )
}

/**
 * Counterpart of the upload event: a REMOVED event with the same object name and category, so the
 * two can be paired in reports.
 */
fun Tracking.trackRecipeImageRemoved() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.REMOVED,
                intent = EventIntent("Delete recipe image"),
                eventObject = EventObject(
                    type = EventObjectType.IMAGE,
                    name = "Image",
                    category = "recipe"
                )
            )
    )
}

/**
 * Completion event with no intent. The object name "Start weight set" identifies it, and the
 * origin shows where the change was made.
 */
fun Tracking.trackStartWeightChanged(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Start weight set"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackStartWaistChanged(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Start waist set"
                ),
                origin = origin
            )
    )
}

/**
 * The object name is the foodstuff name typed by the user. Create, update and delete differ only
 * in their intent strings.
 */
fun Tracking.trackNewFoodstuffCreated(foodstuffName: String) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                intent = EventIntent("Save new foodstuff"),
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = foodstuffName
                )
            )
    )
}

fun Tracking.trackFoodstuffUpdated(foodstuffName: String) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                intent = EventIntent("Update foodstuff"),
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = foodstuffName
                )
            )
    )
}

fun Tracking.trackFoodstuffDeleted(foodstuffName: String) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                intent = EventIntent("Delete foodstuff"),
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = foodstuffName
                )
            )
    )
}

/**
 * Maps the issue type to a short category: "incorrect_calories" becomes "kcal", "incorrect_name"
 * becomes "name", "incorrect_unit" becomes "unit" and "other_issue" becomes "other". Any other
 * string, including an empty one, gives a null category while the event is still sent.
 */
fun Tracking.trackFoodstuffIssueReported(issueType: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Foodstuff issue reported",
                    category = when (issueType) {
                        "incorrect_calories" -> "kcal"
                        "incorrect_name" -> "name"
                        "incorrect_unit" -> "unit"
                        "other_issue" -> "other"
                        else -> null
                    }
                ),
                origin = origin
            )
    )
}

/**
 * The pace is formatted with a new NumberFormatter and the argument 2. The result is placed
 * between "New pace: " and a trailing space to form the object name.
 */
fun Tracking.trackGoalPaceChanged(pace: Float) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                intent = EventIntent("Change goal pace"),
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "New pace: " + NumberFormatter().formatNumber(pace, 2) + " "
                )
            )
    )
}

/**
 * The logout cause is reported as its toString output, without lower-casing. Its category follows
 * LogoutCause's own string form.
 */
fun Tracking.trackLoggedOut(cause: LogoutCause) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Logged out",
                    category = cause.toString()
                )
            )
    )
}

/**
 * The HTTP-style status code becomes the category as text, so 503 is sent as "503".
 */
fun Tracking.trackErrorScreenView(statusCode: Int, causeMessage: String?, requestId: String?) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Error",
                    category = statusCode.toString()
                ),
                extras = mutableMapOf(
                    "cause" to (causeMessage ?: "").toJsonElement()
                ).apply {
                    // extras always contains "cause", which is an empty string when causeMessage
                    // is null. "request_id" is added only when a request id exists, so an error
                    // without one has a single extra.
                    requestId?.let { put("request_id", it.toJsonElement()) }
                }
            )
    )
}

fun Tracking.trackShoppingListScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                intent = EventIntent("Manage list"),
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Shopping list"
                ),
                origin = origin
            )
    )
}

/**
 * The cause message is appended to the intent after a colon when present. A cause of "timeout"
 * gives "Report issue: timeout", and a null cause gives just "Report issue".
 */
fun Tracking.trackReportIssueClicked(statusCode: Int, causeMessage: String?) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                intent = EventIntent("Report issue" + (causeMessage?.let { ": $it" } ?: "")),
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Report issue",
                    category = statusCode.toString()
                )
            )
    )
}

/**
 * The intent comes straight from the flag: true sends "Expand menu" and false sends "Collapse
 * menu". Callers must pass the flag in that sense.
 */
fun Tracking.trackPlusMenuButtonClicked(wasExpanded: Boolean) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                intent = EventIntent(if (wasExpanded) "Expand menu" else "Collapse menu"),
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Plus menu"
                )
            )
    )
}

/**
 * Only two view ids are mapped to item names. Any other id yields null, and the let block is
 * skipped, so no event is sent for unmapped menu items.
 */
fun Tracking.trackPlusMenuItemClicked(buttonResId: Int) {
    // Comparing against R.id values means a new plus-menu button needs its own branch here before
    // it is tracked.
    when (buttonResId) {
        R.id.searchFoodFloatingActionButton -> "Search"
        R.id.commonlyLoggedFloatingActionButton -> "Commonly logged"
        else -> null
    }?.let { itemName ->
        trackEvent(
            createBaseEvent()
                .copy(
                    type = EventType.CLICKED,
                    eventObject = EventObject(
                        type = EventObjectType.BUTTON,
                        name = "Plus menu item",
                        category = itemName
                    )
                )
        )
    }
}

/**
 * The clear, add-custom-items and add-ingredients events are all COMPLETED actions. The latter two
 * share the object name "Add" and are separated by intent.
 */
fun Tracking.trackShoppingListCleared() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                intent = EventIntent("Clear shopping list"),
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Clear"
                )
            )
    )
}

fun Tracking.trackAddedCustomItemsToShoppingList() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                intent = EventIntent("Add custom items to shopping list"),
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Add"
                )
            )
    )
}

fun Tracking.trackAddedIngredientsToShoppingList() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                intent = EventIntent("Add ingredients to shopping list"),
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Add"
                )
            )
    )
}

/**
 * Reminder taps carry the intended action ("Log weight" or "Log waist") as intent and the reminder
 * as the button name.
 */
fun Tracking.trackLogbookWeightReminderClicked() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                intent = EventIntent("Log weight"),
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Logbook weight reminder"
                )
            )
    )
}

fun Tracking.trackLogbookWaistReminderClicked() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                intent = EventIntent("Log waist"),
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Logbook waist reminder"
                )
            )
    )
}

/**
 * The three 5:2 diet buttons carry no intent. Only the button name and the origin identify them.
 */
fun Tracking.trackRead52DietTipsClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Read tips on 5:2"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackBrowse52DietRecipesClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Browse 5:2 recipes"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackBrowse52DietSnacksClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Browse 5:2 snacks"
                ),
                origin = origin
            )
    )
}

/**
 * Onboarding-specific pace change. It is kept apart from trackGoalPaceChanged and carries no pace
 * value.
 */
fun Tracking.trackInitialPaceChangedDuringStartProgram() {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                intent = EventIntent("Change goal pace when starting new program"),
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Change initial goal pace"
                )
            )
    )
}

/**
 * The full URI string, including any path and query, is sent in the object's url field.
 */
fun Tracking.trackDeepLinkIntercepted(uri: Uri) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Deep link intercepted",
                    url = uri.toString()
                )
            )
    )
}

// Analytics event tracking error when initial pace is different than default
fun Tracking.trackWrongInitialPaceError(paceLevel: PaceLevel) {
    // Sent as a DEBUG event with an ERROR object rather than a user action. The category is "pace:
    // " followed by the level's pacePerWeek as text.
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.DEBUG,
                eventObject = EventObject(
                    type = EventObjectType.ERROR,
                    name = "Different than default pace was preselected",
                    category = "pace: ${paceLevel.pacePerWeek}"
                )
            )
    )
}

/**
 * Page view for the text editor; the matching save is reported separately by trackDailyNoteSaved.
 */
fun Tracking.trackTextEditorScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Text editor"
                ),
                origin = origin
            )
    )
}

/**
 * Completion event for saving the daily note, tagged with the same kind of origin as the editor
 * view.
 */
fun Tracking.trackDailyNoteSaved(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Daily note saved"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackLogWeightScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Log weight"
                ),
                origin = origin
            )
    )
}

fun Tracking.trackLogWaistScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Log waist"
                ),
                origin = origin
            )
    )
}

/**
 * TRIGGERED marks that the app showed the review prompt, not that the user acted on it.
 */
fun Tracking.trackAskForReviewUi(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.TRIGGERED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "Show appstore review popup"
                ),
                origin = origin
            )
    )
}

/**
 * The flag chooses the category: true gives "optional" and false gives "mandatory". The page name
 * stays "Forced in-app update" in both cases.
 */
fun Tracking.trackInAppUpdateRequired(origin: EventOrigin, optionalUpate: Boolean) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Forced in-app update",
                    category = if (optionalUpate) {
                        "optional"
                    } else {
                        "mandatory"
                    }
                ),
                origin = origin
            )
    )
}

/**
 * Uses the same "optional" and "mandatory" labels as the required-update view, here driven by the
 * flexible flag, so completion can be matched to the prompt shown.
 */
fun Tracking.trackInAppUpdateCompleted(origin: EventOrigin, flexible: Boolean) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "In-app update completed",
                    category = if (flexible) {
                        "optional"
                    } else {
                        "mandatory"
                    }
                ),
                origin = origin
            )
    )
}

/**
 * Mirrors the completed event with a different name and the same flexible-to-category mapping.
 */
fun Tracking.trackInAppUpdateDismissed(origin: EventOrigin, flexible: Boolean) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.COMPLETED,
                eventObject = EventObject(
                    type = EventObjectType.ACTION,
                    name = "In-app update dismissed",
                    category = if (flexible) {
                        "optional"
                    } else {
                        "mandatory"
                    }
                ),
                origin = origin
            )
    )
}

/**
 * Maps internal tab keys to report labels: "YOU" becomes "you", "FOOD" becomes "recipes", "MORE"
 * becomes "social" and "LOGBOOK" becomes "logbook". Any other key passes through unchanged, so a
 * new tab appears under its raw key, for example "SHOP".
 */
fun Tracking.trackNavigationTabClicked(tab: String) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Navigation tab",
                    category = when (tab) {
                        "YOU" -> "you"
                        "FOOD" -> "recipes"
                        "MORE" -> "social"
                        "LOGBOOK" -> "logbook"
                        else -> tab
                    }
                )
            )
    )
}

/**
 * Category is "plus" when the flag is true and "minus" otherwise. Each tap on the picker sends a
 * separate event.
 */
fun Tracking.trackRecipePortionsPickerButtonClicked(plus: Boolean) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Recipe portions picker",
                    category = if (plus) "plus" else "minus"
                )
            )
    )
}

/**
 * The list position goes into extras as "position" next to the article URL, for example position 0
 * for the first item. Ranking can then be read per click.
 */
fun Tracking.trackArticleClicked(articleUrl: String, position: Int, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.ITEM,
                    name = "Article",
                    url = articleUrl,
                ),
                origin = origin,
                extras = mapOf("position" to position.toJsonElement())
            )
    )
}

/**
 * The flag describes the new state: true sends category "add" and false sends "remove", together
 * with the article URL.
 */
fun Tracking.trackArticleBookmarkClicked(articleUrl: String, bookmarkAdded: Boolean) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Article bookmark",
                    category = if (bookmarkAdded) "add" else "remove",
                    url = articleUrl
                )
            )
    )
}

/**
 * Share taps record only the article URL; no origin is attached.
 */
fun Tracking.trackShareArticleClicked(articleUrl: String) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Share article",
                    url = articleUrl
                )
            )
    )
}

/**
 * Translates an Android permission string to a short category for the grant and deny events. Only
 * the four listed permissions have labels.
 */
private fun getRuntimePermissionCategory(manifestPermission: String): String {
    return when (manifestPermission) {
        Manifest.permission.POST_NOTIFICATIONS -> "notifications"
        Manifest.permission.CAMERA -> "camera"
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> "storage"
        Manifest.permission.ACTIVITY_RECOGNITION -> "fitness_data"
        else -> {
            // An unmapped permission is logged as an error through Timber. The raw permission
            // string is then returned as the category, so the event is still sent rather than
            // dropped.
            Timber.e("$manifestPermission can't be translated to category")
            manifestPermission
        }
    }
}

/**
 * Grant and deny share getRuntimePermissionCategory, so both report the same category for the same
 * permission.
 */
fun Tracking.trackAppPermissionGranted(permissionName: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Grant app permission",
                    category = getRuntimePermissionCategory(permissionName)
                ),
                origin = origin
            )
    )
}

/**
 * Deny counterpart of the grant event; it differs only in the button name.
 */
fun Tracking.trackAppPermissionDenied(permissionName: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.CLICKED,
                eventObject = EventObject(
                    type = EventObjectType.BUTTON,
                    name = "Deny app permission",
                    category = getRuntimePermissionCategory(permissionName)
                ),
                origin = origin
            )
    )
}

/**
 * Does the same toString-then-lowercase conversion inline instead of calling
 * translateCategoryForTracking. Any change to how categories are labelled must be made in both
 * places.
 */
fun Tracking.trackLatestMealsScreenView(category: SectionCategory, origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.PAGE,
                    name = "Latest meals",
                    category = category.toString().lowercase()
                ),
                origin = origin
            )
    )
}

/**
 * The only event here whose object type is CONTENT rather than PAGE, marking a popup inside a
 * screen.
 */
fun Tracking.trackLearnMorePopupView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent()
            .copy(
                type = EventType.VIEW,
                eventObject = EventObject(
                    type = EventObjectType.CONTENT,
                    name = "Learn more popup"
                ),
                origin = origin
            )
    )
}
