package se.ixdazo.viktklubb.features.logging.foodstuff

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LabeledDropdown
import se.ixdazo.viktklubb.core.compose.components.Title18WithButton
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxType
import se.ixdazo.viktklubb.core.compose.components.LogFoodCalories
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldDecimalValidator
import se.ixdazo.viktklubb.core.compose.components.showCase.IntroShowCaseState
import se.ixdazo.viktklubb.core.compose.components.showCase.introShowCaseTarget
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.textPrimaryInversed
import se.ixdazo.viktklubb.core.compose.theme.ShowCaseStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * This is a stateless layout: every value and callback comes in from the caller. selectedMeal is
 * typed to SectionCategory here, but LogSection accepts any DropdownItem.
 */
@Composable
private fun Content(
    foodstuffName: String,
    foodstuffBrandAndPackage: String = "",
    logSectionHeadline: String,
    kcalText: String,
    macronutrientsTableData: FoodstuffMacronutrientsTableData,
    logButtonTitle: String,
    isUserFoodstuff: Boolean = false,
    showDifferentDayWarning: Boolean,
    showDeleteFoodItemButton: Boolean = false,
    showDisconnectBarcodeButton: Boolean = false,
    isFoodstuffGeneric: Boolean = false,
    hasFoodstuffSystemBarcode: Boolean = false,
    hasFoodstuffUserBarcode: Boolean = false,
    onDisconnectBarcodeClicked: () -> Unit = {},
    onEditFoodstuffClicked: () -> Unit = {},
    mealsDropdownItems: List<DropdownItem<*>> = emptyList(),
    selectedMeal: DropdownItem<SectionCategory>,
    unitsDropdownItems: List<DropdownItem<*>> = emptyList(),
    selectedUnit: DropdownItem<*>,
    onChangeDayClicked: () -> Unit = {},
    onMealSelected: (DropdownItem<*>) -> Unit = { },
    onUnitSelected: (DropdownItem<*>) -> Unit = { },
    onSaveClicked: () -> Unit = {},
    onDeleteFoodItemClicked: () -> Unit = {},
    amountValidator: TextFieldDecimalValidator,
) {
    // This one instance is read here and handed down to LogSection, so the tap handler and the
    // amount field clear focus through the same manager.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            // Tapping outside the input fields clears focus
            .pointerInput(Unit) {
                // The key Unit keeps this gesture detector running across recompositions instead
                // of restarting it. The lambda therefore keeps the focusManager captured when it
                // first ran. Because the modifier sits before padding, taps on the padded area
                // also clear focus.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            }
            .padding(bottom = Spacing.large)
            .verticalScroll(rememberScrollState())
    ) {
        FoodstuffNameSection(
            foodstuffName = foodstuffName,
            foodstuffBrandAndPackage = foodstuffBrandAndPackage,
            isFoodstuffGeneric = isFoodstuffGeneric,
            isUserFoodstuff = isUserFoodstuff
        )
        LogSection(
            logSectionHeadline = logSectionHeadline,
            kcalText = kcalText,
            saveButtonTitle = logButtonTitle,
            mealsDropdownItems = mealsDropdownItems,
            selectedMeal = selectedMeal,
            onChangeDayClicked = onChangeDayClicked,
            showDifferentDayWarning = showDifferentDayWarning,
            showDeleteFoodItemButton = showDeleteFoodItemButton,
            onMealSelected = onMealSelected,
            unitsDropdownItems = unitsDropdownItems,
            selectedUnit = selectedUnit,
            onUnitSelected = onUnitSelected,
            onSaveClicked = onSaveClicked,
            onDeleteFoodItemClicked = onDeleteFoodItemClicked,
            focusManager = focusManager,
            amountValidator = amountValidator
        )
        // Generic foodstuffs show the extra-info section above the macronutrient table and others
        // show it below, so exactly one of the two branches renders it. isOnFirstPosition tells
        // the section which of the two positions it is in.
        if (isFoodstuffGeneric) {
            LargeSpacingBox()
            FoodstuffExtraInfoSection(
                isOnFirstPosition = true,
                hasFoodstuffSystemBarcode = hasFoodstuffSystemBarcode,
                hasFoodstuffUserBarcode = hasFoodstuffUserBarcode,
                isUserFoodstuff = isUserFoodstuff,
                showDisconnectBarcodeButton = showDisconnectBarcodeButton,
                onEditFoodstuffClicked = onEditFoodstuffClicked,
                onDisconnectBarcodeClicked = onDisconnectBarcodeClicked,
            )
        }
        // The macronutrient table is always shown, between the two possible positions of the
        // extra-info section.
        LargeSpacingBox()
        FoodstuffMacronutrientsSection(
            macronutrientsTableData = macronutrientsTableData,
        )
        // This is the counterpart of the generic branch above. Both branches must receive the same
        // arguments, or the section will behave differently depending on its position.
        if (isFoodstuffGeneric.not()) {
            LargeSpacingBox()
            FoodstuffExtraInfoSection(
                isOnFirstPosition = false,
                hasFoodstuffSystemBarcode = hasFoodstuffSystemBarcode,
                hasFoodstuffUserBarcode = hasFoodstuffUserBarcode,
                isUserFoodstuff = isUserFoodstuff,
                showDisconnectBarcodeButton = showDisconnectBarcodeButton,
                onEditFoodstuffClicked = onEditFoodstuffClicked,
                onDisconnectBarcodeClicked = onDisconnectBarcodeClicked,
            )
        }
    }
}

