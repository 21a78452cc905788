/*
 * Holds the texts, day items and expand-toggle visibility and state that one best-balanced-days
 * section displays.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

data class BestBalancedDaysSectionUIModel(
    val title: String,
    val subtitle: String,
    val message: String,
    val emptyPlaceholderText: String,
    val items: List<BestBalancedDayUIModel>,
    val showExpandToggle: Boolean,
    val expandToggleExpanded: Boolean,
)
