/*
 * Orders image variants by width, narrowest first when the comparator is used for sorting.
 */
package se.ixdazo.viktklubb.core.repository

import java.util.Comparator
import kotlin.comparisons.compareValues
import se.ixdazo.viktklubb.core.network.model.get.ImageVariantApiModel

internal class ImageVariantWidthComparator<T> : Comparator<ImageVariantApiModel> {
    /**
     * compareValues places a null width before every non-null width.
     */
    override fun compare(a: ImageVariantApiModel, b: ImageVariantApiModel): Int =
        compareValues(a.width, b.width)
}
