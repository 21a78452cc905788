/*
 * Draws three styles of horizontal rule as Material Dividers, sized from dimension resources and
 * coloured from the theme's Colors. Underline and ThickUnderline share a fixed width and 4dp top
 * padding and differ only in thickness. TabUnderline spans the full width and is the line drawn
 * under UnderlinedTabsButtons.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.androidTopTabUnderlineSelected
import se.ixdazo.viktklubb.core.compose.theme.coreBlack

@Composable
fun Underline(modifier: Modifier = Modifier) {
    // The padding comes before Divider's own height, so the 4dp adds empty space above the line
    // instead of thinning it.
    Divider(
        modifier = modifier
            .width(dimensionResource(R.dimen.underlined_headline_underline_width))
            .padding(top = 4.dp),
        color = Colors.coreBlack(),
        thickness = dimensionResource(R.dimen.underlined_headline_underline_height)
    )
}

@Composable
fun ThickUnderline (modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier
            .width(dimensionResource(R.dimen.underlined_headline_underline_width))
            .padding(top = 4.dp),
        color = Colors.coreBlack(),
        thickness = dimensionResource(R.dimen.underlined_headline_thick_underline_height)
    )
}

/**
 * A caller's own modifier replaces the fillMaxWidth default rather than adding to it, so callers
 * who want full width must include it themselves.
 */
@Composable
fun TabUnderline(
    modifier: Modifier = Modifier.fillMaxWidth()
) {
    Divider(
        modifier = modifier,
        color = Colors.androidTopTabUnderlineSelected(),
        thickness = dimensionResource(R.dimen.underlined_tab_thick_underline_height)
    )
}
