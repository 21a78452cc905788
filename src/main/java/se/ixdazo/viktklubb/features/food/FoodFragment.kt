/*
 * Hosts the food tab as a Compose screen: a collapsing header with weekly-menu, recipes and
 * shopping-list entry points sits above a list whose content follows the FoodViewModel view state.
 * After the view is created, collectors turn one-shot view-model events into activity launches,
 * the first load runs and the weekly-menu tutorial hint state is set. A NavigationViewModel scoped
 * to the activity reports repeated tab taps; taps on position 1 are consumed here and passed on.
 * Separately, FoodView scrolls the list to the top and expands the header whenever uiEventFlow
 * holds a NavigationTabTappedAgain. File-level values fix the header height range, and
 * ScreenSizePreset sorts screens as small or large by their height.
 */
package se.ixdazo.viktklubb.features.food

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.ComposeView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.ArticleItemClicked
import se.ixdazo.viktklubb.core.FilteredArticlesRequested
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.ShowShoppingList
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeader
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderNestedScrollConnection
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.CollapsingHeaderSnap
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.collapsingHeaderHeightRange
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.getCollapsingHeaderBackgroundBitmap
import se.ixdazo.viktklubb.core.compose.components.collapsingheader.rememberEnterAlwaysCollapsingHeaderState
import se.ixdazo.viktklubb.core.compose.components.showCase.IntroShowCaseScaffold
import se.ixdazo.viktklubb.core.compose.components.showCase.rememberIntroShowCaseState
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.fragment.BaseComponentFragment
import se.ixdazo.viktklubb.features.articles.BookmarkedArticlesActivity
import se.ixdazo.viktklubb.features.articles.FilteredArticlesActivity
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.navigation.NavigationFragment
import se.ixdazo.viktklubb.features.navigation.NavigationTabTappedAgain
import se.ixdazo.viktklubb.features.navigation.NavigationViewModel
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.recipes.RecipesActivity
import se.ixdazo.viktklubb.features.recipes.RecipesActivityRequested
import se.ixdazo.viktklubb.features.shoppinglist.ShoppingListActivity
import se.ixdazo.viktklubb.features.user.profile.UserProfileActivity
import se.ixdazo.viktklubb.features.weeklymenu.VektlubbMenuIntroductionRequested
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuActivity
import se.ixdazo.viktklubb.features.weeklymenu.WeeklyMenuRequested
import se.ixdazo.viktklubb.features.weeklymenu.WellobeMenuIntroductionRequested
import se.ixdazo.viktklubb.features.weeklymenu.settings.vektklubb.VektklubbMenuOnboardingWrapUpActivity
import se.ixdazo.viktklubb.features.weeklymenu.settings.wellobe.WellobeMenuIntroductionActivity
import se.ixdazo.viktklubb.utils.TutorialHint
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.ScreenSizePreset
import se.ixdazo.viktklubb.core.compose.components.TopBarIconAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle

/**
 * As a NavigationFragment it receives onShownBack, which refreshes data when the tab becomes
 * visible again.
 */
class FoodFragment : BaseComponentFragment(), NavigationFragment {

