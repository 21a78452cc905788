/*
 * Screen for linking a scanned GTIN to an existing or a new foodstuff or ingredient. The
 * companion's start packs the launch data into intent extras. onCreate reads them back, passes
 * them to the view model and then binds the layout. After that, search field queries flow into
 * viewModel.search, and one-shot events from the view model drive navigation. Every navigation
 * handler opens the next screen and then finishes this one, so pressing back from there skips this
 * search.
 */
package se.ixdazo.viktklubb.features.search.barcodeconnection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import no.oblera.vektklubb.R

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.ConnectionMode
import se.ixdazo.viktklubb.core.CreateFoodstuffOnSearchResultsClicked
import se.ixdazo.viktklubb.core.CreateIngredientOnSearchResultsClicked
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuff
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodstuffId
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.DefaultDataBindingAdapter
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityBarcodeConnectionSearchBinding
import se.ixdazo.viktklubb.features.create.foodstuff.CreateFoodstuffModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientActivity
import se.ixdazo.viktklubb.features.redirects.Redirect
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory
import se.ixdazo.viktklubb.utils.CategoriesLocal

class BarcodeConnectionSearchActivity : TransparentNavigationActivity() {

    companion object {
        /**
         * Analytics origin passed only when starting the foodstuff creator for logging.
         */
        private val ORIGIN = EventOrigin.button("Barcode connection search")

        fun start(
            activity: Activity,
            connectionMode: ConnectionMode,
            category: SectionCategory,
            dayDate: Date,
            gtin: String,
            onLoggedRedirectTo: Redirect
        ) {
            // These extra keys must match the ones read in onCreate. The casts to Parcelable make
            // Kotlin pick the Parcelable overload of putExtra.
            val intent = Intent(activity, BarcodeConnectionSearchActivity::class.java).apply {
                putExtra("com.oblera.ship_section_category", category as Parcelable)
                putExtra("com.oblera.ship_selected_day", dayDate)
                putExtra("com.oblera.ship_GTIN_CODE", gtin)
                putExtra("com.oblera.ship_connection_mode", connectionMode as Parcelable)
                putExtra("com.oblera.ship_redirect_screen", onLoggedRedirectTo)
            }
            activity.startActivity(intent)
        }
    }

    /**
     * Koin-provided androidx ViewModel tied to this activity. It holds the initial data, the
     * search state and the event stream.
     */
    val viewModel by viewModel<BarcodeConnectionSearchViewModel>()
    /**
     * These lazy lookups only resolve after setContentView in onCreate. Reading them earlier,
     * including through getRootView, finds no view.
     */
    private val rootViewAtBarcodeConnectionSearchActivity by lazy { findViewById<ViewGroup>(R.id.rootViewAtBarcodeConnectionSearchActivity) }
    private val searchViewAtBarcodeConnectionSearchActivity by lazy { findViewById<SearchField>(R.id.searchViewAtBarcodeConnectionSearchActivity) }
    private val recyclerViewAtBarcodeConnectionSearchActivity by lazy { findViewById<RecyclerView>(R.id.recyclerViewAtBarcodeConnectionSearchActivity) }

    override fun getRootView(): ViewGroup =
        rootViewAtBarcodeConnectionSearchActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Category falls back to the current time-of-day category and the day falls back to today.
        // The other three extras have no fallback: if the activity is launched without them, for
        // example not through start, the !! throws a NullPointerException.
        val category = intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")
            ?: CategoriesLocal.withCurrentTimeOfDay()

        val dayDate = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day") ?: Date.now()
        val connectionMode = intent.getParcelableExtra<ConnectionMode>("com.oblera.ship_connection_mode")!!
        val gtin = intent.getStringExtra("com.oblera.ship_GTIN_CODE")!!
        val redirect = intent.getParcelableExtra<Redirect>("com.oblera.ship_redirect_screen")!!

