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

class TopLoggedFoodActivity : BaseComponentActivity() {
    private val viewModel: TopLoggedFoodViewModel by viewModel()

    /**
     * Health-data consent is handled by the view model, not here.
     */
    override fun onHealthDataConsentGranted() = viewModel.onHDC()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required: a missing origin makes the !! throw and the activity crash, so
        // launch it through start, which puts it under this same key.
        viewModel.setInitialData(intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!)
        setupEventObservers()
        setContent {
            NoSystemBarsTransparentViewRoot(UIMode.Light) {
                // Crossfade animates each switch between Content, Error and Progress; any other
                // view state renders nothing.
                Crossfade(
                    modifier = Modifier.navigationBarsPadding(),
                    targetState = viewModel.viewStateFlow.collectAsState().value,
                    label = ""
                ) { viewState ->
                    when (viewState) {
                        is ViewState.Content -> {
                            // Each section is passed as valueOrNull, so Content gets null for a
                            // section without a value.
                            Content(
                                onClickNavigateUp = viewModel.onNavigationUpClicked,
                                topLoggedFoodstuffsSection = viewModel.topLoggedFoodstuffsSection.valueOrNull,
                                topLoggedRecipesSection = viewModel.topLoggedRecipesSection.valueOrNull,
                                bestBalancedDaysSection = viewModel.bestBalncedDaysSection.valueOrNull,
                                onClickFoodstuffShowMore = viewModel::onFoodstuffsExpandedChanged,
                                onClickRecipesShowMore = viewModel::onRecipesExpandedChanged,
                                onClickBestBalancedDaysShowMore = viewModel::onBestBalancedDaysExpandedChanged,
                                onTopLoggedItemClicked = viewModel::onTopLoggedItemClicked,
                                onBestBalancedDaysClicked = { viewModel.onBestBalancedDayClicked(it.bestBalancedDay) },
                            )
                        }
                        is ViewState.Error -> ErrorContent(
                            viewState = viewState,
                            onClickNavigateUp = viewModel.onNavigationUpClicked
                        )
                        is ViewState.Progress -> ProgressContent(
                            onClickNavigateUp = viewModel.onNavigationUpClicked
                        )
                        else -> {}
                    }
                }
            }
        }
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)
        // Only navigation up finishes this activity; opening a logbook day leaves it in place.
        runEventsCollector(viewModel) {
            // A null result falls to the else branch, so nothing happens for it.
            when (val event = it.contentIfNotHandled) {
                is NavigationUpClicked -> finish()
                is LogFoodstuffRequestedWithFoodstuffId -> openLogFoodstuffScreen(event)
                is LogRecipeRequestedWithRecipeId -> openLogRecipeScreen(event)
                is OpenLogbookWithDay -> NavigationActivity.bringToFrontWithLogbokDayPresented(
                    context = this,
                    presentedDate = event.logbookDayDate
                )
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only after onCreate, so the sections reload when returning
        // from the logging screens opened below.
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
         * The extra key must match the one read in onCreate.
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
