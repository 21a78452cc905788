package se.ixdazo.viktklubb.features.user.insights.nutrition

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.NoSystemBarsTransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.extensions.collectLatestValue
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.Date

class NutritionInsigtsActivity : BaseComponentActivity() {

    private val viewModel: NutritionInsigtsViewModel by viewModel()

    companion object {
        // Both extras are required: onCreate reads them back with the same keys and "!!", so a
        // launch that skips this method crashes. The startDate default is taken at call time.
        fun start(context: Context, origin: EventOrigin, startDate: Date = Date.now()) {
            val intent = Intent(context, NutritionInsigtsActivity::class.java)
                .putExtra("com.oblera.ship_event_origin", origin)
                .putExtra("com.oblera.ship_start_date", startDate)
            context.startActivity(intent)
        }
    }

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collectors start before content is set and before setInitialData, so they are already
        // running when the view model begins work.
        setupEventObservers()

        setContent {
            NoSystemBarsTransparentViewRoot {
                // Crossfade animates between view states. Any state other than Content or Error,
                // such as loading, shows the progress indicator.
                Crossfade(
                    targetState = viewModel.viewStateFlow.collectAsState().value,
                    label = ""
                ) { state ->
                    when (state) {
                        is ViewState.Content -> {
                            Content(
                                displayedRange = viewModel.displayedCalendarPageSwitchState.collectLatestValue(),
                                carbsSection = viewModel.carbsSectionState.valueOrNull,
                                proteinSection = viewModel.proteinSectionState.valueOrNull,
                                fatSection = viewModel.fatSectionState.valueOrNull,
                                unitTabTitles = viewModel.unitTabTitles,
                                selectedUnitTab = viewModel.selectedUnitTabState.collectLatestValue(),
                                selectedMeals = viewModel.selectedMealsState.collectLatestValue(),
                                onBackButtonClick = viewModel.onNavigationUpClicked,
                                onUnitTabSelected = { unit -> viewModel.onUnitTabSelected(unit) },
                                onPreviousWeekButtonClicked = viewModel::onCalendarPageLeftArrowClicked,
                                onNextWeekButtonClicked = viewModel::onCalendarPageRightArrowClicked,
                                onMealSelected = viewModel::onMealSelected,
                                onMealDeselected = viewModel::onMealDeselected,
                                onTickValueSelected = { macronutrient, index -> viewModel.selectDayOnGraph(index, macronutrient) },
                                onBubbleSelected = { macronutrient, nutritionUnit -> viewModel.onGraphBubbleClicked(macronutrient, nutritionUnit) }
                            )
                        }
                        is ViewState.Error -> ErrorInfo(state, this@NutritionInsigtsActivity::class.java.simpleName)
                        else -> ProgressIndicator()
                    }
                }
            }
        }
        // This runs on every onCreate, including recreation, and after setContent. A missing extra
        // throws here.
        viewModel.setInitialData(
            origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!,
            currentDate = intent.getParcelableExtra<Date>("com.oblera.ship_start_date")!!
        )
    }

    /**
     * Forwards the health data consent grant to the view model.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    private fun setupEventObservers() {
        runSpecialApiErrorsCollector(viewModel)

        runEventsCollector(this, viewModel) {
        }
    }
}
