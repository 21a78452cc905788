/*
 * Sorts recipe tags for display and joins their names into one line.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags

import se.ixdazo.viktklubb.model.Tag

class RecipeTagsRepository {

    // Shown in descending order
    private val categoryComparator = Comparator<Tag> { a, b ->
        getCategoryWeight(b.category) - getCategoryWeight(a.category)
    }

    private fun getCategoryWeight(category: String): Int = when (category) {
        "TYPE_OF_DISH" -> 8
        "DIET" -> 8
        "MEAL" -> 10
        "THEME" -> 7
        "MAIN_INGREDIENT" -> 9
        else -> 0
    }

    private val nameComparator = Comparator<Tag> { a, b ->
        a.name.compareTo(b.name)
    }

    fun sortTags(tags: List<Tag>): List<Tag> {
        // Both sorts are stable, so the second groups tags by category weight, highest first (MEAL
        // 10, MAIN_INGREDIENT 9, TYPE_OF_DISH and DIET 8, unknown 0), while equal weights keep the
        // alphabetical order from the first.
        return tags.sortedWith<Tag>(nameComparator).sortedWith<Tag>(categoryComparator)
    }

    fun getNamesDescriptionLine(tags: List<Tag>): String {
        return tags.joinToString {it.name}
    }
}
