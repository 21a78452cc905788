/*
 * Holds a best-balanced-days section model with its expand-change and day-click callbacks, so a
 * lazy list can draw that section by invoking the object like a composable function.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.BestBalancedDayUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.BestBalancedDaysSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.BestBalancedDaysSection

class BestBalancedDaysItem(
    private val model: BestBalancedDaysSectionUIModel,
    private val onBestBalancedDaysExpandedChanged: (Boolean) -> Unit,
    private val onBestBalancedDayClicked: (BestBalancedDayUIModel) -> Unit,
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // The stored model and both callbacks go in by position, unchanged, so their order must
        // match BestBalancedDaysSection's parameter order.
        BestBalancedDaysSection(
            model,
            onBestBalancedDaysExpandedChanged,
            onBestBalancedDayClicked,
        )
    }
}
