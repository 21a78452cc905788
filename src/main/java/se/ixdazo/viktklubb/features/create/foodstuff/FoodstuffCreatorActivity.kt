/*
 * Hosts the screen for creating or editing a foodstuff and draws it with Compose. onCreate reads
 * the launch extras once, hands them to the view model, and then renders Root. Root reads every
 * value it shows from the contract's flows and sends every user action back through contract
 * calls, so the composables keep no form state of their own. Content lays out a scrolling form
 * with name, kcal, brand, unit and macronutrient sections and a save button, and adds a dialog
 * when the contract's flags ask for one. The companion builds the launch intent, and the previews
 * drive the same Root with a preview view model.
 */
package se.ixdazo.viktklubb.features.create.foodstuff

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Foodstuff
import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.AlertDialog
import se.ixdazo.viktklubb.core.compose.components.LabeledDropdown
import se.ixdazo.viktklubb.core.compose.components.LabeledTextField
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.SecondaryOutlineButton
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.UnderlinedTitle20
import se.ixdazo.viktklubb.core.compose.components.numbertextfield.LabeledNumberTextField
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsAlcohol
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsCarbohydrates
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsFat
import se.ixdazo.viktklubb.core.compose.theme.macronutrientsProtein
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.core.extensions.collectLatestValue
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.utils.UnitFormatter

class FoodstuffCreatorActivity : BaseComponentActivity() {

    /**
     * Koin's viewModel delegate resolves this lazily, so the first access in onCreate creates the
     * instance or reuses the one that already exists for this activity.
     */
    private val viewModel: FoodstuffCreatorViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors are started before setInitialData and setContent run.
        setupEventObservers()
        intent.apply {
            // A missing id reads back as -1, and the INSERT/UPDATE choice below depends on that
            // sentinel. For example, startToLog passes no id, so the screen opens for insertion.
            val foodstuffId = getLongExtra("com.oblera.ship_food_stuff_id", -1)
            val foodstuff = getParcelableExtra<Foodstuff>("com.oblera.ship_food_stuff")
            val foodstuffName = getStringExtra("com.oblera.ship_name")
            // The origin extra is required: if the caller did not put one, the !! throws a
            // NullPointerException and onCreate fails.
            val origin = getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
            // This is null unless the caller supplied a scanned code.
            val codeToConnect = getStringExtra("com.oblera.ship_GTIN_CODE")
            // Worked case: if the id extra is 42, then UPDATE is passed together with 42 and
            // whatever foodstuff was sent. If the id is absent, INSERT is passed with -1.
            viewModel.setInitialData(
                foodstuffId, foodstuff, foodstuffName,
                if (foodstuffId == -1L) CrudAction.INSERT else CrudAction.UPDATE,
                codeToConnect,
                origin,
            )
        }
        // Everything the screen shows comes from the view model through the contract interface
        // that Root takes.
        setContent {
            Root(viewModel)
        }
    }

    /**
     * When this hook runs, it reloads using the same id and foodstuff extras that onCreate read.
     * The name, the code and the origin are not passed again.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData(
            intent.getLongExtra("com.oblera.ship_food_stuff_id", -1),
            intent.getParcelableExtra("com.oblera.ship_food_stuff"),
        )
    }

    private fun setupEventObservers() {
        // The special API error collector and the general event collector are both bound to the
        // same view model.
        runSpecialApiErrorsCollector(viewModel)
        // This screen handles no view model events itself
        runEventsCollector(viewModel) { }
    }

    companion object {
        /**
         * Copies each field of the FoodstuffCreatorRequested payload into the named-argument
         * overload below.
         */
        fun getLauncherIntent(context: Context, payload: FoodstuffCreatorRequested) =
            getLauncherIntent(context,
                foodstuffId = payload.foodstuffId,
                foodstuff = payload.foodstuff,
                foodstuffName = payload.foodstuffName,
                codeToConnect = payload.codeToConnect,
                origin = payload.origin,
            )

        /**
         * Every extra is written even when its value is null. A null foodstuffId therefore reads
         * back in onCreate as the -1 default and selects INSERT. origin is non-null here, which is
         * what the !! in onCreate relies on.
         */
        fun getLauncherIntent(
            context: Context,
            foodstuffId: Long? = null,
            foodstuff: Foodstuff? = null,
            foodstuffName: String? = null,
            codeToConnect: String? = null,
            origin: EventOrigin,
        ): Intent = Intent(context, FoodstuffCreatorActivity::class.java)
            .putExtra("com.oblera.ship_food_stuff_id", foodstuffId)
            .putExtra("com.oblera.ship_food_stuff", foodstuff)
            .putExtra("com.oblera.ship_name", foodstuffName)
            .putExtra("com.oblera.ship_GTIN_CODE", codeToConnect)
            .putExtra("com.oblera.ship_event_origin", origin)

        /**
         * Opens the creator for a new foodstuff that takes the model's name and is connected to
         * the model's scanned code when it is saved.
         */
        fun startToLog(activity: Activity, model: CreateFoodstuffModel, origin: EventOrigin) =
            activity.startActivity(
                getLauncherIntent(activity, foodstuffName = model.name, codeToConnect = model.scannedGtin, origin = origin)
            )

        /**
         * The same for an ingredient found by its barcode.
         */
        fun startFromIngredientConnection(activity: Activity, model: CreateFoodstuffModel) =
            startToLog(activity, model, EventOrigin.barcode())
    }
}

