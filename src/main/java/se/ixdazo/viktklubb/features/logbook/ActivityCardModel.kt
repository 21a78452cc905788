/*
 * Describes an activity card in one of two shapes: Logged, with a kcal text and item list, or
 * Empty, with a recommended-time text, both sharing the motion fields. Callers usually build
 * either through its secondary constructor, which defaults the motion fields and stores the click
 * callback in the shared mutable onClicked.
 */
package se.ixdazo.viktklubb.features.logbook

/**
 * The private constructor limits subclasses to the nested Logged and Empty.
 */
abstract class ActivityCardModel private constructor(
    val hasMotionInformation: Boolean,
    val motionStepsText: String,
    val motionDistanceText: String
) {
    class Logged(
        val kcalText: String,
        val loggedItems: List<Item>,
        hasMotionInformation: Boolean,
        motionStepsText: String,
        motionDistanceText: String
    ) : ActivityCardModel(hasMotionInformation, motionStepsText, motionDistanceText) {
        constructor(
            kcalText: String,
            loggedItems: List<Item>,
            hasMotionInformation: Boolean = false,
            motionStepsText: String = "",
            motionDistanceText: String = "",
            onClicked: () -> Unit = {}
        ) : this(kcalText, loggedItems, hasMotionInformation, motionStepsText, motionDistanceText) {
            this.onClicked = onClicked
        }

        data class Item(
            val description: String,
            val raisesKcalBudget: Boolean
        )
    }

    class Empty(
        val recommendedTimeText: String,
        hasMotionInformation: Boolean,
        motionStepsText: String,
        motionDistanceText: String
    ) : ActivityCardModel(hasMotionInformation, motionStepsText, motionDistanceText) {
        constructor(
            recommendedTimeText: String,
            hasMotionInformation: Boolean = false,
            motionStepsText: String = "",
            motionDistanceText: String = "",
            onClicked: () -> Unit = {}
        ) : this(recommendedTimeText, hasMotionInformation, motionStepsText, motionDistanceText) {
            this.onClicked = onClicked
        }
    }

    /**
     * Declared in the base so both variants expose one callback; it stays a no-op unless set.
     */
    var onClicked: () -> Unit = {}
}
