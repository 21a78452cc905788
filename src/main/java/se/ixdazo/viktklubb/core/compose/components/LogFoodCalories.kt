/*
 * Shows a semibold calorie caption followed by the given kcal text in a large title style, as two
 * sibling Texts that the caller's parent lays out.
 */
package se.ixdazo.viktklubb.core.compose.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

@Composable
fun LogFoodCalories(kcalText: String) {
    Text(stringResource(R.string.label_log_recipe_calories), style = ThemeTextStyle.Text14SemiBold())
    Text(kcalText, style = ThemeTextStyle.Title35())
}
