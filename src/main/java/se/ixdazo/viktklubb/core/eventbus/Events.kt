/*
 * Declares marker classes with no data, nested under Navigation, that act purely as event types
 * for the event bus, which is marked deprecated.
 */
package se.ixdazo.viktklubb.core.eventbus

@Deprecated("Don't use EventBus")
sealed interface Events {
    class Navigation {
        class FloatingMenuConnectedScrollScreenOpened
        class FloatingMenuConnectedScrollMovedDownAStep
        class FloatingMenuConnectedScrollMovedUpAStep
        class FloatingMenuConnectedScrollStartedStrolling
        class WeeklyInsightsShown
        class WeeklyInsightsHidden
    }
}
