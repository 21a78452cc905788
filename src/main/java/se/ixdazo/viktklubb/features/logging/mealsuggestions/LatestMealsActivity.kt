/*
 * Shows a list of recent meals for one meal category and day, and lets the user log, unlog or open
 * each meal. The activity reads the category, day, a drop-first count and an event origin from its
 * intent extras and passes them to LatestMealsViewModel. The view model then drives the UI through
 * viewStateFlow. The Compose tree switches on that state between an empty placeholder, error info,
 * a progress indicator and the meal list. Taps on a meal go to the view model, and the activity's
 * event collector turns any resulting CopyMealRequested event into a CopyMealActivity launch.
 */
package se.ixdazo.viktklubb.features.logging.mealsuggestions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CopyMealRequested
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.AppBarDropdown
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.SmallSpacingBox
import se.ixdazo.viktklubb.core.compose.components.SubtleDivider
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.compose.components.XLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.searchresults.MealUiModel
import se.ixdazo.viktklubb.core.compose.components.searchresults.SuggestedMealComposable
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.logging.copy.CopyMealActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Extras are written by start in the companion and read back in loadView, so both must use the
 * same keys and types.
 */
class LatestMealsActivity : BaseComponentActivity() {
    private val viewModel: LatestMealsViewModel by viewModel()

    /**
     * loadView runs before setContent, so setInitialData is called before the composition first
     * collects viewStateFlow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadView()
        setupEventCollectors()
        setContent {
            MoreLatestMealsView()
        }
    }

    private fun setupEventCollectors() {
        runSpecialApiErrorsCollector(viewModel)
        // Only CopyMealRequested events are acted on. Other event types, and events for which
        // getContentIfNotHandled returns null, are skipped.
        runEventsCollector(viewModel) {
            it.getContentIfNotHandled()?.let {
                if (it is CopyMealRequested) {
                    onMealClicked(it)
                }
            }
        }
    }

    /**
     * Passes the requested meal's category, day, items and origin unchanged to CopyMealActivity.
     */
    private fun onMealClicked(meal: CopyMealRequested) {
        CopyMealActivity.start(this,
            category = meal.category,
            day = meal.dayDate,
            items = meal.items,
            origin = meal.origin)
    }

    /**
     * Granting consent re-runs loadView, which sends the same intent extras to the view model
     * again.
     */
    override fun onHealthDataConsentGranted() {
        loadView()
    }

    private fun loadView() {
        // The category, day and origin extras are required: the !! throws a NullPointerException
        // if a caller did not supply them. Launching through start guarantees all three are set.
        val category = intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")!!
        val day = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day")!!
        // Falls back to 0 when the extra is absent.
        val dropFirstResultsCount = intent.getIntExtra(KEY_DROP_FIRST_RESULTS_COUNT, 0)
        val origin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!

        viewModel.setInitialData(day, category, dropFirstResultsCount, origin)
    }

