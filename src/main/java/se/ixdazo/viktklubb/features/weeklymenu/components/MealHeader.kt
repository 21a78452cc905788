/*
 * Draws one meal's header as a single vertically centered row: the localized category name and a
 * muted calorie text on the left, then a weighted spacer that pushes an optional switch button and
 * an optional log button to the right end. The log button goes through a private helper that
 * inverts the meal's whole-group logged flag and passes the result to the caller's callback.
 */
package se.ixdazo.viktklubb.features.weeklymenu.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.Headline7
import se.ixdazo.viktklubb.core.compose.components.LogButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.toLocalizedName
import se.ixdazo.viktklubb.features.weeklymenu.model.DailyMenuMealUiModel

@Composable
fun MealHeader(
    meal: DailyMenuMealUiModel,
    kcalText: String,
    showSwitchButton: Boolean,
    onChangeEntireMealLoggedState: ((DailyMenuMealUiModel, Boolean) -> Unit)?,
    onSwitchClicked: () -> Unit = {},
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Headline7(
            text = meal.category.toLocalizedName(),
        )
        SmallSpacingBox()
        // The start padding is added to the gap left by SmallSpacingBox, so the calorie text sits
        // slightly further from the category name.
        Headline7(
            text = kcalText,
            color = Colors.textSecondary(),
            modifier = Modifier.padding(start = Spacing.tiny),
        )
        // Align items in row start and end respectively.
        Spacer(modifier = Modifier.weight(1f))
        if (showSwitchButton) {
            SecondaryButton(
                title = stringResource(id = R.string.label_button_switch),
                onClick = onSwitchClicked,
                iconResId = R.drawable.ic_switch_replace_16dp,
            )
        }

        // Passing null for the callback hides the log button, so the same header can be shown
        // without any logging.
        onChangeEntireMealLoggedState?.let {
            LogMealButton(
                meal = meal,
                onChangeEntireMealLoggedState = onChangeEntireMealLoggedState,
            )
        }
    }
}

@Composable
private fun LogMealButton(
    meal: DailyMenuMealUiModel,
    onChangeEntireMealLoggedState: (DailyMenuMealUiModel, Boolean) -> Unit,
) {
    // The requested state is the negation of the current flag, so a logged meal asks for false and
    // an unlogged one for true. The button keeps showing the old state until the caller supplies a
    // meal with an updated flag.
    LogButton(
        isLogged = meal.isEntireSelectedGroupLogged,
        onClick = { onChangeEntireMealLoggedState(meal, !meal.isEntireSelectedGroupLogged) },
    )
}
