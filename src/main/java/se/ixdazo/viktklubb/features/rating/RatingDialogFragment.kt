/*
 * Shows a rating dialog. getInstance stores the title, rating and flags in the arguments bundle
 * under fixed keys. onCreate reads them back into the view model, and the inflated layout binds to
 * that view model. View-model events either pass the chosen rating to onRatingConfirmed and
 * dismiss, or only dismiss.
 */
package se.ixdazo.viktklubb.features.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import se.ixdazo.viktklubb.core.DismissDialog
import se.ixdazo.viktklubb.core.RatingSelected
import se.ixdazo.viktklubb.core.extensions.runEventsCollector
import se.ixdazo.viktklubb.databinding.DialogRatingBinding

class RatingDialogFragment : DialogFragment() {

    val viewModel: RatingDialogViewModel by viewModel()

    /**
     * The caller sets this after getInstance. It is not stored in the arguments bundle.
     */
    var onRatingConfirmed: ((Float) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bundle.getFloat returns 0F when the key is absent, so a null rating from getInstance
        // arrives here as 0F, not null. getString returns null for a missing title, which lets the
        // view model use its default label.
        viewModel.setInitialData(
            title = requireArguments().getString("com.oblera.ship_title"),
            rating = requireArguments().getFloat("com.oblera.ship_rating"),
            allowHalf = requireArguments().getBoolean("com.oblera.ship_allow_half", false),
            allowDelete = requireArguments().getBoolean("com.oblera.ship_allow_delete", false)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogRatingBinding.inflate(inflater)
        binding.viewModel = viewModel
        // Binding to the view lifecycle keeps LiveData-driven fields updating only while the view
        // exists.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEventsObserver()
    }

    private fun setupEventsObserver() {
        runEventsCollector(viewModel) { event ->
            when (val content = event.getContentIfNotHandled()) {
                is RatingSelected -> {
                    onRatingConfirmed(content.rating)
                }
                DismissDialog -> {
                    dismiss()
                }
            }
        }
    }

    /**
     * The callback runs before dismiss so the caller gets the rating. With no callback set, the
     * dialog simply closes.
     */
    private fun onRatingConfirmed(rating: Float) {
        onRatingConfirmed?.invoke(rating)
        dismiss()
    }

    companion object {

        fun getInstance(
            title: String?,
            rating: Float? = null,
            allowHalf: Boolean = false,
            allowDelete: Boolean = false
        ): RatingDialogFragment {
            val args = Bundle()

            // A null title or rating leaves its key out entirely, so onCreate falls back to its
            // read defaults.
            title?.let { args.putString("com.oblera.ship_title", it) }
            rating?.let { args.putFloat("com.oblera.ship_rating", it) }

            args.putBoolean("com.oblera.ship_allow_half", allowHalf)
            args.putBoolean("com.oblera.ship_allow_delete", allowDelete)

            val fragment = RatingDialogFragment()
            fragment.arguments = args
            return fragment
        }

    }

}
