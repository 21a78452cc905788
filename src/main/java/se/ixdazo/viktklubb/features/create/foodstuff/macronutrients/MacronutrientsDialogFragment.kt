/*
 * Shows a dialog for editing the grams of fat, carbohydrate, protein and alcohol per 100 g of a
 * foodstuff, and hands the confirmed values to the foodstuff creator. show() puts the starting
 * grams into the fragment arguments. onCreate loads them into the dialog's own view model, and
 * onCreateView binds the inflated layout to that view model. When OK leads the view model to post
 * a GramsConfirmedPayload, the observer writes the grams into the shared creator view model's
 * state flow and dismisses the dialog. Cancel dismisses without writing anything.
 */
package se.ixdazo.viktklubb.features.create.foodstuff.macronutrients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.databinding.DialogCreateFoodstuffMacronutrientsBinding
import se.ixdazo.viktklubb.features.create.foodstuff.FoodstuffCreatorViewModel
import se.ixdazo.viktklubb.model.MacronutrientsGrams

class MacronutrientsDialogFragment : DialogFragment() {

    /**
     * Koin scopes this to the dialog, so it keeps the edited texts across configuration changes.
     */
    private val viewModel: MacronutrientsViewModel by viewModel()
    /**
     * Koin takes this from the host activity's scope, so the foodstuff creator still sees the
     * value written here after the dialog is gone.
     */
    private val sharedViewModel: FoodstuffCreatorViewModel by sharedViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Grams are loaded only on first creation. After recreation, savedInstanceState is
        // non-null and the view model already holds the user's edits, which this step would
        // otherwise overwrite.
        if (savedInstanceState == null && arguments != null) {
            val grams: MacronutrientsGrams = requireArguments().getParcelable(INTENT_KEY_GRAMS)!!

            viewModel.setGrams(grams)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DialogCreateFoodstuffMacronutrientsBinding.inflate(inflater)

        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(viewLifecycleOwner)
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
    }

    private fun setupView() {
        setupEventObserver()
        setupInputFields()
        setupCancelButton()
        setupOkButton()
    }

    /**
     * Any event other than a GramsConfirmedPayload, including null content from
     * getContentIfNotHandled, falls through the when and is ignored.
     */
    private fun setupEventObserver() {
        viewModel.eventsLiveData.observe(this, { liveDataEvent ->
            when (val payload = liveDataEvent.getContentIfNotHandled()) {
                is GramsConfirmedPayload -> {
                    // Writing this state flow is the only way the result leaves the dialog. show()
                    // returns nothing to its caller.
                    sharedViewModel.macronutrientsPer100gStateFlow.value = payload.gramsPer100g
                    dismiss()
                }
            }
        })
    }

    private fun setupOkButton() {
        view?.findViewById<Button>(R.id.positiveButtonAtCreateFoodstuffMacronutrientsDialog)!!.let { okButton ->
            okButton.setOnClickListener { viewModel.onOkClicked() }
        }
    }

    private fun setupCancelButton() {
        view?.findViewById<Button>(R.id.negativeButtonAtCreateFoodstuffMacronutrientsDialog)!!.let { cancelButton ->
            cancelButton.setOnClickListener { dismiss() }
        }
    }

    /**
     * Only the fat input gets the clear-on-focus behaviour. The carbohydrate, protein and alcohol
     * fields keep their text when focused.
     */
    private fun setupInputFields() {
        view?.findViewById<EditText>(R.id.fatInputAtCreateFoodstuffMacronutrientsDialog)!!.let {
            setupInput(it)
        }
    }

    /**
     * Empties the field each time it gains focus, so typing replaces the formatted value instead
     * of adding to it.
     */
    private fun setupInput(input: EditText) {
        input.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                input.setText("")
            }
        }
    }

    companion object {
        private const val INTENT_KEY_GRAMS = "com.oblera.ship_presentation_model"

        /**
         * The grams travel in the arguments bundle, so a dialog recreated by the fragment manager
         * still has them. The fragment's simple class name is used as the transaction tag.
         */
        fun show(activity: AppCompatActivity, grams: MacronutrientsGrams) {
            val bundle = Bundle()
            bundle.putParcelable(INTENT_KEY_GRAMS, grams)

            val fragment = MacronutrientsDialogFragment()
            fragment.arguments = bundle

            fragment.show(activity.supportFragmentManager, fragment::class.simpleName)
        }
    }
}
