package se.ixdazo.viktklubb.features.weeklymenu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import org.koin.core.component.inject
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithMenuItem
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * getLaunchIntent and onCreate share these keys, so changing one value affects both the writer and
 * the reader.
 */
private const val EXTRA_MEAL = "com.oblera.ship_meal"
private const val EXTRA_DAY = "com.oblera.ship_date"
private const val EXTRA_FOOD_ITEMS = "com.oblera.ship_food_items"
private const val EXTRA_SELECTED_GROUP_ID = "com.oblera.ship_selected_group_id"

class SwitchMealActivity : BaseComponentActivity() {

    companion object {
        fun getLaunchIntent(
            activity: Activity,
            mealName: SectionCategory,
            day: Date,
            foodItems: Array<String>,
            groupId: Long
        ): Intent = Intent(activity, SwitchMealActivity::class.java)
            .putExtra(EXTRA_MEAL, mealName)
            .putExtra(EXTRA_DAY, day)
            .putExtra(EXTRA_FOOD_ITEMS, foodItems)
            .putExtra(EXTRA_SELECTED_GROUP_ID, groupId)
    }

    internal val viewModel: SwitchMealViewModel by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // These three extras are read with !!, so launching this activity without getLaunchIntent,
        // or with any of them missing, crashes in onCreate.
        val mealTitle: SectionCategory = intent.getParcelableExtra(EXTRA_MEAL)!!
        val date: Date = intent.getParcelableExtra(EXTRA_DAY)!!
        val foodItems: Array<String> = intent.getStringArrayExtra(EXTRA_FOOD_ITEMS)!!
        // A missing group id silently becomes 0 rather than failing like the other extras.
        val groupId: Long = intent.getLongExtra(EXTRA_SELECTED_GROUP_ID, 0)

        viewModel.setInitialData(date, mealTitle, foodItems, groupId)

        setContent { SwitchMealView() }

        setupEventsObserver()
    }

    /**
     * This runs on every resume, including the return from RecipeActivity, so the screen view is
     * tracked more than once per launch.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    @Composable
    fun SwitchMealView() {
        TransparentViewRoot {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Crossfade(viewModel.viewStateFlow.collectAsState().value, label = "") {
                    // Any view state other than Progress, Content or Error renders nothing inside
                    // the crossfade.
                    when (it) {
                        is ViewState.Progress -> ProgressIndicator()
                        is ViewState.Content -> SwitchMealScreen(
                            closeScreen(),
                            viewModel.mealTypeTitle,
                            viewModel.switchMealsList,
                            viewModel.scrolledToBottom,
                            onRecipeSwitched = { foodGroup, alternateMenuItemIndex ->
                                viewModel.switchMeal(
                                    foodGroup,
                                    alternateMenuItemIndex
                                )
                            },
                            onOpenRecipeDetailsRequested = { recipe, highlightIngredient ->
                                viewModel.onRecipeClicked(
                                    recipe,
                                    highlightIngredient
                                )
                            },
                            onScrolledToBottomTracked = { viewModel.trackLastMenuMealAlternativeViewed() }
                        )
                        is ViewState.Error -> ErrorInfo(
                            it.exception, onErrorActionClicked = it.onErrorActionClicked,
                            screenName = "Switch meal"
                        )
                        else -> { }
                    }
                }
            }
        }
    }

    private fun setupEventsObserver() {
        // Only RecipeDetailsRequestedWithMenuItem leads to navigation. Every other event type read
        // here is ignored.
        runEventsCollector(viewModel) { event ->
            when (val action = event.contentIfNotHandled) {
                is RecipeDetailsRequestedWithMenuItem -> openRecipeDetails(action)
            }
        }
    }

    /**
     * This returns a callback instead of finishing. SwitchMealView calls it during composition
     * only to build the close action for SwitchMealScreen.
     */
    internal fun closeScreen(): () -> Unit {
        return { finish() }
    }

    private fun openRecipeDetails(payload: RecipeDetailsRequestedWithMenuItem) =
        RecipeActivity.startWithPayload(this, payload)

    /**
     * Data is reloaded once health data consent is granted.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.loadData()
    }
}
