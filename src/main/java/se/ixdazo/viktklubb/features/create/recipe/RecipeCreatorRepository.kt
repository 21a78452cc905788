/*
 * Orders recipe tags by category rank, then name, and joins tag names into one comma-separated
 * line.
 */
package se.ixdazo.viktklubb.features.create.recipe

import se.ixdazo.viktklubb.model.Tag

class RecipeCreatorRepository {
    // Higher category weight sorts first
    private val categoryComparator =
        Comparator<Tag> { tag0, tag1 -> getCategoryWeight(tag1.category) - getCategoryWeight(tag0.category) }
    private val nameComparator = Comparator<Tag> { tag0, tag1 -> tag0.name.compareTo(tag1.name) }

    private fun getCategoryWeight(category: String): Int {
        // Unlisted categories weigh 0, sorting after every listed one.
        return when (category) {
            "MEAL" -> 10
            "TYPE_OF_DISH", "DIET" -> 8
            "MAIN_INGREDIENT" -> 9
            "THEME" -> 7
            else -> 0
        }
    }

    fun sortTags(tags: List<Tag>): List<Tag> {
        // The sort is stable, so the first pass's name order holds among equal weights;
        // TYPE_OF_DISH and DIET tags both weigh 8 and mix alphabetically.
        return tags.sortedWith(nameComparator).sortedWith(categoryComparator)
    }

    fun getNamesDescriptionLine(tags: List<Tag>): String = tags.joinToString(", ") { it.name }
}
