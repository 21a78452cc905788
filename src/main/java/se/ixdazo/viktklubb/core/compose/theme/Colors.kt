/*
 * Exposes the app's named colour palette to Jetpack Compose as extension functions on the empty
 * Colors object, and each getter looks up one Android colour resource through colorResource and
 * returns it as a Compose Color. The object holds no state and only gives the getters a common
 * receiver, so call sites read as Colors.textPrimary(). Every getter is composable, so it can only
 * be called during composition. Its value comes from the current context's resources, which means
 * any configuration-qualified resource values apply without code changes. Some blocks also carry
 * @ReadOnlyComposable, which changes only the code the compiler generates; callers see the same
 * Color either way, and no getter depends on another or on call order.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import se.ixdazo.viktklubb.R

/** The receiver that scopes the theme's colour getters below, e.g. `Colors.textPrimary()`. */
object Colors

// Colors extensions for the accent, action, Android widget, background and badge colours,
// each read from a colour resource.

@Composable
@ReadOnlyComposable
fun Colors.actionIconDefault(): Color =
    colorResource(
        id = R.color.action_icon_default,
    )

@Composable
@ReadOnlyComposable
fun Colors.actionIconDisabled(): Color =
    colorResource(
        id = R.color.action_icon_disabled,
    )

/**
 * Nothing in this file caches a colour that has been looked up, and each call goes back to the
 * context's resources. A composable that reads the same colour many times in one pass can keep it
 * in a local val instead.
 */
@Composable
@ReadOnlyComposable
fun Colors.actionIconSecondary(): Color =
    colorResource(
        id = R.color.action_icon_secondary,
    )

/**
 * Secondary and tertiary are separate resource entries, not shades computed from
 * actionIconDefault. Changing the default colour leaves these two untouched unless their resource
 * values are edited too.
 */
@Composable
@ReadOnlyComposable
fun Colors.actionIconTertiary(): Color =
    colorResource(
        id = R.color.action_icon_tertiary,
    )

/**
 * The id comes from the generated R class, so removing or renaming action_navigation in the colour
 * resources breaks the build at this getter instead of failing when a screen is drawn.
 */
@Composable
@ReadOnlyComposable
fun Colors.actionNavigation(): Color =
    colorResource(
        id = R.color.action_navigation,
    )

/**
 * Each getter name mirrors its resource name in camelCase, so accentCheck maps to
 * R.color.accent_check. A new getter is added by defining the resource first and then mirroring
 * its name here.
 */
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

/**
 * Negative and positive feedback come from two getters rather than from one function taking a
 * flag. The code that decides the outcome calls the matching getter, and this file holds no logic
 * for that choice.
 */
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

/**
 * The getting-started icon and its background are resolved independently, so any contrast between
 * them rests only on the two resource values.
 */
@Composable
@ReadOnlyComposable
fun Colors.accentGettingStartedIconBackground(): Color =
    colorResource(
        id = R.color.accent_getting_started_icon_background,
    )

/**
 * Achieved, ongoing and remaining are three distinct lookups. These getters take no arguments, so
 * turning a goal's progress into one of these states happens outside them.
 */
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

/**
 * accentProgressIndicator is separate from the progressBar getters further down, which read their
 * own progress_bar_ resources. Editing one of these resources does not affect the others.
 */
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

/**
 * The android prefix is only part of the name and the resource id. Nothing in these getters checks
 * the platform, and they resolve through colorResource the same way as every other getter here.
 */
@Composable
@ReadOnlyComposable
fun Colors.androidPopupAccent(): Color =
    colorResource(
        id = R.color.android_popup_accent,
    )

/**
 * Switch colours are split by part and by state: the thumb and the track each have a checked and a
 * default resource. The two switch states therefore take four lookups in all.
 */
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

/**
 * Top-tab contents and underline each come in default and selected variants, while the pressed
 * state has only a background getter. The caller assembles a tab's look from several of these
 * getters.
 */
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

/**
 * This getter reads android_tutorial_hint_background. tutorialHintBackground and
 * iOSTutorialHintBackground further down read their own ids, so the three colours can differ and
 * are edited separately.
 */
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

/**
 * The default and medium dividers are two separate resources, and medium is not derived from
 * default in code.
 */
@Composable
@ReadOnlyComposable
fun Colors.appsDividerMedium(): Color =
    colorResource(
        id = R.color.apps_divider_medium,
    )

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

/**
 * colorResource keeps the alpha channel of the resource value. A resource defined with partial
 * opacity therefore comes back as a Color with alpha below 1, with no extra call needed here.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundLightTranslucent(): Color =
    colorResource(
        id = R.color.background_light_translucent,
    )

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

// Top-level colour accessors for the theme. Each function reads one colour resource
// for a navigation, button or card component.

@Composable
public fun Colors.bottomNavigationAccent(): Color {
    // The block body with return is equivalent to the expression form used elsewhere. public is
    // Kotlin's default visibility, so marking it here changes nothing compared with the unmarked
    // getters.
    return colorResource(R.color.bottom_navigation_accent)
}

@Composable
public fun Colors.bottomNavigationDefault(): Color {
    // Without @ReadOnlyComposable the compiler wraps this call in its own group. The returned
    // Color is the same; only the generated bookkeeping differs.
    return colorResource(R.color.bottom_navigation_default)
}

@Composable
public fun Colors.bottomNavigationDivider(): Color {
    return colorResource(R.color.bottom_navigation_divider)
}

@Composable
public fun Colors.bottomNavigationHovered(): Color {
    // A hovered colour is returned only when asked for, because these getters observe no pointer
    // or interaction state. Switching between the default, accent and hovered colours is up to the
    // composable that tracks hover.
    return colorResource(R.color.bottom_navigation_hovered)
}

@Composable
public fun Colors.buttonCardNavigationContents(): Color {
    // The card button group reads three resources: navigation contents, default background and
    // default border. None of them has a hovered or pressed variant.
    return colorResource(R.color.button_card_navigation_contents)
}

@Composable
public fun Colors.buttonCardBackgroundDefault(): Color {
    return colorResource(R.color.button_card_background_default)
}

@Composable
public fun Colors.buttonCardBorderDefault(): Color {
    return colorResource(R.color.button_card_border_default)
}

@Composable
public fun Colors.buttonIconButtonContents(): Color {
    // Icon-button contents has a single getter here, with no disabled, hovered or pressed
    // counterpart.
    return colorResource(R.color.button_icon_button_contents)
}

@Composable
public fun Colors.buttonIllustratedIllustrationBackground(): Color {
    return colorResource(R.color.button_illustrated_illustration_background)
}

@Composable
public fun Colors.buttonIllustratedIllustrationContents(): Color {
    // The illustrated button's illustration has a background and a contents colour, read
    // separately from resources, so a theme variant needs only resource changes.
    return colorResource(R.color.button_illustrated_illustration_contents)
}

@Composable
public fun Colors.buttonLogIconChecked(): Color {
    // Of the log button getters, only the icon has a checked variant; the log text has a default
    // colour alone.
    return colorResource(R.color.button_log_icon_checked)
}

@Composable
public fun Colors.buttonLogIconDefault(): Color {
    return colorResource(R.color.button_log_icon_default)
}

@Composable
public fun Colors.buttonLogTextDefault(): Color {
    return colorResource(R.color.button_log_text_default)
}

@Composable
public fun Colors.buttonNavigationBackgroundDefault(): Color {
    // The navigation button has four states (default, disabled, hovered, pressed), each with a
    // background getter and a contents getter, making eight lookups, two per state. For example, a
    // pressed button reads buttonNavigationBackgroundPressed and buttonNavigationContentsPressed.
    return colorResource(R.color.button_navigation_background_default)
}

@Composable
public fun Colors.buttonNavigationBackgroundDisabled(): Color {
    return colorResource(R.color.button_navigation_background_disabled)
}

@Composable
public fun Colors.buttonNavigationBackgroundHovered(): Color {
    return colorResource(R.color.button_navigation_background_hovered)
}

@Composable
public fun Colors.buttonNavigationBackgroundPressed(): Color {
    return colorResource(R.color.button_navigation_background_pressed)
}

@Composable
public fun Colors.buttonNavigationContentsDefault(): Color {
    return colorResource(R.color.button_navigation_contents_default)
}

/**
 * Disabled contents are a resource of their own rather than the default colour with reduced alpha,
 * so the disabled look is set entirely in the colour resources.
 */
