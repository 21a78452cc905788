/*
 * Records Google Fit health-sync analytics: a completed-sync summary, the auth page view, and
 * clicks on two widget buttons and a connect button. The sync function sends one summary event
 * followed by a separate activity-logged event for each synced activity, so a single sync can
 * produce many events. Every event in this file uses category "Google Fit" and "Health kit"
 * naming. The click functions take their origin from the caller.
 */
package se.ixdazo.viktklubb.core.analytics.events

import se.ixdazo.viktklubb.core.analytics.EventIntent
import se.ixdazo.viktklubb.core.analytics.EventObject
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.EventType
import se.ixdazo.viktklubb.core.analytics.Tracking
import se.ixdazo.viktklubb.core.analytics.toJsonElement
import se.ixdazo.viktklubb.features.googlefit.GoogleFit
import se.ixdazo.viktklubb.features.googlefit.GoogleFitSyncData

fun Tracking.trackGoogleFitSyncCompleted(syncType: GoogleFit.SyncType, syncData: GoogleFitSyncData) {
    // Turns the sync trigger into the origin name; for example, MANUAL gives "Sync manual". The
    // when is exhaustive, so a new SyncType needs its own label.
    val origin = when (syncType) {
        GoogleFit.SyncType.AUTO -> "Background"
        GoogleFit.SyncType.MANUAL -> "Sync manual"
        GoogleFit.SyncType.DAY -> "Logbook day"
    }
    // The summary event is sent first. Its extras are counts taken from the list sizes, so an
    // empty sync reports 0 synced and 0 deleted.
    trackEvent(
        createBaseEvent().copy(
            type = EventType.COMPLETED,
            eventObject = EventObject(
                type = EventObjectType.HEALTH_KIT_SYNC,
                name = "Health kit sync",
                category = "Google Fit",
            ),
            origin = EventOrigin(origin, EventObjectType.TRIGGER),
            extras = mapOf(
                Pair("activitiesSynced", syncData.activitiesToSync.size.toJsonElement()),
                Pair("activitiesDeleted", syncData.activitiesToDelete.size.toJsonElement()),
            )
        )
    )

    // Runs after the summary and calls trackActivityLogged once per activity, converting kcal to
    // Float and using an origin of type HEALTH_KIT_SYNC. Deleted activities get no per-item event.
    syncData.activitiesToSync.forEach { activity ->
        trackActivityLogged(
            activity.name,
            activity.kcal.toFloat(),
            activity.source,
            false,
            EventOrigin("Google Fit", EventObjectType.HEALTH_KIT_SYNC)
        )
    }
}

/**
 * Takes no origin, so the event keeps the base event's origin.
 */
fun Tracking.trackGoogleFitAuthScreenView() {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.VIEW,
            eventObject = EventObject(
                type = EventObjectType.PAGE,
                name = "Health kit auth",
                category = "Google Fit",
            ),
        )
    )
}

/**
 * Both widget clicks set an intent describing the action, which the connect click does not.
 */
fun Tracking.trackDismissGoogleFitLogbookWidgetClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            intent = EventIntent("Dismiss health kit widget"),
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Dismiss @ Health kit widget",
                category = "Google Fit",
            ),
            origin = origin,
        )
    )
}

fun Tracking.trackLearnMoreAboutGoogleFitLogbookWidgetClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            intent = EventIntent("Learn more about health kit from widget"),
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Learn more @ Health kit widget",
                category = "Google Fit",
            ),
            origin = origin,
        )
    )
}

fun Tracking.trackConnectGoogleFitClicked(origin: EventOrigin) {
    trackEvent(
        createBaseEvent().copy(
            type = EventType.CLICKED,
            eventObject = EventObject(
                type = EventObjectType.BUTTON,
                name = "Connect Health Kit",
                category = "Google Fit",
            ),
            origin = origin,
        )
    )
}
