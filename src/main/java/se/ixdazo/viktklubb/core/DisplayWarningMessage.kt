/*
 * Deprecated holder for a dialog title and message, up to three optional action titles each paired
 * with an optional click callback, and an optional dismiss callback; every optional field defaults
 * to null.
 */
package se.ixdazo.viktklubb.core

@Deprecated("Callbacks in the payload are not the best idea")
class DisplayWarningMessage(
    val title: String,
    val message: String,
    val positiveActionTitle: String? = null,
    val neutralActionTitle: String? = null,
    val negativeActionTitle: String? = null,
    val onPositiveActionClicked: (() -> Unit)? = null,
    val onNeutralActionClicked: (() -> Unit)? = null,
    val onNegativeActionClicked: (() -> Unit)? = null,
    val onDialogDismissed: (() -> Unit)? = null
)