@Composable
public fun Colors.buttonNavigationContentsDisabled(): Color {
    return colorResource(R.color.button_navigation_contents_disabled)
}

@Composable
public fun Colors.buttonNavigationContentsHovered(): Color {
    return colorResource(R.color.button_navigation_contents_hovered)
}

@Composable
public fun Colors.buttonNavigationContentsPressed(): Color {
    return colorResource(R.color.button_navigation_contents_pressed)
}

/**
 * The primary outline button has background getters only for hovered and pressed, while its border
 * and contents each cover default, disabled, hovered and pressed. That makes ten getters for this
 * variant.
 */
@Composable
public fun Colors.buttonPrimaryOutlineBackgroundHovered(): Color {
    return colorResource(R.color.button_primary_outline_background_hovered)
}

@Composable
public fun Colors.buttonPrimaryOutlineBackgroundPressed(): Color {
    return colorResource(R.color.button_primary_outline_background_pressed)
}

@Composable
public fun Colors.buttonPrimaryOutlineBorderDefault(): Color {
    return colorResource(R.color.button_primary_outline_border_default)
}

@Composable
public fun Colors.buttonPrimaryOutlineBorderDisabled(): Color {
    return colorResource(R.color.button_primary_outline_border_disabled)
}

@Composable
public fun Colors.buttonPrimaryOutlineBorderHovered(): Color {
    return colorResource(R.color.button_primary_outline_border_hovered)
}

@Composable
public fun Colors.buttonPrimaryOutlineBorderPressed(): Color {
    return colorResource(R.color.button_primary_outline_border_pressed)
}

/**
 * The outline contents colours follow the same four states as the outline border. When the caller
 * picks the same state suffix for both, a state change swaps both lookups together.
 */
@Composable
public fun Colors.buttonPrimaryOutlineContentsDefault(): Color {
    return colorResource(R.color.button_primary_outline_contents_default)
}

@Composable
public fun Colors.buttonPrimaryOutlineContentsDisabled(): Color {
    return colorResource(R.color.button_primary_outline_contents_disabled)
}

@Composable
public fun Colors.buttonPrimaryOutlineContentsHovered(): Color {
    return colorResource(R.color.button_primary_outline_contents_hovered)
}

@Composable
public fun Colors.buttonPrimaryOutlineContentsPressed(): Color {
    return colorResource(R.color.button_primary_outline_contents_pressed)
}

@Composable
public fun Colors.buttonPrimaryBackgroundDefault(): Color {
    // Only the default and disabled primary backgrounds are in this block. The hovered and pressed
    // primary backgrounds are defined with the primary contents getters below, and all four share
    // the button_primary_background_ prefix.
    return colorResource(R.color.button_primary_background_default)
}

@Composable
public fun Colors.buttonPrimaryBackgroundDisabled(): Color {
    return colorResource(R.color.button_primary_background_disabled)
}

// Composable colour accessors for buttons, cards, charts and checkboxes, each
// resolving a colour resource.
@Composable
fun Colors.buttonPrimaryContentsPressed(): Color =
    colorResource(R.color.button_primary_contents_pressed)

/**
 * From here on the getters use expression bodies. The result is the same colorResource call as the
 * block bodies above, and the order of declaration has no effect on the lookup.
 */
@Composable
fun Colors.buttonPrimaryContentsHovered(): Color =
    colorResource(R.color.button_primary_contents_hovered)

@Composable
fun Colors.buttonPrimaryContentsDisabled(): Color =
    colorResource(R.color.button_primary_contents_disabled)

@Composable
fun Colors.buttonPrimaryContentsDefault(): Color =
    colorResource(R.color.button_primary_contents_default)

/**
 * The Pressed getter here and the Hovered getter below complete the four primary background states
 * begun by the Default and Disabled getters above.
 */
@Composable
fun Colors.buttonPrimaryBackgroundPressed(): Color =
    colorResource(R.color.button_primary_background_pressed)

@Composable
fun Colors.buttonPrimaryBackgroundHovered(): Color =
    colorResource(R.color.button_primary_background_hovered)

/**
 * The secondary outline button has the same getter set as the primary outline button: hovered and
 * pressed backgrounds, plus border and contents in four states each. Every getter reads a
 * button_secondary_outline_ resource.
 */
@Composable
fun Colors.buttonSecondaryOutlineBackgroundHovered(): Color =
    colorResource(R.color.button_secondary_outline_background_hovered)

@Composable
fun Colors.buttonSecondaryOutlineBackgroundPressed(): Color =
    colorResource(R.color.button_secondary_outline_background_pressed)

@Composable
fun Colors.buttonSecondaryOutlineBorderDefault(): Color =
    colorResource(R.color.button_secondary_outline_border_default)

@Composable
fun Colors.buttonSecondaryOutlineBorderDisabled(): Color =
    colorResource(R.color.button_secondary_outline_border_disabled)

@Composable
fun Colors.buttonSecondaryOutlineBorderHovered(): Color =
    colorResource(R.color.button_secondary_outline_border_hovered)

@Composable
fun Colors.buttonSecondaryOutlineBorderPressed(): Color =
    colorResource(R.color.button_secondary_outline_border_pressed)

@Composable
fun Colors.buttonSecondaryOutlineContentsDefault(): Color =
    colorResource(R.color.button_secondary_outline_contents_default)

@Composable
fun Colors.buttonSecondaryOutlineContentsDisabled(): Color =
    colorResource(R.color.button_secondary_outline_contents_disabled)

@Composable
fun Colors.buttonSecondaryOutlineContentsHovered(): Color =
    colorResource(R.color.button_secondary_outline_contents_hovered)

@Composable
fun Colors.buttonSecondaryOutlineContentsPressed(): Color =
    colorResource(R.color.button_secondary_outline_contents_pressed)

/**
 * Unlike its outline form, the filled secondary button has background and contents in all four
 * states (default, disabled, hovered, pressed), giving eight getters.
 */
@Composable
fun Colors.buttonSecondaryBackgroundDefault(): Color =
    colorResource(R.color.button_secondary_background_default)

@Composable
fun Colors.buttonSecondaryBackgroundDisabled(): Color =
    colorResource(R.color.button_secondary_background_disabled)

@Composable
fun Colors.buttonSecondaryBackgroundHovered(): Color =
    colorResource(R.color.button_secondary_background_hovered)

@Composable
fun Colors.buttonSecondaryBackgroundPressed(): Color =
    colorResource(R.color.button_secondary_background_pressed)

@Composable
fun Colors.buttonSecondaryContentsDefault(): Color =
    colorResource(R.color.button_secondary_contents_default)

@Composable
fun Colors.buttonSecondaryContentsDisabled(): Color =
    colorResource(R.color.button_secondary_contents_disabled)

