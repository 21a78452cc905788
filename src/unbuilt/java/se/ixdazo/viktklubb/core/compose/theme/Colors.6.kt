package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import se.ixdazo.viktklubb.R

@Composable
fun Colors.iconResultGeneric(): Color = colorResource(R.color.icon_result_generic)

@Composable
fun Colors.iconResultOwn(): Color = colorResource(R.color.icon_result_own)

@Composable
fun Colors.iconStatic(): Color = colorResource(R.color.icon_static)

@Composable
fun Colors.iconKcalTargetBackground(): Color = colorResource(R.color.icon_kcal_target_background)

@Composable
fun Colors.iconKcalTargetContent(): Color = colorResource(R.color.icon_kcal_target_content)

@Composable
fun Colors.illustrationInactiveBackground(): Color = colorResource(R.color.illustration_inactive_background)

@Composable
fun Colors.illustrationInactiveContent(): Color = colorResource(R.color.illustration_inactive_content)

/**
 * Inactive illustrations use "Content", but the large and small ones use "Contents". The function
 * names follow this spelling.
 */
@Composable
fun Colors.illustrationLargeBackground(): Color = colorResource(R.color.illustration_large_background)

@Composable
fun Colors.illustrationLargeContents(): Color = colorResource(R.color.illustration_large_contents)

@Composable
fun Colors.illustrationSmallBackground(): Color = colorResource(R.color.illustration_small_background)

@Composable
fun Colors.illustrationSmallContents(): Color = colorResource(R.color.illustration_small_contents)

@Composable
fun Colors.infoBoxAlertBackground(): Color = colorResource(R.color.info_box_alert_background)

@Composable
fun Colors.infoBoxAlertContent(): Color = colorResource(R.color.info_box_alert_content)

@Composable
fun Colors.infoBoxAllergiesBackground(): Color = colorResource(R.color.info_box_allergies_background)

/**
 * Allergies is the only info box kind spelled "Contents"; the others use "Content".
 */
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

@Composable
fun Colors.infoToastBackground(): Color = colorResource(R.color.info_toast_background)

/**
 * Background and progress each have separate default and warning resources. Nothing here pairs
 * them, so callers pick each one separately.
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
 * Only the empty state has a border color; the logged state has just background and contents.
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

@Composable
fun Colors.macronutrientsAlcohol(): Color = colorResource(R.color.macronutrients_alcohol)

@Composable
fun Colors.macronutrientsCarbohydrates(): Color = colorResource(R.color.macronutrients_carbohydrates)

@Composable
fun Colors.macronutrientsEnergy(): Color = colorResource(R.color.macronutrients_energy)

@Composable
fun Colors.macronutrientsFat(): Color = colorResource(R.color.macronutrients_fat)
