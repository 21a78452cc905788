package se.ixdazo.viktklubb.features.user.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.ListHeadline
import se.ixdazo.viktklubb.core.compose.components.RichArrowButton
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.illustrationLargeContents
import se.ixdazo.viktklubb.core.compose.theme.illustrationSmallBackground
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.model.WeightPlanType

/**
 * Stateless profile screen. Every value arrives as a ready-made label or number, and every action
 * is a callback. onNotesClicked is the only callback with a default, a no-op.
 */
@Composable
private fun ProfilePageContent(
    weightPlanType: WeightPlanType,
    onOpenSettingsClicked: () -> Unit,
    onNavigationBackClicked: () -> Unit,
    latestWeightKgLabel: String,
    targetWeightKgLabel: String,
    programTypeLabel: String,
    detailedProgramTypeLabel: String,
    userInitials: String,
    onPersonalDetailsClicked: () -> Unit,
    onWeightProgramClicked: () -> Unit,
    dailyKcalValue: Int,
    weeklyPaceValue: Float,
    onEditKcalLevelAndPaceClicked: () -> Unit,
    onEditMenuClicked: () -> Unit,
    visibleMealsLabel: String,
    onEditVisibleMealsClicked: () -> Unit,
    onNotesClicked: () -> Unit = {},
    startWeightValue: String,
    maxWeightLabel: String,
    isKcalRestrictedPlan: Boolean,
    fastingDaysLabel: String,
    onEditFastingDaysClicked: () -> Unit,
    weeklyMenuCustomizedLabel: String,
    editPaceButtonVisibility: Boolean,
) {
    // The padding keeps the whole screen, top bar included, above the system navigation bar.
    Column(Modifier.navigationBarsPadding()) {
        TopNavBar(
            stringResource(R.string.screen_title_your_profile),
            onNavigationBackClicked = onNavigationBackClicked,
            actions = { TopBarIconAction("Settings action", R.drawable.ic_settings_outlined_24dp, onOpenSettingsClicked) }
        )
        // Only this inner column scrolls, so the top bar at 73 stays fixed while the cards move
        // beneath it.
        Column(Modifier.verticalScroll(rememberScrollState())) {
            Card(
                Modifier.padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.large,
                ),
                shape = RoundedCornerShape(Dimens.cardButtonCornerRadius),
                colors = CardDefaults.cardColors(
                    containerColor = Colors.backgroundLightTranslucent(),
                ),
            ) {
                Column(
                    Modifier
                        .padding(
                            start = Spacing.large,
                            top = Spacing.XL,
                            end = Spacing.large,
                            bottom = Spacing.small,
                        )
                        .fillMaxWidth(),
                ) {
                    // The badge is centred on its own, while the info rows below fill the card's
                    // width.
                    BadgeWithInitials(userInitials, Modifier.align(Alignment.CenterHorizontally))
                    Column(Modifier.padding(top = Spacing.large)) {
                        // This top padding adds to the enclosing column's top padding, so the
                        // first row sits further below the badge than the rows sit apart.
                        InfoTableRow(
                            infoText = stringResource(R.string.label_current_weight),
                            valueText = latestWeightKgLabel,
                            Modifier.padding(top = Spacing.large),
                        )
                        // Only LOSE_WEIGHT and KEEP_WEIGHT add a second row. Every other plan type
                        // goes straight from current weight to program type.
                        when (weightPlanType) {
                            WeightPlanType.LOSE_WEIGHT ->
                                InfoTableRow(
                                    infoText = stringResource(R.string.label_target_weight),
                                    valueText = targetWeightKgLabel,
                                    Modifier.padding(top = Spacing.large),
                                )
                            WeightPlanType.KEEP_WEIGHT ->
                                InfoTableRow(
                                    infoText = stringResource(R.string.label_acceptable_weight),
                                    valueText = "$startWeightValue - $maxWeightLabel",
                                    Modifier.padding(top = Spacing.large),
                                )

                            else -> {}
                        }
                        // The bottom padding appears only on the last row, which spaces it from
                        // the card's smaller bottom inset.
                        InfoTableRow(
                            infoText = stringResource(R.string.label_program_type),
                            valueText = programTypeLabel,
                            Modifier.padding(top = Spacing.large, bottom = Spacing.large),
                        )
                    }
                }
            }
            ListHeadline(text = stringResource(R.string.label_customize), Modifier.fillMaxWidth())
            Card(
                Modifier.padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.large,
                ),
                shape = RoundedCornerShape(Dimens.cardButtonCornerRadius),
                colors = CardDefaults.cardColors(
                    containerColor = Colors.backgroundLightTranslucent(),
                ),
            ) {
                Column(Modifier.padding(top = Spacing.small, bottom = Spacing.small).fillMaxWidth()) {
                    RichArrowButton(
                        title = stringResource(R.string.button_title_personal_details),
                        subTitle = stringResource(R.string.label_weight_and_waist),
                        painter = painterResource(R.drawable.ic_own_outline_24dp),
                        onClick = { onPersonalDetailsClicked() },
                    )
                    SubtleDivider()
                    RichArrowButton(
                        title = stringResource(R.string.button_title_your_weight_program),
                        subTitle = detailedProgramTypeLabel,
                        painter = painterResource(R.drawable.ic_scale_24dp),
                        onClick = { onWeightProgramClicked() },
                    )
                    SubtleDivider()
                    // The row and its trailing divider are shown or hidden together, so a hidden
                    // row leaves no extra divider behind it.
                    if (editPaceButtonVisibility) {
                        RichArrowButton(
                            title = stringResource(R.string.button_title_edit_kcal_and_pace),
                            subTitle = stringResource(R.string.template_kcal_per_day, dailyKcalValue) +
                                " - " +
                                stringResource(R.string.label_kilos_per_week_template, weeklyPaceValue),
                            painter = painterResource(R.drawable.ic_kcal_fire_24dp),
                            onClick = { onEditKcalLevelAndPaceClicked() },
                        )
                        SubtleDivider()
                    }
                    // As with the pace row, the fasting-days row and its divider appear only as a
                    // pair.
                    if (isKcalRestrictedPlan) {
                        RichArrowButton(
                            title = stringResource(R.string.button_title_edit_fastdays),
                            subTitle = fastingDaysLabel,
                            painter = painterResource(R.drawable.ic_calendar_24dp),
                            onClick = { onEditFastingDaysClicked() },
                        )
                        SubtleDivider()
                    }
                    // The country is read from the current variant at composition. Only Sweden and
                    // Norway get a menu row, and any other country gets none here.
                    when (CountryVariants.getCurrentVariant().country) {
                        Country.SWEDEN ->
                            RichArrowButton(
                                title = stringResource(R.string.label_your_weekly_menu),
                                subTitle = weeklyMenuCustomizedLabel,
                                painter = painterResource(R.drawable.ic_menu_24dp),
                                onClick = { onEditMenuClicked() },
                            )
                        Country.NORWAY ->
                            RichArrowButton(
                                title = stringResource(R.string.button_title_visible_meals_in_logbook),
                                subTitle = visibleMealsLabel,
                                painter = painterResource(R.drawable.ic_cutlery_24dp),
                                onClick = { onEditVisibleMealsClicked() },
                            )
                        else -> {}
                    }
                    // This divider separates whatever came above from the Notes row, which is
                    // always shown last.
                    SubtleDivider()
                    RichArrowButton(
                        title = stringResource(R.string.label_notes),
                        subTitle = stringResource(R.string.label_profile_notes_button_subtitle),
                        painter = painterResource(R.drawable.ic_note_24dp),
                        onClick = { onNotesClicked() },
                    )
                }
            }
        }
    }
}

