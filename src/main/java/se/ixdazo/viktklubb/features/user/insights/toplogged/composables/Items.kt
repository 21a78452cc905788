/*
 * Renders Compose UI for ranked items and a balanced day. FoodstuffRow and RecipeRow draw one
 * tappable list row each, with a name, a secondary line and the item's count on the right.
 * BestBalncedDay shows a header with day and energy text above a MacronutrientsIntakeStatusesCard.
 * That card draws one row per macronutrient, taking the row text and the intake status from two
 * maps keyed by Macronutrient. Taps never change state here: each click lambda gets back the same
 * model it was given. The mock builders at the end supply the data the previews draw.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title18
import se.ixdazo.viktklubb.core.compose.components.searchresults.SearchResultImage
import se.ixdazo.viktklubb.core.compose.components.searchresults.SearchResultName
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.appsDividerMedium
import se.ixdazo.viktklubb.core.compose.theme.buttonCardNavigationContents
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.compose.theme.graphCalendarCheck
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.transparent
import se.ixdazo.viktklubb.features.user.insights.nutrition.Macronutrient
import se.ixdazo.viktklubb.features.user.insights.toplogged.BestBalancedDay
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.EnergyDistribution
import se.ixdazo.viktklubb.model.MacronutrientsCalories

/**
 * Shows a foodstuff row with its name, its brand if it has one, and its count. The divider is
 * drawn above the content, so a list of these rows gets a line above the first item and between
 * each pair.
 */
@Composable
fun FoodstuffRow(item: TopLoggedItemUIModel, onClicked: (TopLoggedItemUIModel) -> Unit) {
    // The clickable sits on the outer column, so a tap on the divider, the text or the count all
    // call onClicked with this item.
    Column(modifier = Modifier.clickable { onClicked(item) }) {
        SubtleDivider()
        // The minimum height of Dimens.size48 keeps a row with no brand line as tall as the
        // others.
        Row(
            modifier = Modifier
                .heightIn(min = Dimens.size48)
                .padding(top = Spacing.small, bottom = Spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weighted column takes all the width the count does not need, and its end padding
            // keeps a long name away from the number.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(end = Spacing.large),
            ) {
                SearchResultName(text = item.name)
                // When brandName is null no second line is drawn, so the row shrinks toward its
                // minimum height.
                item.brandName?.let { brandName -> Text(text = brandName, style = ThemeTextStyle.Text14Medium()) }
            }
            Text(text = item.count.toString(), style = ThemeTextStyle.Text16Medium())
        }
    }
}

/**
 * Shows a recipe row in the same layout as FoodstuffRow, with an image before the name and an
 * energy line in place of the brand.
 */
@Composable
fun RecipeRow(item: TopLoggedItemUIModel, onClicked: (TopLoggedItemUIModel) -> Unit) {
    Column(modifier = Modifier.clickable { onClicked(item) }) {
        SubtleDivider()
        Row(
            modifier = Modifier
                .heightIn(min = Dimens.size48)
                .padding(top = Spacing.small, bottom = Spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SearchResultImage(item.imageUrl, false, false)
            SmallSpacingBox()
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(end = Spacing.large),
            ) {
                SearchResultName(text = item.name)
                // A null kcalText shows an empty string rather than dropping the line.
                Text(text = item.kcalText ?: "", style = ThemeTextStyle.Text14Medium())
            }
            Text(text = item.count.toString(), style = ThemeTextStyle.Text16Medium())
        }
    }
}

/**
 * Shows a tappable day header with an arrow, above the macronutrient card for that day. The
 * default no-op onClicked lets a preview call it with only a model.
 */
@Composable
fun BestBalncedDay(
    model: BestBalancedDayUIModel,
    onClicked: (BestBalancedDayUIModel) -> Unit = {}
) {
    // The card is inside this clickable column, so a tap on the card also calls onClicked with the
    // model.
    Column(
        modifier = Modifier.clickable { onClicked(model) }
    ) {
        Column(
            modifier = Modifier
                .padding(
                    top = Spacing.large,
                    bottom = Spacing.large
                )
                .fillMaxWidth()
        ) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column {
                    Title18(model.dayText)
                    Text(text = model.kcalText, style = ThemeTextStyle.Text14Medium())
                }
                // The weighted spacer pushes the arrow icon to the right edge, whatever the length
                // of the day text.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_nav_arrow_right_24dp),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.size24),
                    tint = Colors.buttonCardNavigationContents()
                )
            }
        }
        MacronutrientsIntakeStatusesCard(model.macronutrientNameAndPercent, model.macronutrientIntakeStatus)
    }
}

/**
 * Lists the macronutrients from Macronutrient.allExceptAlcohol() in a rounded, bordered box.
 * namesAndValues must hold a key for each of them, because a missing key makes the non-null
 * assertion throw. A macronutrient missing from intakeStatuses still gets its row, just with no
 * status label. The default border width works out to 0.94dp.
 */
