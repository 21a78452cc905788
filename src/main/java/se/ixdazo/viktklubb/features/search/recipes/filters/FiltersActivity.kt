/*
 * Shows a full-screen picker for recipe filters or recipe tags and returns the user's choice to
 * the caller as an activity result. The launch intent's extras seed FiltersViewModel, and the
 * activity then loads the initial selection and renders the stateless Content composable from the
 * view model's properties. User actions go back into the view model, and the view model answers
 * with events that either finish with a result or start a redirect. The companion builds the two
 * kinds of launch intent, and both store the starting selection under the same extra key.
 */
package se.ixdazo.viktklubb.features.search.recipes.filters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.koin.core.component.inject
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RecipeFiltersPicked
import se.ixdazo.viktklubb.core.RecipeTagsPicked
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.activity.BaseComponentActivity
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.compose.ViewState
import se.ixdazo.viktklubb.core.compose.components.ProgressIndicator
import se.ixdazo.viktklubb.core.compose.components.TopBarHybridAction
import se.ixdazo.viktklubb.core.compose.components.TopNavBar
import se.ixdazo.viktklubb.core.compose.components.TransparentViewRoot
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel
import se.ixdazo.viktklubb.features.error.ErrorInfo
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.Tags
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowRow
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.RatingBarConfig
import com.gowtham.ratingbar.RatingBarStyle
import com.gowtham.ratingbar.StepSize
import kotlin.math.roundToInt
import se.ixdazo.viktklubb.core.compose.components.LargeSpacingBox
import se.ixdazo.viktklubb.core.compose.components.PrimaryButton
import se.ixdazo.viktklubb.core.compose.components.Slider
import se.ixdazo.viktklubb.core.compose.components.TagButton
import se.ixdazo.viktklubb.core.compose.components.TagUiModel
import se.ixdazo.viktklubb.core.compose.components.Title18
import se.ixdazo.viktklubb.core.compose.components.XXLSpacingBox
import se.ixdazo.viktklubb.core.compose.components.verticalFadingEdge
import se.ixdazo.viktklubb.core.compose.theme.Colors
import se.ixdazo.viktklubb.core.compose.theme.ThemeTextStyle
import se.ixdazo.viktklubb.core.compose.theme.backgroundLightSolid
import se.ixdazo.viktklubb.core.compose.theme.starRatingDefault
import se.ixdazo.viktklubb.core.compose.theme.dimens.Dimens
import se.ixdazo.viktklubb.core.compose.theme.dimens.Spacing

class FiltersActivity : BaseComponentActivity() {

  /**
   * Injected through Koin. The Compose tree, the event collectors and the lifecycle callbacks all
   * read or drive this one instance.
   */
  private val viewModel: FiltersViewModel by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Must run before setContent and loadData so the view model already knows its mode and origin.
    // The origin extra is required because `!!` throws when it is absent. A missing query becomes
    // "" and a missing redirect becomes Redirect.none. The crud action stays null for filter
    // launches.
    viewModel.setInitialData(
      recipeCrud = intent.getParcelableExtra("com.oblera.ship_crud_action"),
      searchQuery = intent.getStringExtra("com.oblera.ship_food_search_query").orEmpty(),
      redirect = intent.getParcelableExtra("com.oblera.ship_redirect_screen") ?: Redirect.none,
      origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
    )

    setContent { FiltersView() }

