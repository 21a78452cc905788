/*
 * Carries the tags picked within one recipe section, named by a category string.
 */
package se.ixdazo.viktklubb.core

import se.ixdazo.viktklubb.model.Tag

class RecipeSectionTagsPicked(val category: String, val selectedTags: List<Tag>)