@Composable
fun MacronutrientsIntakeStatusesCard(
    namesAndValues: Map<Macronutrient, String>,
    intakeStatuses: Map<Macronutrient, MacronutrientIntakeStatus>,
    backgroundColor: Color = Colors.transparent(),
    // 1dp reduced by 6%
    borderWidth: Dp = (1.0 - 0.06 * 1.0).dp
) {
    @Composable
    fun StatusLabel(status: MacronutrientIntakeStatus) {
        when (status) {
            MacronutrientIntakeStatus.UNDER -> {
                Text(
                    text = stringResource(id = R.string.label_best_balanced_days_balance_under),
                    modifier = Modifier.padding(end = Dimens.size16 + Spacing.small),
                    color = Colors.textSecondary(),
                    style = ThemeTextStyle.Text14Medium()
                )
            }
            MacronutrientIntakeStatus.OVER -> {
                Text(
                    text = stringResource(id = R.string.label_best_balanced_days_balance_over),
                    modifier = Modifier.padding(end = Dimens.size16 + Spacing.small),
                    color = Colors.textSecondary(),
                    style = ThemeTextStyle.Text14Medium()
                )
            }
            MacronutrientIntakeStatus.OPTIMAL -> {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(id = R.string.label_best_balanced_days_balance_optimal),
                        color = Colors.graphCalendarCheck(),
                        style = ThemeTextStyle.Text14Medium()
                    )
                    SmallSpacingBox()
                    Icon(
                        painter = painterResource(id = R.drawable.ic_check_rounded_16dp),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.size16),
                        tint = Colors.graphCalendarCheck()
                    )
                }
            }
            else -> {}
        }
    }

    @Composable
    fun MacronutrientRow(macronutrient: Macronutrient, name: String, status: MacronutrientIntakeStatus?) {
        Row(
            modifier = Modifier
                .padding(start = Spacing.large, end = Spacing.large),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(macronutrient.smallBadgeResId),
                contentDescription = name,
                modifier = Modifier.size(Dimens.size32)
            )
            LargeSpacingBox()
            Text(text = name, style = ThemeTextStyle.Text14Medium())
            Spacer(modifier = Modifier.weight(1f))
            status?.let { StatusLabel(status) }
        }
    }

    Column(
        Modifier
            .background(backgroundColor, shape = RoundedCornerShape(Dimens.cornerRadius20))
            .border(borderWidth, Colors.appsDividerMedium(), shape = RoundedCornerShape(Dimens.cornerRadius20))
            .padding(
                top = Spacing.small,
                bottom = Spacing.small
            )
    ) {
        // A divider with spacing goes between rows but not after the last one. With three rows,
        // for example, indices 0 and 1 get a divider and index 2 does not.
        Macronutrient.allExceptAlcohol().forEachIndexed { index, macronutrient ->
            MacronutrientRow(
                macronutrient,
                namesAndValues[macronutrient]!!,
                intakeStatuses[macronutrient]
            )
            if (index < Macronutrient.allExceptAlcohol().size - 1) {
                SmallSpacingBox()
                SubtleDivider()
                SmallSpacingBox()
            }
        }
    }
}

/**
 * Draws a 15.04dp rounded colour swatch (16dp less 6%), the name and percent, and a fixed 16dp
 * slot for the check icon. The slot keeps percents aligned whether or not recommendationHit is
 * true.
 */
@Composable
private fun MacronutrientRow(
    color: Color,
    name: String,
    percent: String,
    recommendationHit: Boolean = false
) {
    Row(verticalAlignment = Alignment.Top) {
        Box(
            modifier = Modifier
                // 16dp reduced by 6%
                .size((16.0 - 0.06 * 16.0).dp)
                .background(color, shape = RoundedCornerShape(Dimens.cornerRadius4))
        )
        SmallSpacingBox()
        Text(text = name, style = ThemeTextStyle.Text14Medium(), modifier = Modifier.weight(1f))
        SmallSpacingBox()
        Text(text = percent, style = ThemeTextStyle.Text14Medium())
        SmallSpacingBox()
        // The box keeps its Dimens.size16 size even when empty, so rows with and without the check
        // line up.
        Box(modifier = Modifier.size(Dimens.size16), contentAlignment = Alignment.Center) {
            if (recommendationHit) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_rounded_16dp),
                    contentDescription = null,
                    tint = Colors.graphCalendarCheck()
                )
            }
        }
    }
}

@Composable
@Preview
private fun MacronutrientStatusesCardPreview() {
    ShipTheme {
        MacronutrientsIntakeStatusesCard(makeMacronutrientNamesMock(), makeMacronutrientIntakeStatusesMock())
    }
}

@Composable
@Preview
private fun BestBalancedDayPreview() {
    ShipTheme {
        BestBalncedDay(makeBestBalancedDayMock())
    }
}

/**
 * Builds a sample BestBalancedDayUIModel. The fixed dayText and kcalText do not come from the
 * Date.now() and 1300f passed to BestBalancedDay, so the preview text stays the same on any run.
 */
fun makeBestBalancedDayMock() = BestBalancedDayUIModel(
    bestBalancedDay = BestBalancedDay(Date.now(), 1300f, MacronutrientsCalories.newInstance(), EnergyDistribution.newInstance()),
    dayText = "Thursday 21 may",
    kcalText = "1345 kcal",
    macronutrientNameAndPercent = makeMacronutrientNamesMock(),
    macronutrientIntakeStatus = makeMacronutrientIntakeStatusesMock()
)

/**
 * The sample row texts put the name and the percent in one string, and that string is passed as
 * the name of each card row.
 */
fun makeMacronutrientNamesMock() = mapOf(
    Macronutrient.CARBS to "Carbohydrater 43%",
    Macronutrient.PROTEIN to "Protein 13%",
    Macronutrient.FAT to "Fat 48%"
)

/**
 * Gives each sample macronutrient a different status, so one preview shows the UNDER, OPTIMAL and
 * OVER labels together.
 */
fun makeMacronutrientIntakeStatusesMock() = mapOf(
    Macronutrient.CARBS to MacronutrientIntakeStatus.UNDER,
    Macronutrient.PROTEIN to MacronutrientIntakeStatus.OPTIMAL,
    Macronutrient.FAT to MacronutrientIntakeStatus.OVER
)
