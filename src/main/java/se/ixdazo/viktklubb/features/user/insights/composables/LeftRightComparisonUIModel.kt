/*
 * Holds a title, a big text and a small text for each side of a left/right comparison.
 */
package se.ixdazo.viktklubb.features.user.insights.composables

data class LeftRightComparisonUIModel(
    val leftTitle: String,
    val leftBigText: String,
    val leftSmallText: String,

    val rightTitle: String,
    val rightBigText: String,
    val rightSmallText: String,
) {
}
