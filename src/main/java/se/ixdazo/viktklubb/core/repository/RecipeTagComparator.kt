/*
 * Orders tags by name using compareValues, which puts a null name before any non-null one.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.model.Tag

class RecipeTagComparator : Comparator<Tag> {

    override fun compare(first: Tag, second: Tag) = compareValues(first.name, second.name)
}
