/*
 * Shows and edits one recipe ingredient, then hands the edited ingredient back to the screen that
 * launched it. The companion helpers pack the launch data into Intent extras, and onCreate reads
 * the same keys back and passes them to IngredientViewModel.setInitialData. The Compose tree reads
 * its state from the view model. Save and delete go to the view model, which answers with a
 * ReturnIngredientRequested event; the activity turns that event into a RESULT_OK intent and
 * finishes. Content and LogSection are stateless: they take plain values and callbacks, so the
 * preview can render them without a view model.
 */
package se.ixdazo.viktklubb.features.recipe.ingredients

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Ingredient
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.tooling.preview.Preview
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

class IngredientActivity : BaseComponentActivity() {

    /**
     * Koin injects the view model lazily on first access. onCreate reaches it inside
     * setInitialData and the composition before anything else can.
     */
    val viewModel: IngredientViewModel by viewModel()

    companion object {
        // Internal launcher used by two of the startWithPayload overloads. It never passes
        // ingredientUUID or recipeBasePortions, so getLauncherIntent makes the base portions equal
        // to portions.
        private fun start(
            activity: Activity,
            foodstuffId: Long,
            ingredient: Ingredient? = null,
            preselectedUnit: AmountUnit? = null,
            portions: Float = 1f,
            action: CrudAction,
            scannedGtin: String? = null,
            origin: EventOrigin
        ) = activity.startActivityForResult(
            getLauncherIntent(
                activity,
                foodstuffId,
                ingredient,
                preselectedUnit = preselectedUnit,
                portions = portions,
                action = action,
                scannedGtin = scannedGtin,
                origin = origin,
            ),
            // request code
            RequestCodes.INGREDIENT
        )

        // Every extra key written here must match the key read in onCreate and
        // onHealthDataConsentGranted; renaming one side alone silently drops the value. The action
        // and origin extras are always written, which is what lets onCreate cast and force-unwrap
        // them. recipeBasePortions defaults to portions: passing portions = 4 with no base gives 4
        // for both extras. A null foodstuffId carries no number, so onCreate reads it back as -1.
        fun getLauncherIntent(
            context: Context,
            foodstuffId: Long? = null,
            ingredient: Ingredient? = null,
            ingredientUUID: String? = null,
            preselectedUnit: AmountUnit? = null,
            portions: Float = 1f,
            recipeBasePortions: Float = portions,
            action: CrudAction,
            scannedGtin: String? = null,
            origin: EventOrigin
        ): Intent =
            Intent(context, IngredientActivity::class.java)
                .putExtra("com.oblera.ship_food_stuff_id", foodstuffId)
                .putExtra("com.oblera.ship_ingredient", ingredient)
                .putExtra("com.oblera.ship_ingredient_uuid", ingredientUUID)
                .putExtra("com.oblera.ship_UNIT", preselectedUnit)
                .putExtra("com.oblera.ship_crud_action", action)
                .putExtra("com.oblera.ship_portions", portions)
                .putExtra("com.oblera.ship_base_portions", recipeBasePortions)
                .putExtra("com.oblera.ship_GTIN_CODE", scannedGtin)
                .putExtra("com.oblera.ship_event_origin", origin)

        // Launches for a result under request code 72, so the caller gets the result that
        // returnIngredient sets.
        fun startWithPayload(activity: Activity, payload: IngredientRequestedWithIngredient) =
            activity.startActivityForResult(
                getLauncherIntent(
                    context = activity,
                    foodstuffId = payload.ingredient.foodstuff.id,
                    ingredient = payload.ingredient,
                    preselectedUnit = payload.ingredient.unit.amountUnit,
                    portions = payload.portions,
                    recipeBasePortions = payload.recipeBasePortions,
                    action = payload.crudAction,
                    origin = payload.origin,
                ),
                // request code
                RequestCodes.INGREDIENT
            )

        // Opens the screen for a bare foodstuff id with no ingredient and no preselected unit. The
        // payload's portions serve as both portions and base portions.
        fun startWithPayload(activity: Activity, payload: IngredientRequestedWithFoodstuffId) =
            start(
                activity = activity,
                foodstuffId = payload.foodstuffId,
                action = payload.crudAction,
                portions = payload.portions,
                origin = payload.origin,
            )

        // portions is not passed here, so it falls back to 1f. The foodstuff's own unit becomes
        // the preselected unit.
        fun startWithPayload(activity: Activity, payload: IngredientRequestedWithFoodstuff) =
            start(
                activity = activity,
                foodstuffId = payload.foodstuff.id,
                action = payload.crudAction,
                preselectedUnit = payload.foodstuff.unit,
                origin = payload.origin,
            )
    }