@Composable
fun Colors.buttonSecondaryContentsHovered(): Color =
    colorResource(R.color.button_secondary_contents_hovered)

@Composable
fun Colors.buttonSecondaryContentsPressed(): Color =
    colorResource(R.color.button_secondary_contents_pressed)

/**
 * This is the only card getter outside the button groups, and it reads a single border colour.
 */
@Composable
fun Colors.cardTransparentStrokedBorder(): Color =
    colorResource(R.color.card_transparent_stroked_border)

/**
 * Chart bar colours come in default, negative, secondary and tertiary. The getters only return the
 * resource; choosing a colour for each bar happens in the caller.
 */
@Composable
fun Colors.chartBarDefault(): Color =
    colorResource(R.color.chart_bar_default)

@Composable
fun Colors.chartBarNegative(): Color =
    colorResource(R.color.chart_bar_negative)

@Composable
fun Colors.chartBarSecondary(): Color =
    colorResource(R.color.chart_bar_secondary)

@Composable
fun Colors.chartBarTertiary(): Color =
    colorResource(R.color.chart_bar_tertiary)

/**
 * Marker background and contents are read separately, so a marker's fill and its text can be
 * themed independently.
 */
@Composable
fun Colors.chartMarkerBackground(): Color =
    colorResource(R.color.chart_marker_background)

@Composable
fun Colors.chartMarkerContents(): Color =
    colorResource(R.color.chart_marker_contents)

/**
 * The checkbox accent has a checked and a default variant. The caller's checked state decides
 * which one is used, not anything read here.
 */
@Composable
fun Colors.checkboxAccentChecked(): Color =
    colorResource(R.color.checkbox_accent_checked)

@Composable
fun Colors.checkboxAccentDefault(): Color =
    colorResource(R.color.checkbox_accent_default)

@Composable
fun Colors.coreBlack(): Color =
    colorResource(R.color.core_black)

// Colour getters from coreGrey through graphBarCarbsBackground. Each one reads a colour resource
// for the Colors receiver.
@Composable
@ReadOnlyComposable
fun Colors.coreGrey(): Color = colorResource(R.color.core_grey)

/**
 * Numbered shades map a trailing digit to its own underscore segment: coreGreyDark1 reads
 * core_grey_dark_1 and coreGreyLight5 reads core_grey_light_5.
 */
@Composable
@ReadOnlyComposable
fun Colors.coreGreyDark1(): Color = colorResource(R.color.core_grey_dark_1)

@Composable
@ReadOnlyComposable
fun Colors.coreGreyLight1(): Color = colorResource(R.color.core_grey_light_1)

@Composable
@ReadOnlyComposable
fun Colors.coreGreyLight2(): Color = colorResource(R.color.core_grey_light_2)

/**
 * The grey light shades run from 1 to 5 as five separate resources. The number orders the names,
 * but nothing in code computes one shade from another.
 */
@Composable
@ReadOnlyComposable
fun Colors.coreGreyLight3(): Color = colorResource(R.color.core_grey_light_3)

@Composable
@ReadOnlyComposable
fun Colors.coreGreyLight4(): Color = colorResource(R.color.core_grey_light_4)

@Composable
@ReadOnlyComposable
fun Colors.coreGreyLight5(): Color = colorResource(R.color.core_grey_light_5)

@Composable
@ReadOnlyComposable
fun Colors.coreLogoGrey(): Color = colorResource(R.color.core_logo_grey)

@Composable
@ReadOnlyComposable
fun Colors.coreOrange(): Color = colorResource(R.color.core_orange)

/**
 * Primary and secondary each have a base getter, one dark shade and three light shades, so each
 * family reads five resources.
 */
@Composable
@ReadOnlyComposable
fun Colors.corePrimary(): Color = colorResource(R.color.core_primary)

@Composable
@ReadOnlyComposable
fun Colors.corePrimaryDark1(): Color = colorResource(R.color.core_primary_dark_1)

@Composable
@ReadOnlyComposable
fun Colors.corePrimaryLight1(): Color = colorResource(R.color.core_primary_light_1)

@Composable
@ReadOnlyComposable
fun Colors.corePrimaryLight2(): Color = colorResource(R.color.core_primary_light_2)

@Composable
@ReadOnlyComposable
fun Colors.corePrimaryLight3(): Color = colorResource(R.color.core_primary_light_3)

@Composable
@ReadOnlyComposable
fun Colors.coreRed(): Color = colorResource(R.color.core_red)

@Composable
@ReadOnlyComposable
fun Colors.coreSalmon(): Color = colorResource(R.color.core_salmon)

@Composable
@ReadOnlyComposable
fun Colors.coreSecondary(): Color = colorResource(R.color.core_secondary)

@Composable
@ReadOnlyComposable
fun Colors.coreSecondaryDark1(): Color = colorResource(R.color.core_secondary_dark_1)

@Composable
@ReadOnlyComposable
fun Colors.coreSecondaryLight1(): Color = colorResource(R.color.core_secondary_light_1)

@Composable
@ReadOnlyComposable
fun Colors.coreSecondaryLight2(): Color = colorResource(R.color.core_secondary_light_2)

@Composable
@ReadOnlyComposable
fun Colors.coreSecondaryLight3(): Color = colorResource(R.color.core_secondary_light_3)

@Composable
@ReadOnlyComposable
fun Colors.coreWhite(): Color = colorResource(R.color.core_white)

/**
 * The dropdown border has a default and an expanded variant, and the dropdown's open state decides
 * which one the caller reads. The background has a single default.
 */
@Composable
@ReadOnlyComposable
fun Colors.dropdownBackgroundDefault(): Color = colorResource(R.color.dropdown_background_default)

@Composable
@ReadOnlyComposable
fun Colors.dropdownBorderDefault(): Color = colorResource(R.color.dropdown_border_default)

@Composable
@ReadOnlyComposable
fun Colors.dropdownBorderExpanded(): Color = colorResource(R.color.dropdown_border_expanded)

@Composable
@ReadOnlyComposable
fun Colors.fastLogAccent(): Color = colorResource(R.color.fast_log_accent)

/**
 * Long getter names wrap the call onto a second line. This is layout only, and the function still
 * reads one resource.
 */
@Composable
@ReadOnlyComposable
fun Colors.fastLogBackgroundCheckedHovered(): Color =
    colorResource(R.color.fast_log_background_checked_hovered)

@Composable
@ReadOnlyComposable
fun Colors.fastLogBackgroundDefaultHovered(): Color =
    colorResource(R.color.fast_log_background_default_hovered)

/**
 * Graph badges come in pointer, recommended and warning kinds, each with a background getter and a
 * content getter, making six lookups in all.
 */
@Composable
@ReadOnlyComposable
fun Colors.graphBadgePointerBackground(): Color = colorResource(R.color.graph_badge_pointer_background)

@Composable
@ReadOnlyComposable
fun Colors.graphBadgePointerContent(): Color = colorResource(R.color.graph_badge_pointer_content)

@Composable
@ReadOnlyComposable
fun Colors.graphBadgeRecommendedBackground(): Color =
    colorResource(R.color.graph_badge_recommended_background)

@Composable
@ReadOnlyComposable
fun Colors.graphBadgeRecommendedContent(): Color =
    colorResource(R.color.graph_badge_recommended_content)

@Composable
@ReadOnlyComposable
fun Colors.graphBadgeWarningBackground(): Color = colorResource(R.color.graph_badge_warning_background)

@Composable
@ReadOnlyComposable
fun Colors.graphBadgeWarningContent(): Color = colorResource(R.color.graph_badge_warning_content)