    // Observers are attached before loadData, so events caused by loading are not emitted before
    // anyone is collecting them.
    setupEventObservers()
    loadData()
  }

  private fun loadData() {
    // The same extra holds either Filters or Tags, depending on which companion builder made the
    // intent. Its runtime type picks the load path. An absent extra or any other type loads
    // nothing.
    when (val state = intent.getParcelableExtra<Parcelable>("com.oblera.ship_filters")) {
      is Filters -> viewModel.loadWithFilters(state)
      is Tags -> viewModel.loadWithTags(state)
    }
  }

  override fun onResume() {
    super.onResume()
    // Runs on every resume, including returns from other screens, so one visit can record several
    // screen views.
    viewModel.trackScreenView()
  }

  /**
   * Reloads from the original intent extras after the base activity reports that health-data
   * consent was granted.
   */
  override fun onHealthDataConsentGranted() {
    loadData()
  }

  private fun setupEventObservers() {
    runSpecialApiErrorsCollector(viewModel)
    // getContentIfNotHandled is called on each event wrapper, so each event is processed only
    // once. An already-handled or unknown event matches no branch.
    runEventsCollector(viewModel) { data ->
      when (val content = data.getContentIfNotHandled()) {
        is RecipeFiltersPicked -> {
          // Picked filters go back under the same key used to launch the screen. The caller reads
          // the result with that key.
          val intent = Intent().putExtra("com.oblera.ship_filters", content.filters)
          setResult(Activity.RESULT_OK, intent)
          finish()
        }
        is RecipeTagsPicked -> {
          // Tags come back under a different key from the one they were launched with, so a caller
          // of getTagsLaunchIntent must read this key.
          val intent = Intent().putExtra("com.oblera.ship_recipe_tags", content.tags)
          setResult(Activity.RESULT_OK, intent)
          finish()
        }
        is RedirectRequested -> content.redirect.startRedirect(this@FiltersActivity)
      }
    }
  }

  /**
   * Does not call super, so the system's default finish is skipped. Whether and how the screen
   * closes is left to the view model. The top bar's navigation icon takes this same path.
   */
  override fun onBackPressed() {
    viewModel.onBackPressed()
  }

  @Composable
  private fun FiltersView() {
    TransparentViewRoot(modifier = Modifier.statusBarsPadding()) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        TopNavBar(
          title = viewModel.viewTitle,
          onNavigationClicked = { onBackPressed() },
          actions = {
            TopBarHybridAction(
              title = stringResource(R.string.action_clear_all),
              iconResId = R.drawable.ic_delete_outline_black_24dp,
              onClicked = { viewModel.onClearAllClicked() }
            )
          }
        )
        // Crossfade animates between whole view states collected from the view model's flow. Any
        // state other than Progress, Content or Error draws nothing.
        Crossfade(targetState = viewModel.viewStateFlow.collectAsState().value, label = "") { state ->
          when (state) {
            is ViewState.Progress -> ProgressIndicator()
            is ViewState.Content -> Content(
              isFiltersView = viewModel.isFiltersView,
              mealFilters = viewModel.mealFilters,
              dietFilters = viewModel.dietFilters,
              themeFilters = viewModel.themeFilters,
              mainIngredientFilters = viewModel.mainIngredientFilters,
              typeOfDishFilters = viewModel.typeOfDishFilters,
              onMaxKcalFilterStepChanged = { kcal -> viewModel.onMaxKcalFilterStepChanged(kcal) },
              maxKcalFilter = viewModel.maxKcalFilter,
              minRatingFilter = viewModel.minRatingFilter,
              ctaButtonTitle = viewModel.ctaButtonTitle,
              ctaButtonEnabled = viewModel.ctaButtonEnabled,
              onMinRatingChanged = { rating ->
                viewModel.onMinRatingChanged(rating)
              },
              onFilterClicked = { viewModel.onFilterClicked(it) },
              onSearchClicked = { viewModel.onCtaButtonClicked() }
            )
            is ViewState.Error -> ErrorInfo(
              state.exception,
              onActionClicked = state.onErrorActionClicked,
              screenName = this@FiltersActivity.javaClass.simpleName
            )
            else -> Unit
          }
        }
      }
    }
  }

  companion object {

    /**
     * Filters mode. It carries a search query and a redirect, but no crud action, so recipeCrud
     * reaches the view model as null.
     */
    fun getFiltersLaunchIntent(
      context: Context,
      selectedFilters: Filters = Filters.empty(),
      searchQuery: String = "",
      redirect: Redirect = Redirect.none,
      origin: EventOrigin
    ): Intent =
      Intent(context, FiltersActivity::class.java)
        .putExtra("com.oblera.ship_filters", selectedFilters)
        .putExtra("com.oblera.ship_food_search_query", searchQuery)
        .putExtra("com.oblera.ship_redirect_screen", redirect)
        .putExtra("com.oblera.ship_event_origin", origin)

    /**
     * Tags mode. It sets no query or redirect, so onCreate falls back to "" and Redirect.none. The
     * cast makes the Mode value go through the Parcelable overload of putExtra.
     */
    fun getTagsLaunchIntent(
      context: Context,
      selectedTags: Tags = Tags.empty(),
      recipeCrud: RecipeCreatorModel.Mode,
      origin: EventOrigin
    ): Intent =
      Intent(context, FiltersActivity::class.java)
        .putExtra("com.oblera.ship_filters", selectedTags)
        .putExtra("com.oblera.ship_event_origin", origin)
        .putExtra("com.oblera.ship_crud_action", recipeCrud as Parcelable)

  }
}

/**
 * Sample data for the previews at the end of this file. One entry is preselected to show the
 * selected tag style.
 */
val mealFiltersMock: List<TagUiModel> = listOf(
    TagUiModel.mock("Breakfast", false),
    TagUiModel.mock("Lunch", true),
    TagUiModel.mock("Snack", false),
    TagUiModel.mock("Dinner", false)
)

