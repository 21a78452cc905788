package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import se.ixdazo.viktklubb.R

// Colors extensions for the accent, action, Android widget, background and badge colours,
// each read from a colour resource.

@Composable
@ReadOnlyComposable
fun Colors.actionIconDefault(): Color =
    colorResource(
        id = R.color.action_icon_default,
    )

/**
 * The Colors receiver is never read. It only scopes these lookups so callers reach them through a
 * Colors value, and the result depends solely on the resource id.
 */
@Composable
@ReadOnlyComposable
fun Colors.actionIconDisabled(): Color =
    colorResource(
        id = R.color.action_icon_disabled,
    )

/**
 * ReadOnlyComposable holds because each body only calls colorResource, which reads the current
 * resources. Adding remember or any other call that writes to the composition would break that
 * contract, and the compiler rejects it.
 */
@Composable
@ReadOnlyComposable
fun Colors.actionIconSecondary(): Color =
    colorResource(
        id = R.color.action_icon_secondary,
    )

/**
 * colorResource resolves against the current configuration on every call, with no caching here.
 * After a night-mode or other qualifier change, the next recomposition gets the matching variant.
 */
@Composable
@ReadOnlyComposable
fun Colors.actionIconTertiary(): Color =
    colorResource(
        id = R.color.action_icon_tertiary,
    )

@Composable
@ReadOnlyComposable
fun Colors.actionNavigation(): Color =
    colorResource(
        id = R.color.action_navigation,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentCheck(): Color =
    colorResource(
        id = R.color.accent_check,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentDefault(): Color =
    colorResource(
        id = R.color.accent_default,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentIcon(): Color =
    colorResource(
        id = R.color.accent_icon,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentFeedbackNegative(): Color =
    colorResource(
        id = R.color.accent_feedback_negative,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentFeedbackPositive(): Color =
    colorResource(
        id = R.color.accent_feedback_positive,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentGettingStartedIcon(): Color =
    colorResource(
        id = R.color.accent_getting_started_icon,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentGettingStartedIconBackground(): Color =
    colorResource(
        id = R.color.accent_getting_started_icon_background,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentPartialGoalAchieved(): Color =
    colorResource(
        id = R.color.accent_partial_goal_achieved,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentPartialGoalOngoing(): Color =
    colorResource(
        id = R.color.accent_partial_goal_ongoing,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentPartialGoalRemaining(): Color =
    colorResource(
        id = R.color.accent_partial_goal_remaining,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentProgressIndicator(): Color =
    colorResource(
        id = R.color.accent_progress_indicator,
    )

@Composable
@ReadOnlyComposable
fun Colors.accentLog(): Color =
    colorResource(
        id = R.color.accent_log,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidPopupAccent(): Color =
    colorResource(
        id = R.color.android_popup_accent,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidSwitchThumbChecked(): Color =
    colorResource(
        id = R.color.android_switch_thumb_checked,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidSwitchThumbDefault(): Color =
    colorResource(
        id = R.color.android_switch_thumb_default,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidSwitchTrackChecked(): Color =
    colorResource(
        id = R.color.android_switch_track_checked,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidSwitchTrackDefault(): Color =
    colorResource(
        id = R.color.android_switch_track_default,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidTopTabBackgroundPressed(): Color =
    colorResource(
        id = R.color.android_top_tab_background_pressed,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidTopTabContentsDefault(): Color =
    colorResource(
        id = R.color.android_top_tab_contents_default,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidTopTabContentsSelected(): Color =
    colorResource(
        id = R.color.android_top_tab_contents_selected,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidTopTabUnderlineDefault(): Color =
    colorResource(
        id = R.color.android_top_tab_underline_default,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidTopTabUnderlineSelected(): Color =
    colorResource(
        id = R.color.android_top_tab_underline_selected,
    )

@Composable
@ReadOnlyComposable
fun Colors.androidTutorialHintBackground(): Color =
    colorResource(
        id = R.color.android_tutorial_hint_background,
    )

@Composable
@ReadOnlyComposable
fun Colors.appsDividerDefault(): Color =
    colorResource(
        id = R.color.apps_divider_default,
    )

@Composable
@ReadOnlyComposable
fun Colors.appsDividerMedium(): Color =
    colorResource(
        id = R.color.apps_divider_medium,
    )

/**
 * Like every lookup in this file, this must run inside composition. Because it is marked
 * Composable, calling it from ordinary code fails to compile.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundColorDefault(): Color =
    colorResource(
        id = R.color.background_color_default,
    )

@Composable
@ReadOnlyComposable
fun Colors.backgroundLightSolid(): Color =
    colorResource(
        id = R.color.background_light_solid,
    )

@Composable
@ReadOnlyComposable
fun Colors.backgroundLightTranslucent(): Color =
    colorResource(
        id = R.color.background_light_translucent,
    )

/**
 * A renamed or removed R.color entry fails the build at the matching id reference here, not at
 * runtime.
 */
@Composable
@ReadOnlyComposable
fun Colors.badgeAccent(): Color =
    colorResource(
        id = R.color.badge_accent,
    )

@Composable
@ReadOnlyComposable
fun Colors.badgeText(): Color =
    colorResource(
        id = R.color.badge_text,
    )
