/*
 * Private comparator that orders tags by name with compareValues, in the names' natural order.
 */
package se.ixdazo.viktklubb.core.repository

import se.ixdazo.viktklubb.model.Tag

private class RecipeTagNameComparator : Comparator<Tag> {
    override fun compare(o1: Tag, o2: Tag): Int {
        return compareValues(o1.name, o2.name)
    }
}
