package se.ixdazo.viktklubb.features.logging.hq

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Compose content for the logging activity, typed as a composable function so it can be handed
 * over as content. All state and callbacks are reached through the activity and its view model.
 */
internal class VerticalContentHost(
    private val activity: LoggingHqActivity,
    private val thisApply: ComposeView
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Collecting the flow as state recomposes on every emission, and Crossfade fades between
        // the old and new view state instead of swapping them at once. Any state other than
        // content, error or progress renders nothing.
        Crossfade(targetState = activity.viewModel.viewStateFlow.collectAsState().value, label = "") { viewState ->
            when (viewState) {
                is ViewState.Content -> {
                    // Only MOTION shows the training content. Every other category, including any
                    // added later, falls through to the food content.
                    when (activity.viewModel.selectedCategoryItem.value) {
                        SectionCategory.MOTION ->
                            LoggingHqTrainingContent(
                                frequentlyLoggedTrainingSessions = activity.viewModel.frequentlyLoggedTrainingSessions,
                                showSeeMoreFrequentlyLoggedButton = activity.viewModel.showSeeMoreFrequentlyLoggedButton,
                                onTrainingClicked = MakeVerticalContentLambda18(activity),
                                onLogTrainingClicked = MakeVerticalContentLambda19(activity),
                                onSeeMoreLoggedTrainingClicked = MakeVerticalContentLambda20(activity),
                                onLogHfTaskClicked = MakeVerticalContentLambda21(activity)
                            )
                        else ->
                            LoggingHqFoodContent(
                                sameAsBeforeHeader = activity.viewModel.sameAsBeforeSectionHeader,
                                sameAsBeforeMeal = activity.viewModel.sameAsBeforeMeal.valueOrNull,
                                suggestedMeals = activity.viewModel.suggestedMeals,
                                onBrowserClicked = MakeVerticalContentLambda1(activity),
                                onQrScannerClicked = MakeVerticalContentLambda2(activity),
                                onSuggestedMealClicked = { activity.viewModel.onSuggestedMealClicked(it) },
                                onSuggestedMealLogClicked = { activity.viewModel.onLogSuggestedMealClicked(it) },
                                onSuggestedMealDeleteClicked = { activity.viewModel.onDeleteSuggestedMealClicked(it) },
                                onSuggestedMealsSeeMoreClicked = { activity.viewModel.onSeeMoreSuggestedMealsClicked() },
                                frequentlyLoggedItems = activity.viewModel.frequentlyLoggedFoodItems,
                                showSeeMoreFrequentlyLoggedButton = activity.viewModel.showSeeMoreFrequentlyLoggedButton,
                                showSeeMoreSuggestedMealsButton = activity.viewModel.showSeeMoreSuggestedMealsButton,
                                onSeeMoreLoggedFoodsClicked = { activity.viewModel.onSeeMoreFrequentlyLoggedClicked() },
                                onFrequentlyLoggedFoodClicked = {
                                    activity.viewModel.onSingleFoodItemClicked(it, EventOrigin.button("Logging HQ commonly logged item view"))
                                },
                                onQuickLogFrequentFoodClicked = { activity.viewModel.onLogFrequentItemClicked(it) },
                                onFrequentlyLoggedMealClicked = MakeVerticalContentLambda10(activity),
                                frequentlyLoggedMeals = activity.viewModel.menuItems,
                                fastingDay = activity.viewModel.fastingDay,
                                onEditFastingClicked = MakeVerticalContentLambda11(activity),
                                onShowOneDayPlanClicked = MakeVerticalContentLambda12(activity),
                                onSetupDietClicked = MakeVerticalContentLambda13(activity),
                                onAvatarClicked = MakeVerticalContentLambda14(activity),
                                onOpenMenuClicked = MakeVerticalContentLambda15(activity),
                                onCloseMenuClicked = MakeVerticalContentLambda16(activity),
                                onCreateRecipeClicked = MakeVerticalContentLambda17(activity)
                            )
                    }
                }
                is ViewState.Error -> {
                    // The error view is given the simple class name of the hosting ComposeView, so
                    // every error shown here carries that same name.
                    ErrorInfo(viewState, thisApply.javaClass.simpleName)
                }
                is ViewState.Progress -> {
                    ProgressIndicator()
                }
                else -> {}
            }
        }
    }
}
