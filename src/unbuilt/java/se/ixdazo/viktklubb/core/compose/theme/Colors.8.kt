package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import se.ixdazo.viktklubb.R

// ProgressBar

@Composable
@ReadOnlyComposable
fun Colors.progressBarProgressDefault(): Color {
    // The Colors receiver is never read; it only groups these accessors under Colors. The value is
    // looked up in resources through the current Context, so a configuration change such as night
    // mode can return a different color on the next recomposition.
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
    // The resource name spells IOS as separate letters while the function name does not, so search
    // by the resource name when renaming either.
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
    return colorResource(R.color.swipe_delete_background)
}
