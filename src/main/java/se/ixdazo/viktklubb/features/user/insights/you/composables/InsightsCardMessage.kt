/*
 * Pairs a card message text with separate empty and none flags, both false by default.
 */
package se.ixdazo.viktklubb.features.user.insights.you.composables

data class InsightsCardMessage(val text: String = "", val `empty` : Boolean = false, val none: Boolean = false)
