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

class FiltersActivity : BaseComponentActivity() {

  private val viewModel: FiltersViewModel by inject()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Origin is asserted non-null, so a launch without it crashes. Both factory methods always set
    // it. The mode is null for filter launches, which never set it.
    viewModel.setInitialData(
      mode = intent.getParcelableExtra("com.oblera.ship_crud_action"),
      searchQuery = intent.getStringExtra("com.oblera.ship_food_search_query").orEmpty(),
      redirect = intent.getParcelableExtra("com.oblera.ship_redirect_screen") ?: Redirect.none,
      origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
    )

    setContent { FiltersView() }

    setupEventObservers()
    loadData()
  }

  private fun loadData() {
    // The same extra holds either Filters or Tags, and its runtime type picks the load mode. Any
    // other type or a missing extra loads nothing.
    when (val state = intent.getParcelableExtra<Parcelable>("com.oblera.ship_filters")) {
      is Filters -> viewModel.loadWithFilters(state)
      is Tags -> viewModel.loadWithTags(state)
    }
  }

  override fun onResume() {
    super.onResume()
    viewModel.trackScreenView()
  }

  /**
   * Reloads from the same launch extras once consent is granted.
   */
  override fun onHealthDataConsentGranted() {
    loadData()
  }

  private fun setupEventObservers() {
    runSpecialApiErrorsCollector(viewModel)
    runEventsCollector(viewModel) { data ->
      when (val content = data.getContentIfNotHandled()) {
        is RecipeFiltersPicked -> {
          // The picked filters go back under the launch key. Tags use a separate result key.
          val intent = Intent().putExtra("com.oblera.ship_filters", content.filters)
          setResult(Activity.RESULT_OK, intent)
          finish()
        }
        is RecipeTagsPicked -> {
          val intent = Intent().putExtra("com.oblera.ship_recipe_tags", content.tags)
          setResult(Activity.RESULT_OK, intent)
          finish()
        }
        is RedirectRequested -> content.redirect.startRedirect(this@FiltersActivity)
      }
    }
  }

  /**
   * Super is not called, so back does not finish the activity here. Closing is left to the view
   * model's events.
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
          onBackClicked = { onBackPressed() },
          actions = {
            TopBarHybridAction(
              title = stringResource(R.string.action_clear_all),
              drawableId = R.drawable.ic_delete_outline_black_24dp,
              onClick = { viewModel.onClearAllClicked() }
            )
          }
        )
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
              onMaxKcalStateChanged = { kcal -> viewModel.onMaxKcalFilterStepChanged(kcal) },
              maxKcalFilterUiState = viewModel.maxKcalFilter,
              minRatingFilter = viewModel.minRatingFilter,
              ctaButtonTitle = viewModel.ctaButtonTitle,
              ctaButtonEnabled = viewModel.ctaButtonEnabled,
              onMinRatingDataChanged = { rating ->
                viewModel.onMinRatingChanged(rating)
              },
              onItemClicked = { viewModel.onFilterClicked(it) },
              onCtaButtonClicked = { viewModel.onCtaButtonClicked() }
            )
            is ViewState.Error -> ErrorInfo(
              state.exception,
              onErrorActionClicked = state.onErrorActionClicked,
              screenName = this@Column.javaClass.simpleName
            )
            else -> Unit
          }
        }
      }
    }
  }

  companion object {

    fun getFiltersLaunchIntent(
      context: Context,
      selectedFilters: Filters = Filters.empty(),
      searchQuery: String = "",
      redirect: Redirect = Redirect.none,
      origin: EventOrigin
    ): Intent =
      Intent(context, FiltersActivity::class.java)
        .putExtra("com.oblera.ship_filters", selectedFilters as Parcelable)
        .putExtra("com.oblera.ship_food_search_query", searchQuery)
        .putExtra("com.oblera.ship_redirect_screen", redirect as Parcelable)
        .putExtra("com.oblera.ship_event_origin", origin as Parcelable)

    /**
     * Tags are stored under the filters key so loadData can tell the two modes apart by type.
     * Search query and redirect are omitted, so onCreate falls back to an empty query and
     * Redirect.none.
     */
    fun getTagsLaunchIntent(
      context: Context,
      selectedTags: Tags = Tags.empty(),
      recipeCrud: RecipeCreatorModel.Mode,
      origin: EventOrigin
    ): Intent =
      Intent(context, FiltersActivity::class.java)
        .putExtra("com.oblera.ship_filters", selectedTags as Parcelable)
        .putExtra("com.oblera.ship_event_origin", origin as Parcelable)
        .putExtra("com.oblera.ship_crud_action", recipeCrud as Parcelable)

  }
}