@PreviewLightDark
@Composable
private fun FoodstuffCreatorCreatePreview() {
    val context = LocalContext.current
    // The preview model starts in the Content state so Root draws the form instead of a blank
    // body, and apply fills in the create-mode sample data.
    val viewModel = FoodstuffCreatorPreviewViewModel(ViewState.Content(), context).apply { setCreateModeInitialData() }
    Root(contract = viewModel)
}

@PreviewLightDark
@Composable
private fun FoodstuffCreatorEditPreview() {
    val context = LocalContext.current
    // This is the same setup as the create preview, but with edit-mode sample data.
    val viewModel = FoodstuffCreatorPreviewViewModel(ViewState.Content(), context).apply { setEditModeInitialData() }
    Root(contract = viewModel)
}

/**
 * Draws the top bar, and below it a body chosen by the current view state. The caller's contract
 * supplies all values and receives all clicks.
 */
@Composable
fun Root(
    contract: FoodstuffCreatorViewModelContract
) {
    TransparentViewRoot {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The bar's title comes from the contract's title flow, and the navigation icon calls
            // onNavigationUpClicked.
            TopNavBar(
                title = contract.appBarTitleStateFlow.collectLatestValue(),
                onNavigationClicked = { contract.onNavigationUpClicked() },
                actions = {
                    if (contract.showDeleteAction.collectLatestValue()) {
                        IconButton(onClick = { contract.onDeleteClicked() }) {
                            Icon(
                                imageVector = Icons.Default.Delete,
                                contentDescription = stringResource(R.string.accessibility_delete),
                            )
                        }
                    }
                },
            )
            // Crossfade animates each change of view state. Only Content draws anything, so every
            // other state leaves the area below the bar empty.
            Crossfade(
                targetState = contract.viewStateFlow.collectLatestValue(),
                label = "",
            ) {
                when (it) {
                    is ViewState.Content -> {
                        Content(contract)
                    }
                    else -> {}
                }
            }
        }
    }
}

@Composable
fun Content(contract: FoodstuffCreatorViewModelContract) {
    // The Column scrolls vertically, so the whole form stays reachable on short screens or when
    // the keyboard is open.
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        val showConfirmDeletionDialog =
            contract.showConfirmDeletionDialog.collectLatestValue()

        // The deletion dialog takes priority. If both dialog flags are true, only the deletion
        // prompt is composed, and the macronutrient dialog appears only after the deletion flag
        // becomes false.
        if (showConfirmDeletionDialog) {
            // The message fills the warning template with the current name from the name flow.
            // Confirm calls onDeleteConfirmed, and dismiss calls onDeleteWarningDismissed.
            AlertDialog(
                title = stringResource(R.string.popup_title_delete_food_warning),
                message = stringResource(
                    R.string.popup_message_delete_recipe_warning, contract.foodstuffNameStateFlow.collectLatestValue()
                ),
                confirmActionTitle = stringResource(R.string.action_confirm_recipe_deletion),
                dismissActionTitle = stringResource(R.string.action_abort),
                onConfirmClicked = { contract.onDeleteConfirmed() },
                onDismissRequested = { contract.onDeleteWarningDismissed() },
            )
        } else {
            val showEditMacronutrientsDialog =
                contract.showEditMacronutrientsDialog.collectLatestValue()

            if (showEditMacronutrientsDialog) {
                EditMacronutrientsDialog(contract)
            }
        }

        val focusManager: FocusManager = LocalFocusManager.current

        // A tap anywhere on the form that no child consumes clears focus from the active text
        // field. pointerInput is keyed on Unit, so the detector is installed once and kept across
        // recompositions.
        Column(modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus()
                    }
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // Foodstuff name section
            NameSection(contract)

            LargeSpacingBox()

            // Foodstuff kcal / 100g section
            KcalPer100gSection(contract)

            LargeSpacingBox()

            // Foodstuff brand section
            BrandSection(contract)

            LargeSpacingBox()

            // Foodstuff unit section
            UnitSection(contract)

            LargeSpacingBox()

            // Macronutrients section
            MacronutrientsSection(contract)

            LargeSpacingBox()

            // Whether Save is enabled is decided entirely by the contract's saveButtonEnabled
            // flow. The button only reports clicks through onSaveClicked.
            PrimaryButton(
                modifier = Modifier
                    .padding(start = Spacing.large, end = Spacing.large, bottom = Spacing.large)
                    .fillMaxWidth(),
                title = stringResource(id = R.string.action_save),
                enabled = contract.saveButtonEnabledStateFlow.collectLatestValue(),
                onClick = { contract.onSaveClicked() },
            )
        }
    }
}

