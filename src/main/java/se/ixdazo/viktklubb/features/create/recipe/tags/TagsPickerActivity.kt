/*
 * Screen that edits a recipe's tag set. A caller starts it for a result with the current Tags, and
 * it hands them to the view model. Events from the view model either open a section picker for one
 * category or finish the screen with the chosen Tags. Section results come back through
 * onActivityResult and go to the view model, which updates its state from them.
 */
package se.ixdazo.viktklubb.features.create.recipe.tags

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.RecipeTagsPicked
import se.ixdazo.viktklubb.core.RequestRecipeSectionTagsPicker
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityTagsPickerBinding
import se.ixdazo.viktklubb.features.create.recipe.tags.section.SectionTagsPickerActivity
import se.ixdazo.viktklubb.model.Tag
import se.ixdazo.viktklubb.model.Tags

class TagsPickerActivity : TransparentNavigationActivity() {

    companion object {

        fun start(activity: Activity, currentTags: Tags) {
            val intent = Intent(activity, TagsPickerActivity::class.java)
                .putExtra("com.oblera.ship_recipe_tags", currentTags)
            // The caller's onActivityResult receives the edited tags under
            // RequestCodes.TAGS_PICKER, stored under this same extra key.
            activity.startActivityForResult(intent, RequestCodes.TAGS_PICKER)
        }

    }

    val viewModel: TagsPickerViewModel by viewModel()

    override fun getRootView(): ViewGroup =
        findViewById<LinearLayout>(se.ixdazo.viktklubb.R.id.rootViewAtTagsPickerActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the activity was started without this extra, so start it through start().
        val currentTags = intent.getParcelableExtra<Tags>("com.oblera.ship_recipe_tags")!!
        // Set before the binding is created, so the first bind already shows the current tags.
        viewModel.setInitialData(currentTags)
        val binding: ActivityTagsPickerBinding = DataBindingUtil.setContentView(this, R.layout.activity_tags_picker)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        // Each event is consumed once. Content that was already handled comes back as null and
        // matches no branch.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is RequestRecipeSectionTagsPicker -> SectionTagsPickerActivity.start(
                    this, content.category, content.selectedTags)
                is RecipeTagsPicked -> onTagsPicked(content.tags)
            }
        }
    }

    private fun onTagsPicked(tags: Tags) {
        val data = Intent()
            .putExtra("com.oblera.ship_recipe_tags", tags)
        // Uses the same extra key as the input, so the caller reads the result the same way it
        // wrote it.
        setResult(RESULT_OK, data)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one without data leaves the view model unchanged.
        if (resultCode != RESULT_OK || data == null) return

        when (requestCode) {
            RequestCodes.SECTION_TAGS_PICKER -> {
                val category = data.getStringExtra("com.oblera.ship_recipe_tag_category")!!
                val tags = data.getParcelableArrayListExtra<Tag>("com.oblera.ship_recipe_tags")!!
                viewModel.onTagsSelected(category, tags)
            }
        }
    }

}
