/*
 * Lays out a card header as one row, centered vertically: an underlined title that fills the free
 * width and a right-pointing navigation arrow at the end. It sets no click handling itself, so
 * clicks must come from the caller's layout.
 */
package se.ixdazo.viktklubb.core.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionNavigation

@Composable
fun ClickableCardHeader(
    text: String
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        UnderlinedTitle20(
            text = text,
            modifier = Modifier.weight(1f)
        )
        // Decorative only: a null content description keeps accessibility services from announcing
        // the arrow.
        Icon(
            painter = painterResource(id = R.drawable.ic_nav_arrow_right_24dp),
            contentDescription = null,
            tint = Colors.actionNavigation()
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun ClickableCardHeaderPreview() {
    ClickableCardHeader(text = "Title")
}
