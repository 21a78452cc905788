/*
 * Stacks a small illustration, title and body text in a horizontally centered column, where one
 * isCompact flag sets the sizing of both the illustration and the body text. The previews render
 * the default layout in light and dark themes and the compact layout on a wide device spec.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewLightDark
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

@Composable
fun IconifiedTextGroup(
    @DrawableRes illustrationResId: Int,
    title: String,
    text: String,
    isCompact: Boolean = false,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // isCompact is forwarded here and also picks the body style below, so the illustration and
        // the text shrink together.
        SmallIllustration(illustrationResId = illustrationResId, isCompact = isCompact)
        SmallSpacingBox()
        Text(
            text = title,
            style = ThemeTextStyle.Title18(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // A tiny gap keeps the title closer to its body text than to the illustration above it.
        TinySpacingBox()
        Text(
            text = text,
            style = when (isCompact) {
                true -> ThemeTextStyle.Text14Regular()
                false -> ThemeTextStyle.Text16Regular()
            },
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * PreviewLightDark renders this preview twice, once in the light theme and once in the dark theme,
 * and ShipTheme supplies the theme the text styles are drawn in.
 */
@PreviewLightDark
@Composable
private fun IconifiedTextGroupDefaultPreview() {
    ShipTheme {
        IconifiedTextGroup(
            illustrationResId = R.drawable.ic_put_in_bank_40dp,
            title = "Sparade medlemspeng",
            text = "Då du utmanar dina vänner och slår in i deras bank synas deras medlemspeng här.",
        )
    }
}

/**
 * The custom device spec is 720dp wide and 1000dp tall at 320 dpi, and this preview is the only
 * one that sets isCompact to true.
 */
@Preview(device = "spec:width=720dp,height=1000dp,dpi=320")
@Composable
private fun IconifiedTextGroupCompactPreview() {
    ShipTheme {
        IconifiedTextGroup(
            illustrationResId = R.drawable.ic_put_in_bank_40dp,
            title = "Sparade medlemspeng",
            text = "Då du utmanar dina vänner och slår in i deras bank synas deras medlemspeng här.",
            isCompact = true,
        )
    }
}
