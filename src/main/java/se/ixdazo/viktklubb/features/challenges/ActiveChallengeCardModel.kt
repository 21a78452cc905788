/*
 * Holds what an active challenge card shows: a title, a description, and optional progress or
 * start-time details, plus two click callbacks.
 */
package se.ixdazo.viktklubb.features.challenges

data class ActiveChallengeCardModel(
    val title: String,
    val description: String,
    val progressInfo: ProgressInfo? = null,
    val startingTimeInfo: StartingTimeInfo? = null
) {
    /**
     * Declared in the body rather than the primary constructor, so both callbacks default to
     * no-ops and are left out of equals, hashCode, copy and toString.
     */
    var onCardClicked: () -> Unit = {}

    var onCloseClicked: () -> Unit = {}

    /**
     * Sets both callbacks at construction. copy() goes through the primary constructor, so a
     * copied card gets no-op callbacks again.
     */
    constructor(
        title: String,
        description: String,
        progressInfo: ProgressInfo? = null,
        startingTimeInfo: StartingTimeInfo? = null,
        onCardClicked: () -> Unit,
        onCloseClicked: () -> Unit
    ) : this(
        title = title,
        description = description,
        progressInfo = progressInfo,
        startingTimeInfo = startingTimeInfo
    ) {
        this.onCardClicked = onCardClicked
        this.onCloseClicked = onCloseClicked
    }

    data class ProgressInfo(
        val progress: Float,
        val completedText: String,
        val leftText: String
    )

    data class StartingTimeInfo(
        val startsOnText: String
    )
}
