/*
 * Runs the recipe search screen. onCreate reads the date, category and optional filters from the
 * launching intent and hands them to the view model before binding the layout, then sets up the
 * search field and both lists. Typed queries flow into viewModel.queryData, and filters returned
 * by the filters picker flow into viewModel.filtersData. View model events are collected and
 * turned into navigation to the filters picker, recipe details, recipe creation or back. The
 * companion start method fills in defaults, so the extras onCreate reads with !! are present.
 */
package se.ixdazo.viktklubb.features.search.recipes

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.R.id
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.ChangeRecipeFiltersClicked
import se.ixdazo.viktklubb.core.CreateRecipeClicked
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.RecipeDetailsRequestedWithRecipeId
import se.ixdazo.viktklubb.core.SetRecipeFiltersClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.core.view.KeyboardDismissingRecyclerView
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityRecipesSearchBinding
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorActivity
import se.ixdazo.viktklubb.features.recipe.RecipeActivity
import se.ixdazo.viktklubb.features.search.recipes.filters.FiltersPickerActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class RecipesSearchActivity : TransparentNavigationActivity() {

    val viewModel: RecipesSearchViewModel by viewModel()

    override fun getRootView(): ViewGroup = findViewById<ConstraintLayout>(id.rootViewAtRecipesSearchActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // start always puts both of these extras, using defaults when the caller passes null, so
        // !! only fails if the screen is launched some other way.
        val date: Date = intent.getParcelableExtra(ARG_DATE)!!
        val category: SectionCategory = intent.getParcelableExtra(ARG_CATEGORY)!!
        // The filters extra may be absent, and then null is passed; setting the data before
        // binding means the layout first binds to a view model that already holds it.
        viewModel.setInitialData(date, category, intent.getParcelableExtra(ARG_FILTERS))

        val binding = DataBindingUtil.setContentView<ActivityRecipesSearchBinding>(this, R.layout.activity_recipes_search)
        // Needed so LiveData-backed bindings in the layout observe changes with this activity's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)

        setupView()
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Read in onResume, so the screen view is tracked each time the screen returns to the
        // foreground, not just once.
        val eventOrigin: EventOrigin = intent.getParcelableExtra(ARG_ORIGIN)!!
        viewModel.trackScreenView(eventOrigin)
    }

    private fun setupView() {
        setupSearch()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Result list; its adapter gives the empty-results item its own layout.
        findViewById<KeyboardDismissingRecyclerView>(id.recyclerViewAtRecipesSearchActivity).apply {
            layoutManager = LinearLayoutManager(this@RecipesSearchActivity)
            setHasFixedSize(false)
            adapter = RecipesSearchAdapter()
        }

        // Horizontal bar of removable filters, using the generic data-binding adapter.
        findViewById<RecyclerView>(id.deletableFiltersBarAtRecipesSearchActivity).apply {
            layoutManager = LinearLayoutManager(this@RecipesSearchActivity, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(false)
            adapter = DefaultDataBindingAdapter()
        }
    }

    /**
     * The handle returned by subscribe is not kept, hence the suppressed CheckResult warning.
     */
    @SuppressLint("CheckResult")
    private fun setupSearch() {
        val searchViewId = id.searchViewAtRecipesSearchActivity
        findViewById<SearchField>(searchViewId)
            .getQueryObservable().subscribe {
                viewModel.queryData.value = it.valueOrBlank
            }

        // start always puts this extra, as an empty string when no query was given, so !! holds
        // and empty means there is no preset query.
        val searchQuery = intent.getStringExtra(ARG_SEARCH_QUERY)!!
        if (searchQuery.isNotEmpty()) {
            findViewById<SearchField>(searchViewId).text = searchQuery
        }

        findViewById<SearchField>(searchViewId).requestInputFocus()
    }

    /**
     * A null from getContentIfNotHandled matches no branch, and neither do event types not listed,
     * so either case does nothing.
     */
    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { liveDataEvent ->
            when (val event = liveDataEvent.getContentIfNotHandled()) {
                is NavigationUpClicked -> finish()
                is SetRecipeFiltersClicked -> openFiltersManager(persistenceEnabled = event.persistenceEnabled)
                is ChangeRecipeFiltersClicked -> openFiltersManager(event.currentFilters, event.persistenceEnabled)
                is RecipeDetailsRequestedWithRecipeId -> openLogRecipeScreen(event)
                is CreateRecipeClicked -> openCreateRecipeScreen(event)
            }
        }
    }

    /**
     * filters defaults to null when filters are set for the first time; when they are changed, the
     * current filters are passed.
     */
    private fun openFiltersManager(filters: Filters? = null, persistenceEnabled: Boolean) {
        FiltersPickerActivity.start(this, filters, persistenceEnabled)
    }

    private fun openLogRecipeScreen(event: RecipeDetailsRequestedWithRecipeId) {
        RecipeActivity.startWithPayload(this, event)
    }

    private fun openCreateRecipeScreen(event: CreateRecipeClicked) {
        RecipeCreatorActivity.startToCreate(this, event.category, event.dayDate, event.origin)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Filters chosen in the filters picker
        if (resultCode == Activity.RESULT_OK && requestCode == RequestCodes.FILTERS_MANAGER) {
            // The picker's result must carry the filters under this same key; a missing extra
            // leaves the current filters unchanged.
            data?.getParcelableExtra<Filters?>(ARG_FILTERS)?.let {
                viewModel.filtersData.value = it
            }
        }
    }

    companion object {
        /**
         * A missing date defaults to now, a missing category to the one for the current time of
         * day, and a missing query to an empty string.
         */
        fun start(
            activity: Activity,
            date: Date? = null,
            category: SectionCategory? = null,
            query: String? = null,
            origin: EventOrigin,
            filters: Filters? = null
        ) {
            val intent = Intent(activity, RecipesSearchActivity::class.java)
                .putExtra(ARG_ORIGIN, origin)
                .putExtra(ARG_DATE, date ?: Date.now())
                .putExtra(ARG_CATEGORY, (category ?: CategoriesLocal.withCurrentTimeOfDay()) as Parcelable)
                .putExtra(ARG_SEARCH_QUERY, query ?: "")
            // Filters are added only when given, so onCreate then reads null for them.
            filters?.let {
                intent.putExtra(ARG_FILTERS, it)
            }
            activity.startActivity(intent)
        }

        /**
         * Extra keys shared by start, onCreate, setupSearch and onActivityResult, which reads
         * ARG_FILTERS from the picker's result.
         */
        private const val ARG_DATE = "com.oblera.ship_selected_day"
        private const val ARG_CATEGORY = "com.oblera.ship_section_category"
        private const val ARG_SEARCH_QUERY = "com.oblera.ship_food_search_query"
        private const val ARG_ORIGIN = "com.oblera.ship_event_origin"
        private const val ARG_FILTERS = "com.oblera.ship_filters"
    }
}
