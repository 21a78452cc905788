/*
 * Holds the title of the macronutrient-editing dialog as a ready composable lambda: a Text showing
 * the resource string in the theme's Title20 style.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

internal val editMacronutrientsDialogTitle: @Composable () -> Unit = { Text(
    text = stringResource(R.string.popup_title_edit_nutritions),
    style = ThemeTextStyle.Title20(),
)}
