/*
 * Draws a logbook meal card from a MealCardModel. MealCard picks a compact or full layout by
 * screen height and crossfades to new content whenever the model changes, with
 * MealCardContent(screenSize) giving the composable for each model. LoggedContent, EmptyContent
 * and SkippedContent each take a menu slot that defaults to a single text button. The
 * ThreeDotsNavigation wrappers fill that slot with an OverflowMenu instead and always use the
 * large layout. Each wrapper keeps the menu's expanded flag in remembered state and passes it,
 * along with the model's callback, to each click wrapper.
 */
package se.ixdazo.viktklubb.features.logbook

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.OverflowMenu
import se.ixdazo.viktklubb.core.compose.components.OverflowMenuDropdownAction
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TextButton
import se.ixdazo.viktklubb.core.compose.components.Title20
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallBackground
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale

/**
 * A meal of the logbook day in one of its three states: logged, empty or skipped. Tapping the card
 * runs the model's onCardClicked; the three-dots menu holds the state's other actions.
 */
@Composable
fun MealCard(
    model: MealCardModel,
    modifier: Modifier = Modifier
) {
    // Short screens get the compact layout, as on the other screens that size by height.
    val screenSize = when (LocalConfiguration.current.screenHeightDp) {
        in 0..700 -> ScreenSizePreset.SMALL
        else -> ScreenSizePreset.LARGE
    }
    // The whole card is one click target for onCardClicked, in every state.
    Card(
        onClick = model.onCardClicked,
        modifier = modifier,
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(containerColor = Colors.backgroundLightSolid()),
    ) {
        // animateContentSize smooths the height change when new content is taller or shorter,
        // while Crossfade fades the old content out and the new content in.
        Column(modifier = Modifier.animateContentSize()) {
            // Crossfade is keyed on the model itself, so any model that is not equal to the last
            // one runs a fade, not only a change of state.
            Crossfade(model) {
                // The lambda receives the model being drawn, old or new, so the content must come
                // from it rather than from the outer model.
                MealCardContent(screenSize)(it)
            }
        }
    }
}

@Composable
internal fun ThreeDotsNavigationLoggedContent(model: MealCardModel.Logged) {
    // Remembered so the open flag survives recomposition; the same state goes to OverflowMenu and
    // to each click wrapper.
    val expanded = remember { mutableStateOf(false) }
    // Always the large layout, whatever MealCard's screen size.
    LoggedContent(model, ScreenSizePreset.LARGE) {
        OverflowMenu(expandedState = expanded, onMenuExpandToggled = model.onMenuExpandToggled) {
            ScanAction(ThreeDotsLoggedMealScanClick(expanded, model.onScanClicked))
            QuickLogAction(ThreeDotsLoggedMealQuickLogClick(expanded, model.onQuickLogClicked))
            // Of the three menus, only the logged one offers copy.
            OverflowMenuDropdownAction(
                title = stringResource(R.string.screen_title_copy_meal),
                iconResId = R.drawable.ic_copy_24dp,
                onClicked = ThreeDotsLoggedMealCopyClick(expanded, model.onCopyClicked)
            )
        }
    }
}

@Composable
internal fun ThreeDotsNavigationEmptyContent(model: MealCardModel.Empty) {
    val expanded = remember { mutableStateOf(false) }
    EmptyContent(model, ScreenSizePreset.LARGE) {
        OverflowMenu(expandedState = expanded, onMenuExpandToggled = model.onMenuExpandToggled) {
            ScanAction(ThreeDotsEmptyMealScanClick(expanded, model.onScanClicked))
            QuickLogAction(ThreeDotsEmptyMealQuickLogClick(expanded, model.onQuickLogClicked))
            // Of the three menus, only this one offers skip.
            OverflowMenuDropdownAction(
                title = stringResource(R.string.label_meal_card_skip_meal),
                iconResId = R.drawable.ic_skip_24dp,
                onClicked = ThreeDotsEmptyMealSkipClick(expanded, model.onSkipMealClicked)
            )
        }
    }
}

@Composable
internal fun ThreeDotsNavigationSkippedContent(model: MealCardModel.Skipped) {
    val expanded = remember { mutableStateOf(false) }
    SkippedContent(model, ScreenSizePreset.LARGE) {
        OverflowMenu(expandedState = expanded, onMenuExpandToggled = model.onMenuExpandToggled) {
            // A skipped meal's menu starts with a log item wired to onCardClicked, the same
            // callback as tapping the card.
            OverflowMenuDropdownAction(
                title = stringResource(R.string.template_meal_card_log_button),
                iconResId = R.drawable.ic_add_24dp,
                onClicked = ThreeDotsSkippedMealLogClick(expanded, model.onCardClicked)
            )
            ScanAction(ThreeDotsSkippedMealScanClick(expanded, model.onScanClicked))
            QuickLogAction(ThreeDotsSkippedMealQuickLogClick(expanded, model.onQuickLogClicked))
        }
    }
}

/**
 * Shared by all three menus, so scan and quick log look the same in each.
 */
