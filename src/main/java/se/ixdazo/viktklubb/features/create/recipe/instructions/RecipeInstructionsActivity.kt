/*
 * Hosts the screen for editing a recipe's instruction steps. A caller launches it for a result,
 * passing the step list and mode. onCreate reads those extras, hands them to
 * RecipeInstructionsViewModel, then wires data binding and an event collector. A step-edit event
 * opens the text editor for a result, and its output is fed back into the view model. A close
 * event sets this activity's result and finishes it.
 */
package se.ixdazo.viktklubb.features.create.recipe.instructions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.EditInstructionsStepClicked
import se.ixdazo.viktklubb.core.constants.RequestCodes
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.extensions.toArrayList
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityRecipeCreatorInstructionsBinding
import se.ixdazo.viktklubb.features.create.recipe.RecipeCreatorModel.Mode
import se.ixdazo.viktklubb.features.texteditor.TextEditorActivity
import se.ixdazo.viktklubb.features.texteditor.TextEditorInputModel
import se.ixdazo.viktklubb.features.texteditor.TextEditorOutputModel

class RecipeInstructionsActivity : TransparentNavigationActivity() {
    companion object {
        /**
         * Steps go in as an ArrayList so getStringArrayListExtra can read them back. The cast to
         * Parcelable selects the Parcelable putExtra overload, matching getParcelableExtra in
         * onCreate. The caller receives the reply under RequestCodes.RECIPE_INSTRUCTIONS.
         */
        fun start(activity: Activity, steps: List<String>, mode: Mode) {
            val intent = Intent(activity, RecipeInstructionsActivity::class.java)
                .putExtra("com.oblera.ship_recipe_instructions", steps.toArrayList())
                .putExtra("com.oblera.ship_view_mode", mode as Parcelable)

            activity.startActivityForResult(intent, RequestCodes.RECIPE_INSTRUCTIONS)
        }
    }

    /**
     * The layout is inflated and set as the content view on the first access to binding. In
     * onCreate that access is the view model assignment, unless getRootView is called earlier.
     */
    private val binding: ActivityRecipeCreatorInstructionsBinding by lazy {
        DataBindingUtil.setContentView<ActivityRecipeCreatorInstructionsBinding>(
            this,
            R.layout.activity_recipe_creator_instructions
        )
    }
    override fun getRootView(): ViewGroup = binding.rootViewAtRecipeInstructionsActivity

    val viewModel by viewModel<RecipeInstructionsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to an empty step list and CREATE mode, so the screen still
        // starts without them.
        val steps = intent.getStringArrayListExtra("com.oblera.ship_recipe_instructions").orEmpty()
        val mode = intent.getParcelableExtra<Mode>("com.oblera.ship_view_mode") ?: Mode.CREATE
        viewModel.setInitialData(steps, mode)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackScreenView()
    }

    private fun setupEventsObserver() {
        // Each event is consumed once through getContentIfNotHandled. An already handled event
        // yields null, matches neither branch and is ignored.
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is EditInstructionsStepClicked -> openStepEditor(content.textEditorInputModel)
                is CloseActivity -> {
                    // Result code and data both come from the view model, so the caller's
                    // onActivityResult receives whatever the view model assembled.
                    setResult(content.result, content.data)
                    finish()
                }
            }
        }
    }

    private fun openStepEditor(textEditorInputModel: TextEditorInputModel) {
        // onActivityResult below handles the editor's reply under RequestCodes.TEXT_EDITOR.
        TextEditorActivity.start(this, textEditorInputModel, TextEditorActivity.Origin.ADD_NEXT_STEP)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are dropped for every request code.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            RequestCodes.TEXT_EDITOR -> {
                // The output model must be present; a missing extra throws here. The reply
                // intent's action string is forwarded alongside it.
                val textEditorOutputModel =
                    data.getParcelableExtra<TextEditorOutputModel>("com.oblera.ship_text_editor_output_model")!!
                viewModel.handleTextEditorResponse(data.action, textEditorOutputModel)
            }
        }
    }

}