/**
 * This lays out the day, meal, unit and amount, the calories, and the save and optional delete
 * actions, in that order. It only forwards the callbacks; it holds no state of its own.
 */
@Composable
private fun LogSection(
    logSectionHeadline: String,
    kcalText: String,
    saveButtonTitle: String,
    showDifferentDayWarning: Boolean = false,
    showDeleteFoodItemButton: Boolean = false,
    mealsDropdownItems: List<DropdownItem<*>>,
    selectedMeal: DropdownItem<*>,
    unitsDropdownItems: List<DropdownItem<*>>,
    selectedUnit: DropdownItem<*>,
    onMealSelected: (DropdownItem<*>) -> Unit,
    onUnitSelected: (DropdownItem<*>) -> Unit,
    onChangeDayClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    onDeleteFoodItemClicked: () -> Unit,
    focusManager: FocusManager = LocalFocusManager.current,
    amountValidator: TextFieldDecimalValidator
) {
    // The background sits on the Box while the padding sits on the inner Column. The tinted area
    // therefore spans the full width, including the padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Colors.backgroundLightTranslucent())
    ) {
        // animateContentSize comes after padding, so the height change is animated when the day
        // warning or the delete button appears or disappears.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.large,
                    top = Spacing.large,
                    end = Spacing.large,
                    bottom = Spacing.XL
                )
                .animateContentSize()
        ) {
            Title18WithButton(
                headline = logSectionHeadline,
                buttonTitle = stringResource(R.string.button_title_log_recipe_change_day),
                buttonOnClick = onChangeDayClicked
            )
            // Each optional element adds its own LargeSpacingBox in front of it. Hiding an element
            // therefore removes its gap as well, and no double spacing is left behind.
            if (showDifferentDayWarning) {
                LargeSpacingBox()
                // isClosable is false, so the warning stays visible for as long as
                // showDifferentDayWarning is true. The fixed id gives this info box a stable
                // identity.
                InfoBox(
                    infoBoxData = InfoBoxData(
                        id = "log-foodstuff-day-warning",
                        iconDrawableRes = R.drawable.ic_calendar_24dp,
                        title = stringResource(R.string.label_log_food_not_today_warning),
                        type = InfoBoxType.ALERT,
                        isClosable = false
                    )
                )
            }
            LargeSpacingBox()
            LabeledDropdown(
                label = stringResource(R.string.label_meal),
                items = mealsDropdownItems,
                selectedItem = selectedMeal,
                onItemSelected = onMealSelected
            )
            LargeSpacingBox()
            FoodstuffUnitAndAmount(
                amountValidator = amountValidator,
                focusManager = focusManager,
                unitsDropdownItems = unitsDropdownItems,
                selectedUnit = selectedUnit,
                onUnitSelected = onUnitSelected
            )
            LargeSpacingBox()
            LogFoodCalories(kcalText = kcalText)
            LargeSpacingBox()
            PrimaryButton(
                title = saveButtonTitle,
                onClick = onSaveClicked
            )
            // The delete action only appears when showDeleteFoodItemButton is set. Otherwise the
            // section ends at the save button.
            if (showDeleteFoodItemButton) {
                LargeSpacingBox()
                PrimaryOutlineButton(
                    title = stringResource(R.string.button_title_remove_from_logbook),
                    onClick = onDeleteFoodItemClicked
                )
            }
        }
    }
}

