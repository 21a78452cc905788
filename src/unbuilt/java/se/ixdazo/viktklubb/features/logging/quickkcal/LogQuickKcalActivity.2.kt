package se.ixdazo.viktklubb.features.logging.quickkcal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import timber.log.Timber
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.LabeledDropdown
import se.ixdazo.viktklubb.core.compose.components.InfoBox
import se.ixdazo.viktklubb.core.compose.components.InfoBoxData
import se.ixdazo.viktklubb.core.compose.components.InfoBoxType
import se.ixdazo.viktklubb.core.compose.components.LabeledTextField
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.PrimaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle18
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.LabeledNumberTextField
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldIntValidator
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.TextFieldNumberValidator
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.databinding.bindings.DropdownItem
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.closeKeyboardOnTapOutside
import se.ixdazo.viktklubb.features.logging.activity.AddKcalToDailyBudgetCard

/**
 * Stateless form for logging calories. The caller owns all state and passes it in with callbacks.
 * The kcal value is not a parameter: it lives in caloriesValidator, which the number field reads
 * and writes.
 */
@Composable
internal fun LogQuickKcalContent(
    onNavigationUpClicked: () -> Unit,
    appBarTitle: String,
    headline: String,
    itemName: String = "",
    onItemNameChanged: (String) -> Unit = {},
    caloriesValidator: TextFieldNumberValidator,
    onChangeDayClicked: () -> Unit,
    onSaveClicked: () -> Unit,
    saveButtonTitle: String,
    dayWarningVisible: Boolean,
    deleteButtonVisible: Boolean,
    saveButtonEnabled: Boolean,
    categoryDropdownVisible: Boolean,
    requestKcalFocus: Boolean = false,
    dropdownItems: List<DropdownItem<*>>,
    selectedMeal: DropdownItem<*>,
    onMealSelected: (DropdownItem<*>) -> Unit,
    onDeleteButtonClicked: () -> Unit,
    showAddKcalToDailyBudgetWidget: Boolean = false,
    addedToDailyKcalBudgetMessage: String = "",
    addedToDailyKcalBudget: Boolean = false,
    onAddedToDailyKcalBudgetChanged: (Boolean) -> Unit = {},
) {
    // The same focus manager goes to the tap-outside modifier and to the kcal field, so both clear
    // or move focus through one owner.
    val focusManager = LocalFocusManager.current

    // The tap-outside handler sits on the outermost column, so a tap anywhere on the screen, the
    // nav bar included, can dismiss the keyboard.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .closeKeyboardOnTapOutside(focusManager)
    ) {
        // This runs on every recomposition of the outer column, not once per screen.
        Timber.d("Column main")
        TopNavBar(
            title = appBarTitle,
            onNavigationUpClicked = onNavigationUpClicked
        )
        // Only the form scrolls. TopNavBar stays outside this column, so it stays fixed at the
        // top.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = Colors.backgroundLightTranslucent()
                    )
                    .padding(
                        start = Spacing.large,
                        top = Spacing.large,
                        end = Spacing.large,
                        bottom = Spacing.XL,
                    )
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // weight(1f) gives the headline the width the change-day button leaves over.
                    // The button keeps its own width, and a long headline wraps instead of pushing
                    // it off screen.
                    UnderlinedTitle18(
                        title = headline,
                        modifier = Modifier.weight(1f)
                    )
                    SecondaryOutlineButton(
                        title = stringResource(R.string.button_title_log_recipe_change_day),
                        onClick = onChangeDayClicked
                    )
                }
                // Day warning
                if (dayWarningVisible) {
                    LargeSpacingBox()
                    val dayWarning = stringResource(R.string.label_log_food_not_today_warning)
                    val infoBoxData =
                        InfoBoxData(
                            key = "log-kcal-day-warning",
                            icon = R.drawable.ic_calendar_24dp,
                            text = dayWarning,
                            type = InfoBoxType.ALERT,
                            false
                        )
                    InfoBox(infoBoxData = infoBoxData)
                }

                // Item Name
                LargeSpacingBox()
                val itemNameLabelContent = stringResource(R.string.generic_name).capitalizeCurrentLocale()
                LabeledTextField(
                    value = itemName,
                    hint = stringResource(id = R.string.hint_optional),
                    label = itemNameLabelContent,
                    onValueChange = onItemNameChanged
                )

                // Category dropdown
                if (categoryDropdownVisible) {
                    // The dropdown carries its own top padding, so hiding it leaves no empty gap
                    // above the kcal field.
                    LabeledDropdown(
                        label = stringResource(R.string.label_meal),
                        options = dropdownItems,
                        selectedOption = selectedMeal,
                        onOptionSelected = onMealSelected,
                        modifier = Modifier.padding(top = Spacing.large)
                    )
                }

                // Calories
                LabeledNumberTextField(
                    textFieldNumberValidator = caloriesValidator,
                    label = stringResource(R.string.label_kilocalories),
                    focusManager = focusManager,
                    initialFocus = requestKcalFocus,
                    modifier = Modifier
                        .width(80.dp)
                        .padding(top = Spacing.large)
                )

                // Spacing boxes go on both sides of the card. The save button below also adds its
                // own top padding, so the gap under the card is larger than the gap above it.
                if (showAddKcalToDailyBudgetWidget) {
                    LargeSpacingBox()
                    AddKcalToDailyBudgetCard(
                        modifier = Modifier.fillMaxWidth(),
                        addedToDailyKcalBudgetMessage = addedToDailyKcalBudgetMessage,
                        addKcalToDailyBudgetEnabled = addedToDailyKcalBudget,
                        onAddKcalToDailyBudgetChanged = onAddedToDailyKcalBudgetChanged
                    )
                    LargeSpacingBox()
                }

                //Buttons
                PrimaryButton(
                    title = saveButtonTitle,
                    enabled = saveButtonEnabled,
                    onClick = onSaveClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.large)
                )

                // Unlike the save button, this button is not stretched to full width.
                if (deleteButtonVisible) {
                    PrimaryOutlineButton(
                        title = stringResource(R.string.button_title_remove_from_logbook),
                        onClick = onDeleteButtonClicked,
                        modifier = Modifier
                            .padding(
                                top = Spacing.large,
                            )
                    )
                }
            }
        }
    }
}


/**
 * Every optional section is switched on here so the preview shows the fullest layout.
 * addedToDailyKcalBudget is left at its default of false, so the budget toggle shows unchecked. An
 * empty itemName makes the optional hint show.
 */
@Preview(showBackground = true)
@Composable
internal fun LogQuickKcalPreview() {
    LogQuickKcalContent(
        onNavigationUpClicked = { },
        appBarTitle = "Log calories",
        headline = "Log today",
        itemName = "",
        caloriesValidator = TextFieldIntValidator.mock(),
        onChangeDayClicked = { },
        onSaveClicked = { },
        saveButtonTitle = "Log into dinner today",
        dayWarningVisible = true,
        deleteButtonVisible = true,
        saveButtonEnabled = true,
        categoryDropdownVisible = true,
        dropdownItems = listOf(
            DropdownItem("Option 1", "Option 1"),
            DropdownItem("Option 2", "Option 2"),
        ),
        selectedMeal = DropdownItem("Option 1", "Option 1"),
        onMealSelected = { },
        onDeleteButtonClicked = { },
        showAddKcalToDailyBudgetWidget = true,
        addedToDailyKcalBudgetMessage = "376 kcal will be added today, evenly distributed between your remaining meals. This means that you can eat more."
    )
}
