package se.ixdazo.viktklubb.core.eventbus

/**
 * Posted on the EventBus when the profile tab fragment attaches; only its type carries the event.
 */
class ProfileTabFragmentAttachedEvent
