/*
 * Previews SmallRatingBar inside ShipTheme at 360 dp with a rating of 4.5, a second non-whole
 * value beside the 3.2 preview.
 */
package se.ixdazo.viktklubb.core.compose.components.searchresults

import se.ixdazo.viktklubb.core.compose.theme.ShipTheme

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(widthDp = 360, showBackground = true, showSystemUi = true)
@Composable
private fun SmallRatingBarPreview2() {
    ShipTheme {
        SmallRatingBar(rating = 4.5f)
    }
}