        // Initial data is set before the layout is bound and before events or searches start, so
        // the view model already has category, day, GTIN and redirect when they are first read.
        viewModel.setInitialData(category, dayDate, connectionMode, gtin, redirect)

        // Setting lifecycleOwner lets LiveData bound in the layout update while this activity is
        // active.
        DataBindingUtil.setContentView<ActivityBarcodeConnectionSearchBinding>(this, R.layout.activity_barcode_connection_search).also {
            it.viewModel = viewModel
            it.lifecycleOwner = this
        }

        setupEventsObserver()
        setupView()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so returning to this screen from another one tracks it again.
        viewModel.trackScreen()
    }

    private fun setupView() {
        setupSearch()
        setupRecyclerView()
    }

    /**
     * The Disposable from subscribe is not kept, so the unused-result lint check is suppressed.
     * Each emitted query reaches search as valueOrBlank.
     */
    @SuppressLint("CheckResult")
    private fun setupSearch() {
        searchViewAtBarcodeConnectionSearchActivity.getQueryObservable().subscribe {
            viewModel.search(it.valueOrBlank)
        }

        searchViewAtBarcodeConnectionSearchActivity.requestInputFocus()
    }

    private fun setupRecyclerView() {
        recyclerViewAtBarcodeConnectionSearchActivity.run {
            // Tells RecyclerView that its own size may change as the adapter contents change.
            setHasFixedSize(false)
            adapter = DefaultDataBindingAdapter()
            layoutManager = LinearLayoutManager(this@BarcodeConnectionSearchActivity)
        }
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // getContentIfNotHandled returns the content only the first time, so each event is
            // acted on once. A null result or any unlisted event type matches no branch and does
            // nothing.
            when (val event = it.getContentIfNotHandled()) {
                is NavigationUpClicked -> finishAfterTransition()
                is CreateFoodstuffOnSearchResultsClicked -> onCreateFoodstuffClicked()
                is CreateIngredientOnSearchResultsClicked -> onCreateIngredientClicked()
                is LogFoodstuffRequestedWithFoodstuffId -> onBarcodeConnectedToFoodstuff(event)
                is IngredientRequestedWithFoodstuff -> onBarcodeConnectedToIngredient(event)
            }
        }
    }

    /**
     * The new foodstuff is prefilled with the current search text, the view model's category and
     * day, the gram unit and the GTIN being linked.
     */
    private fun onCreateFoodstuffClicked() {
        FoodstuffCreatorActivity.startToLog(
            this,
            CreateFoodstuffModel.createForFoodstuffConnection(
                searchViewAtBarcodeConnectionSearchActivity.text,
                viewModel.category,
                viewModel.dayDate,
                units.getGramAmountUnit(),
                viewModel.gtin
            ),
            ORIGIN
        )

        finishAfterTransition()
    }

    /**
     * Unlike the foodstuff path, this one passes no category, day or analytics origin.
     */
    private fun onCreateIngredientClicked() {
        FoodstuffCreatorActivity.startFromIngredientConnection(
            this,
            CreateFoodstuffModel.createForIngredientConnection(
                searchViewAtBarcodeConnectionSearchActivity.text,
                units.getGramAmountUnit(),
                viewModel.gtin
            )
        )

        finishAfterTransition()
    }

    /**
     * The payload is forwarded unchanged to the logging screen.
     */
    private fun onBarcodeConnectedToFoodstuff(payload: LogFoodstuffRequestedWithFoodstuffId) {
        LogFoodstuffActivity.startWithPayload(this, payload)
        finishAfterTransition()
    }

    private fun onBarcodeConnectedToIngredient(payload: IngredientRequestedWithFoodstuff) {
        IngredientActivity.startWithPayload(this, payload)
        finishAfterTransition()
    }

    /**
     * Koin injects this lazily. It is first resolved when one of the create handlers asks for the
     * gram unit.
     */
    private val units by inject<UnitsProvider>()

}
