package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem

@PreviewLightDark
@Composable
private fun LargeRecipeCardPreview() {
    LargeRecipeCard(
        itemModel = MenuItemUiModel(
            id = 1,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 1234,
            title = "Koperkowa kiepska",
            mealPortionG = 100.0f,
            quantity = "30 min",
            origin = "2 port",
            comment = null,
            isRecipe = true,
        ),
    )
}

@PreviewLightDark
@Composable
private fun LargeRecipeCard2LinesPreview() {
    // The embedded newline forces the title onto a second line, so this preview shows the card's
    // layout with a two-line title.
    LargeRecipeCard(
        itemModel = MenuItemUiModel(
            id = 1,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 1234,
            title = "Koperkowa kiepska \nsecond line",
            mealPortionG = 100.0f,
            quantity = "30 min",
            origin = "2 port",
            comment = null,
            isRecipe = true,
        ),
    )
}

@PreviewLightDark
@Composable
private fun CompactRecipeItemPreview() {
    CompactRecipeItem(
        itemModel = MenuItemUiModel(
            id = 1,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 1234,
            title = "Koperkowa kiepska",
            mealPortionG = 100.0f,
            quantity = "30 min",
            origin = "2 port",
            comment = null,
            isRecipe = true,
        ),
    )
}

@PreviewLightDark
@Composable
private fun FullSizeSwitchMealCardPreview() {
    // The long title checks how this card lays out a title that cannot fit on one line. The
    // callbacks do nothing because a preview has no screen state to update.
    FullSizeSwitchMealCard(
        itemModel = MenuItemUiModel(
            id = 1,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 1234,
            title = "Koperkowa kiepska with very very very very long name",
            mealPortionG = 100.0f,
            quantity = "30 min",
            origin = "2 port",
            comment = null,
            isRecipe = true,
        ),
        onClickTitle = {},
        addTheOtherMeal = { _, _ -> },
        showFullCommentOnTitleClick = true,
    )
}

@PreviewLightDark
@Composable
private fun SmallRecipeCardForSwitchMealPreview() {
    // Here quantity and origin hold different strings than in the other recipe previews, so these
    // text slots show other content.
    RecipeHalfCard(
        itemModel = MenuItemUiModel(
            id = 2,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 2345,
            title = "Koperkowa kiepska",
            mealPortionG = 100.0f,
            quantity = "2 port",
            origin = "350 kcal",
            comment = null,
            isRecipe = true,
            isPlus = false,
        ),
        modifier = Modifier,
        enabledFavoriteStar = true,
        showFullCommentOnTitleClick = true,
    )
}

@PreviewLightDark
@Composable
private fun DoubleSwitchMealCardPreview() {
    // Both sides get the same model, so any visible difference between them comes from the card's
    // own foreground and background styling, not from the data.
    DoubleSwitchMealCard(
        foreground = MenuItemUiModel(
            id = 2,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 2345,
            title = "Koperkowa kiepska",
            mealPortionG = 100.0f,
            quantity = "30 min",
            origin = "2 port",
            comment = null,
            isRecipe = true,
            isPlus = false,
        ),
        background = MenuItemUiModel(
            id = 2,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 2345,
            title = "Koperkowa kiepska",
            mealPortionG = 100.0f,
            quantity = "30 min",
            origin = "2 port",
            comment = null,
            isRecipe = true,
            isPlus = false,
        ),
        onClickTitle = {},
        addTheOtherMeal = { _, _ -> },
        showFullCommentOnTitleClick = true,
    )
}

@PreviewLightDark
@Composable
private fun FoodstuffCardPreview() {
    // The foodstuff previews leave comment unset and pass isRecipe as false, unlike the recipe
    // previews above.
    FoodstuffCard(
        itemModel = MenuItemUiModel(
            id = 4,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 5677,
            title = "Orange",
            mealPortionG = 90.0f,
            quantity = "1 st",
            origin = "120 kcal",
            isRecipe = false,
            isPlus = false,
        ),
    )
}

@PreviewLightDark
@Composable
private fun FoodstuffCompactItemPreview() {
    CompactFoodstuffItem(
        itemModel = MenuItemUiModel(
            id = 4,
            date = Date.now(),
            foodItem = FoodItem.emptyMock(),
            proto = 5677,
            title = "Orange",
            mealPortionG = 90.0f,
            quantity = "1 st",
            origin = "120 kcal",
            isRecipe = false,
            isPlus = false,
        ),
    )
}
