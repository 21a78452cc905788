/*
 * Shows a screen that lists the user's most-logged foodstuffs and recipes and their best balanced
 * days. The activity passes the EventOrigin extra to the view model, subscribes to its one-shot
 * events and renders a Compose tree that crossfades between content, error and progress layouts as
 * the view model's state flow changes. Data is reloaded on every resume. UI callbacks go to the
 * view model, whose events the activity turns into finishing, opening a logging screen or showing
 * a logbook day. The preview functions at the end feed mock section models into Content.
 */
package se.ixdazo.viktklubb.features.user.insights.toplogged

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithRecipeId
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.OpenLogbookWithDay
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.navigation.NavigationActivity
import se.ixdazo.viktklubb.model.UIMode
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.BestBalancedDayUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.HeaderImage
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TiitleSection
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TopLoggedSection
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.BestBalancedDaysSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TopLoggedItemUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.TopLoggedSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.toplogged.composables.makeBestBalancedDayMock

class TopLoggedFoodActivity : BaseComponentActivity() {
    /**
     * Resolved through Koin's viewModel delegate, so the same instance survives configuration
     * changes for this activity.
     */
    private val viewModel: TopLoggedFoodViewModel by viewModel()

    /**
     * The base activity's health-data consent callback is handed straight to the view model.
     */
    override fun onHealthDataConsentGranted() = viewModel.onHDC()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The EventOrigin extra is required: the `!!` throws if the activity was started without
        // it, which start() in the companion avoids. It is set before any loading, because
        // loadData runs later in onResume.
        viewModel.setInitialData(intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!)
        setupEventObservers()
        setContent {
            NoSystemBarsTransparentViewRoot(UIMode.Light) {
                // collectAsState makes each emission of viewStateFlow trigger recomposition, and
                // Crossfade animates between the old and new state. Any ViewState subtype not
                // matched below falls to `else` and draws nothing.
                Crossfade(
                    modifier = Modifier.navigationBarsPadding(),
                    targetState = viewModel.viewStateFlow.collectAsState().value,
                    label = ""
                ) { viewState ->
                    when (viewState) {
                        is ViewState.Content -> {
                            // Section models are read through valueOrNull; a null model leaves
                            // that section out of the list (see Content). The best-balanced-day
                            // callback unwraps the UI model to its bestBalancedDay before handing
                            // it to the view model.
                            Content(
                                onNavigationUpClicked = viewModel.onNavigationUpClicked,
                                topLoggedFoodstuffsSectionModel = viewModel.topLoggedFoodstuffsSection.valueOrNull,
                                topLoggedRecipesSectionModel = viewModel.topLoggedRecipesSection.valueOrNull,
                                bestBalncedDaysSectionModel = viewModel.bestBalncedDaysSection.valueOrNull,
                                onFoodstuffsExpandedChanged = viewModel::onFoodstuffsExpandedChanged,
                                onRecipesExpandedChanged = viewModel::onRecipesExpandedChanged,
                                onBestBalancedDaysExpandedChanged = viewModel::onBestBalancedDaysExpandedChanged,
                                onTopLoggedItemClicked = viewModel::onTopLoggedItemClicked,
                                onBestBalancedDayClicked = { viewModel.onBestBalancedDayClicked(it.bestBalancedDay) },
                            )
                        }
                        is ViewState.Error -> ErrorContent(
                            errorViewState = viewState,
                            onNavigationUpClicked = viewModel.onNavigationUpClicked
                        )
                        is ViewState.Progress -> ProgressContent(
                            onNavigationUpClicked = viewModel.onNavigationUpClicked
                        )
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Registers both collectors once per onCreate, before the UI is set, so navigation events from
     * user actions have a handler.
     */
    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) {
            // Each known event type maps to exactly one navigation action; anything else,
            // including a null result from getContentIfNotHandled, is ignored by the `else`
            // branch.
            when (val event = it.getContentIfNotHandled()) {
                is NavigationUpClicked -> finish()
                is LogFoodstuffRequestedWithFoodstuffId -> openLogFoodstuffScreen(event)
                is LogRecipeRequestedWithRecipeId -> openLogRecipeScreen(event)
                is OpenLogbookWithDay -> NavigationActivity.bringToFrontWithLogbokDayPresented(
                    activity = this,
                    day = event.logbookDayDate
                )
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the lists when the user comes back, for example
        // after finishing a logging screen opened from here.
        viewModel.loadData()
    }

    private fun openLogFoodstuffScreen(event: LogFoodstuffRequestedWithFoodstuffId) {
        LogFoodstuffActivity.startWithPayload(this, event)
    }

    private fun openLogRecipeScreen(event: LogRecipeRequestedWithRecipeId) {
        LogRecipeActivity.startWithPayload(this, event)
    }

    companion object {
        /**
         * Puts the origin under the same extra key that onCreate reads with `!!`; the two keys
         * must stay identical.
         */
        fun start(context: Context, origin: EventOrigin) {
            context.startActivity(
                Intent(
                    context,
                    TopLoggedFoodActivity::class.java
                ).putExtra("com.oblera.ship_event_origin", origin)
            )
        }
    }

}

/**
 * Lays out a scrolling list with a header, a title and up to three optional sections, with an app
 * bar on top. The bar's background fades in as the header reports scroll progress. Every callback
 * defaults to a no-op so previews can call it with models only.
 */
@Composable
internal fun Content(onNavigationUpClicked: () -> Unit = {},
                      topLoggedFoodstuffsSectionModel: TopLoggedSectionUIModel?,
                      topLoggedRecipesSectionModel: TopLoggedSectionUIModel?,
                      bestBalncedDaysSectionModel: BestBalancedDaysSectionUIModel?,
                      onFoodstuffsExpandedChanged: (Boolean) -> Unit = {},
                      onRecipesExpandedChanged: (Boolean) -> Unit = {},
                      onBestBalancedDaysExpandedChanged: (Boolean) -> Unit = {},
                      onTopLoggedItemClicked: (TopLoggedItemUIModel) -> Unit = {},
                      onBestBalancedDayClicked: (BestBalancedDayUIModel) -> Unit = {}) {
    // Starts at 0, so the bar is transparent over the header; HeaderImage writes its scroll
    // progress here, e.g. 0.5 gives a half-opaque background.
    val appBarBackgroundAlpha = remember { mutableStateOf(0f) }
    val listState = rememberLazyListState()

    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()) {
        LazyColumn(state = listState, modifier = Modifier.fillMaxSize()) {
            item { HeaderImage(onScrollProgressChanged = { appBarBackgroundAlpha.value = it }) }
            item(content = { TiitleSection() })
            // `also` on a nullable model adds the item only when the model is non-null; a null
            // section produces no list entry at all.
            topLoggedFoodstuffsSectionModel?.also {
                item {
                    TopLoggedSection(
                        topLoggedFoodstuffsSectionModel,
                        onFoodstuffsExpandedChanged,
                        onTopLoggedItemClicked
                    )
                }
            }
            topLoggedRecipesSectionModel?.also {
                item {
                    TopLoggedSection(
                        topLoggedRecipesSectionModel,
                        onRecipesExpandedChanged,
                        onTopLoggedItemClicked
                    )
                }
            }
            bestBalncedDaysSectionModel?.also {
                item {
                    // BestBalancedDaysItem is called with the model and callbacks, and the value
                    // it returns is then invoked with this LazyItemScope.
                    BestBalancedDaysItem(
                        bestBalncedDaysSectionModel,
                        onBestBalancedDaysExpandedChanged,
                        onBestBalancedDayClicked
                    )(this)
                }
            }
        }
        // Declared after the LazyColumn inside the same Box, so it is drawn over the list and
        // stays fixed while the list scrolls.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.background(Colors.backgroundLightSolid().copy(alpha = appBarBackgroundAlpha.value))
        ) {
            // The status bar padding sits inside the coloured Box, so the background reaches under
            // the status bar while the nav bar itself sits below it.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.statusBarsPadding()
            ) {
                AppBar(onNavigationUpClicked)
            }
        }
    }
}

/**
 * Loading layout: the app bar stays usable so the user can leave, and weight(1f) lets the
 * indicator take all remaining height.
 */
@Composable
internal fun ProgressContent(onNavigationUpClicked: () -> Unit = {}) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        AppBar(onNavigationUpClicked)
        ProgressIndicator(modifier = Modifier
            .weight(1f)
            .fillMaxWidth())
    }
}

