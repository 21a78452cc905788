package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import se.ixdazo.viktklubb.R

// Web and iOS colour getters that resolve a colour resource for a Colors receiver.
@Composable fun Colors.webPopoverContentsDefault(): Color = colorResource(R.color.web_popover_contents_default)
/**
 * None of these getters reads the Colors receiver. It only scopes the getters to a Colors value,
 * and the colour itself always comes from the app resources.
 */
@Composable fun Colors.webPopoverHeaderBackgroundDefault(): Color = colorResource(R.color.web_popover_header_background_default)

@Composable fun Colors.webSearchFieldBorderDefault(): Color = colorResource(R.color.web_search_field_border_default)

@Composable fun Colors.webStepHeaderIconActive(): Color = colorResource(R.color.web_step_header_icon_active)
@Composable fun Colors.webStepHeaderIconBackgroundActive(): Color = colorResource(R.color.web_step_header_icon_background_active)
@Composable fun Colors.webStepHeaderIconBackgroundDefault(): Color = colorResource(R.color.web_step_header_icon_background_default)
@Composable fun Colors.webStepHeaderIconBorderActive(): Color = colorResource(R.color.web_step_header_icon_border_active)
@Composable fun Colors.webStepHeaderIconBorderDefault(): Color = colorResource(R.color.web_step_header_icon_border_default)
@Composable fun Colors.webStepHeaderIconDefault(): Color = colorResource(R.color.web_step_header_icon_default)

/**
 * colorResource reads the current configuration's resources, so qualified colour files such as
 * values-night change what these getters return. Each call must run inside composition.
 */
@Composable fun Colors.webSwitchThumbChecked(): Color = colorResource(R.color.web_switch_thumb_checked)
@Composable fun Colors.webSwitchTrackChecked(): Color = colorResource(R.color.web_switch_track_checked)
@Composable fun Colors.webSwitchTrackDefault(): Color = colorResource(R.color.web_switch_track_default)
/**
 * The getter and the resource share this spelling, and R.color fields are generated from resource
 * names, so renaming the resource without updating this reference stops compilation.
 */
@Composable fun Colors.webSwitchTumbDefault(): Color = colorResource(R.color.web_switch_tumb_default)

@Composable fun Colors.webTextFieldShareBackground(): Color = colorResource(R.color.web_text_field_share_background)
@Composable fun Colors.webTextFieldValidationBackground(): Color = colorResource(R.color.web_text_field_validation_background)

@Composable fun Colors.webTextHeadline(): Color = colorResource(R.color.web_text_headline)
@Composable fun Colors.webTextPrimary(): Color = colorResource(R.color.web_text_primary)
@Composable fun Colors.webTextSecondary(): Color = colorResource(R.color.web_text_secondary)

@Composable fun Colors.webUnderlineTabBackgroundHovered(): Color = colorResource(R.color.web_underline_tab_background_hovered)
@Composable fun Colors.webUnderlineTabContentsDefault(): Color = colorResource(R.color.web_underline_tab_contents_default)
@Composable fun Colors.webUnderlineTabContentsSelected(): Color = colorResource(R.color.web_underline_tab_contents_selected)
@Composable fun Colors.webUnderlineTabUnderlineDefault(): Color = colorResource(R.color.web_underline_tab_underline_default)
@Composable fun Colors.webUnderlineTabUnderlineSelected(): Color = colorResource(R.color.web_underline_tab_underline_selected)

/**
 * The iOS resource names use the prefix i_o_s, so a getter and its resource must be renamed
 * together.
 */
@Composable fun Colors.iOSSwitchThumbChecked(): Color = colorResource(R.color.i_o_s_switch_thumb_checked)
@Composable fun Colors.iOSSwitchThumbDefault(): Color = colorResource(R.color.i_o_s_switch_thumb_default)
@Composable fun Colors.iOSSwitchTrackChecked(): Color = colorResource(R.color.i_o_s_switch_track_checked)
@Composable fun Colors.iOSSwitchTrackDefault(): Color = colorResource(R.color.i_o_s_switch_track_default)

@Composable fun Colors.iOSTabBackgroundDefault(): Color = colorResource(R.color.i_o_s_tab_background_default)
@Composable fun Colors.iOSTabBackgroundSelected(): Color = colorResource(R.color.i_o_s_tab_background_selected)
@Composable fun Colors.iOSTabContentsDefault(): Color = colorResource(R.color.i_o_s_tab_contents_default)
@Composable fun Colors.iOSTabContentsSelected(): Color = colorResource(R.color.i_o_s_tab_contents_selected)

@Composable fun Colors.iOSTutorialHintBackground(): Color = colorResource(R.color.i_o_s_tutorial_hint_background)
@Composable fun Colors.iOSTutorialHintContents(): Color = colorResource(R.color.i_o_s_tutorial_hint_contents)