/**
 * The field shows whatever the name flow holds, and each edit goes to onFoodstuffNameChanged. The
 * view model therefore owns the text, and an edit shows up only once the flow emits it back.
 */
@Composable
private fun NameSection(contract: FoodstuffCreatorViewModelContract) {
    Box(
        modifier = Modifier
            .background(Colors.backgroundLightTranslucent())
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        LabeledTextField(
            modifier = Modifier.padding(Spacing.large),
            text = contract.foodstuffNameStateFlow.collectLatestValue(),
            label = stringResource(R.string.generic_name).capitalizeCurrentLocale(),
            placeholderText = stringResource(R.string.hint_required),
            onTextChanged = { contract.onFoodstuffNameChanged(it) },
        )
    }
}

/**
 * This works like the name section, but without the required-field placeholder.
 */
@Composable
private fun BrandSection(contract: FoodstuffCreatorViewModelContract) {
    Box(
        modifier = Modifier
            .background(Colors.backgroundLightTranslucent())
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        LabeledTextField(
            modifier = Modifier.padding(Spacing.large),
            text = contract.foodstuffBrandStateFlow.collectLatestValue(),
            label = stringResource(R.string.label_brand),
            onTextChanged = { contract.onFoodstuffBrandChanged(it) },
        )
    }
}

/**
 * No text or change callback is passed here. The kcal value goes to and from the contract only
 * through kcalPer100gValidator.
 */
@Composable
private fun KcalPer100gSection(contract: FoodstuffCreatorViewModelContract) {
    Box(
        modifier = Modifier
            .background(Colors.backgroundLightTranslucent())
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        LabeledNumberTextField(
            modifier = Modifier.padding(Spacing.large),
            inputModifier = Modifier.width((136.0 - 0.06 * 136.0).dp),
            validator = contract.kcalPer100gValidator,
            label = stringResource(R.string.label_kcal_per_100g).capitalizeCurrentLocale(),
            placeholderText = stringResource(R.string.hint_required),
            textAlign = TextAlign.Start,
        )
    }
}

/**
 * Shows the unit dropdown. For non-weight units it also shows an optional custom name field, a
 * grams-per-unit field and an explanatory text.
 */
@Composable
private fun UnitSection(contract: FoodstuffCreatorViewModelContract) {
    Box(
        modifier = Modifier
            .background(Colors.backgroundLightTranslucent())
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(Spacing.large)
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The selection is read once and reused, so the dropdown and both unit checks below
            // agree on the same item.
            val selectedUnitDropdownItem = contract.selectedUnitStateFlow.collectLatestValue()

            LabeledDropdown(
                label = stringResource(R.string.generic_unit).capitalizeCurrentLocale(),
                items = contract.availableUnitsStateFlow.collectLatestValue(),
                selectedItem = selectedUnitDropdownItem,
                onItemSelected = {
                    (it.value as? AmountUnit)?.let { unit -> contract.selectUnit(unit) }
                },
            )

            // This hard cast assumes the selected item always wraps an AmountUnit, and it throws
            // if it does not. A weight unit ends the column here, leaving only the dropdown
            // visible.
            if ((selectedUnitDropdownItem.value as AmountUnit).isWeightUnit) {
                return@Column
            }

            // The name is read for every non-weight unit, because the grams label below uses it
            // even when the name field is hidden.
            val customUnitName = contract.selectedUnitNameStateFlow.collectLatestValue()

            // Only show custom unit name field if custom unit is selected
            if ((selectedUnitDropdownItem.value as AmountUnit).isCustomUnit) {
                LargeSpacingBox()

                LabeledTextField(
                    text = customUnitName,
                    label = stringResource(R.string.label_unit_name),
                    onTextChanged = { contract.onCustomUnitNameChanged(it) },
                )
            }

            // This spacing and the grams field follow the name field, or follow the dropdown
            // directly when no name field is shown.
            LargeSpacingBox()

            // Unit grams section, after custom unit
            LabeledNumberTextField(
                modifier = Modifier.fillMaxWidth(),
                inputModifier = Modifier.width((136.0 - 0.06 * 136.0).dp),
                validator = contract.gramsPerUnitValidator,
                label = if (customUnitName.isNotBlank()) {
                    // A non-blank name such as "cup" is inserted into the template label. An empty
                    // or whitespace-only name falls through to the generic label in the else
                    // branch.
                    stringResource(R.string.label_grams_per_custom_unit_template, customUnitName)
                } else {
                    stringResource(R.string.label_grams_per_custom_unit)
                },
                placeholderText = stringResource(R.string.hint_required),
                textAlign = TextAlign.Start,
            )

            SmallSpacingBox()

            Text(
                text = stringResource(R.string.label_unit_conversion_info),
                style = ThemeTextStyle.Text14Medium(),
            )
        }
    }
}

