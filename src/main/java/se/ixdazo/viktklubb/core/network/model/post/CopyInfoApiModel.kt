/*
 * Names the source recipe to copy, with the copy type defaulting to VISIBLE_COPY.
 */
package se.ixdazo.viktklubb.core.network.model.post

import se.ixdazo.viktklubb.model.Recipe

data class CopyInfoApiModel(
    val sourceRecipeId: Long,
    val type: Recipe.CopyType = Recipe.CopyType.VISIBLE_COPY
)
