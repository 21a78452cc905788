/*
 * Holds the done flag for the card; equals and copy ignore the callback.
 */
package se.ixdazo.viktklubb.features.logbook

data class DoneLoggingCardModel(
    val done: Boolean,
) {
    var onDoneChanged: (Boolean) -> Unit = {}

    constructor(
        done: Boolean,
        onDoneChanged: (Boolean) -> Unit = {},
    ) : this(done) {
        this.onDoneChanged = onDoneChanged
    }
}