    @Composable
    private fun MoreLatestMealsView() {
        TransparentViewRoot {
            Column {
                TopNavBar(
                    actions = {
                        AppBarDropdown(
                            items = viewModel.mealsDropdownItems,
                            selectedItem = viewModel.selectedMealCategoryItem,
                            onItemSelected = {
                                (it.value as? SectionCategory)?.let {
                                    // Dropdown selections whose value is not a SectionCategory are
                                    // ignored.
                                    viewModel.onMealCategorySelected(it)
                                }
                            })
                    },
                    onNavigationClicked = { finish() })

                // collectAsState recomposes this block on each new view state. Crossfade animates
                // between the old and new state's content.
                val viewState = viewModel.viewStateFlow.collectAsState()
                Crossfade(targetState = viewState.value, label = "") { value ->
                    when (value) {
                        is ViewState.Empty -> {
                            EmptyPlaceholder(
                                illustrationResId = viewModel.emptyPlaceholderIllustrationResId
                            )
                        }
                        // Tag is the activity's class name
                        is ViewState.Error -> ErrorInfo(
                            errorViewState = value, screenName = this@LatestMealsActivity.javaClass.simpleName
                        )
                        is ViewState.Progress -> {
                            ProgressIndicator()
                        }
                        is ViewState.Content -> {
                            // Each list callback forwards the tapped MealUiModel to the matching
                            // view model handler. The meal tap can come back as a
                            // CopyMealRequested event.
                            Content(suggestedMeals = viewModel.suggestedMeals, onLogMealClicked = {
                                viewModel.onFastLogMealClicked(it)
                            }, onUnLogMealClicked = {
                                viewModel.onFastDeleteMealClicked(it)
                            }, onMealClicked = {
                                viewModel.onMealClicked(it)
                            })
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    companion object {
        const val KEY_DROP_FIRST_RESULTS_COUNT = "KEY_DROP_FIRST_RESULTS_COUNT"

        fun start(
            context: Context,
            initialMealCategory: SectionCategory,
            dropFirstResultsCount: Int,
            day: Date,
            origin: EventOrigin
        ) {
            // initialMealCategory is cast to Parcelable so Kotlin picks the Parcelable putExtra
            // overload, which matches getParcelableExtra in loadView.
            val intent = Intent(context, LatestMealsActivity::class.java)
                .putExtra("com.oblera.ship_section_category", initialMealCategory as Parcelable)
                .putExtra("com.oblera.ship_selected_day", day)
                .putExtra(KEY_DROP_FIRST_RESULTS_COUNT, dropFirstResultsCount)
                .putExtra("com.oblera.ship_event_origin", origin)
            context.startActivity(intent)
        }
    }
}

/**
 * Renders the empty placeholder with the lunch illustration in the IDE preview.
 */
@Composable
@Preview
private fun PlaceholderPreview() {
    EmptyPlaceholder(
        illustrationResId = R.drawable.illustration_lunch_234dp,
    )
}

@Composable
private fun Content(
    suggestedMeals: List<MealUiModel>,
    onLogMealClicked: (MealUiModel) -> Unit = {},
    onUnLogMealClicked: (MealUiModel) -> Unit = {},
    onMealClicked: (MealUiModel) -> Unit = {},
) {
    // Only start padding is applied here. The Spacer at the end of each divider row adds a
    // matching inset on the right, so dividers stop Spacing.large short of the edge.
    LazyColumn(
        modifier =
            Modifier
                .padding(start = Spacing.large),
    ) {
        // A divider is drawn only above items after the first, so three meals get two dividers and
        // a single meal gets none.
        itemsIndexed(suggestedMeals) { index, mealUiModel ->
            // Divider between consecutive meals
            if (index > 0) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Weight 1f lets the divider take all the row width left after the fixed
                    // Spacer.
                    SubtleDivider(modifier = Modifier.weight(1f))
                    Spacer(modifier = Modifier.width(Spacing.large))
                }
            }

            SuggestedMealComposable(
                mealUiModel = mealUiModel,
                onLogClicked = onLogMealClicked,
                onUnLogClicked = onUnLogMealClicked,
                onMealClicked = onMealClicked,
            )
        }
    }
}

@Composable
private fun EmptyPlaceholder(illustrationResId: Int) {
    val illustrationSize = 234
    // xValue is 6% of the size: 0.06 * 234 = 14.04, so the image is drawn 219.96 dp wide rather
    // than 234 dp.
    val xValue = 0.06 * illustrationSize

    // Fills the whole area and centres the content on both axes, so the placeholder sits in the
    // middle of the space below the top bar.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Image(
            painter = painterResource(id = illustrationResId),
            contentDescription = "Meal illustration",
            modifier = Modifier.width((illustrationSize - xValue).dp),
        )
        XLSpacingBox()
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.label_latest_meals_placeholder_title),
            style = ThemeTextStyle.Title25(),
        )
        SmallSpacingBox()
        Text(
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            text = stringResource(R.string.label_latest_meals_placeholder_message),
            style = ThemeTextStyle.Text16Regular(),
        )
    }
}
