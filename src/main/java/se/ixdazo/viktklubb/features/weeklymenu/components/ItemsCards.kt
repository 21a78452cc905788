/*
 * Renders weekly-menu items as Compose UI: large and half-width recipe cards, compact recipe and
 * foodstuff rows, a foodstuff card and two cards for switching a meal, followed by light/dark
 * previews. Each public card or row takes a MenuItemUiModel and checks its recipe or foodstuff
 * flag first, so a model of the wrong kind throws before anything is drawn. DoubleSwitchMealCard
 * leaves that check to the RecipeHalfCard it uses for each half. Recipe layouts share
 * LargeRecipeImageSection, which picks a Glide-loaded image or a drawable placeholder of the same
 * height. Every item shares a description line that joins the primary and secondary texts and
 * appends the food statuses. Taps and log toggles are reported only through the callback
 * parameters, and many sizes are a base value less 6 percent.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.skydoves.landscapist.glide.GlideImage
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodStatusesSection
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.tooling.preview.PreviewLightDark
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import androidx.compose.ui.graphics.RectangleShape

// Card heights, each reduced by 6 percent of the base height
private val SmallCardHeight: Dp = Dp((72.0 - 72.0 * 0.06).toFloat())

/**
 * 288 - 17.28 = 270.72dp, used by RecipeHalfCard when it is not in switch-meal mode and so also
 * has to fit the fast-log button.
 */
private val TallCardHeight: Dp = Dp((288.0 - 288.0 * 0.06).toFloat())

/**
 * 268 - 16.08 = 251.92dp, the shorter height RecipeHalfCard uses in switch-meal mode, where no
 * fast-log button is shown.
 */
private val TallCardNoFastLogHeight: Dp = Dp((268.0 - 0.06 * 268.0).toFloat())

