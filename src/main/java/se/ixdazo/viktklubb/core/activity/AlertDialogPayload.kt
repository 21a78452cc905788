/*
 * Carries the texts makeAlertDialog uses; only message is required.
 */
package se.ixdazo.viktklubb.core.activity

class AlertDialogPayload(
    val title: String? = null,
    val message: String,
    val positiveActionTitle: String? = null,
    val neutralActionTitle: String? = null,
    val negativeActionTitle: String? = null,
)
