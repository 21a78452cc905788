/*
 * Holds the display data for a logbook challenge card, including text, optional progress or start
 * details, image resource ids and an active flag, plus two click callbacks. The callbacks sit
 * outside the primary constructor, so equals, hashCode, copy and toString ignore them.
 */
package se.ixdazo.viktklubb.features.challenges

data class LogbookChallengeCardModel(
    val title: String,
    val description: String,
    val progressInfo: ProgressInfo? = null,
    val startingTimeInfo: StartingTimeInfo? = null,
    val backgroundImageResId: Int,
    val badgeImageResId: Int,
    val isActive: Boolean = true,
) {

    /**
     * Defaults to a no-op, so a card built with the primary constructor does nothing on click
     * until this is reassigned.
     */
    var onCardClicked: () -> Unit = {}
    var onCloseClicked: () -> Unit = {}

    data class ProgressInfo(
        val progress: Float,
        val completedText: String,
        val leftText: String,
    )

    data class StartingTimeInfo(
        val startsOnText: String,
    )

    constructor(
        title: String,
        description: String,
        progressInfo: ProgressInfo? = null,
        startingTimeInfo: StartingTimeInfo? = null,
        onCardClicked: () -> Unit,
        onCloseClicked: () -> Unit,
        backgroundImageResId: Int,
        badgeImageResId: Int,
        isActive: Boolean = true
    ) : this(
        title = title,
        description = description,
        progressInfo = progressInfo,
        startingTimeInfo = startingTimeInfo,
        backgroundImageResId = backgroundImageResId,
        badgeImageResId = badgeImageResId,
        isActive = isActive
    ) {
        /**
         * copy() uses the primary constructor, so a copied card falls back to the no-op callbacks.
         */
        this.onCardClicked = onCardClicked
        this.onCloseClicked = onCloseClicked
    }
}
