/*
 * Builds the weekly menu feature's analytics events as extension functions on Tracking. Each
 * public function takes createBaseEvent(), overrides fields through copy (event type, an
 * EventObject naming the page, button, item, content or action, and optionally origin, intent and
 * extras) and passes the result to trackEvent. There is no shared state, so the functions can be
 * called in any order. Extras values go through toJsonElement. The two private helpers at the end
 * turn a MenuDayDate into the category and timeline strings used by trackMenuDaySelected.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.features.weeklymenu.MenuListStyle
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuDayDate
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Page view for the main menu screen, tagged with the list style the user currently sees and the
 * caller-supplied origin.
 */
fun Tracking.trackWeeklyMenuScreenView(listStyle: MenuListStyle, origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu",
            category = when (listStyle) {
                // The when has no else, so it compiles only while these two branches cover every
                // MenuListStyle; a new style must be added here and at the matching mapping in
                // trackSwitchMenuStyleButtonClicked, keeping the "regular"/"compact" strings in
                // step.
                MenuListStyle.LARGE_CARDS -> "regular"
                MenuListStyle.COMPACT_LIST -> "compact"
            },
        ),
        origin = origin,
    )
)

fun Tracking.trackWeeklyMenuIntroductionScreenView(origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu - introduction",
        ),
        origin = origin,
    )
)

/**
 * Sends the same object name as trackWeeklyMenuWrapUpScreenView but without a category, so the two
 * events differ only in that field.
 */
fun Tracking.trackWeeklyMenuOnboardingWrapUpScreenView(origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu - onboarding wrap-up",
        ),
        origin = origin,
    )
)

fun Tracking.trackWeeklyMenuFakeCalculationsScreenView(origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu - fake calculations",
        ),
        origin = origin,
    )
)

fun Tracking.trackWeeklyMenuSettingsFlowScreenView(origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu settings flow",
        ),
        origin = origin,
    )
)

/**
 * Uses a block body rather than an expression body; the result is Unit either way. The category is
 * fixed to "view", and whether the customize button is shown goes into extras.
 */
fun Tracking.trackWeeklyMenuSettingsScreenView(customizeButton: Boolean, origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Weekly menu settings",
                category = "view",
            ),
            origin = origin,
            extras = mapOf(
                "customize_menu_button" to customizeButton.toJsonElement(),
            ),
        )
    )
}

/**
 * The settings screens, this one included, and the three "set" actions below share the same
 * category rule: "onboarding" when reached during onboarding, otherwise "menu settings".
 */
fun Tracking.trackWeeklyMenuProteinsSettingsScreenView(origin: EventOrigin, isOnboarding: Boolean) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu - proteins",
            category = if (isOnboarding) "onboarding" else "menu settings",
        ),
        origin = origin,
    )
)

fun Tracking.trackWeeklyMenuCookingSkillsSettingsScreenView(origin: EventOrigin, isOnboarding: Boolean) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu - cooking skills",
            category = if (isOnboarding) "onboarding" else "menu settings",
        ),
        origin = origin,
    )
)

fun Tracking.trackWeeklyMenuChallengesSettingsScreenView(origin: EventOrigin, isOnboarding: Boolean) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu - challenges",
            category = if (isOnboarding) "onboarding" else "menu settings",
        ),
        origin = origin,
    )
)

/**
 * Each protein key becomes its own Boolean extra via a case-sensitive contains on the raw list.
 * For example, ["PORK", "FISH"] gives pork and fish true and the other four false. An empty list
 * gives all false, duplicates change nothing, and strings outside the six keys are not reported.
 */
fun Tracking.trackMenuProteinsSet(proteins: List<String>, isOnboarding: Boolean) = trackEvent(
    createBaseEvent().copy(
        type = EventType.COMPLETED,
        eventObject = EventObject(
            type = EventObjectType.ACTION,
            name = "Menu proteins set",
            category = if (isOnboarding) "onboarding" else "menu settings",
        ),
        extras = mapOf(
            "red_meat" to proteins.contains("RED_MEAT").toJsonElement(),
            "pork" to proteins.contains("PORK").toJsonElement(),
            "poultry" to proteins.contains("POULTRY").toJsonElement(),
            "fish" to proteins.contains("FISH").toJsonElement(),
            "shellfish" to proteins.contains("SHELLFISH").toJsonElement(),
            "vegetarian" to proteins.contains("VEGETARIAN").toJsonElement(),
        ),
    )
)

