/*
 * Builds analytics events for goal achievements, achievement sharing and the pages that follow a
 * reached goal, each as an extension on Tracking. Every function takes the event from
 * createBaseEvent, overrides its type and object (and sometimes origin or extras) through copy,
 * and hands the result to trackEvent. Categories come from the achievement kind or its importance
 * code, with plain-text fallbacks so that unknown values still produce an event.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.features.achievements.AchievementImportance
import se.ixdazo.viktklubb.features.achievements.GoalAchievement
import se.ixdazo.viktklubb.features.achievements.PercentageGoalAchievement
import se.ixdazo.viktklubb.features.achievements.WeightGoalAchievement

/**
 * The percentage flag changes only the category, to "percentage partial" or "partial"; the object
 * name stays "Partial goal".
 */
fun Tracking.trackPartialGoalAchieved(percentage: Boolean) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.ACHIEVED,
            eventObject = EventObject(
                type = EventObjectType.GOAL,
                name = "Partial goal",
                category = if (percentage) "percentage partial" else "partial"
            )
        )
    )
}

fun Tracking.trackFinalGoalAchieved() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.ACHIEVED,
            eventObject = EventObject(
                type = EventObjectType.GOAL,
                name = "Final goal",
                category = "final"
            )
        )
    )
}

fun Tracking.trackShareAchievementPreviewPageView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Share achievement preview"
            ),
            origin = origin
        )
    )
}

/**
 * Share and download clicks carry the same importance-derived category and differ only in their
 * name.
 */
fun Tracking.trackShareAchievementImageButtonClicked(achievement: WeightGoalAchievement) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Share achievement image",
                category = getCategoryForSharePreviewButton(achievement.importance)
            )
        )
    )
}

fun Tracking.trackDownloadAchievementImageButtonClicked(achievement: WeightGoalAchievement) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Download achievement image",
                category = getCategoryForSharePreviewButton(achievement.importance)
            )
        )
    )
}

/**
 * Maps an importance code to a category label; any code other than FIRST or FINAL, including
 * ANOTHER_PARTIAL, falls into "another weight goal".
 */
private fun getCategoryForSharePreviewButton(achievementImportance: Int) = when (achievementImportance) {
    AchievementImportance.FIRST -> "first weight goal"
    AchievementImportance.FINAL -> "final weight goal"
    else -> "another weight goal"
}

fun Tracking.trackGoalAchievementPageView(
    goalAchievement: GoalAchievement,
    origin: EventOrigin
) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Goal achievement",
                category = when (goalAchievement) {
                    is PercentageGoalAchievement -> "percentage"
                    is WeightGoalAchievement -> when {
                        // final is checked before partial, so an achievement with both flags set
                        // is reported as "final"; with neither flag set, the category is the
                        // object's toString text.
                        goalAchievement.final -> "final"
                        goalAchievement.partial -> "partial"
                        else -> goalAchievement.toString()
                    }
                    else -> goalAchievement.toString()
                },
            ),
            origin = origin,
            extras = mapOf(
                "value" to goalAchievement.value.toJsonElement(),
                "importance" to (goalAchievement as? WeightGoalAchievement)
                    ?.let {
                        // Only WeightGoalAchievement has an importance; for any other type the
                        // safe call yields null and orEmpty turns it into an empty string, so the
                        // "importance" key is always present. Codes not listed here fall back to
                        // the number written as text.
                        when (it.importance) {
                            AchievementImportance.FIRST -> "first"
                            AchievementImportance.ANOTHER_PARTIAL -> "another"
                            AchievementImportance.FINAL -> "final"
                            else -> it.importance.toString()
                        }
                    }.orEmpty().toJsonElement()
            )
        )
    )
}

/**
 * The upcoming goal and chosen next step page views carry only a name and the caller's origin,
 * with no category or extras.
 */
fun Tracking.trackUpcomingGoalPageView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Upcoming goal"
            ),
            origin = origin
        )
    )
}

fun Tracking.trackChoseNextStepPageView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Chose next step"
            ),
            origin = origin
        )
    )
}
