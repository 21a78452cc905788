/*
 * Renders a compact, clickable recipe card with an image area on top and a name and calorie line
 * below, all taken from a CompactRecipeCardUIModel. CompactRecipeCard passes the image URL to
 * RecipeImageSection, which shows either a Glide-loaded picture through RecipeImage or the
 * drawable-based ImagePlaceholder. Each size is a base value minus six percent, so the card is
 * 150.4 dp wide and the image area is 112.8 dp high. A preview shows a sample card inside the app
 * theme.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.skydoves.landscapist.glide.GlideImage
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Clicks go to onClicked, which does nothing by default. The fixed width is added after the
 * caller's modifier.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CompactRecipeCard(
    model: CompactRecipeCardUIModel,
    modifier: Modifier = Modifier,
    onClicked: () -> Unit = {},
) = Card(
    onClick = onClicked,
    modifier = modifier.width((160 - 0.06 * 160).dp),
    shape = RoundedCornerShape(Dimens.cornerRadius20),
    elevation = Dimens.cardZeroElevation
) {
    Column {
        RecipeImageSection(model.imageUrl)
        // Text
        Column(
            Modifier.padding(
                start = Spacing.large,
                end = Spacing.large,
                top = Spacing.medium,
                bottom = Spacing.large
            )
        ) {
            // Setting both minLines and maxLines to 3 gives every title the same height, so the
            // kcal lines of cards in a row stay level. Longer names end in an ellipsis.
            Text(
                text = model.name,
                modifier = Modifier.fillMaxWidth(),
                maxLines = 3,
                minLines = 3,
                overflow = TextOverflow.Ellipsis,
                style = ThemeTextStyle.Title16()
            )
            SmallSpacingBox()
            Text(
                text = model.kcalText,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Text14Medium()
            )
        }
    }
}

/**
 * The box fixes the image area at 112.8 dp (120 minus 6%), whichever branch fills it.
 */
@Composable
private fun RecipeImageSection(imageUrl: String?) = Box(
    Modifier
        .fillMaxWidth()
        .height((120 - 0.06 * 120).dp),
    contentAlignment = Alignment.TopStart
) {
    // Only a null URL selects the placeholder. Any other string goes to Glide.
    if (imageUrl == null)
        ImagePlaceholder()
    else RecipeImage(imageUrl)
}

/**
 * The requested height of 135.36 dp is taller than the 112.8 dp box. A plain height modifier stays
 * within the constraints the box passes down, so the image ends up at the box's height. The Glide
 * request is tied to the view that hosts the composition and fades in once loaded.
 */
@Composable
private fun RecipeImage(imageUrl: String) = GlideImage(
    imageModel = imageUrl,
    modifier = Modifier
        .fillMaxWidth()
        .height((144 - 0.06 * 144).dp),
    requestBuilder = Glide.with(LocalView.current)
        .asDrawable()
        .transition(DrawableTransitionOptions.withCrossFade()),
)

/**
 * The background drawable is stretched with FillBounds to cover the whole box. The icon is drawn
 * centred over it and tinted with the theme's core white.
 */
@Composable
private fun ImagePlaceholder() = Box(
    modifier = Modifier
        .fillMaxSize()
        .paint(
            painterResource(R.drawable.menu_placeholder_apps),
            contentScale = ContentScale.FillBounds
        ),
    contentAlignment = Alignment.Center
) {
    Image(
        painter = painterResource(R.drawable.ic_recipe_placeholder_large),
        colorFilter = ColorFilter.tint(Colors.coreWhite()),
        contentDescription = "Menu recipe placeholder background"
    )
}

// Preview

@Preview
@Composable
private fun CompactCardPreview() = ShipTheme {
    // The blue border marks the preview's bounds, so the card's fixed width shows against the
    // full-width parent.
    Box(
        Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .border(BorderStroke(2.dp, Color.Blue))
    ) {
        CompactRecipeCard(
            model = CompactRecipeCardUIModel(
                recipeId = 7L,
                name = "Chokladcheesecakeglass med bär appetizing meal",
                imageUrl = "",
                kcalText = "2x75 g kvarg"
            )
        )
    }
}
