/*
 * Renders the Logging HQ body as composable content that follows the view model's view state. In
 * the content state it shows either the training layout or the food layout, depending on the
 * selected section category. The error state shows an error panel and the progress state shows a
 * spinner. Any other state renders nothing. All data and callbacks are read from the activity's
 * view model at composition time, so that view model must be resolvable whenever this content
 * composes.
 */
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
 * Implements a composable function type so an instance can be handed over directly as content. The
 * composeView is used only to label the source of errors.
 */
internal class VerticalContentHost(
    private val activity: LoggingHqActivity,
    private val composeView: ComposeView
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // collectAsState subscribes to the view state flow and triggers recomposition on each new
        // value. Crossfade then animates from the previous state's content to the new one. The
        // empty label only affects animation tooling.
        Crossfade(targetState = activity.viewModel.viewStateFlow.collectAsState().value, label = "") { viewState ->
            when (viewState) {
                is ViewState.Content -> {
                    // The category is checked only inside the Content state. MOTION selects the
                    // training layout, and any other value falls through to the food layout.
                    when (activity.viewModel.selectedCategoryItem.value) {
                        // The training callbacks are all action objects bound to the activity. The
                        // food layout mixes action objects with inline lambdas that call the view
                        // model directly.
                        SectionCategory.MOTION ->
                            LoggingHqTrainingContent(
                                frequentlyLoggedTrainingSessions = activity.viewModel.frequentlyLoggedTrainingSessions,
                                showSeeMoreFrequentlyLoggedButton = activity.viewModel.showSeeMoreFrequentlyLoggedButton,
                                onTrainingClicked = TrainingSessionClickedAction(activity),
                                onLogTrainingClicked = LogFrequentItemAction(activity),
                                onUnLogTrainingClicked = DeleteFrequentTrainingSessionAction(activity),
                                onSeeMoreFrequentlyLoggedClicked = SeeMoreFrequentlyLoggedAction(activity)
                            )
                        else ->
                            LoggingHqFoodContent(
                                sameAsBeforeSectionHeader = activity.viewModel.sameAsBeforeSectionHeader,
                                sameAsBeforeMeal = activity.viewModel.sameAsBeforeMeal.valueOrNull,
                                suggestedMeals = activity.viewModel.suggestedMeals,
                                onSameAsBeforeMealClicked = SameAsBeforeMealClickedAction(activity),
                                onLogSameAsBeforeMealClicked = LogSameAsBeforeMealAction(activity),
                                onSuggestedMealClicked = { activity.viewModel.onSuggestedMealClicked(it) },
                                onLogSuggestedMealClicked = { activity.viewModel.onLogSuggestedMealClicked(it) },
                                onUnLogSuggestedMealClicked = { activity.viewModel.onDeleteSuggestedMealClicked(it) },
                                onSeeMoreSuggestedMealsClicked = { activity.viewModel.onSeeMoreSuggestedMealsClicked() },
                                frequentlyLogged = activity.viewModel.frequentlyLoggedFoodItems,
                                showSeeMoreFrequentlyLoggedButton = activity.viewModel.showSeeMoreFrequentlyLoggedButton,
                                showSeeMoreSuggestedMealsButton = activity.viewModel.showSeeMoreSuggestedMealsButton,
                                onSeeMoreFrequentlyLoggedClicked = SeeMoreFrequentlyLoggedAction(activity),
                                onFrequentItemClicked = {
                                    activity.viewModel.onSingleFoodItemClicked(it, EventOrigin.button("Logging HQ commonly logged item view"))
                                },
                                onLogFrequentItemClicked = { activity.viewModel.onLogFrequentItemClicked(it) },
                                onUnLogFrequentItemClicked = DeleteFrequentFoodItemAction(activity),
                                menuItems = activity.viewModel.menuItems,
                                fastingDay = activity.viewModel.fastingDay,
                                onMenuItemClicked = SingleFoodItemClickedAction(activity),
                                onLogMenuItemClicked = LogMenuItemAction(activity),
                                onUnLogMenuItemClicked = DeleteMenuItemAction(activity),
                                onSeeMenuWeekClicked = SeeMoreMenuAction(activity),
                                onReadMoreAboutDietClicked = ReadMoreAboutDietAction(activity),
                                onBrowseHandpickedRecipesClicked = BrowseHandpickedRecipesAction(activity),
                                onBrowseSnacksClicked = BrowseSnacksAction(activity)
                            )
                    }
                }
                is ViewState.Error -> {
                    // The ComposeView's simple class name is passed as the error's source label.
                    ErrorInfo(viewState, composeView.javaClass.simpleName)
                }
                is ViewState.Progress -> {
                    // Progress shows only a spinner. States that match no branch draw nothing
                    // inside the crossfade.
                    ProgressIndicator()
                }
                else -> {}
            }
        }
    }
}
