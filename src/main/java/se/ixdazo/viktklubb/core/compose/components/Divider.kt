/*
 * Wraps the Material Divider in two styles: DefaultDivider uses the theme's default divider color
 * and shared thickness, while SubtleDivider uses the medium divider color at a fixed 1 dp.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.appsDividerDefault
import se.ixdazo.viktklubb.core.compose.theme.appsDividerMedium
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens

/**
 *  Used to divide content.
 */

@Composable
fun DefaultDivider(modifier: Modifier? = null) {
    Divider(
        modifier = modifier ?: Modifier,
        color = Colors.appsDividerDefault(),
        thickness = Dimens.dividerThickness
    )
}

@Composable
fun SubtleDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier,
        color = Colors.appsDividerMedium(),
        thickness = 1.dp
    )
}
