/*
 * Renders one suggested meal as a search-result row by choosing a layout from the `MealUiModel`
 * subtype. Each layout wraps the caller's three callbacks in lambdas that pass back the same model
 * instance, so callers can tell which suggestion was tapped, logged or unlogged. Single recipes
 * and ordinary foodstuffs reuse the shared search-result composables. Quick-kcal foodstuffs use
 * the intake kcal item. Multi-item meals build their own row with an image, name, two-line
 * description, kcal text and fast-log button. The previews at the end render each variant inside
 * `ShipTheme`.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallBackground
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallContents
import se.ixdazo.viktklubb.features.logging.hq.SuggestedMeal
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodStatuses

@Composable
fun SuggestedMealComposable(
    mealUiModel: MealUiModel,
    onLogClicked: (MealUiModel) -> Unit = {},
    onUnLogClicked: (MealUiModel) -> Unit = {},
    onMealClicked: (MealUiModel) -> Unit = {},
) {
    // Only three subtypes are matched; any other `MealUiModel` subtype falls into the empty `else`
    // and produces no UI at all.
    when (mealUiModel) {
        is MealUiModel.SingleRecipe -> SingleRecipeMealSuggestion(mealUiModel, onLogClicked, onUnLogClicked, onMealClicked)
        is MealUiModel.Meal -> MealSuggestion(mealUiModel, onLogClicked, onUnLogClicked, onMealClicked)
        is MealUiModel.SingleFoodstuff -> SingleFoodstuffMealSuggestion(mealUiModel, onLogClicked, onUnLogClicked, onMealClicked)
        else -> {}
    }
}

@Composable
fun SingleRecipeMealSuggestion(
    recipe: MealUiModel.SingleRecipe,
    onLogClicked: (MealUiModel) -> Unit = {},
    onUnLogClicked: (MealUiModel) -> Unit = {},
    onMealClicked: (MealUiModel) -> Unit = {},
) {
    // Ratings are hidden and the row is flagged as a single-recipe meal. Food statuses come from
    // the first food item of the underlying meal, and an empty item list falls back to a default
    // `FoodStatuses()`.
    RecipeSearchResult(
        name = recipe.contentName,
        imageUrl = recipe.imageUrl,
        descriptionPortion = recipe.descriptionPortion,
        descriptionKcal = recipe.descriptionKcal,
        isSingleRecipeMeal = true,
        showRating = false,
        foodStatuses = recipe.meal.foodItems.firstOrNull()?.foodStatuses ?: FoodStatuses(),
        showFastLogButton = true,
        logged = recipe.logged,
        onClicked = { onMealClicked(recipe) },
        onLogClicked = { onLogClicked(recipe) },
        onUnLogClicked = { onUnLogClicked(recipe) },
    )
}

@Composable
fun MealSuggestion(
    meal: MealUiModel.Meal,
    onLogClicked: (MealUiModel) -> Unit = {},
    onUnLogClicked: (MealUiModel) -> Unit = {},
    onMealClicked: (MealUiModel) -> Unit = {},
) {
    // `height(IntrinsicSize.Min)` limits the row to its children's minimum intrinsic height, which
    // gives the image, text column and button a bounded height to lay out against. The whole row
    // is clickable for opening the meal, while the fast-log button handles its own log and unlog
    // clicks.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(top = Spacing.small, bottom = Spacing.small)
            .height(IntrinsicSize.Min)
            .clickable { onMealClicked(meal) }
    ) {
        SearchResultImage(
            imageUrl = meal.imageUrl,
            isMeal = true,
            isSingleRecipeMeal = false,
        )
        SmallSpacingBox()
        // `weight(1f)` gives the column whatever width the image, spacer and button leave over.
        // Long names and descriptions therefore wrap or ellipsize instead of pushing the log
        // button out of the row.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            SearchResultName(
                text = meal.contentName
            )
            Description(text = meal.contentDescription)
            TinySpacingBox()
            Text(
                text = meal.kcalText,
                style = ThemeTextStyle.Text14SemiBold(),
            )
        }
        FastLogButton(
            logged = meal.logged,
            onLogClicked = { onLogClicked(meal) },
            onUnLogClicked = { onUnLogClicked(meal) },
        )
    }
}

@Composable
fun SingleFoodstuffMealSuggestion(
    foodstuff: MealUiModel.SingleFoodstuff,
    onLogClicked: (MealUiModel) -> Unit = {},
    onUnLogClicked: (MealUiModel) -> Unit = {},
    onMealClicked: (MealUiModel) -> Unit = {},
) {
    // When `quickKcal` is set, the quick intake layout is used. It receives only the name and kcal
    // text, so `descriptionAmount` and the food statuses are not shown in that case.
    if (foodstuff.quickKcal) {
        IntakeKcalFoodItem(
            name = foodstuff.contentName,
            descriptionKcal = foodstuff.descriptionKcal,
            showFastLogButton = true,
            logged = foodstuff.logged,
            onClicked = { onMealClicked(foodstuff) },
            onLogClicked = { onLogClicked(foodstuff) },
            onUnLogClicked = { onUnLogClicked(foodstuff) })
    } else {
        FoodstuffSearchResult(
            name = foodstuff.contentName,
            descriptionAmount = foodstuff.descriptionAmount,
            descriptionKcal = foodstuff.descriptionKcal,
            foodStatuses = foodstuff.meal.foodItems.firstOrNull()?.foodStatuses ?: FoodStatuses(),
            showFastLogButton = true,
            logged = foodstuff.logged,
            onClicked = { onMealClicked(foodstuff) },
            onLogClicked = { onLogClicked(foodstuff) },
            onUnLogClicked = { onUnLogClicked(foodstuff) }
        )
    }
}

@Composable
private fun Description(text: String) {
    // The description fills the column width and is cut to two lines with an ellipsis, so a long
    // meal description cannot make the row grow without limit.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = ThemeTextStyle.Text14Medium(),
    )
}

@Composable
fun MealImagePlaceholder() {
    // A square box sized from `food_item_compact_image_size`, with a generic meal icon centred on
    // the illustration background. The icon's content description is null, so accessibility
    // services treat it as decorative.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.food_item_compact_image_size))
            .clip(RoundedCornerShape(Dp((14 - 0.06 * 14).toFloat())))
            .background(Colors.illustrationSmallBackground()),
    ) {
        Icon(
            painterResource(R.drawable.ic_meal_32dp),
            tint = Colors.illustrationSmallContents(),
            contentDescription = null,
            modifier = Modifier.size(Dimens.size32),
        )
    }
}

@Preview
@Composable
private fun SingleRecipePreview() {
    ShipTheme {
        // Each preview builds a `SuggestedMeal` for the current date and keeps the default no-op
        // callbacks, so taps in the preview do nothing.
        val meal = SuggestedMeal(day = Date.now())
        SingleRecipeMealSuggestion(
            MealUiModel.SingleRecipe(
                meal = meal,
                contentName = "Recipe name",
                descriptionPortion = "4 servings",
                descriptionKcal = "1250 kcal",
            )
        )
    }
}

@Preview
@Composable
private fun MealPreview() {
    ShipTheme {
        val meal = SuggestedMeal(day = Date.now())
        MealSuggestion(
            MealUiModel.Meal(
                meal = meal,
                contentName = "Recipe name",
                contentDescription = "Breakfast",
                kcalText = "1250 kcal",
            )
        )
    }
}

@Preview
@Composable
private fun SingleFoodstuffPreview() {
    ShipTheme {
        val meal = SuggestedMeal(day = Date.now())
        SingleFoodstuffMealSuggestion(
            MealUiModel.SingleFoodstuff(
                meal = meal,
                contentName = "Recipe name",
                descriptionAmount = "Might happen",
                descriptionKcal = "1250 kcal",
            )
        )
    }
}

@Preview
@Composable
private fun SingleQuickKcalPreview() {
    ShipTheme {
        val meal = SuggestedMeal(day = Date.now())
        // Setting `quickKcal = true` drives the intake kcal branch. The `descriptionAmount` given
        // here is therefore not passed to that layout.
        SingleFoodstuffMealSuggestion(
            MealUiModel.SingleFoodstuff(
                meal = meal,
                contentName = "Recipe name",
                quickKcal = true,
                descriptionAmount = "Might happen",
                descriptionKcal = "1250 kcal",
            )
        )
    }
}
