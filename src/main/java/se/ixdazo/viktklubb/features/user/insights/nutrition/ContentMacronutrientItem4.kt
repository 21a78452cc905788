/*
 * Holds a weekly macronutrient bar graph model and its two click callbacks, and draws them as one
 * lazy list item by passing all three, unchanged, to MacronutrientSection when invoked inside a
 * LazyItemScope.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.WeeklyMacronutrientBarGraphUIModel

class ContentMacronutrientItem4(
    private val model: WeeklyMacronutrientBarGraphUIModel,
    private val onBarClicked: (Macronutrient, Int) -> Unit,
    private val onGraphBubbleClicked: (Macronutrient, NutritionUnit) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The arguments are positional, so they bind in this order: model first, then the bar
        // handler, then the bubble handler.
        MacronutrientSection(
            model,
            onBarClicked,
            onGraphBubbleClicked,
        )
    }
}
