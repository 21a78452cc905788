/*
 * Runs a single text-editing screen that is started for a result. Callers build the intent through
 * the companion object, which packs a TextEditorInputModel and an EventOrigin as extras. onCreate
 * unpacks the model and passes it to the view model before binding it to the layout. The view
 * model then drives the screen through events collected here, which either close the activity with
 * a result or show a warning.
 */
package se.ixdazo.viktklubb.features.texteditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.DisplayWarningMessage
import se.ixdazo.viktklubb.core.analytics.EventObjectType
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.core.view.TransparentNavigationActivity
import se.ixdazo.viktklubb.databinding.ActivityTextEditorBinding

class TextEditorActivity : TransparentNavigationActivity() {

    /**
     * The binding is lazy, so whichever code first reads it calls setContentView and inflates the
     * layout.
     */
    private val binding: ActivityTextEditorBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_text_editor) }
    val viewModel: TextEditorViewModel by viewModel<TextEditorViewModel>()

    companion object {
        fun getLaunchIntent(context: Context, model: TextEditorInputModel, origin: EventOrigin): Intent {
            return Intent(context, TextEditorActivity::class.java)
                .putExtra("com.oblera.ship_text_editor_model", model)
                .putExtra("com.oblera.ship_event_origin", origin)
        }

        fun start(activity: Activity, model: TextEditorInputModel, origin: EventOrigin) {
            // The request code comes from the model, so the result comes back to the caller under
            // that code.
            activity.startActivityForResult(getLaunchIntent(activity, model, origin), model.requestCode)
        }
    }

    override fun getRootView(): ViewGroup = binding.rootViewAtTextEditorActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val inputModel: TextEditorInputModel? = intent.getParcelableExtra("com.oblera.ship_text_editor_model")
        // A missing extra throws here. The view model gets its data before it is assigned to the
        // binding.
        viewModel.setInitialData(inputModel!!)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.textFieldAtTextEditorActivity.apply {
            // Place the cursor at the end of the existing text
            postDelayed({
                // Delayed by 100 ms. A null text gives position 0.
                setSelection(text?.length ?: 0)
            }, 100)
        }

        setupEventsObserver()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so a screen view is tracked each time the screen returns. A
        // missing origin extra throws.
        viewModel.trackScreenView(intent.getParcelableExtra("com.oblera.ship_event_origin")!!)
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    is CloseActivity -> close(it.result, it.data)
                    is DisplayWarningMessage -> displayWarningMessage(
                        it.title,
                        it.message,
                        it.positiveActionTitle,
                        it.onPositiveActionClicked
                    )
                }
            }
        }
    }


    private fun close(result: Int, data: Intent?) {
        // The result is set before finish so the caller receives it.
        setResult(result, data)
        finish()
    }

    object Origin {
        /**
         * Origin to pass to start when the editor is opened for a recipe's next instruction step.
         */
        val ADD_NEXT_STEP = EventOrigin("Add next step at recipe creator instructions", EventObjectType.BUTTON)
    }

}