/**
 * Recipe card with the image section on top and a translucent strip below holding the name,
 * description and fast-log button. A tap anywhere on the card calls onItemClicked, while the
 * button reports through its own log and unlog callbacks. isPreview forces the placeholder so
 * previews never start a Glide load.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun LargeRecipeCard(
    recipe: MenuItemUiModel,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
    isPreview: Boolean = false
) {
    // check throws IllegalStateException for a non-recipe model, so callers must send foodstuffs
    // to FoodstuffCard or CompactFoodstuffItem instead.
    check(recipe.isRecipe)

    val shape = RoundedCornerShape(Dimens.cornerRadius20)

    Card(
        onClick = onItemClicked,
        modifier = Modifier.fillMaxWidth(),
        shape = shape,
        elevation = Dimens.cardZeroElevation,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            // Drawn first so the image sits above the text strip; its height is fixed whether the
            // image or the placeholder is shown.
            LargeRecipeImageSection(recipe.imageUrl, isPreview)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Colors.backgroundLightTranslucent()),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // d is 12f, so the top padding below is 12 - 0.72 = 11.28dp; Float minus Double
                // yields a Double, which .dp accepts.
                val d = 12.dp.value
                // weight(1f) gives the text all the row width the button leaves, and the zero end
                // padding puts the text right up against the button.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = Spacing.large,
                            top = (d - 0.06 * d).dp,
                            end = 0.dp,
                            bottom = Spacing.large
                        )
                ) {
                    // Long names wrap to at most two lines and then end in an ellipsis; the
                    // previews below exercise this.
                    Text(
                        text = recipe.name,
                        modifier = Modifier.fillMaxWidth(),
                        style = ThemeTextStyle.Title18(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = Spacing.small),
                        verticalAlignment = Alignment.Top,
                    ) {
                        RecipeDescriptionLine(recipe)
                    }
                }

                // The row's CenterVertically alignment keeps the button centred against the text
                // column, however many lines the name takes.
                Box(contentAlignment = Alignment.BottomEnd) {
                    FastLogButton(
                        logged = recipe.isLogged,
                        onLogClicked = onFastLogClicked,
                        onUnLogClicked = onFastUnLogClicked
                    )
                }
            }
        }
    }
}

// One compact recipe row: thumbnail (or placeholder), name, description and fast-log button.
@Composable
fun CompactRecipeItem(
    recipe: MenuItemUiModel,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
    modifier: Modifier = Modifier
        .fillMaxWidth(),
    isPreview: Boolean = false,
) {
    // Same recipe-only precondition as LargeRecipeCard; a foodstuff model throws here.
    check(recipe.isRecipe)

    // Height is applied before padding, so the whole row stays at compactResultItemHeight and the
    // start padding is taken from inside it.
    val contentModifier = modifier
        .height(height = Dimens.compactResultItemHeight)
        .padding(start = Spacing.large)
    // clickable comes after padding, so the start padding strip is outside the tappable area; taps
    // anywhere else in the row call onItemClicked.
    val clickableModifier = contentModifier.clickable { onItemClicked() }

    Row(modifier = clickableModifier, verticalAlignment = Alignment.CenterVertically) {
        val imageUrl = recipe.imageUrl
        // A real image is loaded only when a URL exists and this is not a preview. Both branches
        // draw a square of 50 - 50*6/100 = 47dp with the same rounded clip, so the text column
        // starts at the same x either way.
        if (imageUrl != null && !isPreview) {
            // Glide.with(view) ties the request to the lifecycle of the view's host, so the load
            // stops when that host goes away.
            val view = LocalView.current
            val size = 50.dp

            // The loaded drawable fades in over the clipped square instead of appearing abruptly.
            GlideImage(
                imageModel = imageUrl,
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.resultItemImageCornerRadius))
                    .size(size - (size * 6 / 100)),
                requestBuilder = Glide.with(view)
                    .asDrawable()
                    .transition(DrawableTransitionOptions.withCrossFade()),
            )

            SmallSpacingBox()
        } else {
            val size = 50.dp
            // The placeholder thumb drawable is stretched over the whole square with FillBounds,
            // and a 28dp bowl icon tinted white is centred on top of it.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(Dimens.resultItemImageCornerRadius))
                    .size(size - (size * 6 / 100))
                    .paint(
                        painter = painterResource(id = R.drawable.menu_placeholder_thumb),
                        contentScale = ContentScale.FillBounds,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Image(
                    modifier = Modifier
                        .size(28.dp),
                    painter = painterResource(id = R.drawable.ic_bowl_32dp),
                    contentDescription = "Menu recipe placeholder background",
                    colorFilter = ColorFilter.tint(Colors.coreWhite()),
                )
            }

            SmallSpacingBox()
        }

        // weight(1f) fills the space between thumbnail and button, keeping the button at the row's
        // end; here the name is cut to a single line.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = recipe.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTextStyle.Title18(),
            )

            RecipeDescriptionLine(model = recipe)
        }

        // Sits at the end of the row; its logged state comes from the model, so it changes only
        // when the caller supplies an updated model.
        FastLogButton(
            logged = recipe.isLogged,
            onLogClicked = onFastLogClicked,
            onUnLogClicked = onFastUnLogClicked,
        )
    }
}

// Compact foodstuff card: a row with the name, a description line and a fast log button.
@Composable
fun CompactFoodstuffItem(
    foodstuff: MenuItemUiModel,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
    modifier: Modifier = Modifier.fillMaxWidth(),
    isPreview: Boolean = false
) {
    // Inverse of the recipe checks: only foodstuff models are accepted, anything else throws
    // IllegalStateException.
    check(foodstuff.isFoodstuff)
    // Same modifier order as CompactRecipeItem, so the start padding is again outside the click
    // area; there is no thumbnail, so the text starts right after the padding.
    Row(
        modifier = modifier
            .height(Dimens.compactResultItemHeight)
            .padding(start = Spacing.large)
            .clickable { onItemClicked() },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Title and description line
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = Spacing.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = foodstuff.name,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = ThemeTextStyle.Title18()
            )

            // Foodstuff rows use FoodstuffDescriptionLine, which lays out the primary and
            // secondary texts and the statuses the same way as the recipe line.
            FoodstuffDescriptionLine(foodstuff)
        }
        // The column's end padding keeps a small gap between the truncated text and this button.
        FastLogButton(foodstuff.isLogged, onLogClicked = onFastLogClicked, onUnLogClicked = onFastUnLogClicked)
    }
}

// Full-size card for a meal recipe, with its image, title, description and two action buttons.
@Suppress("LongMethod")
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FullSizeSwitchMealCard(
    recipe: MenuItemUiModel,
    onSelectMealClicked: () -> Unit,
    onRecipeClicked: (mealUiModel: MenuItemUiModel, skipValue: Float) -> Unit,
    isPreview: Boolean = false,
) {
    // Recipe-only, like the other recipe cards.
    check(recipe.isRecipe)
    // The card tap and the show-recipe button send the same pair: the model and its portions, or
    // 1f when portions is null. For example, portions 2.5f sends 2.5f and null sends 1f.
    Card(
        onClick = { onRecipeClicked(recipe, recipe.portions ?: 1f) },
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        elevation = Dimens.cardZeroElevation,
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            LargeRecipeImageSection(recipe.imageUrl, isPreview)

            // Padding comes before background, so the translucent colour fills only the area
            // inside the large padding and not the margin around the text.
            Column(
                modifier =
                    Modifier
                        .padding(
                            start = Spacing.large,
                            top = Spacing.large,
                            bottom = Spacing.large,
                            end = Spacing.large,
                        )
                        .background(Colors.backgroundLightTranslucent()),
            ) {
                Text(
                    text = recipe.name,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = ThemeTextStyle.Title18(),
                )

                // The trailing weighted Spacer takes the width the description does not use,
                // keeping the description flush left.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = Spacing.small),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    RecipeDescriptionLine(recipe)
                    Spacer(modifier = Modifier.weight(1f))
                }

                // The two buttons each take weight(1f), so they split the row width equally on
                // either side of LargeSpacingBox.
                Row(
                    modifier = Modifier.padding(top = Spacing.large),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    SecondaryOutlineButton(
                        title = stringResource(R.string.button_title_show_recipe),
                        onClick = {
                            onRecipeClicked(
                                recipe,
                                recipe.portions ?: 1f,
                            )
                        },
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                    )
                    LargeSpacingBox()
                    // Selecting reports nothing about the recipe; the caller must already know
                    // which meal this card shows.
                    SecondaryButton(
                        title = stringResource(R.string.button_title_select),
                        onClick = { onSelectMealClicked() },
                        modifier = Modifier.weight(1f).fillMaxWidth(),
                    )
                }
            }
        }
    }
}

// Lays out two recipe halves side by side in a card, followed by a select-meal button.
@Composable
fun DoubleSwitchMealCard(
    recipe1: MenuItemUiModel,
    recipe2: MenuItemUiModel,
    onSelectMealClicked: () -> Unit,
    onRecipeClicked: (item: MenuItemUiModel, offsetY: Float) -> Unit,
    isPreview: Boolean = false,
) {
    // The card itself has no onClick, so only each half and the select button react. Each half
    // reports 0f as the second callback value, whereas FullSizeSwitchMealCard passes the portions.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.smallRecipeCardCornerRadius),
        elevation = Dimens.cardZeroElevation
    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {
            Row(
                Modifier.fillMaxWidth()
            ) {
                // With isForSwitchMeal set, each half is rectangular, 251.92dp tall, shows a
                // show-recipe button over its image and no fast-log button. Both halves take
                // weight(1f), so they get equal widths around the small spacer.
                RecipeHalfCard(
                    recipe = recipe1,
                    onItemClicked = { onRecipeClicked(recipe1, 0f) },
                    modifier = Modifier.weight(1f),
                    isForSwitchMeal = true,
                    isPreview = isPreview
                )
                // This gap between the halves is the only space between them, because the
                // switch-meal shape has no rounded corners.
                Spacer(Modifier.width(Spacing.small))
                RecipeHalfCard(
                    recipe = recipe2,
                    onItemClicked = { onRecipeClicked(recipe2, 0f) },
                    modifier = Modifier.weight(1f),
                    isForSwitchMeal = true,
                    isPreview = isPreview
                )
            }
            // Padded on the start, end and bottom but not on top, so the button sits directly
            // under the two halves.
            PrimaryOutlineButton(
                title = stringResource(R.string.button_title_select),
                modifier = Modifier
                    .padding(
                        start = Spacing.large,
                        end = Spacing.large,
                        bottom = Spacing.large
                    ),
                onClick = onSelectMealClicked
            )
        }
    }
}

// Shows the recipe image, or a placeholder in previews or when there is no image.
@Composable
private fun LargeRecipeImageSection(
    imageUrl: String?,
    isPreview: Boolean,
) {
    // isPreview is checked first, so previews show the placeholder even when a URL is set.
    if (isPreview || imageUrl == null) {
        ImagePlaceholder()
    } else {
        LargeRecipeImage(imageUrl)
    }
}

/**
 * Loads imageUrl with a crossfading Glide request tied to the current view, into a full-width
 * image 144 - 8.64 = 135.36dp tall. That matches ImagePlaceholder, so a card keeps the same height
 * with or without an image.
 */
