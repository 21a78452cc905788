/*
 * Renders one article as a clickable column: a rounded image card on top, then a title and a
 * description, with an optional divider below. The card height is decided first, and the whole
 * column forwards taps to the caller's callback.
 */
package se.ixdazo.viktklubb.features.articles.article

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.skydoves.landscapist.glide.GlideImage
import se.ixdazo.viktklubb.core.compose.components.DefaultDivider
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.annotatedStringFromHtml

@Composable
fun ArticleCell(
    onArticleClicked: () -> Unit,
    imageHeight: Int,
    imageUrl: String?,
    title: String,
    descriptionText: String,
    showBottomDivider: Boolean = false,
    modifier: Modifier = Modifier
) {
    // Dp height for the card: with an image, imageHeight is read as pixels and converted with the
    // current density, so 600 at density 2.0 gives 300.dp. Without an image it is a fixed 200.dp
    // and imageHeight is ignored.
    val imageModifier = if (imageUrl != null) {
        with(LocalDensity.current) { imageHeight.toDp() }
    } else {
        200.dp
    }

    // Padding is applied before clickable, so the bottom spacing lies outside the tappable area.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .padding(bottom = Spacing.large)
            .clickable { onArticleClicked() }
    ) {
        // The card keeps its height even when there is no image, which leaves an empty rounded
        // placeholder.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageModifier),
            shape = RoundedCornerShape(Dimens.imageCardCornerRadius),
            elevation = Dimens.cardZeroElevation
        ) {

            imageUrl?.run {

                // The Glide request is tied to the current view and fades the drawable in once it
                // has loaded.
                GlideImage(
                    imageModel = imageUrl,
                    modifier = Modifier.fillMaxSize(),
                    requestBuilder = (
                            Glide.with(LocalView.current)
                                .asDrawable()
                                .transition(DrawableTransitionOptions.withCrossFade())
                            )
                )
            }
        }
        // The title and the description both go through annotatedStringFromHtml before they are
        // displayed.
        Text(
            text = title.annotatedStringFromHtml(),
            modifier = Modifier.padding(
                start = Spacing.small,
                top = Spacing.large,
                end = Spacing.small,
                bottom = Spacing.small
            ),
            style = ThemeTextStyle.Title18()
        )
        Text(
            text = descriptionText.annotatedStringFromHtml(),
            modifier = Modifier.padding(
                start = Spacing.small, end = Spacing.small
            ),
            style = ThemeTextStyle.Text14Medium()
        )
        // The divider is off by default, so each caller turns it on per cell.
        if (showBottomDivider) {
            DefaultDivider(
                modifier = Modifier
                    .padding(top = Spacing.large)
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ArticleCellPreview() {
    // A null imageUrl exercises the placeholder path, so the 600 height has no effect here.
    ArticleCell(
        onArticleClicked = {},
        imageHeight = 600,
        imageUrl = null,
        title = "Title!!!",
        descriptionText = "jwkfnkjenvekjsvb ejbvlejvnksev rvrevds",
        showBottomDivider = true
    )
}
