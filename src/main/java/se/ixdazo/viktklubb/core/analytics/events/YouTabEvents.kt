/*
 * Records views and clicks in the social and article parts of the app. Each function copies the
 * event from createBaseEvent and replaces its type and the EventObject that names a page, button,
 * item or content. Where given, it also replaces the origin and an extras map, then passes the
 * event to trackEvent. Extras hold integer counts under fixed keys, turned into JSON values with
 * toJsonElement. Nothing is stored between calls, so the order of calls does not matter.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement

/**
 * Both integers go only into extras, each converted with toJsonElement. No origin is copied in, so
 * the event keeps the base event's origin.
 */
fun Tracking.trackSocialScreenView(articlesRead: Int, percentOfArticleRead: Int) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Social",
            ),
            extras = mapOf(
                "articles_read" to articlesRead.toJsonElement(),
                "articles_viewed_percentage" to percentOfArticleRead.toJsonElement(),
            ),
        ),
    )
}

fun Tracking.trackArticlesSectionFeedScreenView(
    title: String,
    articlesRead: Int,
    percentOfArticleRead: Int,
    origin: EventOrigin,
) {
    // This event has the same name and the same use of the section title as its category as
    // trackArticlesFeedScreenView. The two differ only in the extras map, so the events can be
    // told apart by whether extras are present.
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Articles feed",
                category = title,
            ),
            origin = origin,
            extras = mapOf(
                "articles_read_percentage" to articlesRead.toJsonElement(),
                "articles_viewed_percentage" to percentOfArticleRead.toJsonElement(),
            ),
        ),
    )
}

/**
 * The view of one articles section in the legacy section screen; the section title goes into the
 * category, as in trackArticlesSectionFeedScreenView.
 */
fun Tracking.trackArticlesFeedScreenView(title: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Articles feed",
                category = title,
            ),
            origin = origin,
        ),
    )
}

/**
 * The view of the meeting places' blog feed.
 */
fun Tracking.trackFeedScreenView() {
    // No origin or category is set, so only the base event's fields, the view type and the page
    // name are sent.
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Meeting places feed",
            ),
        ),
    )
}

fun Tracking.trackBookmarkedArticlesScreenView(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Bookmarked articles",
            ),
            origin = origin,
        ),
    )
}

fun Tracking.trackReadMoreArticlesClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Read more articles",
            ),
            origin = origin,
        ),
    )
}

fun Tracking.trackCommunityClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Community",
            ),
            origin = origin,
        ),
    )
}

/**
 * This uses the ITEM object type rather than BUTTON, and the name of the tapped category becomes
 * the event category.
 */
fun Tracking.trackArticleCategoryClicked(name: String, origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.ITEM,
                name = "Article category",
                category = name,
            ),
            origin = origin,
        ),
    )
}

/**
 * This is logged as a view of CONTENT, with contentId as the category, so each item that comes
 * into view produces its own event keyed by its id. No origin is set.
 */
fun Tracking.trackYouContentCameToView(contentId: String) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.CONTENT,
                name = "You page item",
                category = contentId,
            ),
        ),
    )
}