    /**
     * Koin gives this view model the fragment's scope, so it lives as long as this tab.
     */
    private val viewModel by viewModel<FoodViewModel>()
    /**
     * Koin's sharedViewModel scopes this to the hosting activity, so tab-tap events from the
     * navigation bar reach this fragment through it.
     */
    private val sharedViewModel by sharedViewModel<NavigationViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView instead of an inflated layout; all UI is drawn by FoodView.
        return ComposeView(requireContext()).apply {
            setContent {
                // The header image is sized with FOOD_COLLAPSING_CONTENT_HEIGHT_DP, the same
                // constant that sets ExpandedHeaderHeight, so it matches the fully expanded
                // header.
                val bitmap = requireContext().getCollapsingHeaderBackgroundBitmap(
                    FOOD_COLLAPSING_CONTENT_HEIGHT_DP
                )
                FoodView(bitmap)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collectors are set up before the first load runs, and the hint state is set last.
        setupEventsObserver()
        // isRefresh = false marks the first load; onShownBack passes true.
        viewModel.loadData(isRefresh = false)
        checkIfShouldShowHints()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the count is current after coming back from an article or the
        // bookmarks screen.
        viewModel.updateBookmarksCount()
    }

    override fun onShownBack() {
        // Reloads as a refresh and refreshes the bookmark count whenever the tab is shown again.
        viewModel.loadData(isRefresh = true)
        viewModel.updateBookmarksCount()
    }

    /**
     * Sets up two collectors: one for this fragment's view model, one for the activity-scoped
     * navigation view model.
     */
    private fun setupEventsObserver() {
        setupSpecialApiErrorObserver(viewModel)
        // getContentIfNotHandled hands each event out once; any result not matched below, null
        // included, falls into the empty else branch. The three weekly-menu events all pass the
        // same analytics origin.
        runEventsCollector(viewModel) { event ->
            when (val result = event.getContentIfNotHandled()) {
                is ArticleItemClicked -> ArticleActivity.start(requireActivity(), result.article.articleUrl)
                is WeeklyMenuRequested -> WeeklyMenuActivity.start(requireActivity(), Origin.WEEKLY_MENU_BUTTON_ORIGIN)
                is WellobeMenuIntroductionRequested -> WellobeMenuIntroductionActivity.start(requireActivity(), Origin.WEEKLY_MENU_BUTTON_ORIGIN)
                is VektlubbMenuIntroductionRequested -> VektklubbMenuOnboardingWrapUpActivity.start(requireActivity(), Origin.WEEKLY_MENU_BUTTON_ORIGIN)
                is FilteredArticlesRequested -> showFilteredArticles(result)
                is ShowShoppingList -> showShoppingList(result)
                is RecipesActivityRequested -> showRecipes(result)
                is RecipeDetailsRequestedWithRecipeId -> showRecipeDetails(result)
                else -> {}
            }
        }
        // peekContent reads without consuming, so events for other tabs stay available to the
        // fragments that own them.
        runEventsCollector(sharedViewModel) { event ->
            val content = event.peekContent()
            // Only react when the food tab (position 1) is tapped again
            if (content is NavigationTabTappedAgain && content.tabPosition == 1) {
                // Marks the event handled only after the tab position matches, so the food tab's
                // tap is not processed twice.
                event.setHandled()
                viewModel.onFoodTabTappedAgain()
            }
        }
    }

    private fun showRecipeDetails(payload: RecipeDetailsRequestedWithRecipeId) {
        RecipeActivity.startWithPayload(requireActivity(), payload)
    }

    private fun showFilteredArticles(payload: FilteredArticlesRequested) {
        FilteredArticlesActivity.start(
            requireActivity(),
            payload.title,
            payload.params,
            payload.origin
        )
    }

    private fun showShoppingList(payload: ShowShoppingList) {
        ShoppingListActivity.start(requireActivity(), payload.origin)
    }

    private fun showRecipes(payload: RecipesActivityRequested) {
        RecipesActivity.start(requireActivity(), payload.origin)
    }

    /**
     * Reads the stored flag for the weekly-menu hint and hands it to the view model, which
     * FoodView passes to IntroShowCaseScaffold as showHint.
     */
    private fun checkIfShouldShowHints() {
        viewModel.setWeeklyMenuHintState(
            TutorialHint.shouldShowHint(
                requireContext(),
                TutorialHint.TutorialHintFeature.WEEKLY_MENU
            )
        )
    }

    /**
     * Hides the hint in the view model first so the scaffold stops showing it, then records
     * through TutorialHint that it was shown.
     */
    private fun hintDisplayed() {
        viewModel.setWeeklyMenuHintState(false)
        TutorialHint.setHintDisplayed(
            requireContext(),
            TutorialHint.TutorialHintFeature.WEEKLY_MENU
        )
    }

    /**
     * Opens the profile screen from the app bar action with its own analytics origin.
     */
    private fun openUserProfileScreen() {
        UserProfileActivity.start(
            activity = requireActivity(),
            origin = EventOrigin.button("Profile action @ Food")
        )
    }

    /**
     * Holds the analytics origin shared by the weekly-menu launches in setupEventsObserver.
     */
    object Origin {
        val WEEKLY_MENU_BUTTON_ORIGIN = EventOrigin.button("Weekly menu @ Food tab")
    }

    /**
     * Builds the header state, the list state and their scroll link, then draws the hint scaffold,
     * the app bar and the collapsing header. The list area switches between content, error and
     * progress with a crossfade.
     */
    @Composable
    private fun FoodView(bitmap: ImageBitmap?) {
        // The enter-always header moves between CollapsedHeaderHeight (0 dp) and
        // ExpandedHeaderHeight.
        val headerState = rememberEnterAlwaysCollapsingHeaderState(
            collapsingHeaderHeightRange(
                CollapsedHeaderHeight,
                ExpandedHeaderHeight
            )
        )
        val listState = rememberLazyListState()
        // Ties the list's scroll to the header state, so scrolling the list moves the header
        // within its height range.
        val scrollBehavior = CollapsingHeaderNestedScrollConnection(
            headerState = headerState,
            lazyListState = listState
        )
        // Shared by the scaffold and FoodCollapsingContent, so the hint can point at an element
        // inside the header.
        val showCaseState = rememberIntroShowCaseState()
        val event by viewModel.uiEventFlow.collectAsState()
        // Keyed on the event value, so the effect runs again only when the value changes; the same
        // value emitted twice in a row does not restart it.
        LaunchedEffect(event) {
            when (event) {
                is NavigationTabTappedAgain -> {
                    // Scrolls to the first item before expanding the header, so the list and the
                    // header both end up at the top.
                    listState.animateScrollToItem(0)
                    // Passes the effect's coroutine scope, so the expand animation is cancelled
                    // together with the effect.
                    headerState.expandAnimated(this)
                }
                else -> {}
            }
        }

        NoSystemBarsTransparentViewRoot {
            // Draws the weekly-menu hint over the screen while showHint is true; dismissing it
            // calls hintDisplayed.
            IntroShowCaseScaffold(
                showHint = viewModel.shouldShowWeeklyMenuHint,
                onDismiss = { hintDisplayed() },
                showCaseState = showCaseState,
                content = {
                    Column {
                        AppBar { openUserProfileScreen() }
                        // The collapsible part holds the three entry buttons; the scrollable part
                        // holds the state-driven list.
                        CollapsingHeader(
                            nestedScrollConnection = scrollBehavior,
                            collapsibleContent = {
                                FoodCollapsingContent(
                                    headerState = headerState,
                                    snap = CollapsingHeaderSnap(listState),
                                    onWeeklyMenuClicked = { viewModel.onMenuClicked() },
                                    onRecipesClicked = { viewModel.onRecipesClicked() },
                                    onShoppingListClicked = { viewModel.onShoppingListClicked() },
                                    backgroundBitmap = bitmap,
                                    showCaseState = showCaseState
                                )
                            },
                            scrollableContent = {
                                val viewState by viewModel.viewStateFlow.collectAsState()
                                Crossfade(targetState = viewState) { state ->
                                    when (state) {
                                        is ViewState.Content -> {
                                            // The content branch reads its data straight from
                                            // view-model properties, not from the Content state
                                            // object.
                                            val articleItems = viewModel.articles
                                            FoodScrollableContent(
                                                recipesTips = viewModel.recipesTips,
                                                articles = articleItems,
                                                bookmarksCount = viewModel.bookmarksCount,
                                                tags = viewModel.tags,
                                                onTagClicked = { viewModel.onTagClicked(it) },
                                                onBookmarkedArticlesClicked = {
                                                    BookmarkedArticlesActivity.start(
                                                        activity = requireActivity(),
                                                        origin = EventOrigin.button("Bookmarks @ Food tab")
                                                    )
                                                },
                                                onRecipeTipClicked = { viewModel.onRecipeTipClicked(recipeId = it.recipeId) },
                                                onSeeAllRecipesClicked = { viewModel.onSeeAllRecipesClicked() },
                                                onArticleClicked = { viewModel.onArticleClicked(it) },
                                                articlesListState = listState,
                                                headerState = headerState
                                            )
                                        }
                                        is ViewState.Error -> {
                                            // Shows the state's exception together with its retry
                                            // callback, tagged with this screen's name.
                                            ErrorInfo(
                                                exception = state.exception,
                                                onActionClicked = state.onErrorActionClicked,
                                                screenName = "Food view"
                                            )
                                        }
                                        is ViewState.Progress -> {
                                            // Shown while the view state is Progress.
                                            ProgressIndicator()
                                        }
                                        else -> {}
                                    }
                                }
                            }
                        )
                    } // Column
                }
            ) // IntroShowCaseScaffold
        }
    }
}

/**
 * Top bar with the food tab title and one profile icon; the click handler does nothing by default.
 */
@Composable
fun AppBar(onProfileActionClicked: () -> Unit = {}) {
    TopNavBar(
        title = stringResource(R.string.tab_food),
        titleTextStyle = ThemeTextStyle.Title24(),
    ) {
        TopBarIconAction(
            iconResId = R.drawable.ic_profile_outline_24dp,
            onClicked = onProfileActionClicked
        )
    }
}

/**
 * Progress indicator stretched over the whole available space.
 */
@Composable
private fun ProgressContent() {
    ProgressIndicator(Modifier.fillMaxSize())
}

/**
 * Error view for a ViewState.Error, tagged with the screen name "Food".
 */
@Composable
private fun ErrorContent(error: ViewState.Error) {
    ErrorInfo(
        exception = error.exception,
        onActionClicked = error.onErrorActionClicked,
        screenName = "Food"
    )
}

/**
 * Sorts by screen height in dp: 640 gives SMALL, 700 gives SMALL, 701 gives LARGE, and a negative
 * value also gives LARGE because of the lower bound.
 */
@Composable
fun ScreenSizePreset() : ScreenSizePreset {
    val dpValue = LocalConfiguration.current.screenHeightDp

    return if (dpValue < 701 && dpValue >= 0) {
        ScreenSizePreset.SMALL
    } else {
        ScreenSizePreset.LARGE
    }
}

/**
 * A collapsed height of 0 dp hides the header completely when it is fully collapsed.
 */
val CollapsedHeaderHeight = 0.dp
/**
 * The expanded height comes from the same constant used to size the header background bitmap.
 */
val ExpandedHeaderHeight = (FOOD_COLLAPSING_CONTENT_HEIGHT_DP).dp