/**
 * Preview diet tags with one entry preselected.
 */
val dietFiltersMock: List<TagUiModel> = listOf(
    TagUiModel.mock("Vegetarian", false),
    TagUiModel.mock("Lactose-free", true),
    TagUiModel.mock("Gluten-free", false),
    TagUiModel.mock("GI", false),
    TagUiModel.mock("5:2", false)
)

/**
 * Preview tags. The previews also reuse this list for the theme and dish-type sections.
 */
val mainIngredientFiltersMock: List<TagUiModel> = listOf(
    TagUiModel.mock("Fish", false),
    TagUiModel.mock("Chicken", true),
    TagUiModel.mock("Turkey", true),
    TagUiModel.mock("Rice", false),
    TagUiModel.mock("Tomato", false),
    TagUiModel.mock("Potato", false),
    TagUiModel.mock("Pork", false),
    TagUiModel.mock("Pasta", false),
    TagUiModel.mock("Beef", false),
    TagUiModel.mock("Lamb", false)
)

/**
 * Stateless body of the screen, driven only by its arguments, so previews can call it with
 * defaults. isFiltersView adds the max-kcal and min-rating sections. In tags mode only the five
 * tag sections remain.
 */
@Composable
fun Content(
    isFiltersView: Boolean = true,
    mealFilters: List<TagUiModel> = listOf(),
    dietFilters: List<TagUiModel> = listOf(),
    themeFilters: List<TagUiModel> = listOf(),
    mainIngredientFilters: List<TagUiModel> = listOf(),
    typeOfDishFilters: List<TagUiModel> = listOf(),
    onMaxKcalFilterStepChanged: (Int) -> Unit = {},
    maxKcalFilter: MaxKcalFilterUiModel = MaxKcalFilterUiModel.initial(""),
    minRatingFilter: MinRatingFilterUiModel = MinRatingFilterUiModel.initial(),
    ctaButtonTitle: String = "",
    ctaButtonEnabled: Boolean = false,
    onMinRatingChanged: (Float) -> Unit = {},
    onFilterClicked: (TagUiModel) -> Unit = {},
    onSearchClicked: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .background(color = Colors.backgroundLightSolid())
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One scroll state feeds both verticalScroll and the fading edge, so the fade follows the
        // actual scroll position.
        val state = rememberScrollState()
        // weight(1f) lets the scrolling list take all height left over after the button, which
        // keeps the button pinned at the bottom instead of scrolling away.
        Column(
            modifier = Modifier
                .padding(start = Spacing.large, end = Spacing.large)
                .weight(1f)
                .verticalScroll(state)
                .verticalFadingEdge(state, length = Dimens.verticalFadingEdgeSize),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LargeSpacingBox()
            // No top padding here because the LargeSpacingBox just above already separates this
            // section from the top bar.
            RegularFiltersSection(
                sectionName = stringResource(id = R.string.label_category_meal_type),
                filters = mealFilters,
                includeTopPadding = false,
                onFilterClicked = onFilterClicked
            )
            if(isFiltersView) {
                MaxKcalFilterSection(
                    model = maxKcalFilter,
                    onStepChanged = onMaxKcalFilterStepChanged
                )
                LargeSpacingBox()
            }
            // In filters mode the kcal section ends with its own spacing, so Theme gets no extra
            // gap. In tags mode Theme follows Meal directly and needs the XXL gap.
            RegularFiltersSection(
                sectionName = stringResource(id = R.string.label_category_theme),
                filters = themeFilters,
                includeTopPadding = !isFiltersView,
                onFilterClicked = onFilterClicked
            )
            RegularFiltersSection(
                sectionName = stringResource(id = R.string.label_category_main_ingredient),
                filters = mainIngredientFilters,
                onFilterClicked = onFilterClicked
            )
            RegularFiltersSection(
                sectionName = stringResource(id = R.string.label_category_dish_type),
                filters = typeOfDishFilters,
                onFilterClicked = onFilterClicked
            )
            RegularFiltersSection(
                sectionName = stringResource(id = R.string.label_category_diet),
                filters = dietFilters,
                onFilterClicked = onFilterClicked
            )
            if(isFiltersView) {
                // Placed after the diet section and followed by an XXL spacer, so the last stars
                // can scroll clear of the fading edge and the button.
                MinRatingFilterSection(
                    model = minRatingFilter,
                    onMinRatingChanged = onMinRatingChanged
                )
                XXLSpacingBox()
            }
        }
        // An empty title hides the button entirely, as in the first preview. Otherwise the button
        // is shown and ctaButtonEnabled only greys it out.
        if(ctaButtonTitle.isNotEmpty()) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                PrimaryButton(
                    title = ctaButtonTitle,
                    enabled = ctaButtonEnabled,
                    onClick = onSearchClicked,
                    modifier = Modifier
                        .padding(Spacing.large)
                        .fillMaxWidth()
                )
            }
        }
    }
}

