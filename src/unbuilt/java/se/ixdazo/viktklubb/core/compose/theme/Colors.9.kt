package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import se.ixdazo.viktklubb.R

// Extension functions on Colors that resolve named color resources,
// from swipe delete and tag colors through text, tutorial hint and web colors.

@Composable
fun Colors.swipeDeleteContents(): Color =
    colorResource(R.color.swipe_delete_contents)

/**
 * The Colors receiver is never read. It only groups these accessors so they are called on a Colors
 * value. colorResource is composable, so every accessor here can only be called during
 * composition. It resolves against the current context's resources, so the returned Color follows
 * the active configuration, such as a night-mode resource variant, rather than being fixed when
 * the file loads.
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

@Composable
fun Colors.textButtonContentsDefault(): Color =
    colorResource(R.color.text_button_contents_default)

@Composable
fun Colors.textButtonContentsSecondary(): Color =
    colorResource(R.color.text_button_contents_secondary)

@Composable
fun Colors.textFieldBackgroundDefault(): Color =
    colorResource(R.color.text_field_background_default)

@Composable
fun Colors.textFieldBorderDefault(): Color =
    colorResource(R.color.text_field_border_default)

@Composable
fun Colors.textFieldBorderFocused(): Color =
    colorResource(R.color.text_field_border_focused)

/**
 * Each call looks the resource up again. Nothing in these accessors caches the returned Color, so
 * a caller that needs one value across recompositions must hold it itself.
 */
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

@Composable
fun Colors.webButtonFilterBackgroundDefault(): Color =
    colorResource(R.color.web_button_filter_background_default)

@Composable
fun Colors.webButtonFilterBackgroundHovered(): Color =
    colorResource(R.color.web_button_filter_background_hovered)
