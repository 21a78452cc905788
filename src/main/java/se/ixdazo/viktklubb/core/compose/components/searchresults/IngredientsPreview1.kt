/*
 * Shows the remove icon alone at 24 dp with the tertiary action icon tint inside ShipTheme, so its
 * size and colour can be checked in the preview pane without any ingredient row around it.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.actionIconTertiary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun IngredientsPreview1() {
    ShipTheme {
        // The content description is the text accessibility services read out for this icon.
        Icon(
            painter = painterResource(R.drawable.ic_remove_24dp),
            modifier = Modifier.size(Dimens.size24),
            tint = Colors.actionIconTertiary(),
            contentDescription = "Delete ingredient",
        )
    }
}