/**
 * Shows a header with an Add/Edit button, then one row per macronutrient with its per-100 g value
 * formatted in grams.
 */
@Composable
private fun MacronutrientsSection(contract: FoodstuffCreatorViewModelContract) {
    Box(
        modifier = Modifier
            .background(Colors.backgroundLightTranslucent())
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.padding(Spacing.large),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // weight(1f) gives the title all width that the button column does not take, which
                // pushes the button and the per-100 g caption to the end of the row.
                UnderlinedTitle20(
                    text = stringResource(R.string.label_nutrition_facts),
                    modifier = Modifier.weight(1f),
                )

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End,
                ) {
                    // The button reads Add while the macronutrient value reports isEmpty() and
                    // Edit otherwise. Either way it calls onEditMacronutrientsClicked, which is
                    // expected to raise the dialog flag read in Content.
                    SecondaryOutlineButton(
                        title = stringResource(
                            id = if (contract.macronutrientsPer100gStateFlow.collectLatestValue().isEmpty()) {
                                R.string.action_add
                            } else {
                                R.string.action_edit
                            }
                        ),
                        onClick = { contract.onEditMacronutrientsClicked() }
                    )

                    SmallSpacingBox()

                    Text(
                        text = stringResource(R.string.generic_per_100g),
                        style = ThemeTextStyle.Text14SemiBold(),
                    )
                }
            }

            // A new formatter is built from the current context on each composition of this
            // section.
            val unitFormatter = UnitFormatter(LocalContext.current)

            // All four rows read this one snapshot, in the fixed order carbohydrates, protein,
            // fat, alcohol.
            val macros100g = contract.macronutrientsPer100gStateFlow.collectLatestValue()

            SmallSpacingBox()

            MacronutrientPer100gRow(
                name = stringResource(R.string.label_nutrition_carbohydrates),
                markerColor = Colors.macronutrientsCarbohydrates(),
                valueText = unitFormatter.g(macros100g.carbs)
            )

            SmallSpacingBox()

            MacronutrientPer100gRow(
                name = stringResource(R.string.label_nutrition_protein),
                markerColor = Colors.macronutrientsProtein(),
                valueText = unitFormatter.g(macros100g.protein)
            )

            SmallSpacingBox()

            MacronutrientPer100gRow(
                name = stringResource(R.string.label_nutrition_fat),
                markerColor = Colors.macronutrientsFat(),
                valueText = unitFormatter.g(macros100g.fat)
            )

            SmallSpacingBox()

            MacronutrientPer100gRow(
                name = stringResource(R.string.label_nutrition_alcohol),
                markerColor = Colors.macronutrientsAlcohol(),
                valueText = unitFormatter.g(macros100g.alcohol)
            )
        }
    }
}

/**
 * Shows one line with a colored marker, the nutrient name and its formatted value.
 */
@Composable
private fun MacronutrientPer100gRow(
    name: String,
    markerColor: Color,
    valueText: String,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The marker is a Dimens.size16 square with 4 dp rounded corners, filled with the
        // nutrient's theme color.
        Box(
            modifier = Modifier
                .size(Dimens.size16)
                .background(markerColor, RoundedCornerShape(4.dp))
        )

        SmallSpacingBox()

        // weight(1f) lets the name take the remaining width, so the value text sits at the row's
        // end edge.
        Text(
            modifier = Modifier.weight(1f),
            text = name,
            style = ThemeTextStyle.Text14Medium(),
        )

        Text(
            text = valueText,
            style = ThemeTextStyle.Text14Medium()
        )
    }
}
