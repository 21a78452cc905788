/*
 * Describes one section of top logged items, with its icon, texts, empty-list placeholder and
 * expand toggle state.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

data class TopLoggedSectionUIModel(
    val iconResId: Int,
    val title: String,
    val subtitle: String,
    val emptyPlaceholderText: String,
    val items: List<TopLoggedItemUIModel>,
    val showExpandToggle: Boolean,
    val expandToggleExpanded: Boolean
)
