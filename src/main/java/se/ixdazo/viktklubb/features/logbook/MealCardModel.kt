/*
 * Describes the three states a meal card can show, each as a data class carrying display values
 * plus click callbacks. Callbacks are mutable properties declared in class bodies rather than in
 * primary constructors, so equals, hashCode, toString and copy ignore them, and a copy() starts
 * over with the no-op defaults. Each state has a secondary constructor that builds the display
 * values through the primary one and then installs every callback.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.ui.text.AnnotatedString
import se.ixdazo.viktklubb.model.Meal

sealed class MealCardModel {

    /**
     * Every state shares these handlers, and they are kept out of equality, so two cards with
     * identical display data compare equal whatever handlers they hold.
     */
    var onCardClicked: () -> Unit = {}
    var onMenuExpandToggled: (Boolean) -> Unit = {}

    data class Skipped(
        val meal: Meal,
        val mealName: String,
        val kcalText: String,
        val threeDotsNavigation: Boolean = true,
    ) : MealCardModel() {
        var onScanClicked: () -> Unit = {}
        var onQuickLogClicked: () -> Unit = {}
        var onUndoClicked: () -> Unit = {}

        /**
         * threeDotsNavigation has a default but comes before required callbacks, so callers can
         * only leave it out by passing the later arguments by name.
         */
        constructor(
            meal: Meal,
            mealName: String,
            kcalText: String,
            threeDotsNavigation: Boolean = true,
            onCardClicked: () -> Unit,
            onScanClicked: () -> Unit,
            onQuickLogClicked: () -> Unit,
            onUndoClicked: () -> Unit,
            onMenuExpandToggled: (Boolean) -> Unit,
        ) : this(meal, mealName, kcalText, threeDotsNavigation) {
            // This body runs after the primary constructor has finished, replacing the no-op
            // defaults set during initialization.
            this.onCardClicked = onCardClicked
            this.onScanClicked = onScanClicked
            this.onQuickLogClicked = onQuickLogClicked
            this.onUndoClicked = onUndoClicked
            this.onMenuExpandToggled = onMenuExpandToggled
        }
    }

    /**
     * Unlike Skipped, this state carries an illustration id and offers log and skip actions
     * instead of undo.
     */
    data class Empty(
        val meal: Meal,
        val mealName: String,
        val kcalText: String,
        val illustrationResId: Int,
        val threeDotsNavigation: Boolean = true,
    ) : MealCardModel() {
        var onLogMealClicked: () -> Unit = {}
        var onScanClicked: () -> Unit = {}
        var onQuickLogClicked: () -> Unit = {}
        var onSkipMealClicked: () -> Unit = {}

        constructor(
            meal: Meal,
            mealName: String,
            kcalText: String,
            illustrationResId: Int,
            threeDotsNavigation: Boolean = true,
            onCardClicked: () -> Unit,
            onLogMealClicked: () -> Unit,
            onScanClicked: () -> Unit,
            onQuickLogClicked: () -> Unit,
            onSkipMealClicked: () -> Unit,
            onMenuExpandToggled: (Boolean) -> Unit,
        ) : this(meal, mealName, kcalText, illustrationResId, threeDotsNavigation) {
            this.onCardClicked = onCardClicked
            this.onLogMealClicked = onLogMealClicked
            this.onScanClicked = onScanClicked
            this.onQuickLogClicked = onQuickLogClicked
            this.onSkipMealClicked = onSkipMealClicked
            this.onMenuExpandToggled = onMenuExpandToggled
        }
    }

    /**
     * kcalText is an AnnotatedString here, so the logged card's calorie line can carry styled
     * spans, unlike the plain strings used by the other states.
     */
    data class Logged(
        val meal: Meal,
        val mealName: String,
        val kcalText: AnnotatedString,
        val contentsDescriptionText: String,
        val threeDotsNavigation: Boolean = true,
    ) : MealCardModel() {
        var onLogMoreClicked: () -> Unit = {}
        var onScanClicked: () -> Unit = {}
        var onQuickLogClicked: () -> Unit = {}
        var onCopyClicked: () -> Unit = {}

        constructor(
            meal: Meal,
            mealName: String,
            kcalText: AnnotatedString,
            contentsDescriptionText: String,
            threeDotsNavigation: Boolean = true,
            onCardClicked: () -> Unit,
            onLogMoreClicked: () -> Unit,
            onScanClicked: () -> Unit,
            onQuickLogClicked: () -> Unit,
            onCopyClicked: () -> Unit,
            onMenuExpandToggled: (Boolean) -> Unit,
        ) : this(meal, mealName, kcalText, contentsDescriptionText, threeDotsNavigation) {
            // As in the other states, the inherited handlers assigned here are the base-class
            // fields, which are set after primary construction.
            this.onCardClicked = onCardClicked
            this.onLogMoreClicked = onLogMoreClicked
            this.onScanClicked = onScanClicked
            this.onQuickLogClicked = onQuickLogClicked
            this.onCopyClicked = onCopyClicked
            this.onMenuExpandToggled = onMenuExpandToggled
        }
    }
}
