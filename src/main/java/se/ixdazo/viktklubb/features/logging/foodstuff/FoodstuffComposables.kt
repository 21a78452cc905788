/*
 * Builds the Compose pieces of a foodstuff detail screen: a name header, an amount-and-unit input
 * row, and two sections on a translucent light background that wrap the macronutrient table and
 * the extra-info block. Each composable is stateless. Callers pass in display flags, validators
 * and callbacks, and user input goes back out through the validator and the unit-selection
 * callback. The previews at the end render the name header and the extra-info section with fixed
 * sample values.
 */
package se.ixdazo.viktklubb.features.logging.foodstuff

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LabeledDropdown
import se.ixdazo.viktklubb.core.compose.components.LabelBadge
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.LabeledNumberTextField
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldNumberValidator
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.nonScaledSp

/**
 * Lays out, top to bottom, an optional badge, the name and an optional brand/package line. The
 * layout has large padding on every side and fills the available width.
 */
@Composable
fun FoodstuffNameSection(name: String, brandAndPackage: String, isGeneric: Boolean, isUserFoodstuff: Boolean) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.large),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The badge and its small spacer appear only for the user's own foodstuffs, so other
        // foodstuffs start directly with the name.
        if (isUserFoodstuff) {
            LabelBadge(text = stringResource(R.string.label_own_foodstuff_badge), iconResId = R.drawable.ic_own_filled_16dp)
            SmallSpacingBox()
        }

        // For generic foodstuffs the name becomes an annotated string with an icon slot after it,
        // so the icon wraps with the last word of the name instead of sitting in a separate
        // column. The icon slot's width and height both come from the font_size_20 dimension,
        // converted through nonScaledSp.
        if (isGeneric) {
            // Icon placed inline right after the name
            val inlineContent = mapOf(
                "[generic_icon]" to InlineTextContent(
                    Placeholder(
                        dimensionResource(R.dimen.font_size_20).value.nonScaledSp,
                        dimensionResource(R.dimen.font_size_20).value.nonScaledSp,
                        PlaceholderVerticalAlign.Center
                    )
                ) {
                    // The icon has no content description, so accessibility services skip it.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_question_circle_outline),
                        contentDescription = null,
                        tint = colorResource(id = R.color.textLight)
                    )
                }
            )
            // The annotated string is the name, then a space, then the placeholder. The space
            // keeps the icon from touching the last character.
            val text = buildAnnotatedString {
                append(name)
                append(" ")
                // The id given here must equal the key in inlineContent, or Text has no content to
                // draw in this slot. The second argument is the alternate text for the slot.
                appendInlineContent("[generic_icon]", "[generic_icon]")
            }
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Title20(),
                inlineContent = inlineContent
            )
        } else {
            // Non-generic names are plain text in the same Title20 style, so both branches line up
            // identically.
            Text(
                text = name,
                modifier = Modifier.fillMaxWidth(),
                style = ThemeTextStyle.Title20()
            )
        }

        // isNotBlank skips both empty and whitespace-only values. The spacer sits inside the check
        // so no empty gap is left under the name.
        if (brandAndPackage.isNotBlank()) {
            SmallSpacingBox()
            Text(
                text = brandAndPackage,
                style = ThemeTextStyle.Text16Medium()
            )
        }
    }
}

/**
 * Places the amount field and the unit dropdown side by side. Amount input is handled by the given
 * validator, and unit changes are reported only through onUnitSelected.
 */
