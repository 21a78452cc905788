/*
 * Keeps a weekly macronutrient bar graph model with its bar and bubble click callbacks, and when
 * invoked in a LazyItemScope it emits MacronutrientSection as a lazy list item with those stored
 * values.
 */
package se.ixdazo.viktklubb.features.user.insights.nutrition

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import se.ixdazo.viktklubb.features.user.insights.nutrition.composables.WeeklyMacronutrientBarGraphUIModel

class ContentMacronutrientItem5(
    private val model: WeeklyMacronutrientBarGraphUIModel,
    private val onBarClicked: (Macronutrient, Int) -> Unit,
    private val onGraphBubbleClicked: (Macronutrient, NutritionUnit) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Positional arguments keep their order here, so reordering the two handlers would swap
        // which callback receives bar clicks and which receives bubble clicks.
        MacronutrientSection(
            model,
            onBarClicked,
            onGraphBubbleClicked,
        )
    }
}
