/*
 * Orders article images by width, narrowest first when the comparator is used for sorting.
 */
package se.ixdazo.viktklubb.core.repository

import java.util.Comparator
import kotlin.comparisons.compareValues
import se.ixdazo.viktklubb.core.network.model.get.ArticleImageApiModel

internal class ArticleImageWidthComparator<T> : Comparator<ArticleImageApiModel> {
    /**
     * compareValues places a null width before every non-null width.
     */
    override fun compare(a: ArticleImageApiModel, b: ArticleImageApiModel): Int =
        compareValues(a.width, b.width)
}
