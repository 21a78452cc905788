/*
 * Renders a three-column macronutrient table: a header naming the kcal and gram units, a divider,
 * then one row each for carbohydrates, protein and fat, plus an alcohol row when the model carries
 * alcohol kcal text. Every header and row cell takes its width from the same three weight values,
 * so the columns line up vertically. Those weights are chosen per country variant, and the
 * composables only read them.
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
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.Title18
import se.ixdazo.viktklubb.core.compose.components.TinySpacingBox
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsAlcohol
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsCarbohydrates
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsFat
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsProtein
import se.ixdazo.viktklubb.core.compose.theme.textSecondary
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.extensions.toUpperCaseCurrentLocale
import se.ixdazo.viktklubb.core.variants.Country
import se.ixdazo.viktklubb.core.variants.CountryVariants

/**
 * Read once, when this file's top-level properties are initialized, so the variant is not
 * re-checked on recomposition. The when has no else branch, so each new Country value needs its
 * own weight here and in column3Space.
 */
private val column1Space = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> 0.37f
    Country.NORWAY -> 0.45f
}
/**
 * For both countries the three weights sum to 1.0 (Sweden 0.37 + 0.2 + 0.43, Norway 0.45 + 0.2 +
 * 0.35), so each column gets that fraction of the row width.
 */
private val column2Space = 0.2f
private val column3Space = when (CountryVariants.currentVariant.country) {
    Country.SWEDEN -> 0.43f
    Country.NORWAY -> 0.35f
}

@Composable
fun EnergyDistributionGraphTable(
    model: EnergyDistributionGraphUiModel
) {
    // The first header cell is left empty by default, so only the two unit columns carry titles.
    HeaderLine(
        column2Title = stringResource(R.string.generic_unit_kcal),
        column3Title = stringResource(R.string.generic_unit_gram)
    )
    TinySpacingBox()
    SubtleDivider()
    SmallSpacingBox()
    MacronutrientLine(
        color = Colors.macronutrientsCarbohydrates(),
        macronutrientName = stringResource(R.string.label_nutrition_carbohydrates),
        kcalText = model.carbsKcalText,
        gramsText = model.carbsGramsText
    )
    SmallSpacingBox()
    MacronutrientLine(
        color = Colors.macronutrientsProtein(),
        macronutrientName = stringResource(R.string.label_nutrition_protein),
        kcalText = model.proteinKcalText,
        gramsText = model.proteinGramsText
    )
    SmallSpacingBox()
    MacronutrientLine(
        color = Colors.macronutrientsFat(),
        macronutrientName = stringResource(R.string.label_nutrition_fat),
        kcalText = model.fatKcalText,
        gramsText = model.fatGramsText
    )
    // Only the kcal text is checked, so a blank kcal text hides the whole row even when the grams
    // text is set. The spacer sits inside the branch so that no gap is left under fat when alcohol
    // is absent.
    if (model.alcoholKcalText.isNotBlank()) {
        SmallSpacingBox()
        MacronutrientLine(
            color = Colors.macronutrientsAlcohol(),
            macronutrientName = stringResource(R.string.label_nutrition_alcohol),
            kcalText = model.alcoholKcalText,
            gramsText = model.alcoholGramsText
        )
    }
}

@Composable
private fun HeaderLine(
    column1Title: String = "",
    column2Title: String,
    column3Title: String
) {
    // Bottom alignment keeps the small unit labels level with the bottom of the Title18 cell.
    Row(verticalAlignment = Alignment.Bottom) {
        // Title18 still takes its weighted share when the title is empty, which keeps the two unit
        // headers above their value columns.
        Title18(column1Title, modifier = Modifier.weight(column1Space))
        Text(
            column2Title.toUpperCaseCurrentLocale(),
            modifier = Modifier.weight(column2Space),
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text12Medium(),
        )
        Text(
            column3Title.toUpperCaseCurrentLocale(),
            modifier = Modifier.weight(column3Space),
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text12Medium(),
        )
    }
}

@Composable
private fun MacronutrientLine(
    color: Color,
    macronutrientName: String,
    kcalText: String,
    gramsText: String
) {
    // Top alignment keeps the values level with the first line of the name if the name wraps
    // within its column.
    Row(verticalAlignment = Alignment.Top) {
        MacronutrientName(
            name = macronutrientName,
            color = color, modifier = Modifier.weight(column1Space),
        )
        Text(
            kcalText,
            modifier = Modifier.weight(column2Space),
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text14Medium(),
        )
        // Grams use the secondary text color, setting them apart from the kcal column.
        Text(
            gramsText,
            modifier = Modifier.weight(column3Space),
            color = Colors.textSecondary(),
            textAlign = TextAlign.End,
            style = ThemeTextStyle.Text14Medium(),
        )
    }
}

@Composable
private fun MacronutrientName(name: String, color: Color, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = modifier
    ) {
        // With boxSize 15 the marker is 15 - 0.9 = 14.1 dp square and its corners are 4 - 0.24 =
        // 3.76 dp. The arithmetic is done in Double, so .dp takes a Double here.
        val boxSize = 15
        // Colored marker, sized and rounded slightly smaller than the nominal values
        Box(
            Modifier
                .size((boxSize - (boxSize * 0.06)).dp)
                .background(
                    color,
                    RoundedCornerShape((4 - (0.06 * 4)).dp)
                )
        )
        SmallSpacingBox()
        Text(name, style = ThemeTextStyle.Text14Medium())
    }
}

@Preview
@Composable
private fun MacronutrientsTablePreview() {
    // Blanks both alcohol fields of the mock model, so the table renders without the alcohol row.
    Card(shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(
            containerColor = Colors.backgroundLightSolid()
        ),
        content = {
            EnergyDistributionGraphTable(
                EnergyDistributionGraphUiModel.mock().copy(alcoholKcalText = "", alcoholGramsText = "")
            )
        })
}

@Preview
@Composable
private fun MacronutrientsTableNoAlcoholPreview() {
    // Passes the mock model unchanged, so the alcohol row appears only if the mock's
    // alcoholKcalText is not blank.
    Card(shape = RoundedCornerShape(Dimens.cornerRadius20),
        colors = CardDefaults.cardColors(
            containerColor = Colors.backgroundLightSolid()
        ),
        content = {
            EnergyDistributionGraphTable(
                EnergyDistributionGraphUiModel.mock()
            )
        })
}