@Composable
private fun ScanAction(onClicked: () -> Unit) = OverflowMenuDropdownAction(
    title = stringResource(R.string.label_meal_card_scan),
    iconResId = R.drawable.ic_scan_black_24dp,
    onClicked = onClicked
)

@Composable
private fun QuickLogAction(onClicked: () -> Unit) = OverflowMenuDropdownAction(
    title = stringResource(R.string.action_quick_log_kcal),
    iconResId = R.drawable.ic_plus_menu_quick_kcal,
    onClicked = onClicked
)

/**
 * Without the three-dots menu the card shows its main action as a button instead.
 */
@Composable
internal fun LoggedContent(
    model: MealCardModel.Logged,
    screenSize: ScreenSizePreset,
    menu: @Composable () -> Unit = {
        TextButton(title = stringResource(R.string.button_title_log_more_into, model.mealName), onClick = model.onLogMoreClicked)
    }
) {
    // The title column takes the spare width through its weight, which leaves the status icon its
    // natural size on the right.
    Column(modifier = Modifier.padding(Spacing.large)) {
        Row(verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier.weight(1f)) {
                UnderlinedTitle20(text = model.mealName)
                SmallSpacingBox()
                Text(text = model.kcalText, style = ThemeTextStyle.Text14Medium())
            }
            LoggedStatusIcon(logged = true)
        }
        SmallSpacingBox()
        // The description is cut at 2 lines on a small screen and 4 otherwise; for example, a
        // screenHeightDp of 640 gives 2. Through the three-dots wrapper it is always 4.
        Text(
            text = model.contentsDescriptionText,
            modifier = Modifier.fillMaxWidth(),
            maxLines = if (screenSize == ScreenSizePreset.SMALL) 2 else 4,
            style = ThemeTextStyle.Text14Medium()
        )
        MenuRow(menu)
    }
}

@Composable
internal fun EmptyContent(
    model: MealCardModel.Empty,
    screenSize: ScreenSizePreset,
    menu: @Composable () -> Unit = {
        TextButton(title = stringResource(R.string.template_meal_card_log_button), onClick = model.onLogMealClicked)
    }
) {
    Column(modifier = Modifier.padding(Spacing.large)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The illustration is left out on short screens and for a meal without one.
            if (model.illustrationResId != 0 && screenSize != ScreenSizePreset.SMALL) {
                // The box is 64 - 64*0.06 = 60.16 dp square and the image 48 - 48*0.06 = 45.12 dp,
                // so the centred image has about 7.5 dp around it.
                Box(
                    modifier = Modifier
                        .size((64.0 - 64.0 * 0.06).dp)
                        .background(Colors.illustrationSmallBackground(), RoundedCornerShape(Dimens.cornerRadius16)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = model.illustrationResId),
                        contentDescription = model.mealName,
                        modifier = Modifier.size((48.0 - 48.0 * 0.06).dp)
                    )
                }
                LargeSpacingBox()
            }
            // The weight makes the text column take the width left between the illustration or
            // card edge and the status icon.
            Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
                Title20(text = model.mealName)
                SmallSpacingBox()
                // In this state the kcal text is upper-cased in the current locale, unlike in the
                // logged and skipped states.
                Text(
                    text = model.kcalText.toUpperCaseCurrentLocale(),
                    color = Colors.textSecondary(),
                    style = ThemeTextStyle.Text14SemiBold()
                )
            }
            LoggedStatusIcon(logged = false)
        }
        MenuRow(menu)
    }
}

@Composable
internal fun SkippedContent(
    model: MealCardModel.Skipped,
    screenSize: ScreenSizePreset,
    menu: @Composable () -> Unit = {
        TextButton(title = stringResource(R.string.label_meal_card_undo_skip), onClick = model.onUndoClicked)
    }
) {
    Column(modifier = Modifier.padding(Spacing.large)) {
        Row(verticalAlignment = Alignment.Top) {
            Column(modifier = Modifier.weight(1f)) {
                Title20(text = model.mealName)
                SmallSpacingBox()
                Text(
                    text = stringResource(R.string.label_you_have_skipped_meal),
                    color = Colors.textSecondary(),
                    style = ThemeTextStyle.Text14Medium()
                )
                // On short screens the kcal line is dropped, leaving only the skipped note.
                if (screenSize != ScreenSizePreset.SMALL) {
                    Text(text = model.kcalText, color = Colors.textSecondary(), style = ThemeTextStyle.Text14Medium())
                }
            }
            LoggedStatusIcon(logged = false)
        }
        // The undo stays on the card next to the menu, so a skip can be taken back in one tap.
        if (model.threeDotsNavigation) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TextButton(title = stringResource(R.string.label_meal_card_undo_skip), iconResId = R.drawable.ic_undo_24dp, onClick = model.onUndoClicked)
                Spacer(modifier = Modifier.weight(1f))
                menu()
            }
        } else {
            // Here the menu slot alone fills the row; with the default slot, that is the plain
            // undo button.
            MenuRow(menu)
        }
    }
}

/**
 * Right-aligns whatever the slot holds across the full card width; the three contents share it.
 */
@Composable
private fun MenuRow(menu: @Composable () -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        menu()
    }
}