/**
 * Error layout, built like ProgressContent but with ErrorInfo filling the space under the app bar.
 */
@Composable
internal fun ErrorContent(errorViewState: ViewState.Error, onNavigationUpClicked: () -> Unit = {}) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        AppBar(onNavigationUpClicked)
        ErrorInfo(errorViewState, "javaClass", modifier = Modifier
            .weight(1f)
            .fillMaxWidth())
    }
}

/**
 * Shared by the content, progress and error layouts so up-navigation behaves the same in every
 * state.
 */
@Composable
private fun AppBar(onNavigationUpClicked: () -> Unit) {
    TopNavBar(
        onNavigationClicked = onNavigationUpClicked
    )
}

@Preview(
    name = "Content",
    device = Devices.PIXEL_4_XL, showBackground = true
)
/**
 * Renders all three sections filled with mock data.
 */
@Composable
private fun TopLoggedFoodPreview() {
    ShipTheme {
        Content(
            topLoggedFoodstuffsSectionModel = makeTopLoggedFoodstuffSectionModelMock(),
            topLoggedRecipesSectionModel = makeTopLoggedRecipesSectionModelMock(),
            bestBalncedDaysSectionModel = makeBestBalancedDaysSectionModelMock()
        )
    }
}

@Preview(
    name = "Content Empty", group = "Content",
    device = Devices.PIXEL_4_XL, showBackground = true
)
/**
 * Empty lists for both top-logged sections and a null best-balanced-days model, so that section is
 * left out.
 */