fun Tracking.trackMenuCookingSkillsSet(cookingSkills: String, isOnboarding: Boolean) {
    // Known uppercase values are lowercased, e.g. "BEGINNER" becomes "beginner". Any other value
    // is passed through exactly as given rather than dropped, so an unmapped skill still reaches
    // the event.
    val normalizedCookingSkills = when (cookingSkills) {
        "BEGINNER" -> "beginner"
        "OKAY" -> "okay"
        "ADVANCED" -> "advanced"
        else -> cookingSkills
    }
    // The normalized string is the only extra; the category follows the onboarding/menu settings
    // rule.
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.ACTION,
                name = "Menu cooking skills set",
                category = if (isOnboarding) "onboarding" else "menu settings",
            ),
            extras = mapOf(
                "cooking_skills" to normalizedCookingSkills.toJsonElement(),
            ),
        )
    )
}

/**
 * Same flag scheme as the proteins event: one Boolean per known key. The input "NO_CHALLENGES" is
 * reported under the shorter key "none"; unknown entries are ignored.
 */
fun Tracking.trackMenuChallengesSet(challenges: List<String>, isOnboarding: Boolean) = trackEvent(
    createBaseEvent().copy(
        type = EventType.COMPLETED,
        eventObject = EventObject(
            type = EventObjectType.ACTION,
            name = "Menu challenges set",
            category = if (isOnboarding) "onboarding" else "menu settings",
        ),
        extras = mapOf(
            "uneducated_on_healthy_food" to challenges.contains("UNEDUCATED_ON_HEALTHY_FOOD").toJsonElement(),
            "no_social_support" to challenges.contains("NO_SOCIAL_SUPPORT").toJsonElement(),
            "no_time" to challenges.contains("NO_TIME").toJsonElement(),
            "no_motivation" to challenges.contains("NO_MOTIVATION").toJsonElement(),
            "none" to challenges.contains("NO_CHALLENGES").toJsonElement(),
        ),
    )
)

/**
 * Onboarding wrap-up page view that, unlike the similarly named function above, always carries the
 * "onboarding" category.
 */
fun Tracking.trackWeeklyMenuWrapUpScreenView(origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Weekly menu - onboarding wrap-up",
            category = "onboarding",
        ),
        origin = origin,
    )
)

/**
 * Carries no category, origin or extras; only the action name is recorded.
 */
fun Tracking.trackMenuCalendarBarSwiped() = trackEvent(
    createBaseEvent().copy(
        type = EventType.COMPLETED,
        eventObject = EventObject(
            type = EventObjectType.ACTION,
            name = "Menu calendar bar swiped",
        ),
    )
)

/**
 * Both the category (how the day was chosen) and the timeline (past/today/future relative to now)
 * are derived from the MenuDayDate at send time.
 */
fun Tracking.trackMenuDaySelected(menuDayDate: MenuDayDate) = trackEvent(
    createBaseEvent().copy(
        type = EventType.COMPLETED,
        eventObject = EventObject(
            type = EventObjectType.ACTION,
            name = "Menu day selected",
            category = menuDayDate.translateSourceToCategory(),
        ),
        extras = mapOf(
            "timeline" to menuDayDate.translateToTimeline().toJsonElement(),
        ),
    )
)

fun Tracking.trackMenuDayPickerButtonClicked() = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Menu day picker",
        ),
    )
)

/**
 * Along with the fast log event, one of only two functions here that set an intent, built from the
 * caller's intent name.
 */
fun Tracking.trackMenuLogMealButtonClicked(intentName: String) = trackEvent(
    createBaseEvent().copy(
        intent = EventIntent(intentName),
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Menu log meal",
        ),
    )
)

/**
 * The category is the string form of the meal section the switch button belongs to.
 */
fun Tracking.trackMenuSwitchMealButtonClicked(category: SectionCategory) = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Menu switch meal",
            category = category.toString(),
        ),
    )
)

/**
 * The caller's food category is sent unchanged as the object category, and the food name goes into
 * extras.
 */
fun Tracking.trackMenuFoodItemClicked(foodName: String, foodCategory: String) = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.ITEM,
            name = "Menu food",
            category = foodCategory,
        ),
        extras = mapOf(
            "food_name" to foodName.toJsonElement(),
        ),
    )
)

/**
 * Mirrors the log meal event with a different object name; the intent name comes from the caller.
 */
