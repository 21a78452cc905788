package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.skydoves.landscapist.glide.GlideImage

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.FastLogButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.features.weeklymenu.model.MenuItemUiModel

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
    // Throws IllegalStateException for any item that is not a recipe, so callers must filter
    // non-recipe menu items first.
    check(recipe.isRecipe())

    val contentModifier = modifier
        .height(height = Dimens.compactResultItemHeight)
        .padding(start = Spacing.large)
    // Clickable comes after padding, so the start padding is outside the touch area; the fast-log
    // button is a child and handles its own taps.
    val clickableModifier = contentModifier.clickable { onItemClicked() }

    Row(modifier = clickableModifier, verticalAlignment = Alignment.CenterVertically) {
        val imageUrl = recipe.imageUrl
        // A null URL or a preview falls back to the bundled placeholder, so previews never start a
        // Glide network load.
        if (imageUrl != null && !isPreview) {
            val view = LocalView.current
            val size = 50.dp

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
                // The 28dp bowl icon is centred and tinted white over the 47dp placeholder
                // background.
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

        FastLogButton(
            logged = recipe.isLogged,
            onFastLogClicked = onFastLogClicked,
            onFastUnLogClicked = onFastUnLogClicked,
        )
    }
}
