/*
 * Holds the minimum-rating filter value, where 0f, which initial() sets, means no rating filter is
 * set.
 */
package se.ixdazo.viktklubb.features.search.recipes.filters

data class MinRatingFilterUiModel(
    val minRating: Float,
) {
    val hasValue: Boolean
        get() = minRating != 0f

    companion object {
        fun initial(): MinRatingFilterUiModel =
            MinRatingFilterUiModel(
                minRating = 0f,
            )
    }
}
