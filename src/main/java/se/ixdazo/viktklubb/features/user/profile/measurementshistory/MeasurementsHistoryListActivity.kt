/*
 * Shows the month-grouped history of one measurement type. start puts the type and an EventOrigin
 * into the intent, and onCreate reads both back. onCreate then starts the event collectors, passes
 * the two values to the view model through setInitialData and sets the Compose content. The view
 * watches the view model's viewStateFlow and switches between content, a progress indicator and an
 * error view. The content draws a top bar over a lazy list that holds one table per month, and
 * each table lists that month's days.
 */
package se.ixdazo.viktklubb.features.user.profile.measurementshistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import se.ixdazo.viktklubb.core.compose.components.DetailsTableHeader
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightTranslucent
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.capitalizeCurrentLocale
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurement
import se.ixdazo.viktklubb.features.user.insights.body.composables.BodyMeasurementUIModel
import se.ixdazo.viktklubb.model.Date

class MeasurementsHistoryListActivity: BaseComponentActivity() {

    /**
     * The Koin viewModel delegate is lazy, so the view model is created on first access and is
     * tied to this activity.
     */
    val viewModel by viewModel<MeasurementsHistoryListViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required: the keys must equal the ones used in start, and !! throws if
        // the activity was launched without them.
        val measurementType = intent.getParcelableExtra<MeasurementType>("com.oblera.ship_measurement_type")!!
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        // Collectors are started before setInitialData, so they are already running when the view
        // model gets its data.
        setupEventCollectors()
        viewModel.setInitialData(measurementType, eventOrigin)

        setContent {
            MeasurementsHistoryListView()
        }
    }

    private fun setupEventCollectors() {
        runEventsCollector(viewModel) {
        }

        runSpecialApiErrorsCollector(viewModel)
    }

    /**
     * Consent from the base activity is only forwarded; the view model decides what happens next
     * in onHDC.
     */
    override fun onHealthDataConsentGranted() {
        viewModel.onHDC()
    }

    @Composable
    fun MeasurementsHistoryListView() {
        TransparentViewRoot {
            // collectAsState recomposes this block whenever the flow emits, and Crossfade animates
            // between the old and new state. Any ViewState kind not listed draws nothing.
            Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") { viewState ->
                when (viewState) {
                    is ViewState.Content -> MeasurementsHistoryListContent(
                        onNavigationBackClicked = { finish() },
                        viewModel.navBarTitle,
                        viewModel.measurementsMonthsList
                    )
                    is ViewState.Progress -> ProgressIndicator()
                    is ViewState.Error -> ErrorInfo(viewState, "javaClass")
                    else -> {}
                }
            }
        }
    }

    companion object {
        fun start(activity: Activity, measurementType: MeasurementType, origin: EventOrigin) {
            // An enum constant is both Serializable and Parcelable, so without the cast the
            // putExtra call would be ambiguous. The cast picks the Parcelable overload, which
            // matches getParcelableExtra in onCreate.
            val intent = Intent(activity, MeasurementsHistoryListActivity::class.java)
                .putExtra("com.oblera.ship_measurement_type", measurementType as Parcelable)
                .putExtra("com.oblera.ship_event_origin", origin)
            activity.startActivity(intent)
        }
    }
}

/**
 * Stateless content: it gets the title, the months and the back callback as parameters and never
 * touches the view model, so the preview can call it with sample data.
 */
@Composable
fun MeasurementsHistoryListContent(
    onNavigationBackClicked: () -> Unit,
    navBarTitle: String,
    measurementsMonthsList: List<MeasurementsMonthUiModel>,
) {
  Column(
      modifier = Modifier.navigationBarsPadding(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    TopNavBar(navBarTitle, onNavigationClicked = onNavigationBackClicked)

    LazyColumn {
      // Items are looked up by index in the given list. With contentType returning null, every
      // item counts as the same type. A LargeSpacingBox follows every month, the last one
      // included.
      items(
          count = measurementsMonthsList.size,
          contentType = { null },
      ) { index ->
        MeasurementMonthTable(measurementMonth = measurementsMonthsList[index])
        LargeSpacingBox()
      }
    }
  }
}

@Composable
fun MeasurementMonthTable(
    measurementMonth: MeasurementsMonthUiModel,
) {
  // Each month is a full-width translucent panel, with large padding on the top and sides but only
  // small padding below the last row.
  Column(
      modifier =
          Modifier.fillMaxWidth()
              .background(Colors.backgroundLightTranslucent())
              .padding(
                  start = Spacing.large,
                  top = Spacing.large,
                  end = Spacing.large,
                  bottom = Spacing.small,
              ),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    DetailsTableHeader(
        title = measurementMonth.monthLabel.capitalizeCurrentLocale(),
    )

    SmallSpacingBox()

    // For example, with two days the divider is drawn after index 0 but not after index 1. An
    // empty day list leaves only the header and spacer.
    measurementMonth.measurementDays.forEachIndexed { idx, day ->
      BodyMeasurement(model = day)
      // No divider after the last day of the month
      if (idx < measurementMonth.measurementDays.size - 1) {
        SubtleDivider()
      }
    }
  }
}

/**
 * Sample data is built relative to Date.now: the previous month and the current month, each with
 * two days seven days apart.
 */
@Composable
private fun MeasurementsHistoryListPreview() {
  val date = Date.now()
  MeasurementsHistoryListContent(
      onNavigationBackClicked = {},
      navBarTitle = "Registered weights",
      measurementsMonthsList =
          listOf(
              MeasurementsMonthUiModel(
                  monthLabel = date.minusMonths(1).format("MMMM yyyy"),
                  measurementDays =
                      listOf(
                          BodyMeasurementUIModel(
                              date = date.minusMonths(1).minusDays(7),
                              valueText = "83 kg",
                          ),
                          BodyMeasurementUIModel(
                              date = date.minusMonths(1),
                              valueText = "81,5 kg",
                          ),
                      ),
              ),
              MeasurementsMonthUiModel(
                  monthLabel = date.format("MMMM yyyy"),
                  measurementDays =
                      listOf(
                          BodyMeasurementUIModel(
                              date = date.minusDays(7),
                              valueText = "80 kg",
                          ),
                          BodyMeasurementUIModel(
                              date = date,
                              valueText = "81 kg",
                          ),
                      ),
              ),
          ),
  )
}
