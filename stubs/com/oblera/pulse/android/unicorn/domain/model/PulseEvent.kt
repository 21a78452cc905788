// Stand-in for the tracker debug overlay's event model (com.oblera.pulse unicorn, which no registry
// serves): a tracked event as the overlay lists it, with its status, platform and JSON.
package com.oblera.pulse.android.unicorn.domain.model

enum class EventStatus { VALID, INVALID, SENT, FAILED, FAILED_INVALID, FAILED_VALID }

enum class EventPlatform { ANDROID, IOS, WEB }

enum class StickyNotificationEnum { SIMPLE_NOTIFICATION, DETAILED_NOTIFICATION }

/** The outcome of checking an event against its schema; jsonString holds the event as checked. */
data class EventValidation(val jsonString: String?)

data class PulseEvent(
    val type: String,
    val eventStatus: EventStatus,
    val eventPlatform: EventPlatform,
    val eventValidation: EventValidation?,
)
