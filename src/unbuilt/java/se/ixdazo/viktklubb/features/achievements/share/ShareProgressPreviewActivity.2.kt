package se.ixdazo.viktklubb.features.achievements.share

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun ShareProgressPreviewContent(
    shareBadgeBitmap: Bitmap? = null,
    shareButtonTitle: String,
    downloadButtonTitle: String,
    onNavigationActionClicked: () -> Unit = {},
    onShareClicked: () -> Unit = {},
    onDownloadClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(color = Colors.backgroundLightSolid())
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopNavBar(
            title = stringResource(R.string.screen_title_share_preview),
            navigationIcon = painterResource(R.drawable.ic_close_24dp),
            navigationAction = onNavigationActionClicked,
        )

        // These two equal weights split the leftover height, keeping the preview centred between
        // the nav bar and the buttons.
        Spacer(Modifier.weight(1f))

        BitmapSection(bitmap = shareBadgeBitmap)

        Spacer(Modifier.weight(1f))

        Column(
            Modifier
                .padding(all = Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrimaryButton(
                shareButtonTitle,
                onClick = onShareClicked,
            )
            LargeSpacingBox()

            PrimaryButton(
                downloadButtonTitle,
                onClick = onDownloadClicked,
            )
        }
    }
}

@Composable
fun BitmapSection(bitmap: Bitmap?) {
    // The base width depends on screen height, not width: under 720dp uses 380.
    val baseScreenWidth = if (isMediumScreen()) 380.0 else 414.0
    // Box height is 94% of the base width, in dp: 414 gives 389.16dp, and 380 gives 357.2dp on
    // shorter screens.
    val baseBoxHeight = (baseScreenWidth - baseScreenWidth * 0.06).dp

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .height(baseBoxHeight)
    ) {
        // With no bitmap the box stays empty but keeps its fixed height, so the buttons do not
        // move once the bitmap arrives.
        if (bitmap != null) {
            // Keyed on the bitmap instance, so the painter is rebuilt only when a different bitmap
            // is passed, not on every recomposition.
            val photoMapped = remember(bitmap) {
                BitmapPainter(
                    bitmap.asImageBitmap(),
                    filterQuality = FilterQuality.High
                )
            }
            // FillWidth scales the image to the box width while keeping its aspect ratio.
            Image(
                painter = photoMapped,
                contentDescription = "Shared image preview",
                contentScale = ContentScale.FillWidth,
            )

        }
    }
}

/**
 * No bitmap is passed, so the preview shows an empty image area.
 */
@Composable
private fun ShareProgressPreviewPreview() {
    TransparentViewRoot {
        ShareProgressPreviewContent(
            shareButtonTitle = "Share",
            downloadButtonTitle = "Download",
        )
    }
}

// Screens shorter than 720dp use the smaller preview size
@Composable
private fun isMediumScreen(): Boolean = LocalConfiguration.current.screenHeightDp < 720
