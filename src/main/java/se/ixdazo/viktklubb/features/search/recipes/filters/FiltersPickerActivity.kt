/*
 * Lets the user edit recipe search filters and returns the result to the calling screen. The
 * starting filters and a persistence flag come from the launching intent and go to the view model
 * before the layout is bound. The screen then collects events from the view model. A tags-picker
 * request opens a kcal dialog, a rating dialog or a separate tags picker activity, depending on
 * its category, and each choice is passed back into the view model. When the view model emits the
 * picked filters, they go through the view model's persistence step, are returned as the activity
 * result, and the screen closes.
 */
package se.ixdazo.viktklubb.features.search.recipes.filters

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import no.oblera.vektklubb.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.RecipeFiltersPicked
import se.ixdazo.viktklubb.core.RequestRecipeSectionTagsPicker
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityFiltersPickerBinding
import se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerActivity
import se.ixdazo.viktklubb.features.rating.RatingDialogFragment
import se.ixdazo.viktklubb.model.Filters
import se.ixdazo.viktklubb.model.Tag

class FiltersPickerActivity : TransparentNavigationActivity() {

    private val viewModel by viewModel<FiltersPickerViewModel>()

    override fun getRootView(): ViewGroup = findViewById(R.id.rootViewAtFiltersPickerActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the extra is absent, the filters are null, and persistence defaults to true; start
        // leaves out either extra when its argument is null.
        val filters = intent.getParcelableExtra<Filters>("com.oblera.ship_filters")
        val isPersistenceEnabled =
            intent.getBooleanExtra("com.oblera.ship_persistence_enabled", true)
        // This runs before the binding is created, so the view model already holds the initial
        // data when the layout binds to it.
        viewModel.setInitialData(filters, isPersistenceEnabled)

        DataBindingUtil.setContentView<ActivityFiltersPickerBinding>(
            this,
            R.layout.activity_filters_picker
        )
            .apply {
                setViewModel(this@FiltersPickerActivity.viewModel)
                // Without a lifecycle owner, data binding does not refresh views from observable
                // LiveData values.
                lifecycleOwner = this@FiltersPickerActivity
            }
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the screen view is tracked again when the user returns
        // from the tags picker activity.
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // A null result leaves nothing to act on, and the event is ignored.
            val event = it.getContentIfNotHandled()
            if (event != null) {
                when (event) {
                    is RequestRecipeSectionTagsPicker -> when {
                        // For this category and MIN_RATING, the current value travels as the name
                        // of the first selected tag. For example, a tag named "1500" opens the
                        // kcal dialog at 1500, and no tag opens it at 0.
                        event.category == "MAX_KCAL" -> {
                            val maxKcal = event.selectedTags.firstOrNull()?.name
                            displayMaxKcalFilterDialog(maxKcal?.toInt() ?: 0)
                        }
                        event.category == "MIN_RATING" -> {
                            val minRating = event.selectedTags.firstOrNull()?.name
                            // For example, a tag named "3.5" opens the rating dialog at 3.5, and
                            // no tag opens it at 0.
                            displayMinRatingFilterDialog(minRating?.toFloat() ?: 0f)
                        }
                        else -> displayTagsPicker(event.category, event.selectedTags)
                    }
                    is RecipeFiltersPicked -> onFiltersPicked(event.filters)
                    is DisplayWarningMessage -> {
                        displayWarningMessage(
                            title = event.title,
                            message = event.message,
                            positiveActionTitle = event.positiveActionTitle,
                            onPositiveActionClicked = event.onPositiveActionClicked,
                            negativeActionTitle = event.negativeActionTitle
                        )
                    }
                }
            }
        }
    }

    /**
     * The chosen tags are read back in onActivityResult when the result arrives with the
     * SECTION_TAGS_PICKER request code.
     */
    private fun displayTagsPicker(category: String, tags: List<Tag>) {
        SectionTagsPickerActivity.start(this, category, tags)
    }

    private fun displayMaxKcalFilterDialog(maxKcal: Int) {
        MaxKcalFilterDialog(this, maxKcal, object : MaxKcalFilterDialog.ActionListener {
            override fun onConfirmed(value: Int) {
                // The dialog calls this only from its confirm button, so dismissing the dialog
                // leaves the filter unchanged.
                viewModel.setMaxKcalFilter(value)
            }
        }).show()
    }


    private fun displayMinRatingFilterDialog(minRating: Float) {
        val title = getString(R.string.label_filters_min_rating_section_header)
        val dialogFragment = RatingDialogFragment.getInstance(
            title = title,
            rating = minRating,
            allowDelete = false
        )
        // The callback is assigned before show, so a confirmed rating always reaches the view
        // model.
        dialogFragment.onRatingConfirmed = {
            viewModel.setMinRating(it)
        }
        dialogFragment.show(supportFragmentManager, "min_rating")
    }

    private fun onFiltersPicked(filters: Filters) {
        // Persistence runs before the result is set and the activity finishes.
        viewModel.persistFiltersIfNecessary(filters)
        // The result uses the same key as the input extra, so the caller reads the filters the
        // same way it passed them.
        setResult(Activity.RESULT_OK, Intent().putExtra("com.oblera.ship_filters", filters))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or empty results are dropped, and so are results for any other request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                RequestCodes.SECTION_TAGS_PICKER -> {
                    // Both extras are required; if either is missing, the !! throws.
                    viewModel.onTagsSelected(
                        category = data.getStringExtra("com.oblera.ship_recipe_tag_category")!!,
                        selectedTags = data.getParcelableArrayListExtra("com.oblera.ship_recipe_tags")!!
                    )
                }
            }
        }
    }

    companion object {
        /**
         * A null argument leaves its extra unset, so onCreate falls back to no filters and
         * persistence on. The result returns to the caller under FILTERS_MANAGER.
         */
        fun start(activity: Activity, filters: Filters?, isPersistenceEnabled: Boolean?) {

            val intent = Intent(activity, FiltersPickerActivity::class.java)
                .apply {
                    if (filters != null) {
                        putExtra("com.oblera.ship_filters", filters)
                    }
                    if (isPersistenceEnabled != null) {
                        putExtra("com.oblera.ship_persistence_enabled", isPersistenceEnabled)
                    }
                }

            activity.startActivityForResult(intent, RequestCodes.FILTERS_MANAGER)
        }
    }
}
