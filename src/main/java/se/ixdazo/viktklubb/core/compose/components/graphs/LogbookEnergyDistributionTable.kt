/*
 * Draws a nutrition table in two stacked sections, energy in kcal and then mass in grams, each
 * with a header row, a divider and one row per macronutrient. Each row is built by HeaderLine or
 * MacronutrientLine from three Text cells. The cells share the same three column weights, so
 * headers and values line up vertically. The alcohol row is added to a section only when that
 * section's alcohol value is above zero. Two previews wrap the table in a Card, one with zero
 * alcohol and one with nonzero alcohol.
 */
package se.ixdazo.viktklubb.core.compose.components.graphs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsAlcohol
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsCarbohydrates
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsFat
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsProtein
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants
import se.ixdazo.viktklubb.model.EnergyDistribution

/**
 * Width share of the name column, chosen by country variant. With the other two weights, each
 * variant sums to 1.0 (Sweden 0.37 + 0.2 + 0.43, Norway 0.45 + 0.2 + 0.35). Because `when` is used
 * as an expression, every Country value needs a branch, and these top-level vals are computed once
 * when the file's class is initialized.
 */
private val column1Space = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> 0.37F
    Country.NORWAY -> 0.45F
}

/**
 * The value column keeps the same 0.2 share in every variant, so only the name and recommendation
 * columns trade width.
 */
private val column2Space = 0.2F

/**
 * Recommendation column share. It is narrower for Norway by the same 0.08 that the name column
 * gains.
 */
private val column3Space = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> 0.43F
    Country.NORWAY -> 0.35F
}

/**
 * Emits its rows straight into the caller's layout with no wrapping Column, so the caller must
 * stack children vertically; the previews use a Card, whose content is a column. Row order and
 * spacing are fixed here, and the model supplies only numbers and prebuilt recommendation strings.
 */
@Composable
fun LogbookEnergyDistributionGraphTable(
    model: LogbookEnergyDistributionGraphUiModel,
) {
    HeaderLine(
        column1Title = stringResource(R.string.label_energy_distribution_kcal_column_title),
        column2Title = stringResource(R.string.generic_unit_kcal),
        column3Title = stringResource(R.string.label_logbook_nutritions_recommended_kcal_column_title),
    )
    TinySpacingBox()
    SubtleDivider()
    SmallSpacingBox()
    // Values are shown with plain toString, so no unit, grouping or rounding is added here; the
    // unit appears only in the header.
    MacronutrientLine(
        color = Colors.macronutrientsCarbohydrates(),
        macronutrientName = stringResource(R.string.label_nutrition_carbohydrates),
        valueText = model.carbsKcal.toString(),
        recommendedText = model.carbsKcalRecommendedText
    )
    SmallSpacingBox()
    MacronutrientLine(
        color = Colors.macronutrientsProtein(),
        macronutrientName = stringResource(R.string.label_nutrition_protein),
        valueText = model.proteinKcal.toString(),
        recommendedText = model.proteinKcalRecommendedText
    )
    SmallSpacingBox()
    MacronutrientLine(
        color = Colors.macronutrientsFat(),
        macronutrientName = stringResource(R.string.label_nutrition_fat),
        valueText = model.fatKcal.toString(),
        recommendedText = model.fatKcalRecommendedText
    )
    // A value of zero or below hides the whole alcohol row, spacer included, so the section ends
    // with fat. The model carries no recommendation for alcohol, so that column shows a dash.
    if (model.alcoholKcal > 0) {
        SmallSpacingBox()
        MacronutrientLine(
            color = Colors.macronutrientsAlcohol(),
            macronutrientName = stringResource(R.string.label_nutrition_alcohol),
            valueText = model.alcoholKcal.toString(),
            recommendedText = "-"
        )
    }
    // A larger gap separates the kcal section from the gram section. The gram section repeats the
    // same layout, reading the gram fields of the model.
    LargeSpacingBox()
    HeaderLine(
        column1Title = stringResource(R.string.label_energy_distribution_mass_column_title),
        column2Title = stringResource(R.string.generic_unit_gram),
        column3Title = stringResource(R.string.label_logbook_nutritions_recommended_grams_column_title),
    )
    TinySpacingBox()
    SubtleDivider()
    SmallSpacingBox()
    MacronutrientLine(
        color = Colors.macronutrientsCarbohydrates(),
        macronutrientName = stringResource(R.string.label_nutrition_carbohydrates),
        valueText = model.carbsGram.toString(),
        recommendedText = model.carbsGramRecommendedText
    )
    SmallSpacingBox()
    MacronutrientLine(
        color = Colors.macronutrientsProtein(),
        macronutrientName = stringResource(R.string.label_nutrition_protein),
        valueText = model.proteinGram.toString(),
        recommendedText = model.proteinGramRecommendedText
    )
    SmallSpacingBox()
    MacronutrientLine(
        color = Colors.macronutrientsFat(),
        macronutrientName = stringResource(R.string.label_nutrition_fat),
        valueText = model.fatGram.toString(),
        recommendedText = model.fatGramRecommendedText
    )
    // This check is independent of the kcal one above. For example, alcoholKcal 5 with alcoholGram
    // 0 would show an alcohol row only in the kcal section.
    if (model.alcoholGram > 0) {
        SmallSpacingBox()
        MacronutrientLine(
            color = Colors.macronutrientsAlcohol(),
            macronutrientName = stringResource(R.string.label_nutrition_alcohol),
            valueText = model.alcoholGram.toString(),
            recommendedText = "-"
        )
    }
}

