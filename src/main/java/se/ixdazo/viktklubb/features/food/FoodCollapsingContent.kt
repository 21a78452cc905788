/*
 * Builds the collapsible part of the food screen's header: a row of three navigation buttons
 * (weekly menu, recipes, shopping list) drawn over an optional background bitmap.
 * FoodCollapsingContent wraps that row in CollapsingHeaderCollapsibleContent and gives the same
 * headerState to both the container and the collapsingHeaderCollapsible modifier, so one scroll
 * state drives the header. Click callbacks, the screen size preset and the show-case state pass
 * straight down to EntryPointsButtonBar. That bar also registers the first button as an intro
 * show-case target.
 */
package se.ixdazo.viktklubb.features.food

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.BigNavigationButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderCollapsibleContent
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderSnap
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.collapsingHeaderCollapsible
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.lazycolumn.LazyColumnHeaderState
import se.ixdazo.viktklubb.core.compose.components.showCase.IntroShowCaseState
import se.ixdazo.viktklubb.core.compose.components.showCase.introShowCaseTarget
import se.ixdazo.viktklubb.core.compose.theme.ShowCaseStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

/**
 * Declared as a plain Int rather than a Dp, so a caller must convert it, e.g. 120.dp, before using
 * it as a size.
 */
val FOOD_COLLAPSING_CONTENT_HEIGHT_DP = 120

/**
 * The three click callbacks default to no-ops, so a caller that omits one gets a button that does
 * nothing when tapped.
 */
@Composable
fun FoodCollapsingContent(
    headerState: LazyColumnHeaderState,
    snap: CollapsingHeaderSnap? = null,
    onWeeklyMenuClicked: () -> Unit = {},
    onRecipesClicked: () -> Unit = {},
    onShoppingListClicked: () -> Unit = {},
    backgroundBitmap: ImageBitmap?,
    // Resolves the preset for the current screen via the composable in FoodFragment.kt
    screenSizePreset: ScreenSizePreset = se.ixdazo.viktklubb.features.food.ScreenSizePreset(),
    showCaseState: IntroShowCaseState,
    modifier: Modifier = Modifier,
) {
    // Inside the content block, the button bar gets large start and end padding, and a
    // LargeSpacingBox follows it as bottom space. shrinkContentOnScroll = true is passed with the
    // shared headerState, and navigationBarsPadding sits before that modifier in the chain.
    CollapsingHeaderCollapsibleContent(
        bitmap = backgroundBitmap,
        headerState = headerState,
        snap = snap,
        modifier =
            modifier
                .navigationBarsPadding()
                .collapsingHeaderCollapsible(headerState = headerState, shrinkContentOnScroll = true),
        content = {
            EntryPointsButtonBar(
                screenSizePreset,
                onWeeklyMenuClicked,
                onRecipesClicked,
                onShoppingListClicked,
                showCaseState,
                modifier = Modifier.padding(start = Spacing.large, end = Spacing.large),
            )
            LargeSpacingBox()
        },
    )
}

/**
 * Shares its callback defaults with FoodCollapsingContent, which always passes all three callbacks
 * by position.
 */
@Composable
private fun EntryPointsButtonBar(
    screenSizePreset: ScreenSizePreset,
    onWeeklyMenuClicked: () -> Unit = {},
    onRecipesClicked: () -> Unit = {},
    onShoppingListClicked: () -> Unit = {},
    showCaseState: IntroShowCaseState,
    modifier: Modifier = Modifier,
) {
    // Each button has weight(1f), so the row width left after the two SmallSpacingBox gaps splits
    // evenly. For example, a width W minus both gaps gives each button one third.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
        modifier = modifier.fillMaxWidth().padding(bottom = Spacing.large),
    ) {
        // This is the only show-case target in the row. onWeeklyMenuClicked goes to
        // introShowCaseTarget and to onClicked. The target's content is a full-width Text with
        // large padding.
        BigNavigationButton(
            title = stringResource(R.string.label_button_weekly_menu),
            iconResId = R.drawable.ic_entry_point_weekly_menu,
            screenSizePreset = screenSizePreset,
            modifier =
                Modifier
                    .weight(1f)
                    .introShowCaseTarget(
                        showCaseState,
                        0,
                        style = ShowCaseStyle(),
                        onWeeklyMenuClicked,
                        content = {Text(
                            text = "Hej VIKTKLUBBARE!\n Denna guide kommer att visa dig hur din app fungerar under dina 6 första veckor",
                            style = MaterialTheme.typography.titleMedium,
                            textAlign = TextAlign.Left,
                            modifier = Modifier.padding(Spacing.large).fillMaxWidth()
                        )}
                    ),
            onClicked = onWeeklyMenuClicked,
        )
        SmallSpacingBox()
        // Unlike the first button, this one has no show-case target and only wires its click to
        // onRecipesClicked.
        BigNavigationButton(
            title = stringResource(R.string.label_button_recipes),
            iconResId = R.drawable.ic_entry_point_recipes,
            screenSizePreset = screenSizePreset,
            modifier = Modifier.weight(1f),
            onClicked = onRecipesClicked,
        )
        // The second gap keeps the spacing symmetric before the last button.
        SmallSpacingBox()
        // Last in the row. It is placed the same way as the recipes button and its click goes to
        // onShoppingListClicked.
        BigNavigationButton(
            title = stringResource(R.string.label_button_shopping_list),
            iconResId = R.drawable.ic_entry_point_shopping_list,
            screenSizePreset = screenSizePreset,
            modifier = Modifier.weight(1f),
            onClicked = onShoppingListClicked,
        )
    }
}