    /**
     * The extras read here are the ones written by getLauncherIntent; callers that build the
     * intent some other way must supply at least the action and origin extras.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is set before the view model gets its data, so the first composition shows
        // whatever view state the view model starts in until setInitialData moves it on.
        setContent { IngredientView() }

        // The portion defaults here (1f) only apply when an extra is absent; getLauncherIntent
        // always writes both portion extras. A missing crud action or origin extra makes the cast
        // or the !! throw during creation.
        viewModel.setInitialData(
            foodstuffId = intent.getLongExtra("com.oblera.ship_food_stuff_id", -1L),
            ingredient = intent.getParcelableExtra("com.oblera.ship_ingredient"),
            ingredientUUID = intent.getStringExtra("com.oblera.ship_ingredient_uuid"),
            preselectedUnit = intent.getParcelableExtra("com.oblera.ship_UNIT"),
            crudAction = intent.getSerializableExtra("com.oblera.ship_crud_action") as CrudAction,
            portions = intent.getFloatExtra("com.oblera.ship_portions", 1f),
            recipeBasePortions = intent.getFloatExtra("com.oblera.ship_base_portions", 1f),
            origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!,
        )

        // Subscribing after setInitialData means events produced by the view model from now on
        // reach returnIngredient.
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen from another activity records
        // another screen view.
        viewModel.trackScreenView()
    }

    /**
     * Reloads with the same foodstuff id extra used at creation, falling back to -1 when it is
     * absent. Ingredient, unit and portions are not passed again.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData(
            foodstuffId = intent.getLongExtra("com.oblera.ship_food_stuff_id", -1L),
        )
    }

    /**
     * getContentIfNotHandled is used so that each event is acted on once. Only
     * ReturnIngredientRequested has a branch; any other event, or no content, leads to no action.
     */
    private fun setupEventsObserver() =
        runEventsCollector(viewModel) { it.getContentIfNotHandled().run {
            when (this) {
                is ReturnIngredientRequested -> returnIngredient(this)
            }
        } }

    /**
     * The result intent's action is the CrudAction's string form, so the caller can tell which
     * action was taken. The ingredient and UUID reuse the launch keys, so the caller reads them
     * back the same way.
     */
    private fun returnIngredient(payload: ReturnIngredientRequested) {
        Intent(payload.crudAction.toString())
            .putExtra("com.oblera.ship_ingredient", payload.ingredient)
            .putExtra("com.oblera.ship_ingredient_uuid", payload.ingredientUUID)
            .run {
                // Stores the result and finishes, so the caller receives it.
                setResult(RESULT_OK, this)
                // setResult has to run before finish; a result set after finishing would not reach
                // the caller.
                finish()
            }
    }

    /**
     * The top bar is always drawn. Only the area below it switches with the view model's view
     * state.
     */
    @Composable
    private fun IngredientView() = TransparentViewRoot {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Navigating back only finishes, with no setResult. The caller therefore gets the
            // platform's default cancelled result, and nothing is saved.
            TopNavBar(
                onNavigationClicked = { finish() },
                title = viewModel.appBarTitle,
                actions = {
                    if (viewModel.isFoodstuffDeleted.not()) {
                        // The favourite action is shown only while the foodstuff is not deleted.
                        // The filled icon removes from favourites and the outlined icon adds, so
                        // the icon also shows the current state.
                        SmallSpacingBox()
                        if (viewModel.isFoodstuffFavourite) {
                            TopBarIconAction(
                                onClicked = { viewModel.removeFoodstuffFromFavourites() },
                                iconResId = R.drawable.ic_favorite_black_24dp,
                                title = stringResource(R.string.action_remove_from_favorites)
                            )
                        } else {
                            TopBarIconAction(
                                onClicked = { viewModel.addFoodstuffToFavourites() },
                                iconResId = R.drawable.ic_favorite_border_black_24dp,
                                title = stringResource(R.string.action_add_to_favorites)
                            )
                        }
                    }
                }
            )
            // Each new value of viewStateFlow fades into the next. States other than content,
            // progress and error fall to the else branch and draw nothing.
            Crossfade(
                targetState = viewModel.viewStateFlow.collectAsState().value,
                label = ""
            )
            { viewState ->
                when (viewState) {
                    is ViewState.Content -> {
                        // selectedUnit is collected as state, so a unit change made through
                        // changeUnit recomposes the dropdown with the new selection. Every
                        // callback is forwarded straight to the view model.
                        Content(
                            foodstuffName = viewModel.foodstuffName,
                            foodstuffBrandAndPackage = viewModel.brandAndPackage,
                            logSectionHeadline = viewModel.logSectionHeadline,
                            kcalText = viewModel.kcalText,
                            macronutrientsTableData = viewModel.macronutrientsTableData,
                            isUserFoodstuff = viewModel.isUserFoodstuff,
                            showDeleteFoodItemButton = viewModel.showDeleteIngredientButton,
                            portionsInfoBoxText = viewModel.portionsInfoBoxText,
                            isFoodstuffGeneric = viewModel.isFoodstuffGeneric,
                            hasFoodstuffSystemBarcode = viewModel.hasFoodstuffSystemBarcode,
                            hasFoodstuffUserBarcode = viewModel.hasFoodstuffUserBarcode,
                            unitsDropdownItems = viewModel.unitsDropdownItems,
                            selectedUnit = viewModel.selectedUnitState.collectAsState().value,
                            onUnitSelected = { viewModel.changeUnit(it) },
                            onSaveClicked = { viewModel.onSaveClicked() },
                            onDeleteClicked = { viewModel.onDeleteClicked() },
                            amountValidator = viewModel.amountValidator,
                        )
                    }
                    is ViewState.Progress -> ProgressIndicator()
                    is ViewState.Error -> ErrorInfo(errorViewState = viewState, screenName = this@IngredientActivity::class.java.simpleName)
                    else -> {}
                }
            }
        }
    }
}

