/*
 * Maps the SectionCategory and Weekday enums to display names read from string resources, so the
 * text follows the app's locale. Both functions are composable because stringResource reads the
 * current Compose context, so they can only be called during composition.
 */
package se.ixdazo.viktklubb.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.model.Weekday

@Composable
fun SectionCategory.toLocalizedName(): String {
    // This when has no else branch, so adding an enum constant breaks compilation until it gets a
    // label here.
    return when (this) {
        SectionCategory.BREAKFAST -> stringResource(id = R.string.label_breakfast)
        SectionCategory.LUNCH -> stringResource(id = R.string.label_lunch)
        SectionCategory.DINNER -> stringResource(id = R.string.label_dinner)
        SectionCategory.SUPPER -> stringResource(id = R.string.label_supper)
        SectionCategory.SNACK -> stringResource(id = R.string.label_snack)
        // MOTION uses the physical activity label rather than a meal label.
        SectionCategory.MOTION -> stringResource(id = R.string.label_physical_activity)
    }
}

@Composable
fun Weekday.toLocalizedName(): String {
    return when (this) {
        Weekday.MONDAY -> stringResource(id = R.string.label_monday)
        Weekday.TUESDAY -> stringResource(id = R.string.label_tuesday)
        Weekday.WEDNESDAY -> stringResource(id = R.string.label_wednesday)
        Weekday.THURSDAY -> stringResource(id = R.string.label_thursday)
        Weekday.FRIDAY -> stringResource(id = R.string.label_friday)
        Weekday.SATURDAY -> stringResource(id = R.string.label_saturday)
        Weekday.SUNDAY -> stringResource(id = R.string.label_sunday)
    }
}