@Composable
@ReadOnlyComposable
fun Colors.graphBarCarbsBackground(): Color = colorResource(R.color.graph_bar_carbs_background)

/**
 * From here the calls pass the id as the named argument id =. Named and positional arguments make
 * the same colorResource call.
 */
@Composable
fun Colors.graphBarCarbsDefault(): Color = colorResource(id = R.color.graph_bar_carbs_default)

@Composable
fun Colors.graphBarDefault(): Color = colorResource(id = R.color.graph_bar_default)

@Composable
fun Colors.graphBarFatBackground(): Color = colorResource(id = R.color.graph_bar_fat_background)

@Composable
fun Colors.graphBarFatDefault(): Color = colorResource(id = R.color.graph_bar_fat_default)

@Composable
fun Colors.graphBarInactive(): Color = colorResource(id = R.color.graph_bar_inactive)

/**
 * Protein, fat and carbs bars each have a background and a default colour, so a macro bar reads
 * two resources. For protein, these are graphBarProteinBackground and graphBarProteinDefault.
 */
@Composable
fun Colors.graphBarProteinBackground(): Color = colorResource(id = R.color.graph_bar_protein_background)

@Composable
fun Colors.graphBarProteinDefault(): Color = colorResource(id = R.color.graph_bar_protein_default)

/**
 * Calendar graph colours cover two backgrounds, a border, check, inactive, label, percent, star
 * and training. Each reads its own graph_calendar_ resource, with no fallback from one to another.
 */
@Composable
fun Colors.graphCalendarBackgroundPrimary(): Color = colorResource(id = R.color.graph_calendar_background_primary)

@Composable
fun Colors.graphCalendarBackgroundSecondary(): Color = colorResource(id = R.color.graph_calendar_background_secondary)

@Composable
fun Colors.graphCalendarBorder(): Color = colorResource(id = R.color.graph_calendar_border)

@Composable
fun Colors.graphCalendarCheck(): Color = colorResource(id = R.color.graph_calendar_check)

@Composable
fun Colors.graphCalendarInactive(): Color = colorResource(id = R.color.graph_calendar_inactive)

@Composable
fun Colors.graphCalendarLabel(): Color = colorResource(id = R.color.graph_calendar_label)

@Composable
fun Colors.graphCalendarPercent(): Color = colorResource(id = R.color.graph_calendar_percent)

@Composable
fun Colors.graphCalendarStar(): Color = colorResource(id = R.color.graph_calendar_star)

@Composable
fun Colors.graphCalendarTraining(): Color = colorResource(id = R.color.graph_calendar_training)

/**
 * Gradient end and start are plain colours. Any gradient is assembled by the caller, which sets
 * its direction and stops.
 */
@Composable
fun Colors.graphGradientEnd(): Color = colorResource(id = R.color.graph_gradient_end)

@Composable
fun Colors.graphGradientStart(): Color = colorResource(id = R.color.graph_gradient_start)

@Composable
fun Colors.graphLabelCarbs(): Color = colorResource(id = R.color.graph_label_carbs)

/**
 * The label colours cover carbs, fat, protein and a default. They are separate resources from the
 * graphBar and graphLineY colours of the same macro.
 */
@Composable
fun Colors.graphLabelDefault(): Color = colorResource(id = R.color.graph_label_default)

@Composable
fun Colors.graphLabelFat(): Color = colorResource(id = R.color.graph_label_fat)

@Composable
fun Colors.graphLabelProtein(): Color = colorResource(id = R.color.graph_label_protein)

@Composable
fun Colors.graphLineDefault(): Color = colorResource(id = R.color.graph_line_default)

@Composable
fun Colors.graphLineRecommended(): Color = colorResource(id = R.color.graph_line_recommended)

@Composable
fun Colors.graphLineWarning(): Color = colorResource(id = R.color.graph_line_warning)

/**
 * The Y-axis line colours repeat the split into carbs, fat, protein and default, so each macro has
 * a line colour alongside its label colour.
 */
@Composable
fun Colors.graphLineYCarbs(): Color = colorResource(id = R.color.graph_line_y_carbs)

@Composable
fun Colors.graphLineYDefault(): Color = colorResource(id = R.color.graph_line_y_default)

@Composable
fun Colors.graphLineYFat(): Color = colorResource(id = R.color.graph_line_y_fat)

@Composable
fun Colors.graphLineYProtein(): Color = colorResource(id = R.color.graph_line_y_protein)

/**
 * These graph_marker_ resources are distinct from the chart_marker_ resources read by the
 * chartMarker getters above, so the two marker sets can differ.
 */
@Composable
fun Colors.graphMarkerBackground(): Color = colorResource(id = R.color.graph_marker_background)

@Composable
fun Colors.graphMarkerContent(): Color = colorResource(id = R.color.graph_marker_content)

@Composable
fun Colors.graphMarkerLine(): Color = colorResource(id = R.color.graph_marker_line)

@Composable
fun Colors.iconCalendarBackground(): Color = colorResource(id = R.color.icon_calendar_background)

@Composable
fun Colors.iconCalendarContent(): Color = colorResource(id = R.color.icon_calendar_content)

@Composable
fun Colors.iconCheck(): Color = colorResource(id = R.color.icon_check)

/**
 * Result icons come in favorite, generic and own variants. Right after this getter the calls
 * switch from the named id argument to a positional one, with no change in behaviour.
 */
@Composable
fun Colors.iconResultFavorite(): Color = colorResource(id = R.color.icon_result_favorite)

@Composable
fun Colors.iconResultGeneric(): Color = colorResource(R.color.icon_result_generic)

@Composable
fun Colors.iconResultOwn(): Color = colorResource(R.color.icon_result_own)

@Composable
fun Colors.iconStatic(): Color = colorResource(R.color.icon_static)

/**
 * The kcal target icon's background and content are read separately, so each follows its own
 * resource.
 */
@Composable
fun Colors.iconKcalTargetBackground(): Color = colorResource(R.color.icon_kcal_target_background)

@Composable
fun Colors.iconKcalTargetContent(): Color = colorResource(R.color.icon_kcal_target_content)

/**
 * Illustration colours come in inactive, large and small forms, each with a background getter and
 * a content or contents getter spelled as its resource id is.
 */
@Composable
fun Colors.illustrationInactiveBackground(): Color = colorResource(R.color.illustration_inactive_background)

@Composable
fun Colors.illustrationInactiveContent(): Color = colorResource(R.color.illustration_inactive_content)

@Composable
fun Colors.illustrationLargeBackground(): Color = colorResource(R.color.illustration_large_background)

@Composable
fun Colors.illustrationLargeContents(): Color = colorResource(R.color.illustration_large_contents)

@Composable
fun Colors.illustrationSmallBackground(): Color = colorResource(R.color.illustration_small_background)

@Composable
fun Colors.illustrationSmallContents(): Color = colorResource(R.color.illustration_small_contents)

/**
 * Info boxes come in alert, allergies, default, info and tip kinds, each with a background getter
 * and a foreground getter. The foreground is named content for most kinds and contents for
 * allergies, matching the resource id.
 */
@Composable
fun Colors.infoBoxAlertBackground(): Color = colorResource(R.color.info_box_alert_background)

@Composable
fun Colors.infoBoxAlertContent(): Color = colorResource(R.color.info_box_alert_content)

@Composable
fun Colors.infoBoxAllergiesBackground(): Color = colorResource(R.color.info_box_allergies_background)

@Composable
fun Colors.infoBoxAllergiesContents(): Color = colorResource(R.color.info_box_allergies_contents)

