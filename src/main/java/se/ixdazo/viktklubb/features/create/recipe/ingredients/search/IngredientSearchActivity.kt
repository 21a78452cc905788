/*
 * Runs an ingredient search screen: text from the search field is fed to the view model's search,
 * and one-shot events from the view model drive the navigation. Those events close the screen,
 * open an ingredient screen for a picked foodstuff, or launch foodstuff creation using the typed
 * text. The caller starts this screen for a result with shared-element transitions, and it
 * finishes itself once any RESULT_OK result arrives.
 */
package se.ixdazo.viktklubb.features.create.recipe.ingredients.search

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import no.oblera.vektklubb.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.CreateFoodstuffClicked
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.repository.UnitsProvider
import se.ixdazo.viktklubb.core.view.SearchField
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityRecipeCreatorIngredientSearchBinding
import se.ixdazo.viktklubb.features.create.foodstuff.CreateFoodstuffModel
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientActivity
import se.ixdazo.viktklubb.features.recipe.ingredients.IngredientRequestedWithFoodstuffId
import se.ixdazo.viktklubb.features.viewtransitions.SharedElementTransitionBinding

class IngredientSearchActivity : TransparentNavigationActivity() {
    companion object {
        /**
         * Origin handed to the foodstuff creator so that its launch is attributed to this screen's
         * button.
         */
        val CREATE_FOODSTUFF_BUTTON_ORIGIN = EventOrigin("Recipe ingredients", EventObjectType.BUTTON)

        fun start(activity: Activity, transitions: Array<SharedElementTransitionBinding>) {
            val intent = Intent(activity, IngredientSearchActivity::class.java)
            // Each transition binding becomes an Android Pair, and the pairs are spread as varargs
            // so that the views shared with the caller animate into this screen.
            val options = ActivityOptions.makeSceneTransitionAnimation(activity, *transitions.map { it.toAndroidUtilPair() }.toTypedArray())
            // The request code lets the caller tell this screen's result apart from its other
            // results.
            activity.startActivityForResult(intent, RequestCodes.RECIPE_INGREDIENTS_SEARCH, options.toBundle())
        }
    }

    val viewModel: IngredientSearchViewModel by viewModel()

    override fun getRootView(): ViewGroup = findViewById(R.id.rootViewAtIngredientSearchActivity)

    /**
     * The field is looked up on each access rather than cached, so it only works after
     * setContentView has run.
     */
    private val searchViewAtIngredientSearchActivity: SearchField
        get() = findViewById(R.id.searchViewAtIngredientSearchActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        DataBindingUtil
            .setContentView<ActivityRecipeCreatorIngredientSearchBinding>(
                this,
                R.layout.activity_recipe_creator_ingredient_search
            )
            .also {
                it.setViewModel(viewModel)
                // Setting the lifecycle owner lets the layout's bound observable data update the
                // views.
                it.lifecycleOwner = this
            }

        // Search setup must follow setContentView, because it finds the search field by id.
        setupSearch()
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Tracked in onResume, so returning from a child screen counts as another view.
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            when (val data = event.getContentIfNotHandled()) {
                is NavigationUpClicked -> finishAfterTransition()
                is IngredientRequestedWithFoodstuffId -> onIngredientClicked(data)
                is CreateFoodstuffClicked -> onCreateFoodstuffClicked()
            }
        }
    }

    private fun onIngredientClicked(ingredient: IngredientRequestedWithFoodstuffId) {
        IngredientActivity.startWithPayload(this, ingredient)
    }

    @SuppressLint("CheckResult")
    private fun setupSearch() {
        // Every query emission goes to the view model; the subscription is not kept, which is why
        // CheckResult is suppressed.
        searchViewAtIngredientSearchActivity.getQueryObservable().subscribe { viewModel.search(it.valueOrBlank) }
        searchViewAtIngredientSearchActivity.requestInputFocus()
    }

    private fun onCreateFoodstuffClicked() {
        val unitsProvider: UnitsProvider by inject()

        // Grams are the default unit, but only the model's name, which is the current search text,
        // reaches the creator intent.
        val model = CreateFoodstuffModel.createForIngredientConnection(name = searchViewAtIngredientSearchActivity.text, defaultUnit = unitsProvider.getGramAmountUnit())
        startActivity(FoodstuffCreatorActivity.getLauncherIntent(this, foodstuffName = model.name, origin = CREATE_FOODSTUFF_BUTTON_ORIGIN))

        // Finishing here means the creator replaces this screen instead of returning to it.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Any successful result, whatever its request code, also closes this screen.
        if (resultCode == Activity.RESULT_OK) {
            finish()
        }
    }
}
