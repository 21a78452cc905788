/*
 * Holds a card's body text plus three click callbacks that default to no-ops, and the secondary
 * constructor sets all three at once.
 */
package se.ixdazo.viktklubb.features.logbook

data class GoogleFitCardModel(val bodyText: String) {
    /**
     * These callbacks are declared in the body, so equals, hashCode, toString and copy ignore
     * them; copy() resets them to no-ops.
     */
    var onDismissClicked: () -> Unit = {}
    var onLearnMoreClicked: () -> Unit = {}
    var onConnectClicked: () -> Unit = {}

    constructor(
        bodyText: String,
        onConnectClicked: () -> Unit,
        onDismissClicked: () -> Unit,
        onLearnMoreClicked: () -> Unit
    ) : this(bodyText) {
        this.onConnectClicked = onConnectClicked
        this.onDismissClicked = onDismissClicked
        this.onLearnMoreClicked = onLearnMoreClicked
    }
}