@Composable
fun Colors.infoBoxDefaultBackground(): Color = colorResource(R.color.info_box_default_background)

@Composable
fun Colors.infoBoxDefaultContent(): Color = colorResource(R.color.info_box_default_content)

@Composable
fun Colors.infoBoxInfoBackground(): Color = colorResource(R.color.info_box_info_background)

@Composable
fun Colors.infoBoxInfoContent(): Color = colorResource(R.color.info_box_info_content)

@Composable
fun Colors.infoBoxTipBackground(): Color = colorResource(R.color.info_box_tip_background)

@Composable
fun Colors.infoBoxTipContent(): Color = colorResource(R.color.info_box_tip_content)

/**
 * The info toast has only a background getter.
 */
@Composable
fun Colors.infoToastBackground(): Color = colorResource(R.color.info_toast_background)

/**
 * The kcal track has default and warning colours for both its background and its progress. No
 * threshold is kept in this file, so the caller decides when a track switches to warning.
 */
@Composable
fun Colors.kcalTrackBackgroundDefault(): Color = colorResource(R.color.kcal_track_background_default)

@Composable
fun Colors.kcalTrackBackgroundWarning(): Color = colorResource(R.color.kcal_track_background_warning)

@Composable
fun Colors.kcalTrackProgressDefault(): Color = colorResource(R.color.kcal_track_progress_default)

@Composable
fun Colors.kcalTrackProgressWarning(): Color = colorResource(R.color.kcal_track_progress_warning)

/**
 * The empty logged-status icon has background, border and contents colours, while the logged icon
 * has background and contents only. Only the empty state reads a border colour.
 */
@Composable
fun Colors.loggedStatusIconEmptyBackground(): Color = colorResource(R.color.logged_status_icon_empty_background)

@Composable
fun Colors.loggedStatusIconEmptyBorder(): Color = colorResource(R.color.logged_status_icon_empty_border)

@Composable
fun Colors.loggedStatusIconEmptyContents(): Color = colorResource(R.color.logged_status_icon_empty_contents)

@Composable
fun Colors.loggedStatusIconLoggedBackground(): Color = colorResource(R.color.logged_status_icon_logged_background)

@Composable
fun Colors.loggedStatusIconLoggedContents(): Color = colorResource(R.color.logged_status_icon_logged_contents)

/**
 * Macronutrient colours cover alcohol, carbohydrates, energy, fat and protein. Protein is declared
 * in the next block with a block body but reads from the same macronutrients_ resource family.
 */
@Composable
fun Colors.macronutrientsAlcohol(): Color = colorResource(R.color.macronutrients_alcohol)

@Composable
fun Colors.macronutrientsCarbohydrates(): Color = colorResource(R.color.macronutrients_carbohydrates)

@Composable
fun Colors.macronutrientsEnergy(): Color = colorResource(R.color.macronutrients_energy)

@Composable
fun Colors.macronutrientsFat(): Color = colorResource(R.color.macronutrients_fat)

// Theme colour accessors on Colors for the macronutrient, mood, page indicator, picker,
// placeholder, plus menu and progress bar colours, each resolved from a colour resource.

@Composable
fun Colors.macronutrientsProtein(): Color {
    return colorResource(id = R.color.macronutrients_protein)
}

/**
 * Mood colours form a grid: bad, good, great and unsure each have active, inactive, default
 * background and default border, which is sixteen getters. Two shared getters add the disabled
 * background and disabled border.
 */
@Composable
fun Colors.moodBackgroundDisabled(): Color {
    return colorResource(id = R.color.mood_background_disabled)
}

@Composable
fun Colors.moodBadActive(): Color {
    return colorResource(id = R.color.mood_bad_active)
}

@Composable
fun Colors.moodBadBackgroundDefault(): Color {
    return colorResource(id = R.color.mood_bad_background_default)
}

@Composable
fun Colors.moodBadBorderDefault(): Color {
    return colorResource(id = R.color.mood_bad_border_default)
}

/**
 * Active and inactive are separate resources for each mood. An inactive bad mood therefore reads
 * mood_bad_inactive, not a faded form of mood_bad_active.
 */
@Composable
fun Colors.moodBadInactive(): Color {
    return colorResource(id = R.color.mood_bad_inactive)
}

@Composable
fun Colors.moodBorderDisabled(): Color {
    return colorResource(id = R.color.mood_border_disabled)
}

@Composable
fun Colors.moodGoodActive(): Color {
    return colorResource(id = R.color.mood_good_active)
}

@Composable
fun Colors.moodGoodBackgroundDefault(): Color {
    return colorResource(id = R.color.mood_good_background_default)
}

@Composable
fun Colors.moodGoodBorderDefault(): Color {
    return colorResource(id = R.color.mood_good_border_default)
}

@Composable
fun Colors.moodGoodInactive(): Color {
    return colorResource(id = R.color.mood_good_inactive)
}

@Composable
fun Colors.moodGreatActive(): Color {
    return colorResource(id = R.color.mood_great_active)
}

@Composable
fun Colors.moodGreatBackgroundDefault(): Color {
    return colorResource(id = R.color.mood_great_background_default)
}

@Composable
fun Colors.moodGreatBorderDefault(): Color {
    return colorResource(id = R.color.mood_great_border_default)
}

@Composable
fun Colors.moodGreatInactive(): Color {
    return colorResource(id = R.color.mood_great_inactive)
}

@Composable
fun Colors.moodUnsureActive(): Color {
    return colorResource(id = R.color.mood_unsure_active)
}

@Composable
fun Colors.moodUnsureBackgroundDefault(): Color {
    return colorResource(id = R.color.mood_unsure_background_default)
}

@Composable
fun Colors.moodUnsureBorderDefault(): Color {
    return colorResource(id = R.color.mood_unsure_border_default)
}

@Composable
fun Colors.moodUnsureInactive(): Color {
    return colorResource(id = R.color.mood_unsure_inactive)
}

/**
 * Page indicators have a general default and selected pair plus a logbook pair, four resources in
 * all. The logbook colours do not fall back to the general ones.
 */
@Composable
fun Colors.pageIndicatorDefault(): Color {
    return colorResource(id = R.color.page_indicator_default)
}

@Composable
fun Colors.pageIndicatorLogbookDefault(): Color {
    return colorResource(id = R.color.page_indicator_logbook_default)
}

@Composable
fun Colors.pageIndicatorLogbookSelected(): Color {
    return colorResource(id = R.color.page_indicator_logbook_selected)
}

@Composable
fun Colors.pageIndicatorSelected(): Color {
    return colorResource(id = R.color.page_indicator_selected)
}

/**
 * Picker colours include the background, text, a calendar accent, today's selection and the
 * small-int border. Each getter returns its own resource and takes no state argument.
 */
@Composable
fun Colors.pickerBackground(): Color {
    return colorResource(id = R.color.picker_background)
}

@Composable
fun Colors.pickerCalendarAccent(): Color {
    return colorResource(id = R.color.picker_calendar_accent)
}

@Composable
fun Colors.pickerCalendarSelectionToday(): Color {
    return colorResource(id = R.color.picker_calendar_selection_today)
}

@Composable
fun Colors.pickerSmallIntBorder(): Color {
    return colorResource(id = R.color.picker_small_int_border)
}

@Composable
fun Colors.pickerText(): Color {
    return colorResource(id = R.color.picker_text)
}

/**
 * The placeholder image and the placeholder text colours are separate lookups.
 */
@Composable
fun Colors.placeholderImage(): Color {
    return colorResource(id = R.color.placeholder_image)
}

