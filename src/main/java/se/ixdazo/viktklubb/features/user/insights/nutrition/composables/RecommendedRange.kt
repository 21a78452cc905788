/*
 * Min-max float band; size is the width, e.g. min 2, max 5 gives 3.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition.composables

data class RecommendedRange(
    val min: Float,
    val max: Float
) {
    val size: Float get() {
        return max - min
    }
}
