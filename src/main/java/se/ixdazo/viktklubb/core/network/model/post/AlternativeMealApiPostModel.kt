/*
 * Carries the id of one food item group, as a string, to post.
 */
package se.ixdazo.viktklubb.core.network.model.post

data class AlternativeMealApiPostModel(
    val foodItemGroupId: String,
)
