package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import se.ixdazo.viktklubb.R

// Composable colour accessors for buttons, cards, charts and checkboxes, each
// resolving a colour resource.
@Composable
fun Colors.buttonPrimaryContentsPressed(): Color =
    colorResource(R.color.button_primary_contents_pressed)

/**
 * colorResource reads the resources of the current composition's Context, so each result follows
 * resource qualifiers such as night mode, and these accessors can only be called from composable
 * code.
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

@Composable
fun Colors.buttonPrimaryBackgroundPressed(): Color =
    colorResource(R.color.button_primary_background_pressed)

@Composable
fun Colors.buttonPrimaryBackgroundHovered(): Color =
    colorResource(R.color.button_primary_background_hovered)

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
 * Each accessor reads one resource with the same name in snake case; renaming a resource needs the
 * matching accessor changed or the build fails on the missing R.color field.
 */
@Composable
fun Colors.cardTransparentStrokedBorder(): Color =
    colorResource(R.color.card_transparent_stroked_border)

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

@Composable
fun Colors.chartMarkerBackground(): Color =
    colorResource(R.color.chart_marker_background)

@Composable
fun Colors.chartMarkerContents(): Color =
    colorResource(R.color.chart_marker_contents)

@Composable
fun Colors.checkboxAccentChecked(): Color =
    colorResource(R.color.checkbox_accent_checked)

@Composable
fun Colors.checkboxAccentDefault(): Color =
    colorResource(R.color.checkbox_accent_default)

/**
 * This accessor is outside the button, card, chart and checkbox groups, but it resolves its
 * resource in the same way.
 */
@Composable
fun Colors.coreBlack(): Color =
    colorResource(R.color.core_black)
