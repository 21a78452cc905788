/*
 * Holds an info box's text, where the title may be null but the body may not.
 */
package se.ixdazo.viktklubb.features.gratification.popups

data class GratificationPopupInfoBoxData(
    val title: String?,
    val body: String
)