/**
 * The kcal text comes prebuilt in the model. This section only renders it and reports slider moves
 * as whole step numbers.
 */
@Composable
private fun MaxKcalFilterSection(
    model: MaxKcalFilterUiModel,
    onStepChanged: (Int) -> Unit,
    includeTopPadding: Boolean = true
) {
    if (includeTopPadding) {
        XXLSpacingBox()
    }
    Title18(text = stringResource(id = R.string.label_filters_section_title_max_kcal))
    LargeSpacingBox()
    Text(text = model.kcalText, style = ThemeTextStyle.Text16Medium())
    // The float slider position is rounded to an int step before it reaches the view model, for
    // example 7.5 → 8 and 7.4 → 7.
    Slider(value = model.step.toFloat(), valueRange = 1f..21f, steps = 21) { onStepChanged(it.roundToInt()) }
}

/**
 * Shows five outlined stars that fill in whole-star increments. Only the live value is forwarded
 * to the view model.
 */
@Composable
private fun MinRatingFilterSection(
    model: MinRatingFilterUiModel,
    onMinRatingChanged: (Float) -> Unit,
    includeTopPadding: Boolean = true
) {
    if (includeTopPadding) {
        XXLSpacingBox()
    }
    Title18(text = stringResource(id = R.string.label_filters_min_rating_section_header))
    LargeSpacingBox()
    RatingBar(
        rating = model.minRating,
        modifier = Modifier.width(276.dp),
        config = RatingBarConfig()
            .activeColor(Colors.starRatingDefault())
            .hideInactiveStars(false)
            .inactiveColor(Color.Transparent)
            .inactiveBorderColor(Colors.starRatingDefault())
            .stepSize(StepSize.ONE)
            .numStars(5)
            // star size and spacing shrunk by 6 %
            .size((30.0 - 30.0 * 0.06).dp)
            .padding((12.0 - 0.06 * 12.0).dp)
            .strokeWidth(6.0f)
            .style(RatingBarStyle.HighLighted),
        onValueChange = { onMinRatingChanged(it) },
        onRatingChanged = {}
    )
}

/**
 * Renders one titled block of tag buttons that wrap onto new lines as needed. The caller decides
 * whether it gets a top gap.
 */
@Composable
private fun RegularFiltersSection(
    sectionName: String,
    filters: List<TagUiModel>,
    includeTopPadding: Boolean = true,
    onFilterClicked: (TagUiModel) -> Unit
) {
    // An empty list draws nothing, including the title and spacers, so sections with no tags leave
    // no blank gap.
    if(filters.isEmpty()) return
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (includeTopPadding) {
            XXLSpacingBox()
        }
        Title18(text = sectionName)
        LargeSpacingBox()
        FlowRow(
            mainAxisSpacing = Spacing.small,
            crossAxisSpacing = Spacing.small
        ) {
            // Each button passes back its own TagUiModel. Toggling and state changes happen in the
            // view model, not here.
            filters.forEach { model ->
                TagButton(title = model.value, selected = model.selected, onClick = {
                    onFilterClicked(model)
                })
            }
        }
    }
}

/**
 * Filters-mode preview without a button title, so it shows both extra sections and no CTA button.
 */
@Preview
@Composable
private fun FiltersPickerPreview() {
    TransparentViewRoot {
        Content(
            isFiltersView = true,
            mealFilters = mealFiltersMock,
            dietFilters = dietFiltersMock,
            themeFilters = mainIngredientFiltersMock,
            mainIngredientFilters = mainIngredientFiltersMock,
            typeOfDishFilters = mainIngredientFiltersMock
        )
    }
}

/**
 * Tags-mode preview. It hides the kcal and rating sections, shows the CTA button, and gives the
 * Theme section its top gap.
 */
@Preview
@Composable
private fun FiltersPickerNoMaxKcalPreview() {
    TransparentViewRoot {
        Content(
            isFiltersView = false,
            ctaButtonTitle = "Use these filters",
            mealFilters = mealFiltersMock,
            dietFilters = dietFiltersMock,
            themeFilters = mainIngredientFiltersMock,
            mainIngredientFilters = mainIngredientFiltersMock,
            typeOfDishFilters = mainIngredientFiltersMock
        )
    }
}
