package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import se.ixdazo.viktklubb.R

// Top-level colour accessors for the theme. Each function reads one colour resource
// for a navigation, button or card component.

@Composable
public fun Colors.bottomNavigationAccent(): Color {
    // colorResource reads the resources of the current composition's context, so the value follows
    // resource qualifiers such as night mode and updates on recomposition after a configuration
    // change. Don't keep the returned Color beyond that composition.
    return colorResource(R.color.bottom_navigation_accent)
}

@Composable
public fun Colors.bottomNavigationDefault(): Color {
    // R.color fields are generated from the resource files, so renaming or removing a colour
    // resource breaks the build here.
    return colorResource(R.color.bottom_navigation_default)
}

@Composable
public fun Colors.bottomNavigationDivider(): Color {
    return colorResource(R.color.bottom_navigation_divider)
}

@Composable
public fun Colors.bottomNavigationHovered(): Color {
    return colorResource(R.color.bottom_navigation_hovered)
}

@Composable
public fun Colors.buttonCardNavigationContents(): Color {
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
    return colorResource(R.color.button_icon_button_contents)
}

@Composable
public fun Colors.buttonIllustratedIllustrationBackground(): Color {
    return colorResource(R.color.button_illustrated_illustration_background)
}

@Composable
public fun Colors.buttonIllustratedIllustrationContents(): Color {
    return colorResource(R.color.button_illustrated_illustration_contents)
}

@Composable
public fun Colors.buttonLogIconChecked(): Color {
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
    return colorResource(R.color.button_navigation_background_default)
}

/**
 * Disabled, hovered and pressed states each map to their own resource. Nothing here derives them
 * from the default colour, for example by changing alpha.
 */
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

@Composable
public fun Colors.buttonNavigationContentsDisabled(): Color {
    return colorResource(R.color.button_navigation_contents_disabled)
}

@Composable
public fun Colors.buttonNavigationContentsHovered(): Color {
    return colorResource(R.color.button_navigation_contents_hovered)
}

/**
 * Background and contents come from separate resources for each state, so the contrast between
 * them depends only on the resource values.
 */
@Composable
public fun Colors.buttonNavigationContentsPressed(): Color {
    return colorResource(R.color.button_navigation_contents_pressed)
}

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

/**
 * Primary and primary-outline buttons read separate resource groups, so changing one group leaves
 * the other as it is.
 */
@Composable
public fun Colors.buttonPrimaryBackgroundDefault(): Color {
    return colorResource(R.color.button_primary_background_default)
}

@Composable
public fun Colors.buttonPrimaryBackgroundDisabled(): Color {
    return colorResource(R.color.button_primary_background_disabled)
}
