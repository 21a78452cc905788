package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.skydoves.landscapist.glide.GlideImage
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.R

// Shows the recipe image, or a placeholder in previews or when there is no image.
@Composable
private fun LargeRecipeImageSection(
    imageUrl: String?,
    isPreview: Boolean,
) {
    if (isPreview || imageUrl == null) {
        ImagePlaceholder()
    } else {
        LargeRecipeImage(imageUrl)
    }
}

@Composable
private fun LargeRecipeImage(imageUrl: String) {
    // The Glide request is bound to the hosting view, so loads follow that view's lifecycle;
    // images fade in rather than popping.
    val requestBuilder =
        Glide
            .with(LocalView.current)
            .asDrawable()
            .transition(DrawableTransitionOptions.withCrossFade())
    // Height is 144 minus 6 percent, so 144 - 8.64 = 135.36 dp, the same as the placeholder, which
    // keeps layout steady when one replaces the other.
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
    // The background drawable is stretched with FillBounds to fill the whole box, ignoring its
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
        // The icon is tinted white and centred over the background.
        Image(
            painterResource(R.drawable.ic_recipe_placeholder_large),
            colorFilter = ColorFilter.tint(Colors.coreWhite()),
            contentDescription = "Menu recipe placeholder background",
        )
    }
}
