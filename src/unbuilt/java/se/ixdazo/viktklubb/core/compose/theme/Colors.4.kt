package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import se.ixdazo.viktklubb.R

// Colour getters from coreGrey through graphBarCarbsBackground. Each one reads a colour resource
// for the Colors receiver.
@Composable
@ReadOnlyComposable
fun Colors.coreGrey(): Color = colorResource(R.color.core_grey)

/**
 * The Colors receiver is never read here. The result depends only on the resource and the
 * composition's context, so any Colors instance returns the same colour.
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
 * colorResource resolves against the resources of the current context each time it is called. A
 * configuration change such as night mode can therefore yield a different value on the next
 * composition.
 */
@Composable
@ReadOnlyComposable
fun Colors.fastLogBackgroundCheckedHovered(): Color =
    colorResource(R.color.fast_log_background_checked_hovered)

@Composable
@ReadOnlyComposable
fun Colors.fastLogBackgroundDefaultHovered(): Color =
    colorResource(R.color.fast_log_background_default_hovered)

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

/**
 * Each R.color constant is generated from the resource files. Renaming or removing a colour
 * resource breaks the build at its getter rather than failing at runtime.
 */
@Composable
@ReadOnlyComposable
fun Colors.graphBarCarbsBackground(): Color = colorResource(R.color.graph_bar_carbs_background)