fun Tracking.trackMenuFastLogButtonClicked(intentName: String) = trackEvent(
    createBaseEvent().copy(
        intent = EventIntent(intentName),
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Menu fast log",
        ),
    )
)

/**
 * Button click with the caller's origin and no category.
 */
fun Tracking.trackMenuSettingsButtonClicked(origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Menu settings",
        ),
        origin = origin,
    )
)

/**
 * Old and new names are joined with commas and no spaces, e.g. ["Oats", "Milk"] becomes
 * "Oats,Milk". An empty list joins to an empty string.
 */
fun Tracking.trackMenuMealSwitched(category: SectionCategory, position: Int, fromName: List<String>, toName: List<String>) = trackEvent(
    createBaseEvent().copy(
        type = EventType.COMPLETED,
        eventObject = EventObject(
            type = EventObjectType.ACTION,
            name = "Menu meal switched",
            category = category.toString(),
        ),
        extras = mapOf(
            // Reported one-based
            "position" to (position + 1).toJsonElement(),
            "switched_from_name" to fromName.joinToString(",").toJsonElement(),
            "switched_to_name" to toName.joinToString(",").toJsonElement(),
        ),
    )
)

/**
 * Paired with the cancel event below; both take the origin from the caller.
 */
fun Tracking.trackCustomizeMenuButtonClicked(origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Customize menu",
        ),
        origin = origin,
    )
)

fun Tracking.trackCancelCustomizingMenuButtonClicked(origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Cancel customizing menu",
        ),
        origin = origin,
    )
)

/**
 * Unlike the other button events, the origin is fixed to the "Menu onboarding" page instead of
 * being passed in.
 */
fun Tracking.trackCustomizeMenuLaterClicked() = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = " Customize menu later",
        ),
        origin = EventOrigin.page("Menu onboarding"),
    )
)

/**
 * The edited step's name is passed through as the category without mapping.
 */
fun Tracking.trackEditMenuSettingsStepButtonClicked(stepName: String, origin: EventOrigin) = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Edit menu settings step",
            category = stepName,
        ),
        origin = origin,
    )
)

/**
 * The only event here with the CONTENT object type; it has no origin or extras.
 */
fun Tracking.trackLastMenuMealAlternativeContentView() = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.CONTENT,
            name = "Last menu meal alternative",
        ),
    )
)

/**
 * Page view whose category is the string form of the meal section the alternatives are for.
 */
fun Tracking.trackAlternativeMealsScreenView(category: SectionCategory) = trackEvent(
    createBaseEvent().copy(
        type = EventType.VIEW,
        eventObject = EventObject(
            type = EventObjectType.PAGE,
            name = "Alternative meals",
            category = category.toString(),
        ),
    )
)

/**
 * The category names the style being switched to, using the same strings as the screen view
 * mapping. The origin is always the "Weekly menu" page.
 */
fun Tracking.trackSwitchMenuStyleButtonClicked(style: MenuListStyle) = trackEvent(
    createBaseEvent().copy(
        type = EventType.CLICKED,
        eventObject = EventObject(
            type = EventObjectType.BUTTON,
            name = "Change menu view",
            category = when (style) {
                MenuListStyle.LARGE_CARDS -> "regular"
                MenuListStyle.COMPACT_LIST -> "compact"
            },
        ),
        origin = EventOrigin.page("Weekly menu"),
    )
)

/**
 * Maps each known source to a short label, e.g. CALENDAR_BAR_SWIPE becomes "swipe". Any source not
 * listed falls to the else branch.
 */
private fun MenuDayDate.translateSourceToCategory() = when (source) {
    MenuDayDate.Source.CALENDAR_BAR_TAP -> "direct"
    MenuDayDate.Source.CALENDAR_BAR_SWIPE -> "swipe"
    MenuDayDate.Source.CALENDAR_PICKER -> "day picker"
    MenuDayDate.Source.DAYS_LIST_SCROLL -> "menu scroll"
    else -> ""
}

/**
 * Branches are checked in order and the first match wins. A date that is today is reported as
 * "today" before the isBefore check runs, so it is never labelled "past". Everything not today and
 * not before today is labelled "future".
 */
private fun MenuDayDate.translateToTimeline(): String {
    // The current date is read on every call, so the label reflects the moment the event is
    // tracked, not when the MenuDayDate was created.
    val today = Date.now()
    return when {
        date.isToday() -> "today"
        date.isBefore(today) -> "past"
        else -> "future"
    }
}