@Composable
private fun EmptyTopLoggedFoodPreview() {
    ShipTheme {
        Content(
            topLoggedFoodstuffsSectionModel = makeEmptyTopLoggedFoodstuffSectionModelMock(),
            topLoggedRecipesSectionModel = makeEmptyTopLoggedFoodstuffSectionModelMock(),
            bestBalncedDaysSectionModel = null
        )
    }
}

/**
 * All mock items share foodId 0, so nothing here depends on ids being unique.
 */
private fun makeTopLoggedFoodstuffsMock(): List<TopLoggedItemUIModel> = listOf(
    TopLoggedItemUIModel(foodId = 0L, name = "Mjölk, mellan 1,5% laktosfri", brandName = "Arla", count = 64, isFoodstuff = true),
    TopLoggedItemUIModel(foodId = 0L, name = "Blåbär, frysta", brandName = null, count = 53, isFoodstuff = true),
    TopLoggedItemUIModel(foodId = 0L, name = "Knäckebröd Husman", brandName = "Wasa", count = 44, isFoodstuff = true),
)

private fun makeTopLoggedRecipesMock(): List<TopLoggedItemUIModel> = listOf(
    TopLoggedItemUIModel(foodId = 0L, name = "Kräft och fänkålspaj", count = 5, isFoodstuff = false),
    TopLoggedItemUIModel(foodId = 0L, name = "Äggfrukost", count = 3, isFoodstuff = false),
    TopLoggedItemUIModel(foodId = 0L, name = "Liten äggmellis", count = 2, isFoodstuff = false),
)

/**
 * A filled foodstuff section shown collapsed, with the expand toggle visible.
 */
internal fun makeTopLoggedFoodstuffSectionModelMock() = TopLoggedSectionUIModel(
    iconResId = R.drawable.ic_heart_40dp,
    title = "Most logged foodstuff",
    subtitle = "15 april-14 may",
    emptyPlaceholderText = "No foodstuffs logged",
    items = makeTopLoggedFoodstuffsMock(),
    showExpandToggle = true,
    expandToggleExpanded = false
)

/**
 * Identical to the filled foodstuff mock except that it has no items.
 */
internal fun makeEmptyTopLoggedFoodstuffSectionModelMock() = TopLoggedSectionUIModel(
    iconResId = R.drawable.ic_heart_40dp,
    title = "Most logged foodstuff",
    subtitle = "15 april-14 may",
    emptyPlaceholderText = "No foodstuffs logged",
    items = emptyList(),
    showExpandToggle = true,
    expandToggleExpanded = false
)

/**
 * A recipe section with its own icon and three mock recipes, collapsed.
 */
internal fun makeTopLoggedRecipesSectionModelMock() = TopLoggedSectionUIModel(
    iconResId = R.drawable.ic_recipe_40dp,
    title = "Most logged recipes",
    subtitle = "15 april-14 may",
    emptyPlaceholderText = "No recipes logged",
    items = makeTopLoggedRecipesMock(),
    showExpandToggle = true,
    expandToggleExpanded = false
)

/**
 * Four copies of the same mock day, enough to fill the list.
 */
internal fun makeBestBalancedDaysSectionModelMock() = BestBalancedDaysSectionUIModel(
    title = "Best balanced days",
    subtitle = "15 april-14 may",
    message = "Some pep talk message",
    emptyPlaceholderText = "There are no logged days that meet the recommended nutritional criteria.",
    items = listOf(makeBestBalancedDayMock(), makeBestBalancedDayMock(), makeBestBalancedDayMock(), makeBestBalancedDayMock()),
    showExpandToggle = true,
    expandToggleExpanded = false
)
