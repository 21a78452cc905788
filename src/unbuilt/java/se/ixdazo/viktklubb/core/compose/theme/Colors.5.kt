package se.ixdazo.viktklubb.core.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import se.ixdazo.viktklubb.R

/**
 * The Colors receiver is never read; it only lets callers reach these values through a Colors
 * instance. Each value comes from a color resource resolved against the current composition's
 * resources, so qualified resource variants such as night mode apply without code changes here.
 */
@Composable
fun Colors.graphBarCarbsDefault(): Color = colorResource(id = R.color.graph_bar_carbs_default)

@Composable
fun Colors.graphBarDefault(): Color = colorResource(id = R.color.graph_bar_default)

/**
 * Fat and protein bars each pair a background resource with a default one, while carbs has only a
 * default here.
 */
@Composable
fun Colors.graphBarFatBackground(): Color = colorResource(id = R.color.graph_bar_fat_background)

@Composable
fun Colors.graphBarFatDefault(): Color = colorResource(id = R.color.graph_bar_fat_default)

@Composable
fun Colors.graphBarInactive(): Color = colorResource(id = R.color.graph_bar_inactive)

@Composable
fun Colors.graphBarProteinBackground(): Color = colorResource(id = R.color.graph_bar_protein_background)

@Composable
fun Colors.graphBarProteinDefault(): Color = colorResource(id = R.color.graph_bar_protein_default)

@Composable
fun Colors.graphCalendarBackgroundPrimary(): Color = colorResource(id = R.color.graph_calendar_background_primary)

@Composable
fun Colors.graphCalendarBackgroundSecondary(): Color = colorResource(id = R.color.graph_calendar_background_secondary)

@Composable
fun Colors.graphCalendarBorder(): Color = colorResource(id = R.color.graph_calendar_border)

@Composable
fun Colors.graphCalendarCheck(): Color = colorResource(id = R.color.graph_calendar_check)

@Composable
fun Colors.graphCalendarInactive(): Color = colorResource(id = R.color.graph_calendar_inactive)

@Composable
fun Colors.graphCalendarLabel(): Color = colorResource(id = R.color.graph_calendar_label)

@Composable
fun Colors.graphCalendarPercent(): Color = colorResource(id = R.color.graph_calendar_percent)

@Composable
fun Colors.graphCalendarStar(): Color = colorResource(id = R.color.graph_calendar_star)

@Composable
fun Colors.graphCalendarTraining(): Color = colorResource(id = R.color.graph_calendar_training)

/**
 * Start and end are separate resources, so each end of the gradient can be changed on its own.
 */
@Composable
fun Colors.graphGradientEnd(): Color = colorResource(id = R.color.graph_gradient_end)

@Composable
fun Colors.graphGradientStart(): Color = colorResource(id = R.color.graph_gradient_start)

@Composable
fun Colors.graphLabelCarbs(): Color = colorResource(id = R.color.graph_label_carbs)

@Composable
fun Colors.graphLabelDefault(): Color = colorResource(id = R.color.graph_label_default)

@Composable
fun Colors.graphLabelFat(): Color = colorResource(id = R.color.graph_label_fat)

@Composable
fun Colors.graphLabelProtein(): Color = colorResource(id = R.color.graph_label_protein)

@Composable
fun Colors.graphLineDefault(): Color = colorResource(id = R.color.graph_line_default)

@Composable
fun Colors.graphLineRecommended(): Color = colorResource(id = R.color.graph_line_recommended)

@Composable
fun Colors.graphLineWarning(): Color = colorResource(id = R.color.graph_line_warning)

@Composable
fun Colors.graphLineYCarbs(): Color = colorResource(id = R.color.graph_line_y_carbs)

@Composable
fun Colors.graphLineYDefault(): Color = colorResource(id = R.color.graph_line_y_default)

@Composable
fun Colors.graphLineYFat(): Color = colorResource(id = R.color.graph_line_y_fat)

@Composable
fun Colors.graphLineYProtein(): Color = colorResource(id = R.color.graph_line_y_protein)

@Composable
fun Colors.graphMarkerBackground(): Color = colorResource(id = R.color.graph_marker_background)

@Composable
fun Colors.graphMarkerContent(): Color = colorResource(id = R.color.graph_marker_content)

@Composable
fun Colors.graphMarkerLine(): Color = colorResource(id = R.color.graph_marker_line)

@Composable
fun Colors.iconCalendarBackground(): Color = colorResource(id = R.color.icon_calendar_background)

@Composable
fun Colors.iconCalendarContent(): Color = colorResource(id = R.color.icon_calendar_content)

@Composable
fun Colors.iconCheck(): Color = colorResource(id = R.color.icon_check)

@Composable
fun Colors.iconResultFavorite(): Color = colorResource(id = R.color.icon_result_favorite)
