/*
 * Lets the user pick tags for one recipe section category and returns the choice to the activity
 * that launched it. The companion start puts the category and current tags into intent extras and
 * launches for a result. onCreate reads the same extras into the view model before binding the
 * layout. The events collector turns a RecipeSectionTagsPicked event into a RESULT_OK intent under
 * the same two keys, so the keys must match on both sides.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags.section

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.RecipeSectionTagsPicked
import se.ixdazo.viktklubb.core.extensions.toArrayList
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivitySectionTagsPickerBinding
import se.ixdazo.viktklubb.model.Tag

class SectionTagsPickerActivity : TransparentNavigationActivity() {

    val viewModel: SectionTagsPickerViewModel by viewModel()

    override fun getRootView(): ViewGroup = findViewById<LinearLayout>(R.id.rootViewAtSectionTagsPickerActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both extras are required: the !! throws if the activity is opened without them, so
        // launch it through start.
        viewModel.setInitialData(
            category = intent.getStringExtra("com.oblera.ship_recipe_tag_category")!!,
            selectedTags = intent.getParcelableArrayListExtra("com.oblera.ship_recipe_tags")!!
        )

        val binding = DataBindingUtil.setContentView<ActivitySectionTagsPickerBinding>(
            this, no.oblera.vektklubb.R.layout.activity_section_tags_picker
        )
        binding.setViewModel(viewModel)
        // With a lifecycle owner set, the bound layout follows LiveData changes in the view model.
        binding.lifecycleOwner = this

        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen is tracked again.
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) {
            // Any other content, including null, falls through the when and is ignored.
            when (val event = it.getContentIfNotHandled()) {
                is RecipeSectionTagsPicked -> {
                    val resultIntent = Intent()
                        .putExtra("com.oblera.ship_recipe_tag_category", event.category)
                        .putExtra("com.oblera.ship_recipe_tags", event.selectedTags.toArrayList())

                    // The result is set before finish so the caller receives the picked category
                    // and tags.
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                }
            }
        }
    }

    companion object {
        /**
         * The caller gets the result in onActivityResult, matched by
         * RequestCodes.SECTION_TAGS_PICKER.
         */
        fun start(activity: Activity, sectionCategory: String, selectedTags: List<Tag>) {
            val intent = Intent(activity, SectionTagsPickerActivity::class.java)
                .putExtra("com.oblera.ship_recipe_tag_category", sectionCategory)
                .putParcelableArrayListExtra("com.oblera.ship_recipe_tags", selectedTags.toArrayList())
            // 63 is the request code for the section tags picker
            activity.startActivityForResult(intent, RequestCodes.SECTION_TAGS_PICKER)
        }
    }
}
