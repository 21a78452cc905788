/*
 * Runs the screen that copies a list of food items into a chosen meal section and day. On first
 * creation it reads the section, day, items, origin and smart-suggestion flag from the intent and
 * passes them to the view model. After a restore it does not pass them again. It then collects
 * one-shot events from the view model and turns each into navigation: a log screen for one item, a
 * date picker, or a redirect. Items edited on a log screen come back through onActivityResult and
 * are handed to the view model.
 */
package se.ixdazo.viktklubb.features.logging.copy

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.joda.time.DateTime
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.LogFoodstuffRequestedWithFoodItem
import se.ixdazo.viktklubb.core.LogQuickKcalRequestedWithQuickKcalItem
import se.ixdazo.viktklubb.core.LogRecipeRequestedWithFoodItem
import se.ixdazo.viktklubb.core.RedirectRequested
import se.ixdazo.viktklubb.core.RequestCalendarDatePicker
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toArrayList
import se.ixdazo.viktklubb.core.extensions.toParcelableDate
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityCopyMealBinding
import se.ixdazo.viktklubb.features.logging.foodstuff.LogFoodstuffActivity
import se.ixdazo.viktklubb.features.logging.quickkcal.LogQuickKcalActivity
import se.ixdazo.viktklubb.features.logging.recipe.LogRecipeActivity
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.FoodItem
import se.ixdazo.viktklubb.model.SectionCategory

class CopyMealActivity : TransparentNavigationActivity() {
    /**
     * The layout is inflated and set as content on first access, which happens in onCreate right
     * after super.onCreate.
     */
    private val binding: ActivityCopyMealBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_copy_meal)
    }
    private val viewModel: CopyMealViewModel by viewModel()

    override fun getRootView(): ViewGroup = binding.rootAtCopyMealActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // Initial data is sent only on a fresh launch, so a recreated activity does not overwrite
        // the view model's state; each !! throws if an extra is missing, and start always writes
        // all three.
        if (savedInstanceState == null) { // first init.
            val sectionCategory = intent.getParcelableExtra<SectionCategory>("com.oblera.ship_section_category")!!
            val day = intent.getParcelableExtra<Date>("com.oblera.ship_selected_day")!!
            val foodItems = intent.getParcelableArrayListExtra<FoodItem>("com.oblera.ship_food_items")!!
            viewModel.setInitialData(
                initialCategory = sectionCategory,
                initialDay = day,
                openedFromSmartSuggestions = intent.getBooleanExtra(
                    "com.oblera.ship_opened_from_smart_suggestion",
                    false
                ),
                items = foodItems,
                origin = intent.getParcelableExtra("com.oblera.ship_event_origin")!!
            )
        }
        // Runs on every creation, including after a restore, so events keep being collected by the
        // new instance.
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so coming back from a log screen or the date picker counts as
        // another screen view.
        viewModel.trackScreen()
    }

    private fun setupEventsObserver() {
        // getContentIfNotHandled yields null for an event that was already consumed; null and any
        // unlisted event type match no branch and do nothing.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is LogQuickKcalRequestedWithQuickKcalItem ->
                    LogQuickKcalActivity.startWithPayload(
                        this,
                        content
                    )
                is LogFoodstuffRequestedWithFoodItem -> onFoodstuffItemClicked(
                    payload = content
                )
                is LogRecipeRequestedWithFoodItem -> onRecipeItemClicked(
                    payload = content
                )
                is RequestCalendarDatePicker ->
                    onChangeDayClicked(
                        initialDay = content.initialDay
                    )
                is RedirectRequested -> content.redirect.startRedirect(this)
            }
        }
    }

    private fun onFoodstuffItemClicked(payload: LogFoodstuffRequestedWithFoodItem) {
        LogFoodstuffActivity.startWithPayload(this, payload)
    }

    private fun onRecipeItemClicked(payload: LogRecipeRequestedWithFoodItem) {
        LogRecipeActivity.startWithPayload(this, payload)
    }

    private fun onChangeDayClicked(
        initialDay: Date
    ) {
        // The dialog's month is zero-based while Joda's monthOfYear is one-based: March is shown
        // as month 2, and picking 2 builds a DateTime with month 3 at 06:00, which is then written
        // straight into dayData.
        DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val dateTime = DateTime(year, month + 1, dayOfMonth, 6, 0)
                viewModel.dayData.value = dateTime.toParcelableDate()
            },
            initialDay.dateTime.year,
            initialDay.dateTime.monthOfYear - 1,
            initialDay.dateTime.dayOfMonth
        ).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result from any of the log screens leaves the list unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            RequestCodes.FOODSTUFF,
            RequestCodes.RECIPE,
            RequestCodes.QUICK_KCAL -> if (data != null) {
                // An OK result without this extra throws; other request codes are ignored.
                val foodItem = data.getParcelableExtra<FoodItem>("com.oblera.ship_food_item")!!
                viewModel.updateItem(foodItem)
            }
        }
    }

    companion object {
        /**
         * Starts the screen with extras under the same keys that onCreate reads; day defaults to
         * the current date at call time, and the cast picks putExtra's Parcelable overload.
         */
        fun start(
            activity: Activity,
            category: SectionCategory,
            day: Date = Date.now(),
            items: List<FoodItem>,
            openedFromSmartSuggestions: Boolean = false,
            origin: EventOrigin
        ) {
            val intent = Intent(activity, CopyMealActivity::class.java)
                .putExtra("com.oblera.ship_section_category", category as Parcelable)
                .putExtra("com.oblera.ship_selected_day", day)
                .putExtra("com.oblera.ship_event_origin", origin)
                .putExtra("com.oblera.ship_opened_from_smart_suggestion", openedFromSmartSuggestions)
                .putParcelableArrayListExtra("com.oblera.ship_food_items", items.toArrayList())
            activity.startActivity(intent)
        }
    }
}
