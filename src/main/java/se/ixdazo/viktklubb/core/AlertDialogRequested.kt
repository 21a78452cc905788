/*
 * Holds an id, title, message and optional button titles for an alert dialog.
 */
package se.ixdazo.viktklubb.core

class AlertDialogRequested(
    val id: String,
    val title: String,
    val message: String,
    val positiveActionTitle: String? = null,
    val negativeActionTitle: String? = null,
)
