/*
 * Builds the steps screen from a private app bar, a scrollable Content composable that takes a
 * nullable section model, and an activity that wires both to StepsInsightsViewModel. Control
 * starts in start, which packs an origin and a start date into the intent. It then moves to
 * onCreate, which starts the collectors, sets the Compose tree and only then hands both extras to
 * setInitialData. Graph interactions call view model methods directly, and health data consent is
 * forwarded the same way.
 */
package se.ixdazo.viktklubb.features.user.insights.steps

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.model.Date
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.theme.ShipTheme
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceBarGraphsSection
import se.ixdazo.viktklubb.features.user.insights.steps.composables.StepsAndDistanceBarGraphsSectionUIModel
import se.ixdazo.viktklubb.features.user.insights.steps.composables.makeStepsAndDistanceBarGraphsSectionMock

@Composable
private fun AppBar(
    onNavigationActionClicked: () -> Unit,
) {
    TopNavBar(
        title = stringResource(R.string.label_steps),
        onNavigationClicked = onNavigationActionClicked
    )
}

@Composable
internal fun Content(
    model: StepsAndDistanceBarGraphsSectionUIModel?,
    onBarGraphSectionTabSelected: (Int) -> Unit = {},
    onCalendarLeftArrowClicked: () -> Unit = {},
    onCalendarRightArrowClicked: () -> Unit = {},
    onStepsBarClicked: (Int) -> Unit = {},
    onStepsBubbleClicked: () -> Unit = {},
    onDistanceBarClicked: (Int) -> Unit = {},
    onDistanceBubbleClicked: () -> Unit = {},
) {
    // Remembered so the scroll position survives recomposition; the scroll covers the whole
    // column, including the trailing spacer.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With a null model only the spacer is drawn, so the Content view state can still show an
        // empty column while no section model is available.
        model?.let {
            StepsAndDistanceBarGraphsSection(
                model = it,
                onTabSelected = onBarGraphSectionTabSelected,
                onCalendarLeftArrowClicked = onCalendarLeftArrowClicked,
                onCalendarRightArrowClicked = onCalendarRightArrowClicked,
                onStepsBarClicked = onStepsBarClicked,
                onStepsBubbleClicked = onStepsBubbleClicked,
                onDistanceBarClicked = onDistanceBarClicked,
                onDistanceBubbleClicked = onDistanceBubbleClicked
            )
        }
        // Always emitted, whether or not the section is drawn, to leave extra room at the bottom
        // of the scrollable column.
        XLSpacingBox()
    }
}

@Preview
@Composable
private fun ContentPreview() {
    ShipTheme {
        // The mock model lets the section render in the preview without a view model or any data.
        Content(model = makeStepsAndDistanceBarGraphsSectionMock())
    }
}

/**
 * Hosts the steps and distance insights: the app bar and, by the view model's view state, the
 * graph section, the error info or a progress indicator. Opened through start, which puts both
 * extras onCreate reads.
 */
class StepsInsightsActivity : BaseComponentActivity() {

    /**
     * Koin's delegate resolves the view model lazily on first access and keeps it across
     * configuration changes of this activity.
     */
    val viewModel: StepsInsightsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both collectors are started on every onCreate, before the UI is set, so events from the
        // view model are handled from the first frame.
        runSpecialApiErrorsCollector(viewModel)
        runEventsCollector(viewModel) { }
        setContent {
            TransparentViewRoot {
                Column {
                    AppBar(onNavigationActionClicked = viewModel.onNavigationUpClicked)
                    // collectAsState recomposes this branch on each emission; any state other than
                    // Content or Error shows the progress indicator. The section model is read
                    // through valueOrNull, so it may be null even in Content state. The bubble
                    // callbacks pass null to the same selection methods the bars use.
                    when (val state = viewModel.viewStateFlow.collectAsState().value) {
                        is ViewState.Content -> Content(
                            model = viewModel.stepsAndDistanceBarGraphSectionModelState.valueOrNull,
                            onBarGraphSectionTabSelected = viewModel::onBarGraphSectionTabSelected,
                            onCalendarLeftArrowClicked = viewModel::onCalendarLeftArrowClicked,
                            onCalendarRightArrowClicked = viewModel::onCalendarRightArrowClicked,
                            onStepsBarClicked = viewModel::onStepsBarSelected,
                            onStepsBubbleClicked = { viewModel.onStepsBarSelected(null) },
                            onDistanceBarClicked = viewModel::onDistanceBarSelected,
                            onDistanceBubbleClicked = { viewModel.onDistanceBarSelected(null) },
                        )
                        is ViewState.Error -> ErrorInfo(state, StepsInsightsActivity::class.java.simpleName)
                        else -> ProgressIndicator()
                    }
                }
            }
        }
        // Runs after setContent and again on every recreation. The !! throws if the activity was
        // opened without both extras, which start always puts.
        viewModel.setInitialData(
            origin = intent.getParcelableExtra<EventOrigin>(EXTRA_EVENT_ORIGIN)!!,
            startDate = intent.getParcelableExtra<Date>(EXTRA_START_DATE)!!,
        )
    }

    /**
     * Forwards the base activity's consent callback to the view model unchanged.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    companion object {
        /**
         * Private keys, so only start in this class writes these extras.
         */
        private const val EXTRA_EVENT_ORIGIN = "com.oblera.ship_event_origin"
        private const val EXTRA_START_DATE = "com.oblera.ship_start_date"

        /**
         * startDate defaults to Date.now() evaluated at call time. Origin and date must be
         * Parcelable, because onCreate reads them back with getParcelableExtra.
         */
        fun start(context: Context, origin: EventOrigin, startDate: Date = Date.now()) {
            val intent = Intent(context, StepsInsightsActivity::class.java)
                .putExtra(EXTRA_EVENT_ORIGIN, origin)
                .putExtra(EXTRA_START_DATE, startDate)
            context.startActivity(intent)
        }
    }
}