/**
 * Stateless body of the ingredient screen. It stacks the name section, the log section, the
 * macronutrient table and the extra-info section, and the isFoodstuffGeneric flag decides whether
 * extra info sits above or below the table.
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
    // A single focus manager is shared by the tap handler and the amount field, so a tap anywhere
    // outside the field clears its focus and hides the keyboard.
    val focusManager = LocalFocusManager.current
    // pointerInput is placed before padding and verticalScroll, so taps are detected over the
    // whole column area. The bottom padding sits outside the scroll container and stays fixed
    // below the scrolled content.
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
        // The screen's delete callback is passed on under the log section's own name for it.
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
            LargeSpacingBox()
            FoodstuffExtraInfoSection(
                isFoodstuffGeneric,
                hasFoodstuffSystemBarcode,
                hasFoodstuffUserBarcode,
                isUserFoodstuff,
            )
        }
        // For either value of isFoodstuffGeneric exactly one FoodstuffExtraInfoSection is drawn,
        // and this spacer always separates the table from what comes before it.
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
 * Log form on a translucent background: headline, optional portions notice, unit and amount input,
 * calories, save and an optional remove button. animateContentSize animates the height when the
 * info box or the remove button appears or disappears.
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
            // Empty or whitespace-only text hides both the info box and its spacer. When shown,
            // the box cannot be dismissed, and its text is treated as HTML.
            if (portionsInfoBoxText.isNotBlank()) {
                LargeSpacingBox()
                InfoBox(
                    data =
                        InfoBoxData(
                            id = "portions",
                            message = portionsInfoBoxText,
                            type = InfoBoxType.INFO,
                            dismissible = false,
                            isTextHtml = true,
                        ),
                )
            }
            // Amount entry goes through amountValidator, and unit changes go out through
            // onUnitSelected; the selected unit itself comes from the caller.
            LargeSpacingBox()
            FoodstuffUnitAndAmount(
                amountValidator = amountValidator,
                focusManager = focusManager,
                unitsDropdownItems = unitsDropdownItems,
                selectedUnit = selectedUnit,
                onUnitSelected = onUnitSelected,
            )
            LargeSpacingBox()
            // kcalText arrives already formatted; no calorie arithmetic happens here.
            LogFoodCalories(kcalText)
            LargeSpacingBox()
            // Save only calls the callback; the activity wires it to viewModel.onSaveClicked.
            PrimaryButton(
                title = stringResource(R.string.action_save),
                onClick = onSaveClicked,
            )
            // The remove-from-recipe button is shown only when the caller allows it. Its spacer is
            // skipped together with it, so no gap is left.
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
 * Renders Content with fixed sample values. The non-blank portions text shows the info box,
 * showDeleteFoodItemButton shows the remove button, and isFoodstuffGeneric = false puts the
 * extra-info section below the table. unitsDropdownItems keeps its empty default, so the dropdown
 * has no options apart from the given selected item.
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
        selectedUnit = DropdownItem(value = "Option 1", dropdownItemText = "St (235 g)"),
        amountValidator = TextFieldDecimalValidator.mock(),
    )
}