@Composable
private fun LargeRecipeImage(imageUrl: String) {
    val requestBuilder =
        Glide
            .with(LocalView.current)
            .asDrawable()
            .transition(DrawableTransitionOptions.withCrossFade())
    GlideImage(
        imageModel = imageUrl,
        modifier =
            Modifier
                .fillMaxWidth()
                .height(
                    (144 - (0.06 * 144)).dp,
                ),
        requestBuilder = requestBuilder,
    )
}

@Composable
private fun ImagePlaceholder() {
    // FillBounds stretches the background drawable to the box size whatever the drawable's own
    // aspect ratio.
    Box(
        modifier =
            Modifier
                .height(
                    (144 - (0.06 * 144)).dp,
                ).fillMaxWidth()
                .paint(
                    painterResource(R.drawable.menu_placeholder_apps),
                    contentScale = ContentScale.FillBounds,
                ),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painterResource(R.drawable.ic_recipe_placeholder_large),
            colorFilter = ColorFilter.tint(Colors.coreWhite()),
            contentDescription = "Menu recipe placeholder background",
        )
    }
}

// Private composables that render the description lines of a weekly menu item,
// using the shared search-result food status section.

@Composable
private fun RecipeDescriptionLine(model: MenuItemUiModel) {
    // CenterVertically lines the texts and the status section up on one centre line, whatever
    // their individual heights.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = model.primaryDescription, style = ThemeTextStyle.Text14Medium())
        // The bullet and secondary text appear only when secondaryDescription has a non-whitespace
        // character. For example, "30 min" and "2 port" render as 30 min • 2 port, while "" or "
        // " leave just 30 min.
        if (model.secondaryDescription.isNotBlank()) {
            Text(
                text = "•",
                modifier = Modifier.padding(start = Spacing.tiny, end = Spacing.tiny),
                style = ThemeTextStyle.Text14Medium()
            )
            Text(text = model.secondaryDescription, style = ThemeTextStyle.Text14SemiBold())
        }
        // Statuses are always appended after the texts; what an empty list draws is decided inside
        // FoodStatusesSection.
        FoodStatusesSection(model.foodStatuses)
    }
}

