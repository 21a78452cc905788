/*
 * Singleton two-argument recipe click handler that ignores both the recipe and the portions it
 * receives.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

private object FullSizeSwitchMealCardPreviewRecipeClick : (MenuItemUiModel, Float?) -> Unit {
    override fun invoke(
        p1: MenuItemUiModel,
        p2: Float?,
    ) {
    }
}
