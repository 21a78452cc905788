/*
 * Callback for a dismissed popup that reports whether the popup was a gratification.
 */
package se.ixdazo.viktklubb.features.gratification

interface OnGratificationPopupDismissedListener {
    fun onPopupDismissed(isGratification: Boolean)
}