/**
 * Same layout as RecipeDescriptionLine; FoodstuffCard and CompactFoodstuffItem use it for
 * foodstuff models.
 */
@Composable
private fun FoodstuffDescriptionLine(model: MenuItemUiModel) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = model.primaryDescription, style = ThemeTextStyle.Text14Medium())
        if (model.secondaryDescription.isNotBlank()) {
            Text(
                text = "•",
                modifier = Modifier.padding(start = Spacing.tiny, end = Spacing.tiny),
                style = ThemeTextStyle.Text14Medium()
            )
            Text(text = model.secondaryDescription, style = ThemeTextStyle.Text14SemiBold())
        }
        FoodStatusesSection(model.foodStatuses)
    }
}


/**
 * Foodstuff card of fixed height 67.68dp with no image: the name and description line on the left
 * and the fast-log button on the right. A tap elsewhere on the card calls onItemClicked.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FoodstuffCard(
    foodstuff: MenuItemUiModel,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
) {
    // Foodstuff-only; a recipe model throws IllegalStateException.
    check(foodstuff.isFoodstuff)

    val shape = RoundedCornerShape(Dimens.cornerRadius20)
    // The fixed height means a single-line name plus the description must fit in 67.68dp; that is
    // why the name is limited to one line.
    Card(
        modifier = Modifier.height(SmallCardHeight),
        shape = shape,
        elevation = Dimens.cardZeroElevation,
        onClick = onItemClicked
    ) {
        // fillMaxHeight makes the row as tall as the card, so CenterVertically centres the content
        // within the whole 67.68dp.
        Row(
            modifier = Modifier
                .padding(start = Spacing.large)
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the text column take the width the button leaves, so the button
            // stays at the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = foodstuff.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeTextStyle.Title18(),
                )
                Row(
                    verticalAlignment = Alignment.Top,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.small)
                ) {
                    FoodstuffDescriptionLine(foodstuff)
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
            // A tap logs the item, or unlogs it once it is logged.
            FastLogButton(
                logged = foodstuff.isLogged,
                onLogClicked = onFastLogClicked,
                onUnLogClicked = onFastUnLogClicked
            )
        }
    }
}

/**
 * The model has imageUrl null and isPreview is left false, so the placeholder appears because of
 * the null URL and not the preview flag.
 */
