/*
 * Draws a menu section on a translucent light background: a title row with a see-week button, then
 * either the day's food items separated by dividers or, on a fasting day, a block of guidance text
 * with three tappable links. The composables hold no state of their own; every tap is forwarded to
 * a lambda supplied by the caller, and item taps pass along the tapped model. On fasting days the
 * guidance block replaces the food list entirely. The preview renders only the fasting block
 * inside the app theme.
 */
package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title20WithButton
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemComposable
import se.ixdazo.viktklubb.core.compose.components.searchresults.FoodItemUiModel
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.corePrimary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Every callback defaults to a no-op and fastingDay defaults to false, so a caller can pass just
 * the list and get a plain, non-interactive menu.
 */
@Composable
fun MenuFoodSection(
    uiModels: List<FoodItemUiModel>,
    fastingDay: Boolean = false,
    onItemClicked: (FoodItemUiModel) -> Unit = {},
    onLogClicked: (FoodItemUiModel) -> Unit = {},
    onUnLogClicked: (FoodItemUiModel) -> Unit = {},
    onSeeWeekClicked: () -> Unit = {},
    onReadMoreAboutDietClicked: () -> Unit = {},
    onBrowseHandpickedRecipesClicked: () -> Unit = {},
    onBrowseSnacksClicked: () -> Unit = {},
) {
    Box(
        modifier = Modifier.background(color = Colors.backgroundLightTranslucent())
    ) {
        // End padding is left out on purpose so rows can reach the right edge; the title adds its
        // own end padding and each divider row reserves the same gap with a trailing spacer.
        Column (
            modifier = Modifier.padding(
                start = Spacing.large,
                top = Spacing.large,
                bottom = Spacing.large
            )
        ) {
            Title20WithButton(
                stringResource(id = R.string.button_title_show_menu_plan),
                stringResource(id = R.string.label_button_see_week),
                onSeeWeekClicked,
                modifier = Modifier.padding(end = Spacing.large)
            )
        // When fastingDay is true, uiModels is never read, even if it holds items; when false and
        // the list is empty, only the title row appears.
        if (!fastingDay) {
            // A divider is drawn only before items after the first, so three items get two
            // dividers, with none above the first or below the last.
            uiModels.forEachIndexed { index, uiModel ->
                if (index > 0) {
                    Row {
                        // Weight 1 lets the divider take whatever width remains after the fixed
                        // Spacing.large spacer, so its right end lines up with the title's end
                        // padding.
                        SubtleDivider(modifier = Modifier.weight(1f))
                        Spacer(modifier = Modifier.width(Spacing.large))
                    }
                }
                // Each wrapper lambda captures the current uiModel, which is how the caller learns
                // which row was tapped.
                FoodItemComposable(
                    uiModel = uiModel,
                    onLogClicked = { onLogClicked(uiModel) },
                    onUnLogClicked = { onUnLogClicked(uiModel) },
                    onMealClicked = { onItemClicked(uiModel) }
                )
            }
        } else {
            FastingDayInfo(
                onReadMoreAboutDietClicked = onReadMoreAboutDietClicked,
                onBrowseHandpickedRecipesClicked = onBrowseHandpickedRecipesClicked,
                onBrowseSnacksClicked = onBrowseSnacksClicked,
            )
        }
        }
    }

}

/**
 * Lays out three header and link pairs, with LargeSpacingBox between groups; the links are
 * ordinary Text in the primary colour, made tappable with clickable rather than by using a button.
 */
@Composable
private fun FastingDayInfo(
    onReadMoreAboutDietClicked: () -> Unit = {},
    onBrowseHandpickedRecipesClicked: () -> Unit = {},
    onBrowseSnacksClicked: () -> Unit = {}
) {
    Column {
        Text(
            stringResource(id = R.string.label_fasting_day_suggestion_information),
            style = ThemeTextStyle.Text14Medium()
        )
        LargeSpacingBox()
        Text(
            stringResource(id = R.string.label_fasting_day_suggestion_tips_header),
            style = ThemeTextStyle.Text14SemiBold()
        )
        Text(
            text = stringResource(id = R.string.button_title_fasting_day_suggestion_tips),
            style = ThemeTextStyle.Text14Medium(),
            color = Colors.corePrimary(),
            modifier = Modifier.clickable(onClick = onReadMoreAboutDietClicked)
        )
        LargeSpacingBox()
        Text(
            stringResource(id = R.string.label_fasting_day_suggestion_handpicked_header),
            style = ThemeTextStyle.Text14SemiBold()
        )
        Text(
            text = stringResource(id = R.string.button_title_fasting_day_suggestion_handpicked),
            style = ThemeTextStyle.Text14Medium(),
            color = Colors.corePrimary(),
            modifier = Modifier.clickable(onClick = onBrowseHandpickedRecipesClicked)
        )
        LargeSpacingBox()
        Text(
            stringResource(id = R.string.label_fasting_day_suggestion_snacks_tips_header),
            style = ThemeTextStyle.Text14SemiBold()
        )
        Text(
            text = stringResource(id = R.string.button_title_fasting_day_suggestion_snacks),
            style = ThemeTextStyle.Text14Medium(),
            color = Colors.corePrimary(),
            modifier = Modifier.clickable(onClick = onBrowseSnacksClicked)
        )
    }
}

/**
 * Passes empty lambdas, so the links in the preview respond to taps without doing anything.
 */
@Preview(showBackground = true)
@Composable
private fun FastingDayInfoPreview() {
    ShipTheme {
        FastingDayInfo(
            onReadMoreAboutDietClicked = {},
            onBrowseHandpickedRecipesClicked = {},
            onBrowseSnacksClicked = {},
        )
    }
}