/**
 * Header row using the shared column weights. The first title is start-aligned in a larger style,
 * and the two unit titles are uppercased in the current locale and end-aligned over their number
 * columns. Bottom alignment keeps the smaller labels level with the bottom of the taller title.
 */
@Composable
private fun HeaderLine(
    column1Title: String,
    column2Title: String,
    column3Title: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            modifier = Modifier.weight(
                weight = column1Space
            ),
            text = column1Title,
            textAlign = TextAlign.Start,
            style = ThemeTextStyle.Title18()
        )

        Text(
            modifier = Modifier.weight(
                weight = column2Space
            ),
            text = column2Title.toUpperCaseCurrentLocale(),
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text12Medium()
        )

        Text(
            modifier = Modifier.weight(
                weight = column3Space
            ),
            text = column3Title.toUpperCaseCurrentLocale(),
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text12Medium()
        )
    }
}

/**
 * One table row. It uses the same three weights as HeaderLine, so its cells sit under the matching
 * headers, and both number columns are end-aligned to line up with the header labels. Top
 * alignment keeps the marker and name at the top if a long recommendation string wraps.
 */
@Composable
private fun MacronutrientLine(
    color: Color,
    macronutrientName: String,
    valueText: String,
    recommendedText: String
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        MacronutrientName(
            modifier = Modifier.weight(
                weight = column1Space
            ),
            color = color,
            name = macronutrientName
        )

        Text(
            modifier = Modifier.weight(
                weight = column2Space
            ),
            text = valueText,
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text14Medium()
        )

        Text(
            modifier = Modifier.weight(
                weight = column3Space
            ),
            text = recommendedText,
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

/**
 * Name cell with a colored marker in front of it. The weight modifier from the caller is applied
 * to this inner Row, so marker and text together fill the first column.
 */
@Composable
private fun MacronutrientName(
    name: String,
    color: Color,
    modifier: Modifier = Modifier
) {
    // With the 6% reduction, the marker is 15 − 0.9 = 14.1 dp square with 4 − 0.24 = 3.76 dp
    // corner radius.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Color marker, size and corner radius reduced by 6%
        Box(
            modifier = Modifier
                .size((15.0 - 15.0 * 0.06).dp)
                .background(
                    color = color,
                    shape = RoundedCornerShape(
                        (4.0 - 0.06 * 4.0).dp
                    )
                )
        )
        // A small spacer between marker and name, the same spacer type used between table rows.
        SmallSpacingBox()
        Text(
            text = name,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}

/**
 * Passes 0 for both alcohol values, so neither section shows an alcohol row. Recommendation
 * strings are built from format resources with sample numbers, as a caller would build them.
 */
@Preview(showBackground = true)
@Composable
private fun MacronutrientsTablePreview() {
    Card(
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(
            containerColor = Colors.backgroundLightSolid()
        ),
    ) {
        LogbookEnergyDistributionGraphTable(
            model = LogbookEnergyDistributionGraphUiModel(
                energyDistribution = EnergyDistribution.newInstance(),
                carbsKcal = 353,
                proteinKcal = 204,
                fatKcal = 381,
                alcoholKcal = 0,
                carbsGram = 88,
                proteinGram = 102,
                fatGram = 42,
                alcoholGram = 0,
                carbsKcalRecommendedText = stringResource(R.string.label_recommended_less_than_unit, 46),
                proteinKcalRecommendedText = stringResource(R.string.label_recommended_between_n_to_unit, 4, 7),
                fatKcalRecommendedText = stringResource(R.string.label_recommended_between_n_to_unit, 45, 60),
                carbsGramRecommendedText = stringResource(R.string.label_recommended_less_than_unit, 114),
                proteinGramRecommendedText = stringResource(R.string.label_recommended_between_n_to_unit, 114, 175),
                fatGramRecommendedText = stringResource(R.string.label_recommended_between_n_to_unit, 56, 71),
            )
        )
    }
}

/**
 * Passes 53 kcal and 13 g of alcohol, so both sections render the alcohol row with a dash in the
 * recommendation column.
 */
@Preview(showBackground = true)
@Composable
private fun MacronutrientsTableNoAlcoholPreview() {
    Card(
        shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(
            containerColor = Colors.backgroundLightSolid()
        ),
    ) {
        LogbookEnergyDistributionGraphTable(
            model = LogbookEnergyDistributionGraphUiModel(
                energyDistribution = EnergyDistribution.newInstance(),
                carbsKcal = 353,
                proteinKcal = 204,
                fatKcal = 381,
                alcoholKcal = 53,
                carbsGram = 88,
                proteinGram = 102,
                fatGram = 42,
                alcoholGram = 13,
                carbsKcalRecommendedText = stringResource(R.string.label_recommended_less_than_unit, 46),
                proteinKcalRecommendedText = stringResource(R.string.label_recommended_between_n_to_unit, 4, 7),
                fatKcalRecommendedText = stringResource(R.string.label_recommended_between_n_to_unit, 45, 60),
                carbsGramRecommendedText = stringResource(R.string.label_recommended_less_than_unit, 114),
                proteinGramRecommendedText = stringResource(R.string.label_recommended_between_n_to_unit, 114, 175),
                fatGramRecommendedText = stringResource(R.string.label_recommended_between_n_to_unit, 56, 71),
            )
        )
    }
}
