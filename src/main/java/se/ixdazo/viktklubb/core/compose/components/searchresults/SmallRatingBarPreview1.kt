/*
 * Previews SmallRatingBar inside ShipTheme at 360 dp with a rating of 3.2, a value that falls
 * between whole numbers.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun SmallRatingBarPreview1() {
    ShipTheme {
        SmallRatingBar(rating = 3.2f)
    }
}