@Composable
fun Colors.placeholderText(): Color {
    return colorResource(id = R.color.placeholder_text)
}

/**
 * The plus menu has default and pressed backgrounds but a single default contents colour.
 */
@Composable
fun Colors.plusMenuBackgroundDefault(): Color {
    return colorResource(id = R.color.plus_menu_background_default)
}

@Composable
fun Colors.plusMenuBackgroundPressed(): Color {
    return colorResource(id = R.color.plus_menu_background_pressed)
}

@Composable
fun Colors.plusMenuContentsDefault(): Color {
    return colorResource(id = R.color.plus_menu_contents_default)
}

@Composable
fun Colors.progressBarBackgroundDefault(): Color {
    return colorResource(id = R.color.progress_bar_background_default)
}

@Composable
fun Colors.progressBarBackgroundSecondary(): Color {
    return colorResource(id = R.color.progress_bar_background_secondary)
}

// ProgressBar

@Composable
@ReadOnlyComposable
fun Colors.progressBarProgressDefault(): Color {
    // From here through swipeDeleteBackground the getters carry @ReadOnlyComposable again, using
    // positional ids and block bodies.
    return colorResource(R.color.progress_bar_progress_default)
}

@Composable
@ReadOnlyComposable
fun Colors.progressBarBackgroundTertiary(): Color {
    return colorResource(R.color.progress_bar_background_tertiary)
}

@Composable
@ReadOnlyComposable
fun Colors.progressBarBackgroundStory(): Color {
    return colorResource(R.color.progress_bar_background_story)
}

/**
 * The story progress colour comes in light and dark forms as two resources. Which one is shown is
 * the caller's choice; this code contains no night-mode switch.
 */
@Composable
@ReadOnlyComposable
fun Colors.progressBarProgressStoryLight(): Color {
    return colorResource(R.color.progress_bar_progress_story_light)
}

@Composable
@ReadOnlyComposable
fun Colors.progressBarProgressStoryDark(): Color {
    return colorResource(R.color.progress_bar_progress_story_dark)
}

/**
 * The check mark on a progress bar has its own content and background colours, independent of the
 * bar's progress and background colours.
 */
@Composable
@ReadOnlyComposable
fun Colors.progressBarCheckContent(): Color {
    return colorResource(R.color.progress_bar_check_content)
}

@Composable
@ReadOnlyComposable
fun Colors.progressBarCheckBackground(): Color {
    return colorResource(R.color.progress_bar_check_background)
}

// Screen

@Composable
@ReadOnlyComposable
fun Colors.screenScrimSolid(): Color {
    // The solid and translucent scrims are two resources, and any difference in opacity between
    // them comes from the resource values.
    return colorResource(R.color.screen_scrim_solid)
}

@Composable
@ReadOnlyComposable
fun Colors.screenScrimTranslucent(): Color {
    return colorResource(R.color.screen_scrim_translucent)
}

// SearchField

@Composable
@ReadOnlyComposable
fun Colors.searchFieldIOSIcons(): Color {
    // Each capital in an acronym becomes its own segment in the resource id, so
    // searchFieldIOSIcons reads search_field_i_o_s_icons. A new getter with such a name needs a
    // resource spelled the same way.
    return colorResource(R.color.search_field_i_o_s_icons)
}

@Composable
@ReadOnlyComposable
fun Colors.searchFieldBackgroundDefault(): Color {
    return colorResource(R.color.search_field_background_default)
}

// Slider

@Composable
@ReadOnlyComposable
fun Colors.sliderThumbOuter(): Color {
    // The slider thumb has an outer and a core colour, and the track has an active and an inactive
    // one. With the accent and the pressed background, that makes six lookups.
    return colorResource(R.color.slider_thumb_outer)
}

@Composable
@ReadOnlyComposable
fun Colors.sliderThumbCore(): Color {
    return colorResource(R.color.slider_thumb_core)
}

@Composable
@ReadOnlyComposable
fun Colors.sliderAccent(): Color {
    return colorResource(R.color.slider_accent)
}

@Composable
@ReadOnlyComposable
fun Colors.sliderTrackActive(): Color {
    return colorResource(R.color.slider_track_active)
}

@Composable
@ReadOnlyComposable
fun Colors.sliderTrackInactive(): Color {
    return colorResource(R.color.slider_track_inactive)
}

@Composable
@ReadOnlyComposable
fun Colors.sliderBackgroundPressed(): Color {
    return colorResource(R.color.slider_background_pressed)
}

// Star

@Composable
@ReadOnlyComposable
fun Colors.starRatingDefault(): Color {
    // Star colours cover rating, own rating in default and inactive, action and goal, each from a
    // separate resource.
    return colorResource(R.color.star_rating_default)
}

@Composable
@ReadOnlyComposable
fun Colors.starOwnRatingDefault(): Color {
    return colorResource(R.color.star_own_rating_default)
}

@Composable
@ReadOnlyComposable
fun Colors.starOwnRatingInactive(): Color {
    return colorResource(R.color.star_own_rating_inactive)
}

@Composable
@ReadOnlyComposable
fun Colors.starActionDefault(): Color {
    return colorResource(R.color.star_action_default)
}

@Composable
@ReadOnlyComposable
fun Colors.starGoalDefault(): Color {
    return colorResource(R.color.star_goal_default)
}

// StatusTag

@Composable
@ReadOnlyComposable
fun Colors.statusTagWeightBackground(): Color {
    // Status tags come in weight, alert, info and label kinds, each with a background and a
    // foreground colour. The foreground is named Content for weight and Contents for the others,
    // matching each resource id.
    return colorResource(R.color.status_tag_weight_background)
}

@Composable
@ReadOnlyComposable
fun Colors.statusTagAlertBackground(): Color {
    return colorResource(R.color.status_tag_alert_background)
}

@Composable
@ReadOnlyComposable
fun Colors.statusTagInfoBackground(): Color {
    return colorResource(R.color.status_tag_info_background)
}

@Composable
@ReadOnlyComposable
fun Colors.statusTagLabelBackground(): Color {
    return colorResource(R.color.status_tag_label_background)
}

@Composable
@ReadOnlyComposable
fun Colors.statusTagWeightContent(): Color {
    return colorResource(R.color.status_tag_weight_content)
}

@Composable
@ReadOnlyComposable
fun Colors.statusTagAlertContents(): Color {
    return colorResource(R.color.status_tag_alert_contents)
}

@Composable
@ReadOnlyComposable
fun Colors.statusTagInfoContents(): Color {
    return colorResource(R.color.status_tag_info_contents)
}

@Composable
@ReadOnlyComposable
fun Colors.statusTagLabelContents(): Color {
    return colorResource(R.color.status_tag_label_contents)
}

// Story

@Composable
@ReadOnlyComposable
fun Colors.storyIconDo(): Color {
    // The do and dont story icons and the two story backgrounds are four separate resources.
    return colorResource(R.color.story_icon_do)
}

@Composable
@ReadOnlyComposable
fun Colors.storyIconDont(): Color {
    return colorResource(R.color.story_icon_dont)
}

@Composable
@ReadOnlyComposable
fun Colors.storyBackgroundPrimary(): Color {
    return colorResource(R.color.story_background_primary)
}

@Composable
@ReadOnlyComposable
fun Colors.storyBackgroundSecondary(): Color {
    return colorResource(R.color.story_background_secondary)
}

// SwipeDelete

@Composable
@ReadOnlyComposable
fun Colors.swipeDeleteBackground(): Color {
    // swipeDeleteBackground ends the @ReadOnlyComposable block, and its partner
    // swipeDeleteContents starts the next block, which is plain @Composable.
    return colorResource(R.color.swipe_delete_background)
}

