/*
 * Shows the planned menu for one day, with the layout bound to a view model that Koin injects. On
 * a first launch, the day passed through the intent is handed to the view model. The view model
 * sends one-shot events, and handleResource routes each event to one action: closing with a
 * result, opening a logging screen, opening an article, or opening a recipe search. Each resume
 * reports the screen to tracking with the origin from the intent. start() sets both intent extras,
 * which onCreate and onResume read with !!.
 */
package se.ixdazo.viktklubb.features.search.plannedfood

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.viewModel

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.R.id
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.FastingDaySuggestionBrowseHandpickedClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionBrowseSnacksClicked
import se.ixdazo.viktklubb.core.FastingDaySuggestionReadMoreClicked
import se.ixdazo.viktklubb.core.compose.StateFlowEvent
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityPlannedMenuBinding
import se.ixdazo.viktklubb.features.articles.article.ArticleActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.features.search.recipes.RecipesSearchActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.SectionCategory

class PlannedFoodActivity : TransparentNavigationActivity() {

    private val viewModel: PlannedFoodViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityPlannedMenuBinding>(
            this, R.layout.activity_planned_menu
        ).apply {
            // Setting the lifecycle owner lets LiveData bound in the layout update the views;
            // without it, bound values would not refresh.
            lifecycleOwner = this@PlannedFoodActivity
            setViewModel(this@PlannedFoodActivity.viewModel)
        }

        // A non-null bundle means the activity is being recreated, and the view model then keeps
        // its data, so it is seeded only on a fresh start.
        if (savedInstanceState == null) {
            // A missing extra throws NullPointerException here; start() always supplies it.
            val day = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day")!!
            viewModel.setInitialData(day)
        }

        setupEventsObserver()
    }

    override fun getRootView(): ViewGroup = findViewById<ConstraintLayout>(id.rootViewAtPlannedFoodActivity)

    private fun setupEventsObserver() {
        // The observer is tied to this activity's lifecycle, so it stops delivering after
        // destruction.
        viewModel.events.observe(this, Observer(::handleResource))
    }

    private fun handleResource(resource: StateFlowEvent<Any>) {
        // If the event has no content to give, the handler returns without acting. Event types
        // that match no branch are ignored.
        when (val action = resource.getContentIfNotHandled() ?: return) {
            is CloseActivity -> finishWithPayload(action)
            is LogRecipeRequestedWithFoodItem -> editRecipe(action)
            is LogFoodstuffRequestedWithFoodItem -> editFoodstuff(action)
            is FastingDaySuggestionReadMoreClicked -> openFastDaySuggestionArticle()
            is FastingDaySuggestionBrowseHandpickedClicked -> openFastDayHandpickedRecipesSearch(
                action.category, action.day
            )
            is FastingDaySuggestionBrowseSnacksClicked -> openFastDaySnacksRecipesSearch(
                action.category, action.day
            )
        }
    }

    /**
     * Closes with the result and data the view model asked for.
     */
    private fun finishWithPayload(payload: CloseActivity) {
        // The result is set before finishing so that the caller receives it.
        setResult(payload.result, payload.data)
        // finishAfterTransition lets the exit transition play before the activity closes.
        if (payload.finishAfterTransition) finishAfterTransition() else finish()
    }

    private fun editRecipe(action: LogRecipeRequestedWithFoodItem) {
        LogRecipeActivity.startWithPayload(this, action)
    }

    private fun editFoodstuff(action: LogFoodstuffRequestedWithFoodItem) {
        LogFoodstuffActivity.startWithPayload(this, action)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including returns from the logging or search screens, so each
        // return reports the screen again. A missing origin extra throws.
        val eventOrigin = intent.getParcelableExtra<EventOrigin>("com.oblera.ship_event_origin")!!
        viewModel.trackScreen(eventOrigin)
    }

    private fun openFastDaySuggestionArticle() {
        val url = "https://articles.example/fasting-faq"
        ArticleActivity.start(this, url)
    }

    private fun openFastDayHandpickedRecipesSearch(category: SectionCategory, date: Date) {
        // This origin is passed to the search so that it is attributed to the handpicked-recipes
        // button.
        val origin = EventOrigin("Browse 5:2 recipes", EventObjectType.BUTTON)
        RecipesSearchActivity.start(this, date, category, origin = origin, filters = Filters.fastingDayHandpickedRecipesFilters())
    }

    private fun openFastDaySnacksRecipesSearch(category: SectionCategory, date: Date) {
        // The same search flow is used as for handpicked recipes; only the origin label and the
        // filter set differ.
        val origin = EventOrigin("Browse 5:2 snacks", EventObjectType.BUTTON)
        RecipesSearchActivity.start(this, date, category, origin = origin, filters = Filters.fastingDaySnackRecipesFilters())
    }

    companion object {
        /**
         * The extra keys must match the ones read in onCreate and onResume.
         */
        fun start(activity: Activity, day: Date, origin: EventOrigin) {
            val intent = Intent(activity, PlannedFoodActivity::class.java)
                .putExtra("com.oblera.ship_selected_day", day)
                .putExtra("com.oblera.ship_event_origin", origin)

            activity.startActivity(intent)
        }
    }

}