@PreviewLightDark
@Composable
private fun LargeRecipeCardPreview() {
    LargeRecipeCard(
        recipe = MenuItemUiModel(
            menuItemId = 1,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 1234,
            name = "Koperkowa kiepska",
            kcal = 100.0f,
            primaryDescription = "30 min",
            secondaryDescription = "2 port",
            imageUrl = null,
            isRecipe = true,
        ),
    )
}

/**
 * The embedded newline forces a second line in the name, to check the two-line title in the
 * translucent strip.
 */
@PreviewLightDark
@Composable
private fun LargeRecipeCard2LinesPreview() {
    LargeRecipeCard(
        recipe = MenuItemUiModel(
            menuItemId = 1,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 1234,
            name = "Koperkowa kiepska \nsecond line",
            kcal = 100.0f,
            primaryDescription = "30 min",
            secondaryDescription = "2 port",
            imageUrl = null,
            isRecipe = true,
        ),
    )
}

/**
 * A null imageUrl sends CompactRecipeItem down the placeholder branch with the 47dp thumb and bowl
 * icon.
 */
@PreviewLightDark
@Composable
private fun CompactRecipeItemPreview() {
    CompactRecipeItem(
        recipe = MenuItemUiModel(
            menuItemId = 1,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 1234,
            name = "Koperkowa kiepska",
            kcal = 100.0f,
            primaryDescription = "30 min",
            secondaryDescription = "2 port",
            imageUrl = null,
            isRecipe = true,
        ),
    )
}

/**
 * The long name checks that the title stops at two lines with an ellipsis above the two buttons.
 */
@PreviewLightDark
@Composable
private fun FullSizeSwitchMealCardPreview() {
    FullSizeSwitchMealCard(
        recipe = MenuItemUiModel(
            menuItemId = 1,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 1234,
            name = "Koperkowa kiepska with very very very very long name",
            kcal = 100.0f,
            primaryDescription = "30 min",
            secondaryDescription = "2 port",
            imageUrl = null,
            isRecipe = true,
        ),
        onSelectMealClicked = {},
        onRecipeClicked = { _, _ -> },
        isPreview = true,
    )
}

/**
 * Shows one half on its own in switch-meal mode, with its show-recipe overlay and without the
 * fast-log button.
 */
@PreviewLightDark
@Composable
private fun SmallRecipeCardForSwitchMealPreview() {
    RecipeHalfCard(
        recipe = MenuItemUiModel(
            menuItemId = 2,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 2345,
            name = "Koperkowa kiepska",
            kcal = 100.0f,
            primaryDescription = "2 port",
            secondaryDescription = "350 kcal",
            imageUrl = null,
            isRecipe = true,
            isLogged = false,
        ),
        modifier = Modifier,
        isForSwitchMeal = true,
        isPreview = true,
    )
}

/**
 * Both halves use the same sample data, so the two sides should render identically.
 */
@PreviewLightDark
@Composable
private fun DoubleSwitchMealCardPreview() {
    DoubleSwitchMealCard(
        recipe1 = MenuItemUiModel(
            menuItemId = 2,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 2345,
            name = "Koperkowa kiepska",
            kcal = 100.0f,
            primaryDescription = "30 min",
            secondaryDescription = "2 port",
            imageUrl = null,
            isRecipe = true,
            isLogged = false,
        ),
        recipe2 = MenuItemUiModel(
            menuItemId = 2,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 2345,
            name = "Koperkowa kiepska",
            kcal = 100.0f,
            primaryDescription = "30 min",
            secondaryDescription = "2 port",
            imageUrl = null,
            isRecipe = true,
            isLogged = false,
        ),
        onSelectMealClicked = {},
        onRecipeClicked = { _, _ -> },
        isPreview = true,
    )
}

/**
 * Renders the fixed-height foodstuff card with sample descriptions so the bullet separator is
 * visible.
 */
@PreviewLightDark
@Composable
private fun FoodstuffCardPreview() {
    FoodstuffCard(
        foodstuff = MenuItemUiModel(
            menuItemId = 4,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 5677,
            name = "Orange",
            kcal = 90.0f,
            primaryDescription = "1 st",
            secondaryDescription = "120 kcal",
            isRecipe = false,
            isLogged = false,
        ),
    )
}

/**
 * Same sample as the card preview, shown as a compact row for comparison.
 */