@Composable
fun FoodstuffUnitAndAmount(
    amountValidator: TextFieldDecimalValidator,
    focusManager: FocusManager,
    unitsDropdownItems: List<DropdownItem<*>>,
    selectedUnit: DropdownItem<*>,
    onUnitSelected: (DropdownItem<*>) -> Unit
) {
    // The validator is cast to TextFieldNumberValidator. If the passed instance is not of that
    // type, the cast throws ClassCastException during composition. The amount field is 88 − 88 ×
    // 0.06 = 82.72 dp wide.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Widths are reduced by 6%
        LabeledNumberTextField(
            amountValidator as TextFieldNumberValidator,
            label = stringResource(R.string.label_amount),
            focusManager = focusManager,
            modifier = Modifier.width(Dp((88.0 - 88.0 * 0.06).toFloat()))
        )
        LargeSpacingBox()
        // The unit dropdown width works out the same way: 180 − 0.06 × 180 = 169.2 dp.
        LabeledDropdown(
            stringResource(R.string.label_unit),
            unitsDropdownItems,
            selectedUnit,
            onItemSelected = onUnitSelected,
            modifier = Modifier.width(Dp((180.0 - 0.06 * 180.0).toFloat()))
        )
    }
}

@Composable
fun FoodstuffMacronutrientsSection(data: FoodstuffMacronutrientsTableData) {
    // The background is applied to the outer full-width Box, and the padding goes on the table
    // inside it. This way the translucent color reaches the screen edges while the content stays
    // inset.
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Colors.backgroundLightTranslucent()),
        contentAlignment = Alignment.TopStart
    ) {
        FoodstuffMacronutrientsTable(data, modifier = Modifier.fillMaxWidth().padding(Spacing.large))
    }
}

/**
 * Forwards every flag and callback unchanged to FoodstuffExtraInfo inside the same padded
 * translucent box. The disconnect button is off and both callbacks are null unless the caller
 * supplies them.
 */
@Composable
fun FoodstuffExtraInfoSection(
    isFoodstuffGeneric: Boolean,
    hasFoodstuffSystemBarcode: Boolean,
    hasFoodstuffUserBarcode: Boolean,
    isUserFoodstuff: Boolean,
    showDisconnectBarcodeButton: Boolean = false,
    onEditFoodstuffClicked: (() -> Unit)? = null,
    onDisconnectBarcodeClicked: (() -> Unit)? = null
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(Colors.backgroundLightTranslucent()),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            FoodstuffExtraInfo(
                isGeneric = isFoodstuffGeneric,
                hasSystemBarcode = hasFoodstuffSystemBarcode,
                hasUserBarcode = hasFoodstuffUserBarcode,
                isUserFoodstuff = isUserFoodstuff,
                showDisconnectBarcodeButton = showDisconnectBarcodeButton,
                onEditFoodstuffClicked = onEditFoodstuffClicked,
                onDisconnectBarcodeClicked = onDisconnectBarcodeClicked
            )
        }
    }
}

@Preview
@Composable
private fun GenericFoodstuffNameSectionPreview() {
    FoodstuffNameSection(name = "Milk 5%", brandAndPackage = "Arla", isGeneric = true, isUserFoodstuff = false)
}

@Preview
@Composable
private fun GenericFoodstuffMultilineNameSectionPreview() {
    // The long name makes the text wrap over several lines, which shows where the inline icon
    // lands after wrapping.
    FoodstuffNameSection(name = "A foodstuff with a very long long name 5% of faaaat", brandAndPackage = "Arla", isGeneric = true, isUserFoodstuff = false)
}

@Preview
@Composable
private fun GenericFoodstuffPreview() {
    // Only the generic flag is set here, and the disconnect button keeps its default of false.
    FoodstuffExtraInfoSection(
        isFoodstuffGeneric = true,
        hasFoodstuffSystemBarcode = false,
        hasFoodstuffUserBarcode = false,
        isUserFoodstuff = false
    )
}

@Preview
@Composable
private fun SystemFoodstuffWithMultipleBarcodeSectionPreview() {
    // Both barcode flags and the disconnect button are on, but no callbacks are passed, so both
    // stay null.
    FoodstuffExtraInfoSection(
        isFoodstuffGeneric = false,
        hasFoodstuffSystemBarcode = true,
        hasFoodstuffUserBarcode = true,
        isUserFoodstuff = false,
        showDisconnectBarcodeButton = true
    )
}
