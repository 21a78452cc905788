/*
 * Comparator for tags that looks only at their priority field.
 */
package se.ixdazo.viktklubb.features.recipe

import se.ixdazo.viktklubb.model.Tag

// Orders tags by descending priority.
class RecipeViewModelUpdateViewComparator<T> : Comparator<Tag> {
    /**
     * Swapping the arguments reverses natural order, so priorities 5 and 2 give compareValues(2,
     * 5) < 0 and 5 sorts first.
     */
    override fun compare(first: Tag, second: Tag): Int = compareValues(second.priority, first.priority)
}
