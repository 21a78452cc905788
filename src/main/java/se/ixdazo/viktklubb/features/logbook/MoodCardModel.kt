/*
 * Holds the mood card's chosen smiley and promoted flag. The callbacks live in the class body, so
 * data-class equality and copy ignore them, and copy resets them to no-ops.
 */
package se.ixdazo.viktklubb.features.logbook

import se.ixdazo.viktklubb.features.mood.SmileyRating

data class MoodCardModel(
    val selectedMood: SmileyRating,
    val promoted: Boolean
) {
    var onMoodSelected: (SmileyRating) -> Unit = {}
    var onDismissWidgetClicked: () -> Unit = {}

    constructor(
        selectedMood: SmileyRating = SmileyRating.NONE,
        promoted: Boolean = false,
        onMoodClicked: (SmileyRating) -> Unit = {},
        onDismissWidgetClicked: () -> Unit = {}
    ) : this(selectedMood, promoted) {
        this.onMoodSelected = onMoodClicked
        this.onDismissWidgetClicked = onDismissWidgetClicked
    }
}
