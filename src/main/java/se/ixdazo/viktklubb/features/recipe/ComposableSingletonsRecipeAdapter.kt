/*
 * Supplies a reusable composable lambda that draws an info badge with the own-recipe label text
 * and the filled own icon.
 */
package se.ixdazo.viktklubb.features.recipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.InfoLabelBadge

internal val lambda1: @Composable () -> Unit = {
    InfoLabelBadge(
        text = stringResource(id = R.string.label_own_recipe_badge),
        iconResId = R.drawable.ic_own_filled_16dp,
    )
}
