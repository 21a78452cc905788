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
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.AmountUnit
import se.ixdazo.viktklubb.model.CrudAction
import se.ixdazo.viktklubb.model.Ingredient

class IngredientActivity : BaseComponentActivity() {

    val viewModel: IngredientViewModel by viewModel()

    companion object {
        // Launches for a result under request code 72; the result is set in returnIngredient and
        // comes back to the caller's onActivityResult with that code.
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
            72
        )

        // Each argument is stored under its own extra key, and onCreate reads the same keys back.
        // Renaming a key on only one side makes that value fall back to its default or fail the
        // read. recipeBasePortions defaults to portions, so a caller that passes only portions
        // gets equal values for both.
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

        // Uses startActivity instead of startActivityForResult, so the caller gets no result from
        // this launch even though returnIngredient sets one.
        fun startWithPayload(activity: Activity, payload: IngredientRequestedWithIngredient) =
            activity.startActivity(
                getLauncherIntent(
                    context = activity,
                    foodstuffId = payload.ingredient.foodstuff.id,
                    ingredient = payload.ingredient,
                    preselectedUnit = payload.ingredient.unit.amountUnit,
                    portions = payload.portions,
                    recipeBasePortions = payload.recipeBasePortions,
                    action = payload.crudAction,
                    origin = payload.origin,
                )
            )

        // Passes no preselected unit and no ingredient, so the screen starts from the foodstuff id
        // alone.
        fun startWithPayload(activity: Activity, payload: IngredientRequestedWithFoodstuffId) =
            start(
                activity = activity,
                foodstuffId = payload.foodstuffId,
                action = payload.crudAction,
                portions = payload.portions,
                origin = payload.origin,
            )

        // Passes no portions, so portions and base portions are both 1f.
        fun startWithPayload(activity: Activity, payload: IngredientRequestedWithFoodstuff) =
            start(
                activity = activity,
                foodstuffId = payload.foodstuff.id,
                action = payload.crudAction,
                preselectedUnit = payload.foodstuff.unit,
                origin = payload.origin,
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent { IngredientView() }

        // A missing or null foodstuff id reads as -1L. The crud action cast and the origin `!!`
        // throw if those extras are absent, so this screen must be opened through
        // getLauncherIntent, where both are required.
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

        // Started after the initial data is set, so events come from a view model that already
        // holds its inputs.
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen counts as a new screen view.
        viewModel.trackScreenView()
    }

    /**
     * Loads again with the same foodstuff id from the launch intent, so this also gets -1L when no
     * id was passed.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData(
            foodstuffId = intent.getLongExtra("com.oblera.ship_food_stuff_id", -1L),
        )
    }

    private fun setupEventsObserver() =
        runEventsCollector(viewModel) { it.contentIfNotHandled.run {
            when (this) {
                is ReturnIngredientRequested -> returnIngredient(this)
            }
        } }

    private fun returnIngredient(payload: ReturnIngredientRequested) {
        // The crud action name becomes the intent action, so the caller can tell from the result
        // which action produced it.
        Intent(payload.crudAction.toString())
            .putExtra("com.oblera.ship_ingredient", payload.ingredient)
            .putExtra("com.oblera.ship_ingredient_uuid", payload.ingredientUUID)
            .run {
                // Only stores the result. The caller receives it when this activity finishes, and
                // the most recent call wins.
                setResult(RESULT_OK, this)
            }
    }

    @Composable
    private fun IngredientView() = TransparentViewRoot {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Back finishes without setting a result. Unless an ingredient was already returned,
            // the caller sees RESULT_CANCELED.
            TopNavBar(
                onBackClicked = { finish() },
                titleText = viewModel.appBarTitle,
                actions = {
                    if (viewModel.isFoodstuffDeleted.not()) {
                        SmallSpacingBox()
                        if (viewModel.isFoodstuffFavourite) {
                            TopBarIconAction(
                                onClick = { viewModel.removeFoodstuffFromFavourites() },
                                icon = R.drawable.ic_favorite_black_24dp,
                                contentDescription = stringResource(R.string.action_remove_from_favorites)
                            )
                        } else {
                            TopBarIconAction(
                                onClick = { viewModel.addFoodstuffToFavourites() },
                                icon = R.drawable.ic_favorite_border_black_24dp,
                                contentDescription = stringResource(R.string.action_add_to_favorites)
                            )
                        }
                    }
                }
            )
            // Collecting here recomposes on every view state change, and Crossfade animates
            // between the progress, error and content layouts.
            Crossfade(
                targetState = viewModel.viewStateFlow.collectAsState().value,
                label = ""
            )
            { viewState ->
                when (viewState) {
                    is ViewState.Content -> {
                        Content(
                            foodstuffName = viewModel.foodstuffName,
                            brandAndPackage = viewModel.brandAndPackage,
                            logSectionHeadline = viewModel.logSectionHeadline,
                            kcalText = viewModel.kcalText,
                            macronutrientsTableData = viewModel.macronutrientsTableData,
                            userFoodstuff = viewModel.isUserFoodstuff,
                            showDeleteIngredientButton = viewModel.showDeleteIngredientButton,
                            portionsInfoBoxText = viewModel.portionsInfoBoxText,
                            isFoodstuffGeneric = viewModel.isFoodstuffGeneric,
                            foodstuffHasSystemBarcode = viewModel.hasFoodstuffSystemBarcode,
                            foodstuffHasUserBarcode = viewModel.hasFoodstuffUserBarcode,
                            unitsDropDownItems = viewModel.unitsDropdownItems,
                            selectedUnitDropDownItem = viewModel.selectedUnitState.collectAsState().value,
                            onUnitChanged = { viewModel.changeUnit(it) },
                            onSaveClicked = { viewModel.onSaveClicked() },
                            onDeleteClicked = { viewModel.onDeleteClicked() },
                            amountValidator = viewModel.amountValidator,
                        )
                    }
                    is ViewState.Progress -> ProgressIndicator()
                    is ViewState.Error -> ErrorInfo(error = viewState, screenName = this::class.java.simpleName)
                    else -> {}
                }
            }
        }
    }
}
