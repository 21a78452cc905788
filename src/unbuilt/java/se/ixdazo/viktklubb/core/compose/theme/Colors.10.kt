package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import se.ixdazo.viktklubb.R

// Web colors

@Composable
fun Colors.webHeaderIconSelected(): Color =
    colorResource(R.color.web_header_icon_selected)

/**
 * colorResource reads the current Context from composition, so these can only be called from
 * composable code, not from click handlers or remember calculations. The value follows the active
 * resource qualifiers, such as night mode, and updates on recomposition after a configuration
 * change.
 */
@Composable
fun Colors.webHeaderNewLabelBackgroundDefault(): Color =
    colorResource(R.color.web_header_new_label_background_default)

/**
 * The Colors receiver is never read, so the result depends only on the resource id and the current
 * configuration, whichever Colors instance it is called on.
 */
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
 * Each answer state (correct, wrong, fact, hover, selected, default) has its own resource id, so
 * restyling one state means editing that resource without touching the others.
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
 * Hovered and selected are separate resources, so a tab that is both needs the caller to choose
 * which one wins.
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
