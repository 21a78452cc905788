package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import se.ixdazo.viktklubb.R

// Theme colour accessors on Colors for the macronutrient, mood, page indicator, picker,
// placeholder, plus menu and progress bar colours, each resolved from a colour resource.

@Composable
fun Colors.macronutrientsProtein(): Color {
    // The Colors receiver is never read, so the result depends only on the resource. A light or
    // dark Colors instance returns the same value. Night or other qualified variants are chosen by
    // Android resource resolution under the current configuration.
    return colorResource(resource = R.color.macronutrients_protein)
}

@Composable
fun Colors.moodBackgroundDisabled(): Color {
    return colorResource(resource = R.color.mood_background_disabled)
}

/**
 * Each mood has four accessors: active, inactive, background default and border default. The
 * disabled state uses the shared moodBackgroundDisabled and moodBorderDisabled rather than a
 * colour per mood.
 */
@Composable
fun Colors.moodBadActive(): Color {
    return colorResource(resource = R.color.mood_bad_active)
}

@Composable
fun Colors.moodBadBackgroundDefault(): Color {
    return colorResource(resource = R.color.mood_bad_background_default)
}

@Composable
fun Colors.moodBadBorderDefault(): Color {
    return colorResource(resource = R.color.mood_bad_border_default)
}

@Composable
fun Colors.moodBadInactive(): Color {
    return colorResource(resource = R.color.mood_bad_inactive)
}

@Composable
fun Colors.moodBorderDisabled(): Color {
    return colorResource(resource = R.color.mood_border_disabled)
}

@Composable
fun Colors.moodGoodActive(): Color {
    return colorResource(resource = R.color.mood_good_active)
}

@Composable
fun Colors.moodGoodBackgroundDefault(): Color {
    return colorResource(resource = R.color.mood_good_background_default)
}

@Composable
fun Colors.moodGoodBorderDefault(): Color {
    return colorResource(resource = R.color.mood_good_border_default)
}

@Composable
fun Colors.moodGoodInactive(): Color {
    return colorResource(resource = R.color.mood_good_inactive)
}

@Composable
fun Colors.moodGreatActive(): Color {
    return colorResource(resource = R.color.mood_great_active)
}

@Composable
fun Colors.moodGreatBackgroundDefault(): Color {
    return colorResource(resource = R.color.mood_great_background_default)
}

@Composable
fun Colors.moodGreatBorderDefault(): Color {
    return colorResource(resource = R.color.mood_great_border_default)
}

@Composable
fun Colors.moodGreatInactive(): Color {
    return colorResource(resource = R.color.mood_great_inactive)
}

@Composable
fun Colors.moodUnsureActive(): Color {
    return colorResource(resource = R.color.mood_unsure_active)
}

@Composable
fun Colors.moodUnsureBackgroundDefault(): Color {
    return colorResource(resource = R.color.mood_unsure_background_default)
}

@Composable
fun Colors.moodUnsureBorderDefault(): Color {
    return colorResource(resource = R.color.mood_unsure_border_default)
}

@Composable
fun Colors.moodUnsureInactive(): Color {
    return colorResource(resource = R.color.mood_unsure_inactive)
}

/**
 * The plain default and selected pair is separate from the logbook pair, so changing one resource
 * leaves the other indicator unchanged.
 */
@Composable
fun Colors.pageIndicatorDefault(): Color {
    return colorResource(resource = R.color.page_indicator_default)
}

@Composable
fun Colors.pageIndicatorLogbookDefault(): Color {
    return colorResource(resource = R.color.page_indicator_logbook_default)
}

@Composable
fun Colors.pageIndicatorLogbookSelected(): Color {
    return colorResource(resource = R.color.page_indicator_logbook_selected)
}

@Composable
fun Colors.pageIndicatorSelected(): Color {
    return colorResource(resource = R.color.page_indicator_selected)
}

@Composable
fun Colors.pickerBackground(): Color {
    return colorResource(resource = R.color.picker_background)
}

@Composable
fun Colors.pickerCalendarAccent(): Color {
    return colorResource(resource = R.color.picker_calendar_accent)
}

@Composable
fun Colors.pickerCalendarSelectionToday(): Color {
    return colorResource(resource = R.color.picker_calendar_selection_today)
}

@Composable
fun Colors.pickerSmallIntBorder(): Color {
    return colorResource(resource = R.color.picker_small_int_border)
}

@Composable
fun Colors.pickerText(): Color {
    return colorResource(resource = R.color.picker_text)
}

@Composable
fun Colors.placeholderImage(): Color {
    return colorResource(resource = R.color.placeholder_image)
}

@Composable
fun Colors.placeholderText(): Color {
    return colorResource(resource = R.color.placeholder_text)
}

@Composable
fun Colors.plusMenuBackgroundDefault(): Color {
    return colorResource(resource = R.color.plus_menu_background_default)
}

/**
 * No interaction state is taken here, so the caller must choose between the default and pressed
 * backgrounds.
 */
@Composable
fun Colors.plusMenuBackgroundPressed(): Color {
    return colorResource(resource = R.color.plus_menu_background_pressed)
}

@Composable
fun Colors.plusMenuContentsDefault(): Color {
    return colorResource(resource = R.color.plus_menu_contents_default)
}

@Composable
fun Colors.progressBarBackgroundDefault(): Color {
    return colorResource(resource = R.color.progress_bar_background_default)
}

/**
 * Default and secondary are separate resources with no fallback between them. Each needs its own
 * definition.
 */
@Composable
fun Colors.progressBarBackgroundSecondary(): Color {
    return colorResource(resource = R.color.progress_bar_background_secondary)
}
