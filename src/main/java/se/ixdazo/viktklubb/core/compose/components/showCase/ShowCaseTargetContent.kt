/*
 * Renders the text inside a showcase highlight. It shows an optional title above a description,
 * both white at 80% opacity, stacked top-left in a column padded 20dp on the left and top and 10dp
 * on the right.
 */
package se.ixdazo.viktklubb.core.compose.components.showCase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.coreWhite
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

@Composable
fun ShowCaseTargetContent(
    title: String = "",
    description: String
) {
    Column(
        modifier = Modifier.padding(start = 20.dp, end = 10.dp, top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The default empty title skips this Text entirely, so no blank line or bottom spacing
        // sits above the description.
        if (title.isNotEmpty()) {
            Text(
                text = title,
                style = ThemeTextStyle.Text16Medium(),
                fontSize = 17.sp,
                color = Colors.coreWhite().copy(alpha = 0.8f),
                modifier = Modifier.padding(bottom = Spacing.tiny)
            )
        }

        // The explicit fontSize overrides the size in the shared style, giving 14sp here against
        // the title's 17sp.
        Text(
            text = description,
            style = ThemeTextStyle.Text16Medium(),
            fontSize = 14.sp,
            color = Colors.coreWhite().copy(alpha = 0.8f)
        )
    }
}
