/*
 * Pairs a category string with selected tags; as a plain class, it compares by reference.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Tag

class RequestRecipeSectionTagsPicker(
    val category: String,
    val selectedTags: List<Tag>
)