// Extension functions on Colors that resolve named color resources,
// from swipe delete and tag colors through text, tutorial hint and web colors.

@Composable
fun Colors.swipeDeleteContents(): Color =
    colorResource(R.color.swipe_delete_contents)

/**
 * Web clickable tags have a default border and contents in default and disabled. The plain
 * clickable tags below add disabled and selected backgrounds.
 */
@Composable
fun Colors.tagWebClickableBorderDefault(): Color =
    colorResource(R.color.tag_web_clickable_border_default)

@Composable
fun Colors.tagWebClickableContentsDefault(): Color =
    colorResource(R.color.tag_web_clickable_contents_default)

@Composable
fun Colors.tagWebClickableContentsDisabled(): Color =
    colorResource(R.color.tag_web_clickable_contents_disabled)

@Composable
fun Colors.tagClickableBackgroundDisabled(): Color =
    colorResource(R.color.tag_clickable_background_disabled)

@Composable
fun Colors.tagClickableBackgroundSelected(): Color =
    colorResource(R.color.tag_clickable_background_selected)

@Composable
fun Colors.tagClickableBorderDefault(): Color =
    colorResource(R.color.tag_clickable_border_default)

@Composable
fun Colors.tagClickableContentsDefault(): Color =
    colorResource(R.color.tag_clickable_contents_default)

@Composable
fun Colors.tagClickableContentsDisabled(): Color =
    colorResource(R.color.tag_clickable_contents_disabled)

/**
 * Label, new and recipe tags each pair a background getter with a foreground getter, and the
 * spelling of each foreground name follows its resource id.
 */
@Composable
fun Colors.tagLabelBackground(): Color =
    colorResource(R.color.tag_label_background)

@Composable
fun Colors.tagLabelContent(): Color =
    colorResource(R.color.tag_label_content)

@Composable
fun Colors.tagNewBackground(): Color =
    colorResource(R.color.tag_new_background)

@Composable
fun Colors.tagNewContent(): Color =
    colorResource(R.color.tag_new_content)

@Composable
fun Colors.tagRecipeBackground(): Color =
    colorResource(R.color.tag_recipe_background)

@Composable
fun Colors.tagRecipeContents(): Color =
    colorResource(R.color.tag_recipe_contents)

/**
 * Text colours include button contents in default and secondary, the text field background and
 * borders, and general text in error, hint, primary, disabled, inversed, secondary and tertiary.
 */
@Composable
fun Colors.textButtonContentsDefault(): Color =
    colorResource(R.color.text_button_contents_default)

@Composable
fun Colors.textButtonContentsSecondary(): Color =
    colorResource(R.color.text_button_contents_secondary)

@Composable
fun Colors.textFieldBackgroundDefault(): Color =
    colorResource(R.color.text_field_background_default)

/**
 * The text field border has default and focused variants. Focus is tracked outside these getters,
 * and the caller reads the matching one.
 */
@Composable
fun Colors.textFieldBorderDefault(): Color =
    colorResource(R.color.text_field_border_default)

@Composable
fun Colors.textFieldBorderFocused(): Color =
    colorResource(R.color.text_field_border_focused)

@Composable
fun Colors.textError(): Color =
    colorResource(R.color.text_error)

@Composable
fun Colors.textHint(): Color =
    colorResource(R.color.text_hint)

@Composable
fun Colors.textPrimary(): Color =
    colorResource(R.color.text_primary)

@Composable
fun Colors.textPrimaryDisabled(): Color =
    colorResource(R.color.text_primary_disabled)

/**
 * textPrimaryInversed is its own resource and is not computed by inverting textPrimary in code.
 */
@Composable
fun Colors.textPrimaryInversed(): Color =
    colorResource(R.color.text_primary_inversed)

@Composable
fun Colors.textSecondary(): Color =
    colorResource(R.color.text_secondary)

@Composable
fun Colors.textTertiary(): Color =
    colorResource(R.color.text_tertiary)

@Composable
fun Colors.tutorialHintBackground(): Color =
    colorResource(R.color.tutorial_hint_background)

@Composable
fun Colors.tutorialHintContents(): Color =
    colorResource(R.color.tutorial_hint_contents)

/**
 * The web colours resolve through colorResource like all the others; nothing in their code is
 * specific to the web.
 */
@Composable
fun Colors.webBackgroundDefault(): Color =
    colorResource(R.color.web_background_default)

@Composable
fun Colors.webBackgroundSecondary(): Color =
    colorResource(R.color.web_background_secondary)

@Composable
fun Colors.webBackgroundSection(): Color =
    colorResource(R.color.web_background_section)

@Composable
fun Colors.webBackgroundTertiary(): Color =
    colorResource(R.color.web_background_tertiary)

/**
 * The web filter button has default and hovered backgrounds only.
 */
@Composable
fun Colors.webButtonFilterBackgroundDefault(): Color =
    colorResource(R.color.web_button_filter_background_default)

@Composable
fun Colors.webButtonFilterBackgroundHovered(): Color =
    colorResource(R.color.web_button_filter_background_hovered)

// Web colors

@Composable
fun Colors.webHeaderIconSelected(): Color =
    colorResource(R.color.web_header_icon_selected)

/**
 * The background and contents of the header's new label each have only a default colour.
 */
@Composable
fun Colors.webHeaderNewLabelBackgroundDefault(): Color =
    colorResource(R.color.web_header_new_label_background_default)

@Composable
fun Colors.webHeaderNewLabelContentsDefault(): Color =
    colorResource(R.color.web_header_new_label_contents_default)

@Composable
fun Colors.webHeaderSelectionIndicator(): Color =
    colorResource(R.color.web_header_selection_indicator)

@Composable
fun Colors.webHeaderTextDefault(): Color =
    colorResource(R.color.web_header_text_default)

@Composable
fun Colors.webHeaderTextSelected(): Color =
    colorResource(R.color.web_header_text_selected)

@Composable
fun Colors.webIllustrationBackground(): Color =
    colorResource(R.color.web_illustration_background)

@Composable
fun Colors.webIllustrationContent(): Color =
    colorResource(R.color.web_illustration_content)

@Composable
fun Colors.webLinkArticleDefault(): Color =
    colorResource(R.color.web_link_article_default)

@Composable
fun Colors.webLinkDefault(): Color =
    colorResource(R.color.web_link_default)

@Composable
fun Colors.webModalHeaderBackground(): Color =
    colorResource(R.color.web_modal_header_background)

/**
 * Web option backgrounds come in correct, default, fact, hover, selected and wrong; the border in
 * correct and wrong; and the content in correct, default and wrong. Each is a distinct resource.
 */
@Composable
fun Colors.webOptionBackgroundCorrect(): Color =
    colorResource(R.color.web_option_background_correct)

@Composable
fun Colors.webOptionBackgroundDefault(): Color =
    colorResource(R.color.web_option_background_default)

@Composable
fun Colors.webOptionBackgroundFact(): Color =
    colorResource(R.color.web_option_background_fact)

@Composable
fun Colors.webOptionBackgroundHover(): Color =
    colorResource(R.color.web_option_background_hover)

@Composable
fun Colors.webOptionBackgroundSelected(): Color =
    colorResource(R.color.web_option_background_selected)

@Composable
fun Colors.webOptionBackgroundWrong(): Color =
    colorResource(R.color.web_option_background_wrong)

@Composable
fun Colors.webOptionBorderCorrect(): Color =
    colorResource(R.color.web_option_border_correct)