@PreviewLightDark
@Composable
private fun FoodstuffCompactItemPreview() {
    CompactFoodstuffItem(
        foodstuff = MenuItemUiModel(
            menuItemId = 4,
            day = Date.now(),
            foodItem = FoodItem.emptyMock(),
            foodId = 5677,
            name = "Orange",
            kcal = 90.0f,
            primaryDescription = "1 st",
            secondaryDescription = "120 kcal",
            isRecipe = false,
            isLogged = false,
        ),
    )
}

/**
 * Narrow recipe card meant to share a row with another. In switch-meal mode it is rectangular and
 * 251.92dp tall, puts a show-recipe button over the image and hides the fast-log button. Otherwise
 * it is rounded, 270.72dp tall and shows the fast-log button at the bottom end of the text area.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RecipeHalfCard(
    recipe: MenuItemUiModel,
    modifier: Modifier = Modifier,
    onFastLogClicked: () -> Unit = {},
    onFastUnLogClicked: () -> Unit = {},
    onItemClicked: () -> Unit = {},
    isForSwitchMeal: Boolean = false,
    isPreview: Boolean = false
) {
    // Recipe-only precondition; DoubleSwitchMealCard relies on this check for both of its halves.
    check(recipe.isRecipe)

    val elevation = Dimens.cardZeroElevation

    // Rounded corners are dropped in switch-meal mode, where the halves sit inside
    // DoubleSwitchMealCard's own rounded card.
    val cardShape = if (isForSwitchMeal) {
        RectangleShape
    } else {
        RoundedCornerShape(Dimens.cornerRadius20)
    }

    Card(
        shape = cardShape,
        elevation = elevation,
        modifier = modifier
            .height(
                if (isForSwitchMeal) {
                    TallCardNoFastLogHeight
                } else {
                    TallCardHeight
                }
            ),
        onClick = onItemClicked

    ) {
        Column(
            Modifier.fillMaxWidth()
        ) {
            // In switch-meal mode a Box stacks the button over the image, aligned to its bottom
            // end; otherwise the image is drawn alone.
            if (isForSwitchMeal) {
                Box(contentAlignment = Alignment.BottomEnd) {
                    LargeRecipeImageSection(recipe.imageUrl, isPreview)
                    // The button uses the same onItemClicked as a tap on the card, so both open
                    // the recipe the same way.
                    SecondaryButton(
                        "Show recipe", onClick = onItemClicked, modifier = Modifier.padding(
                            end = Spacing.large,
                            bottom = Spacing.large
                        )
                    )
                }
            }else{
                LargeRecipeImageSection(recipe.imageUrl, isPreview)
            }

        // Stacks the text column and, outside switch-meal mode, the fast-log button, which is
        // aligned to the bottom end over the column.
        Box(contentAlignment = Alignment.BottomEnd) {

                // Padding comes before background, so the translucent fill covers only the padded
                // inner area.
                Column(

                    Modifier
                        .fillMaxWidth()
                        .padding(
                            Spacing.large
                        )
                        .background(Colors.backgroundLightTranslucent())

                ) {


                    // Names may take three lines here, in the smaller Title16 style, because the
                    // half-width column is narrow.
                    Text(
                        text = recipe.name,
                        modifier = Modifier.fillMaxWidth(),
                        maxLines = 3,
                        overflow = TextOverflow.Ellipsis,
                        style = ThemeTextStyle.Title16()
                    )
                    // This weighted Spacer takes whatever vertical space the column has spare
                    // between the name and the description row.
                    Spacer(Modifier.weight(1f))


                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = Spacing.small
                            )
                    ) {
                        RecipeDescriptionLine(recipe)

                        Spacer(Modifier.weight(1f))
                    }
                    // The 32dp spacer reserves room at the bottom of the column so the overlaid
                    // fast-log button does not cover the description.
                    if (!isForSwitchMeal) {
                    Spacer(modifier = Modifier.height(32.dp))
                }
                }
                // The full-width Box with CenterEnd puts the button at the right edge; the outer
                // Box's BottomEnd alignment places it at the bottom.
                if (!isForSwitchMeal){
                    Box(contentAlignment = Alignment.CenterEnd, modifier = Modifier.fillMaxWidth()) {
                        FastLogButton(
                            recipe.isLogged,
                            onLogClicked = onFastLogClicked,
                            onUnLogClicked = onFastUnLogClicked,
                        )
                    }
                }




        }
        }
    }
}