/**
 * This makes the element the first step (index 0) of the showcase sequence driven by state.
 * onClick runs when the user completes the showcase, not when the element is tapped.
 */
@Composable
private fun ReportFoodstuffActionModifier(
    state: IntroShowCaseState,
    onClick: () -> Unit
): Modifier = Modifier.introShowCaseTarget(
    state = state,
    index = 0,
    style = ShowCaseStyle(),
    onClick = onClick,
    content = {
        Text(
            stringResource(R.string.message_showcase_add_food_products_report_info),
            color = Colors.textPrimaryInversed()
        )
    }
)

/**
 * This preview covers a generic item logged on another day. It shows the day warning and places
 * the extra-info section above the macronutrients.
 */
@Preview(name = "Generic foodstuff not today")
@Composable
private fun GenericFoodstuffNotTodayPreview() {
    Content(
        foodstuffName = "Milk sac asc asca sc asdasda fa fws afsadfa a as a1,5%",
        logSectionHeadline = "Log on 15 Sep",
        kcalText = "45 kcal",
        macronutrientsTableData = FoodstuffMacronutrientsTableData(
            totalEnergy = "45 kcal",
            totalFat = "5 g",
            totalFatProgressFraction = 0.32f,
            saturatedFat = "5 g",
            saturatedFatProgressFraction = 0.32f,
            totalCarbs = " 3,5 g",
            totalCarbsProgressFraction = 0.22f,
            sugar = "2 g",
            sugarProgressFraction = 0.14f
        ),
        logButtonTitle = "Log for snack today",
        showDifferentDayWarning = true,
        isFoodstuffGeneric = true,
        hasFoodstuffUserBarcode = false,
        selectedMeal = DropdownItem(SectionCategory.BREAKFAST, "Breakfast"),
        selectedUnit = DropdownItem("Option 1", "St (235 g)"),
        amountValidator = TextFieldDecimalValidator.mock()
    )
}

/**
 * This preview covers a branded item logged today with a system barcode. It places the extra-info
 * section below the macronutrients.
 */
@Preview(name = "Branded foodstuff - today")
@Composable
private fun BrandedFoodstuffPreview() {
    Content(
        foodstuffName = "Milk 1,5%",
        foodstuffBrandAndPackage = "Arla",
        logSectionHeadline = "Log today",
        kcalText = "45 kcal",
        macronutrientsTableData = FoodstuffMacronutrientsTableData(
            totalEnergy = "55 kcal",
            totalFat = "5 g",
            totalFatProgressFraction = 0.32f,
            saturatedFat = "5 g",
            saturatedFatProgressFraction = 0.32f,
            totalCarbs = " 3,5 g",
            totalCarbsProgressFraction = 0.22f,
            sugar = "2 g",
            sugarProgressFraction = 0.14f
        ),
        logButtonTitle = "Log for snack today",
        isFoodstuffGeneric = false,
        showDifferentDayWarning = false,
        hasFoodstuffSystemBarcode = true,
        selectedMeal = DropdownItem(SectionCategory.BREAKFAST, "Breakfast"),
        selectedUnit = DropdownItem("Option 1", "St (235 g)"),
        amountValidator = TextFieldDecimalValidator.mock()
    )
}

/**
 * This preview covers a user-created item with a user barcode and the delete button shown.
 */
@Preview(name = "User foodstuff")
@Composable
private fun UserFoodstuffPreview() {
    Content(
        foodstuffName = "Milk 1,5%",
        foodstuffBrandAndPackage = "Arla",
        logSectionHeadline = "Log today",
        kcalText = "45 kcal",
        macronutrientsTableData = FoodstuffMacronutrientsTableData(
            totalEnergy = "55 kcal",
            totalFat = "5 g",
            totalFatProgressFraction = 0.32f,
            saturatedFat = "5 g",
            saturatedFatProgressFraction = 0.32f,
            totalCarbs = " 3,5 g",
            totalCarbsProgressFraction = 0.22f,
            sugar = "2 g",
            sugarProgressFraction = 0.14f
        ),
        logButtonTitle = "Log for snack today",
        isUserFoodstuff = true,
        showDeleteFoodItemButton = true,
        isFoodstuffGeneric = false,
        showDifferentDayWarning = false,
        hasFoodstuffUserBarcode = true,
        selectedMeal = DropdownItem(SectionCategory.BREAKFAST, "Breakfast"),
        selectedUnit = DropdownItem("Option 1", "St (235 g)"),
        amountValidator = TextFieldDecimalValidator.mock()
    )
}