@Composable
fun Colors.webOptionBorderWrong(): Color =
    colorResource(R.color.web_option_border_wrong)

@Composable
fun Colors.webOptionContentCorrect(): Color =
    colorResource(R.color.web_option_content_correct)

@Composable
fun Colors.webOptionContentDefault(): Color =
    colorResource(R.color.web_option_content_default)

@Composable
fun Colors.webOptionContentWrong(): Color =
    colorResource(R.color.web_option_content_wrong)

/**
 * The option icon background has default and selected variants, while the icon content adds
 * correct and wrong, making six getters.
 */
@Composable
fun Colors.webOptionIconBackgroundDefault(): Color =
    colorResource(R.color.web_option_icon_background_default)

@Composable
fun Colors.webOptionIconBackgroundSelected(): Color =
    colorResource(R.color.web_option_icon_background_selected)

@Composable
fun Colors.webOptionIconContentCorrect(): Color =
    colorResource(R.color.web_option_icon_content_correct)

@Composable
fun Colors.webOptionIconContentDefault(): Color =
    colorResource(R.color.web_option_icon_content_default)

@Composable
fun Colors.webOptionIconContentSelected(): Color =
    colorResource(R.color.web_option_icon_content_selected)

@Composable
fun Colors.webOptionIconContentWrong(): Color =
    colorResource(R.color.web_option_icon_content_wrong)

/**
 * The pill tab background has default, hovered and selected variants, while its contents have only
 * default and selected.
 */
@Composable
fun Colors.webPillTabBackgroundDefault(): Color =
    colorResource(R.color.web_pill_tab_background_default)

@Composable
fun Colors.webPillTabBackgroundHovered(): Color =
    colorResource(R.color.web_pill_tab_background_hovered)

@Composable
fun Colors.webPillTabBackgroundSelected(): Color =
    colorResource(R.color.web_pill_tab_background_selected)

@Composable
fun Colors.webPillTabContentsDefault(): Color =
    colorResource(R.color.web_pill_tab_contents_default)

@Composable
fun Colors.webPillTabContentsSelected(): Color =
    colorResource(R.color.web_pill_tab_contents_selected)

@Composable
fun Colors.webPopoverBackgroundDefault(): Color =
    colorResource(R.color.web_popover_background_default)

// Web and iOS colour getters that resolve a colour resource for a Colors receiver.
@Composable fun Colors.webPopoverContentsDefault(): Color = colorResource(R.color.web_popover_contents_default)
/**
 * From here each getter sits on one line with the annotation inline, which declares the same thing
 * as the multi-line form.
 */
@Composable fun Colors.webPopoverHeaderBackgroundDefault(): Color = colorResource(R.color.web_popover_header_background_default)

@Composable fun Colors.webSearchFieldBorderDefault(): Color = colorResource(R.color.web_search_field_border_default)

/**
 * Step header icon colours cover the icon, its background and its border, each in active and
 * default.
 */
@Composable fun Colors.webStepHeaderIconActive(): Color = colorResource(R.color.web_step_header_icon_active)
@Composable fun Colors.webStepHeaderIconBackgroundActive(): Color = colorResource(R.color.web_step_header_icon_background_active)
@Composable fun Colors.webStepHeaderIconBackgroundDefault(): Color = colorResource(R.color.web_step_header_icon_background_default)
@Composable fun Colors.webStepHeaderIconBorderActive(): Color = colorResource(R.color.web_step_header_icon_border_active)
@Composable fun Colors.webStepHeaderIconBorderDefault(): Color = colorResource(R.color.web_step_header_icon_border_default)
@Composable fun Colors.webStepHeaderIconDefault(): Color = colorResource(R.color.web_step_header_icon_default)

@Composable fun Colors.webSwitchThumbChecked(): Color = colorResource(R.color.web_switch_thumb_checked)
@Composable fun Colors.webSwitchTrackChecked(): Color = colorResource(R.color.web_switch_track_checked)
@Composable fun Colors.webSwitchTrackDefault(): Color = colorResource(R.color.web_switch_track_default)
/**
 * The getter name matches its resource id, web_switch_tumb_default, exactly. Renaming only the
 * function would not change which resource it reads.
 */
@Composable fun Colors.webSwitchTumbDefault(): Color = colorResource(R.color.web_switch_tumb_default)

/**
 * The share and validation text field backgrounds are two separate resources.
 */
@Composable fun Colors.webTextFieldShareBackground(): Color = colorResource(R.color.web_text_field_share_background)
@Composable fun Colors.webTextFieldValidationBackground(): Color = colorResource(R.color.web_text_field_validation_background)

@Composable fun Colors.webTextHeadline(): Color = colorResource(R.color.web_text_headline)
@Composable fun Colors.webTextPrimary(): Color = colorResource(R.color.web_text_primary)
@Composable fun Colors.webTextSecondary(): Color = colorResource(R.color.web_text_secondary)

/**
 * Underline tabs have a hovered background, contents in default and selected, and an underline in
 * default and selected.
 */
@Composable fun Colors.webUnderlineTabBackgroundHovered(): Color = colorResource(R.color.web_underline_tab_background_hovered)
@Composable fun Colors.webUnderlineTabContentsDefault(): Color = colorResource(R.color.web_underline_tab_contents_default)
@Composable fun Colors.webUnderlineTabContentsSelected(): Color = colorResource(R.color.web_underline_tab_contents_selected)
@Composable fun Colors.webUnderlineTabUnderlineDefault(): Color = colorResource(R.color.web_underline_tab_underline_default)
@Composable fun Colors.webUnderlineTabUnderlineSelected(): Color = colorResource(R.color.web_underline_tab_underline_selected)

/**
 * The iOS prefix becomes i_o_s_ in the resource id, one segment per capital, so
 * iOSSwitchThumbChecked reads i_o_s_switch_thumb_checked.
 */
@Composable fun Colors.iOSSwitchThumbChecked(): Color = colorResource(R.color.i_o_s_switch_thumb_checked)
@Composable fun Colors.iOSSwitchThumbDefault(): Color = colorResource(R.color.i_o_s_switch_thumb_default)
@Composable fun Colors.iOSSwitchTrackChecked(): Color = colorResource(R.color.i_o_s_switch_track_checked)
@Composable fun Colors.iOSSwitchTrackDefault(): Color = colorResource(R.color.i_o_s_switch_track_default)

/**
 * iOS tabs have background and contents in default and selected, four resources in all.
 */
@Composable fun Colors.iOSTabBackgroundDefault(): Color = colorResource(R.color.i_o_s_tab_background_default)
@Composable fun Colors.iOSTabBackgroundSelected(): Color = colorResource(R.color.i_o_s_tab_background_selected)
@Composable fun Colors.iOSTabContentsDefault(): Color = colorResource(R.color.i_o_s_tab_contents_default)
@Composable fun Colors.iOSTabContentsSelected(): Color = colorResource(R.color.i_o_s_tab_contents_selected)

/**
 * The iOS tutorial hint background and contents are separate from the android and plain tutorial
 * hint resources.
 */
@Composable fun Colors.iOSTutorialHintBackground(): Color = colorResource(R.color.i_o_s_tutorial_hint_background)
@Composable fun Colors.iOSTutorialHintContents(): Color = colorResource(R.color.i_o_s_tutorial_hint_contents)

/**
 * The two impact getters use the named id argument. Nothing in code links impactPrimary to
 * corePrimary.
 */
@Composable
fun Colors.impactPrimary(): Color = colorResource(id = R.color.impact_primary)

@Composable
fun Colors.impactYellow(): Color = colorResource(id = R.color.impact_yellow)
