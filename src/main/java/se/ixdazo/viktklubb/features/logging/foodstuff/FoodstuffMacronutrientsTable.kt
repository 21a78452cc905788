/*
 * Renders a per-100 g nutrition table as a Compose column: a title, an energy row, then one row
 * per macronutrient showing its name, a grams text and a coloured bar sized by a share. Both row
 * composables split their width with the same three weights and the same spacing box, so the name,
 * grams and bar columns line up down the table. The energy row leaves the bar column empty. The
 * alcohol row appears only when its share is above zero.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle18
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsAlcohol
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsCarbohydrates
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsFat
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsProtein

/**
 * Weights are relative and sum to 100, so the weighted columns take 35%, 20% and 45% of the row
 * width left after the unweighted spacing box is measured.
 */
private const val COLUMN1_SHARE = 35.0f
private const val COLUMN2_SHARE = 20.0f
private const val COLUMN3_SHARE = 45.0f

/**
 * Shares are fractions from 0 to 1, not 0 to 100; a value such as 32 draws no bar at all.
 */
@Composable
fun FoodstuffMacronutrientsTable(
    data: FoodstuffMacronutrientsTableData,
    modifier: Modifier = Modifier,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        UnderlinedTitle18(
            text = stringResource(id = R.string.label_nutritional_value_per_100g)
        )
        LargeSpacingBox()
        TableRow0(kcalText = data.kcalText)
        SmallSpacingBox()
        TableRow(
            macronutrientName = stringResource(id = R.string.label_nutrition_carbohydrates),
            macronutrientColor = Colors.macronutrientsCarbohydrates(),
            gramsText = data.carbsMassText,
            percent = data.carbsPercent
        )
        SmallSpacingBox()
        TableRow(
            macronutrientName = stringResource(id = R.string.label_nutrition_protein),
            macronutrientColor = Colors.macronutrientsProtein(),
            gramsText = data.proteinMassText,
            percent = data.proteinPercent
        )
        SmallSpacingBox()
        TableRow(
            macronutrientName = stringResource(id = R.string.label_nutrition_fat),
            macronutrientColor = Colors.macronutrientsFat(),
            gramsText = data.fatMassText,
            percent = data.fatPercent
        )
        // A zero or negative alcohol share drops the whole row, so alcoholMassText is never shown
        // then and may be empty, as in the first preview.
        if (data.alcoholPercent > 0) {
            SmallSpacingBox()
            TableRow(
                macronutrientName = stringResource(id = R.string.label_nutrition_alcohol),
                macronutrientColor = Colors.macronutrientsAlcohol(),
                gramsText = data.alcoholMassText,
                percent = data.alcoholPercent
            )
        }
    }
}

/**
 * Energy row; it has to keep the same weights and spacing box as TableRow, or its kcal text would
 * no longer line up with the grams column below it.
 */
@Composable
private fun TableRow0(
    kcalText: String,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = stringResource(id = R.string.label_energy),
            style = ThemeTextStyle.Text14Medium(),
            modifier = Modifier.weight(COLUMN1_SHARE),
            textAlign = TextAlign.Start
        )

        Text(
            text = kcalText,
            style = ThemeTextStyle.Text14Medium(),
            modifier = Modifier.weight(COLUMN2_SHARE),
            textAlign = TextAlign.End
        )

        // Must match the spacing box in TableRow so that the third column starts at the same x in
        // every row.
        LargeSpacingBox()

        // Energy has no bar, only keeps the third column aligned
        Spacer(Modifier.weight(COLUMN3_SHARE))
    }
}

@Composable
private fun TableRow(
    macronutrientName: String,
    macronutrientColor: Color,
    gramsText: String,
    percent: Float,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text = macronutrientName,
            style = ThemeTextStyle.Text14Medium(),
            modifier = Modifier.weight(COLUMN1_SHARE),
            textAlign = TextAlign.Start
        )

        Text(
            text = gramsText,
            style = ThemeTextStyle.Text14Medium(),
            modifier = Modifier.weight(COLUMN2_SHARE),
            textAlign = TextAlign.End
        )

        LargeSpacingBox()

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.weight(COLUMN3_SHARE)
        ) {
            // Bar filling the given share of the column, the rest stays empty
            if (percent > 0.0f && percent <= 1.0f) {
                // Bar height is reduced by 6%: 16 − 0.96 = 15.04 dp.
                val barHeight = 16.0
                // The bar's weight is the share and the trailing spacer's weight is 1 − share, so
                // together they fill column 3 in that ratio; for example 0.32 draws a bar 32% of
                // the column wide.
                Spacer(
                    Modifier
                        .weight(percent)
                        .height((barHeight - 0.06 * barHeight).dp)
                        .background(macronutrientColor)
                )
                // At exactly 1.0 the filler is skipped because Compose rejects a weight of zero.
                if (percent < 1.0f) Spacer(Modifier.weight(1.0f - percent))
            } else {
                // Shares of zero, below zero, above 1 or NaN fail the check above and draw no bar;
                // a full-weight empty spacer still keeps the column at its width.
                Spacer(Modifier.weight(1.0f))
            }
        }
    }
}

/**
 * Shares 0.37 + 0.37 + 0.26 sum to 1.0, and an alcohol share of 0 hides the fourth row.
 */
@Preview
@Composable
private fun FoodstuffMacronutrientsTableNoAlcoholPreview() {
    FoodstuffMacronutrientsTable(data = FoodstuffMacronutrientsTableData(
        kcalText = "45 kcal",
        carbsMassText = "5 g",
        carbsPercent = 0.37f,
        proteinMassText = "5 g",
        proteinPercent = 0.37f,
        fatMassText = " 3,5 g",
        fatPercent = 0.26f,
        alcoholMassText = "",
        alcoholPercent = 0.0f,
    ))
}

/**
 * With alcohol at 0.14 the fourth row appears; 0.32 + 0.32 + 0.22 + 0.14 also sums to 1.0.
 */
@Preview
@Composable
private fun FoodstuffMacronutrientsTablePreview() {
    FoodstuffMacronutrientsTable(data = FoodstuffMacronutrientsTableData(
        kcalText = "45 kcal",
        carbsMassText = "5 g",
        carbsPercent = 0.32f,
        proteinMassText = "5 g",
        proteinPercent = 0.32f,
        fatMassText = " 3,5 g",
        fatPercent = 0.22f,
        alcoholMassText = "2 g",
        alcoholPercent = 0.14f,
    ))
}