@Composable
fun InfoTableRow(
    infoText: String,
    valueText: String,
    modifier: Modifier = Modifier,
) {
    // The texts are aligned to the top, so if one of them wraps, the other stays on its first
    // line.
    Row(
        modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(text = infoText, style = ThemeTextStyle.Text16Regular())
        // The weighted Spacer takes all leftover width, which pushes the value to the row's right
        // edge whatever the label length.
        Spacer(Modifier.weight(1f))
        Text(text = valueText, style = ThemeTextStyle.Text16SemiBold())
    }
}

@Composable
fun BadgeWithInitials(
    userInitials: String,
    modifier: Modifier = Modifier,
) {
    // The Box stacks its children centred, so the initials are drawn over the middle of the
    // circle.
    Box(modifier, contentAlignment = Alignment.Center) {
        // The empty Card only paints the filled circle. Its size works out to 80 - 4.8 = 75.2 dp.
        Card(
            Modifier.size((80 - 0.06 * 80).dp),
            shape = CircleShape,
            colors = CardDefaults.cardColors(containerColor = Colors.illustrationSmallBackground()),
        ) {}
        Text(
            text = userInitials,
            style = ThemeTextStyle.Title40(),
            color = Colors.illustrationLargeContents(),
        )
    }
}

@Preview
@Composable
private fun ProfilePagePreview() {
    ShipTheme {
    }
}
