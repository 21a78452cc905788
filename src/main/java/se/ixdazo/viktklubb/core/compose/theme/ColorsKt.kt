/*
 * Maps theme colour names to Android colour resources for Compose UI. Each function is a
 * composable extension on Colors that passes one R.color id to colorResource and returns the
 * resulting Color. The Colors receiver is never read in any body, so it only scopes the names.
 * Because colorResource is composable and reads the current context, these functions can only be
 * called during composition. The value follows whatever resource qualifiers match the current
 * configuration, and no state is kept here, so every call resolves its resource afresh.
 */
package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import se.ixdazo.viktklubb.R

// Extension functions on Colors that resolve web-specific colour resources for buttons,
// campaigns, dividers, footers, headers and other web components.

@Composable
fun Colors.webButtonFilterBackgroundSelected(): Color = colorResource(id = R.color.web_button_filter_background_selected)

/**
 * Paired with the selected variant below. The caller picks one from its own selection flag, since
 * nothing here tracks state.
 */
@Composable
fun Colors.webButtonFilterContentsDefault(): Color = colorResource(id = R.color.web_button_filter_contents_default)

@Composable
fun Colors.webButtonFilterContentsSelected(): Color = colorResource(id = R.color.web_button_filter_contents_selected)

@Composable
fun Colors.webButtonFooterAdBackgroundDefault(): Color = colorResource(id = R.color.web_button_footer_ad_background_default)

/**
 * Hovered counterpart of the default above. Detecting hover and switching between the two colours
 * is left to the call site.
 */
@Composable
fun Colors.webButtonFooterAdBackgroundHovered(): Color = colorResource(id = R.color.web_button_footer_ad_background_hovered)

@Composable
fun Colors.webButtonFooterAdContentsDefault(): Color = colorResource(id = R.color.web_button_footer_ad_contents_default)

@Composable
fun Colors.webButtonHeroBackgroundDefault(): Color = colorResource(id = R.color.web_button_hero_background_default)

@Composable
fun Colors.webButtonHeroBackgroundHovered(): Color = colorResource(id = R.color.web_button_hero_background_hovered)

@Composable
fun Colors.webButtonHeroContentsDefault(): Color = colorResource(id = R.color.web_button_hero_contents_default)

@Composable
fun Colors.webButtonHeroContentsHovered(): Color = colorResource(id = R.color.web_button_hero_contents_hovered)

@Composable
fun Colors.webButtonLogKcalBackgroundHovered(): Color = colorResource(id = R.color.web_button_log_kcal_background_hovered)

/**
 * The border, background and contents of the log kcal button each come from their own resource, so
 * changing one resource id affects only that part.
 */
@Composable
fun Colors.webButtonLogKcalBorderDefault(): Color = colorResource(id = R.color.web_button_log_kcal_border_default)

@Composable
fun Colors.webButtonLogKcalContentsDefault(): Color = colorResource(id = R.color.web_button_log_kcal_contents_default)

@Composable
fun Colors.webButtonLogTextDefault(): Color = colorResource(id = R.color.web_button_log_text_default)

@Composable
fun Colors.webButtonPopoverBackgroundDefault(): Color = colorResource(id = R.color.web_button_popover_background_default)

@Composable
fun Colors.webButtonPopoverBorderDefault(): Color = colorResource(id = R.color.web_button_popover_border_default)

@Composable
fun Colors.webButtonPopoverContentsDefault(): Color = colorResource(id = R.color.web_button_popover_contents_default)

/**
 * The three campaign focus colours share a prefix but map to separate resources. Renaming a
 * resource in XML requires updating the matching R.color reference here, or the build fails.
 */
@Composable
fun Colors.webCampaignFocusBadge(): Color = colorResource(id = R.color.web_campaign_focus_badge)

@Composable
fun Colors.webCampaignFocusBorder(): Color = colorResource(id = R.color.web_campaign_focus_border)

@Composable
fun Colors.webCampaignFocusContent(): Color = colorResource(id = R.color.web_campaign_focus_content)

@Composable
fun Colors.webCampaignMessageBackground(): Color = colorResource(id = R.color.web_campaign_message_background)

@Composable
fun Colors.webCampaignMessageContent(): Color = colorResource(id = R.color.web_campaign_message_content)

@Composable
fun Colors.webDividerPrimary(): Color = colorResource(id = R.color.web_divider_primary)

@Composable
fun Colors.webDividerSecondary(): Color = colorResource(id = R.color.web_divider_secondary)

@Composable
fun Colors.webExpandButtonContents(): Color = colorResource(id = R.color.web_expand_button_contents)

@Composable
fun Colors.webFloatingBackground(): Color = colorResource(id = R.color.web_floating_background)

@Composable
fun Colors.webFooterAdBackgroundDefault(): Color = colorResource(id = R.color.web_footer_ad_background_default)

@Composable
fun Colors.webFooterAdTextDefault(): Color = colorResource(id = R.color.web_footer_ad_text_default)

@Composable
fun Colors.webFooterSocialNetworkLogoDefault(): Color = colorResource(id = R.color.web_footer_social_network_logo_default)

@Composable
fun Colors.webGettingStartedIconBackgroundDefault(): Color = colorResource(id = R.color.web_getting_started_icon_background_default)

@Composable
fun Colors.webGettingStartedIconDefault(): Color = colorResource(id = R.color.web_getting_started_icon_default)

@Composable
fun Colors.webHeaderBackgroundDefault(): Color = colorResource(id = R.color.web_header_background_default)

/**
 * Like the other hovered entries, this returns only the hovered shade. Callers use the default
 * function when the element is not hovered.
 */
@Composable
fun Colors.webHeaderBackgroundHovered(): Color = colorResource(id = R.color.web_header_background_hovered)

@Composable
fun Colors.webHeaderIconDefault(): Color = colorResource(id = R.color.web_header_icon_default)
