package se.ixdazo.viktklubb.features.recipe.ingredients

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxType
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.LogFoodCalories
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle18
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffExtraInfoSection
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffMacronutrientsSection
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffMacronutrientsTableData
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffNameSection
import se.ixdazo.viktklubb.features.logging.foodstuff.FoodstuffUnitAndAmount

/**
 * Screen for editing one ingredient: a name header, the logging section, the extra info section
 * and the macronutrient table. Every callback defaults to a no-op, so leaving one out gives a
 * button that does nothing.
 */
@Composable
fun Content(
    foodstuffName: String,
    foodstuffBrandAndPackage: String = "",
    logSectionHeadline: String = "",
    kcalText: String,
    macronutrientsTableData: FoodstuffMacronutrientsTableData,
    portionsInfoBoxText: String,
    isUserFoodstuff: Boolean = false,
    showDeleteFoodItemButton: Boolean = false,
    isFoodstuffGeneric: Boolean = false,
    hasFoodstuffSystemBarcode: Boolean = false,
    hasFoodstuffUserBarcode: Boolean = false,
    unitsDropdownItems: List<DropdownItem<*>> = emptyList(),
    selectedUnit: DropdownItem<*>,
    onUnitSelected: (DropdownItem<*>) -> Unit = {},
    onSaveClicked: () -> Unit = {},
    onDeleteClicked: () -> Unit = {},
    amountValidator: TextFieldDecimalValidator,
) {
    // The focus manager is read once here and shared by the tap handler and the amount field, so
    // both clear focus through the same manager.
    val focusManager = LocalFocusManager.current
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) }
                .padding(bottom = Spacing.large)
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FoodstuffNameSection(
            foodstuffName,
            foodstuffBrandAndPackage,
            isFoodstuffGeneric,
            isUserFoodstuff,
        )
        LogSection(
            headline = logSectionHeadline,
            kcalText = kcalText,
            portionsInfoBoxText = portionsInfoBoxText,
            showDeleteFoodItemButton = showDeleteFoodItemButton,
            unitsDropdownItems = unitsDropdownItems,
            selectedUnit = selectedUnit,
            onUnitSelected = onUnitSelected,
            onSaveClicked = onSaveClicked,
            onDeleteFoodItemClicked = onDeleteClicked,
            focusManager = focusManager,
            amountValidator = amountValidator,
        )
        // If generic - show extra info section above MacronutrientsSection
        if (isFoodstuffGeneric) {
            // Exactly one of the two guarded blocks runs, so the extra info section always appears
            // once: above the macronutrients for generic foodstuffs and below them otherwise.
            LargeSpacingBox()
            FoodstuffExtraInfoSection(
                isFoodstuffGeneric,
                hasFoodstuffSystemBarcode,
                hasFoodstuffUserBarcode,
                isUserFoodstuff,
            )
        }
        LargeSpacingBox()
        FoodstuffMacronutrientsSection(macronutrientsTableData)
        // If NOT generic - show extra info section after MacronutrientsSection
        if (!isFoodstuffGeneric) {
            LargeSpacingBox()
            FoodstuffExtraInfoSection(
                isFoodstuffGeneric,
                hasFoodstuffSystemBarcode,
                hasFoodstuffUserBarcode,
                isUserFoodstuff,
            )
        }
    }
}

/**
 * Tinted block with the headline, an optional portions notice, the unit and amount input, the
 * calorie text, the save button and an optional remove button. The headline is always shown, even
 * when it is empty.
 */
@Composable
private fun LogSection(
    headline: String,
    kcalText: String,
    portionsInfoBoxText: String = "",
    showDeleteFoodItemButton: Boolean = false,
    unitsDropdownItems: List<DropdownItem<*>>,
    selectedUnit: DropdownItem<*>,
    onUnitSelected: (DropdownItem<*>) -> Unit,
    onSaveClicked: () -> Unit,
    onDeleteFoodItemClicked: () -> Unit,
    focusManager: FocusManager = LocalFocusManager.current,
    amountValidator: TextFieldDecimalValidator,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(
                    Colors.backgroundLightTranslucent(),
                ),
        contentAlignment = Alignment.TopStart,
    ) {
        // animateContentSize comes after padding, so when the info box or the delete button is
        // shown or hidden, the height change is animated with the padding included.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.large,
                        end = Spacing.large,
                        top = Spacing.large,
                        bottom = Spacing.XL,
                    ).animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            UnderlinedTitle18(headline)
            // A blank or whitespace-only text hides the info box and its spacer completely, rather
            // than showing an empty box.
            if (portionsInfoBoxText.isNotBlank()) {
                LargeSpacingBox()
                InfoBox(
                    data =
                        InfoBoxData(
                            id = "portions",
                            textInfo = portionsInfoBoxText,
                            type = InfoBoxType.INFO,
                            button = false,
                            canStretchAndCenter = true,
                        ),
                )
            }
            LargeSpacingBox()
            FoodstuffUnitAndAmount(
                amountValidator = amountValidator,
                focusManager = focusManager,
                unitsDropdownItems = unitsDropdownItems,
                selectedUnit = selectedUnit,
                onUnitSelected = onUnitSelected,
            )
            LargeSpacingBox()
            LogFoodCalories(kcalText)
            LargeSpacingBox()
            PrimaryButton(
                title = stringResource(R.string.action_save),
                onClick = onSaveClicked,
            )
            // The remove button appears only when the caller asks for it. Otherwise save is the
            // only action.
            if (showDeleteFoodItemButton) {
                LargeSpacingBox()
                PrimaryOutlineButton(
                    title = stringResource(R.string.button_title_remove_from_recipe),
                    onClick = onDeleteFoodItemClicked,
                )
            }
        }
    }
}

/**
 * Preview of a branded, non-generic foodstuff with a system barcode, so the extra info section is
 * shown below the macronutrients.
 */
@Preview(showBackground = true)
@Composable
private fun BrandedFoodstuffPreview() {
    Content(
        foodstuffName = "Milk 1,5%",
        foodstuffBrandAndPackage = "Arla",
        kcalText = "45 kcal",
        logSectionHeadline = "Log today",
        macronutrientsTableData =
            FoodstuffMacronutrientsTableData(
                "55 kcal",
                "5 g",
                0.32f,
                "5 g",
                0.32f,
                " 3,5 g",
                0.22f,
                "2 g",
                0.14f,
            ),
        portionsInfoBoxText = "You edit the entire recipe: 4 portions",
        isUserFoodstuff = false,
        showDeleteFoodItemButton = true,
        isFoodstuffGeneric = false,
        hasFoodstuffSystemBarcode = true,
        hasFoodstuffUserBarcode = false,
        selectedUnit = DropdownItem(value = "Option 1", displayName = "St (235 g)"),
        amountValidator = TextFieldDecimalValidator.mock(),
    )
}
