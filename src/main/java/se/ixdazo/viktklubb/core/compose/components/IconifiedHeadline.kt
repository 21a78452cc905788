/*
 * Stacks a large illustration, a small gap and a full-width centered title in the Title20 style in
 * a top-aligned column centered horizontally, with a design-time preview using a sample drawable.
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
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

@Composable
fun IconifiedTitle20(
    @DrawableRes illustrationResId: Int,
    title: String,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LargeIllustration(illustrationResId = illustrationResId)
        SmallSpacingBox()
        // Filling the column width lets TextAlign.Center center each wrapped line of a long title
        // across the whole width, not just within the text's own box.
        Text(
            text = title,
            style = ThemeTextStyle.Title20(),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun IconifiedTitle20Preview() {
    IconifiedTitle20(
        illustrationResId = R.drawable.ic_food_40dp,
        title = "Headline",
    )
}
