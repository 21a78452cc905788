/*
 * Renders the centered heading block for the top logged food screen: a title and a header message,
 * both read from string resources, stacked with a small spacing box between them inside a padded,
 * full-width column.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun TiitleSection() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Spacing.large,
                top = Spacing.XL,
                end = Spacing.large,
                bottom = Spacing.XL,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each text fills the column width so that TextAlign.Center centers it in the padded area;
        // without fillMaxWidth, the column's Alignment.Start would push the text to the left edge.
        Text(
            text = stringResource(R.string.screen_title_top_logged_food),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Title25()
        )

        // Keeps a small vertical gap between the title and the message.
        SmallSpacingBox()

        Text(
            text = stringResource(R.string.label_top_logged_food_header_message),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = ThemeTextStyle.Text16Medium()
        )
    }
}
