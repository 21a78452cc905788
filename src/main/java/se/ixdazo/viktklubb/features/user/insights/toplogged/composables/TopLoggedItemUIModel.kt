/*
 * Holds the display data for one top logged food row; only id, name, count and isFoodstuff must be
 * given.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

data class TopLoggedItemUIModel(
    val foodId: Long,
    val name: String,
    val brandName: String? = null,
    val kcalText: String? = null,
    val count: Int,
    val imageUrl: String? = null,
    val isFoodstuff: Boolean
)
