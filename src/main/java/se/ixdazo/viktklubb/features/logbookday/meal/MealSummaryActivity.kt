/*
 * Hosts the meal summary screen by binding its layout to MealSummaryViewModel, reading a day and a
 * section category from the intent and handing them to the view model. Data loads on every resume.
 * User actions come back from the view model as events, which end the screen or start the logging,
 * copy and quick-kcal screens. The companion's start() builds the intent that the rest of the
 * class reads.
 */
package se.ixdazo.viktklubb.features.logbookday.meal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CopyMealRequested
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogMoreClicked
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.NavigationUpClicked
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityMealSummaryBinding
import se.ixdazo.viktklubb.features.logging.copy.CopyMealActivity
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.hq.LoggingHqActivity
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.SectionCategory

/**
 * Shows the nutritional details of a section category for a day in the logbook.
 */
class MealSummaryActivity : TransparentNavigationActivity() {
    /**
     * The first read, which happens in onCreate, inflates the layout and sets it as the content
     * view; later reads reuse the same binding.
     */
    private val binding: ActivityMealSummaryBinding by lazy {
        DataBindingUtil.setContentView<ActivityMealSummaryBinding>(
            this,
            R.layout.activity_meal_summary
        )
    }

    /**
     * Gives the parent class the binding's root view group; if this is read before binding, it
     * inflates the layout too.
     */
    override fun getRootView(): ViewGroup = binding.rootViewAtMealSummaryActivity

    private val viewModel: MealSummaryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the lifecycle owner lets observable values in the layout update in step with
        // this screen's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupEventsObserver()
        // Both extras are required, and `!!` throws if the screen is started without the keys that
        // start() puts in.
        val date = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day")!!
        val category = intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")!!
        // Loading happens in onResume, which follows onCreate, so the first load already has this
        // date and category.
        viewModel.setInitialData(date,category)
    }

    /**
     * A start for another day or meal brings this screen forward (REORDER_TO_FRONT) with the new
     * extras, which onResume then loads. The new intent is kept, so a recreated screen reads them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        viewModel.setInitialData(
            intent.getParcelableExtra("com.oblera.ship_selected_day")!!,
            intent.getParcelableExtra("com.oblera.ship_section_category")!!
        )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a logging screen, so tracking and the data
        // refresh each time the screen comes back.
        viewModel.trackScreen()
        viewModel.loadData()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // Null content and any event type not listed here fall through to the else branch and
            // are ignored.
            when(val content = it.getContentIfNotHandled()) {
                is NavigationUpClicked -> finish()
                is LogMoreClicked -> onLogMoreClicked(content.category, content.dayDate)
                is CopyMealRequested -> onCopyClicked(content)
                is LogFoodstuffRequestedWithFoodItem -> onFoodstuffClicked(content)
                is LogQuickKcalRequestedWithQuickKcalItem -> LogQuickKcalActivity.startWithPayload(this, content)
                is LogRecipeRequestedWithFoodItem -> onRecipeClicked(content)
                else -> {
                    // Do nothing.
                }
            }
        }
    }

    private fun onCopyClicked(payload: CopyMealRequested) {
        CopyMealActivity.start(this, payload.category, items = payload.items, origin = payload.origin)
    }

    private fun onLogMoreClicked(category: SectionCategory, dayDate: Date) {
        LoggingHqActivity.start(this, category, dayDate, true)
    }

    private fun onFoodstuffClicked(payload: LogFoodstuffRequestedWithFoodItem) {
        LogFoodstuffActivity.startWithPayload(this, payload)
    }

    private fun onRecipeClicked(payload: LogRecipeRequestedWithFoodItem) {
        LogRecipeActivity.startWithPayload(this, payload)
    }

    companion object {
        private const val REQUEST_SECTION_SUMMARY_ACTIVITY = 41

        fun start(
            activity: Activity,
            category: SectionCategory,
            dayDate: Date,
        ) {
            val intent = Intent(activity, MealSummaryActivity::class.java)
            // An existing instance is brought forward instead of a new one; onNewIntent hands it the
            // date and category asked for.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            // The cast selects the Parcelable overload of putExtra, which is what
            // getParcelableExtra expects in onCreate and onNewIntent.
            intent.putExtra("com.oblera.ship_section_category", category as Parcelable)
            intent.putExtra("com.oblera.ship_selected_day", dayDate)
            // Starting for a result lets the opened screen hand a result back to the calling
            // activity under request code 41.
            activity.startActivityForResult(intent, REQUEST_SECTION_SUMMARY_ACTIVITY)
        }
    }

}
