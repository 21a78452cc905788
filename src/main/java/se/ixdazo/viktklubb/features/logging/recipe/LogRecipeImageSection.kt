/*
 * Lays out a recipe thumbnail beside an optional recipe details button, bottom-aligned in one row.
 * A non-null URL is loaded through Glide, and a null URL shows a tinted bowl drawable instead.
 * Both cases share one modifier, so the loaded image and the placeholder have the same size,
 * rounded clip and light background.
 */
package se.ixdazo.viktklubb.features.logging.recipe

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.skydoves.landscapist.glide.GlideImage
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.placeholderImage

@Composable
fun LogRecipeImageSection(
    imageUrl: String? = null,
    showRecipeDetailsButton: Boolean = true,
    onRecipeDetailsClicked: () -> Unit = {}
) {
    // The existing 6 % shrink works out to 130 - 7.8 = 122.2 dp wide and 100 - 6 = 94 dp high.
    // Bottom alignment keeps the button level with the image's lower edge.
    Row(verticalAlignment = Alignment.Bottom) {
        // 130 x 100 dp image area, shrunk by 6 %
        val imageModifier = Modifier
            .width((130 - 130 * 0.06).dp)
            .height((100 - 0.06 * 100).dp)
            .clip(RoundedCornerShape(Dimens.size24))
            .background(Colors.backgroundLightSolid())
        // Only null selects the placeholder; any non-null string, even one that fails to load,
        // goes to Glide.
        if (imageUrl != null) {
            RecipeImage(imageUrl, imageModifier)
        } else {
            RecipeImagePlaceholder(imageModifier)
        }
        LargeSpacingBox()
        if (showRecipeDetailsButton) {
            // The weighted spacer takes all leftover width, pushing the button to the row's end;
            // without the button the row ends after the spacing box.
            Spacer(modifier = Modifier.weight(1f))
            SecondaryButton(
                title = stringResource(R.string.button_title_log_recipe_details),
                onClick = onRecipeDetailsClicked
            )
        }
    }
}

@Composable
private fun RecipeImage(url: String, modifier: Modifier) {
    // The request builder comes from Glide bound to the current Android view hosting this
    // composition.
    GlideImage(
        imageModel = url,
        modifier = modifier,
        requestBuilder = Glide.with(LocalView.current).asDrawable(),
        contentDescription = "Recipe image"
    )
}

@Composable
private fun RecipeImagePlaceholder(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.BottomCenter) {
        // The shared modifier is applied again here, so the icon gets its own size, clip and
        // background, then is inset by large spacing.
        Image(
            painter = painterResource(id = R.drawable.ic_bowl_40dp),
            contentDescription = "Recipe image",
            modifier = modifier.padding(Spacing.large),
            colorFilter = ColorFilter.tint(Colors.placeholderImage())
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun RecipeImagePreview() {
    ShipTheme {
        // With all defaults this previews the placeholder plus the details button.
        LogRecipeImageSection()
    }
}
