/*
 * Wraps a plan-basics UI model so that it can be drawn as a single lazy list item.
 */
package se.ixdazo.viktklubb.features.user.insights.you

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.features.user.insights.you.composables.LoseWeightPlanBasics
import se.ixdazo.viktklubb.features.user.insights.you.composables.LoseWeightPlanBasicsUIModel

internal class LoseWeightPlanBasicsItem(private val model: LoseWeightPlanBasicsUIModel) {

    @Composable
    fun LazyItemScope.Content() {
        LoseWeightPlanBasics(uiModel = model)
    }
}
