package se.ixdazo.viktklubb.core.repository

import java.util.Comparator
import kotlin.comparisons.compareValues
import se.ixdazo.viktklubb.model.Tag

// Highest priority first: the operands are swapped.
internal class TagPriorityDescendingComparator<T> : Comparator<Tag> {
    /**
     * Because the operands are swapped, a null priority sorts last.
     */
    override fun compare(a: Tag, b: Tag): Int = compareValues(b.priority, a.priority)
}
