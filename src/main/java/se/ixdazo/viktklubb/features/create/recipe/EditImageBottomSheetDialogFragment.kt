/*
 * Shows a bottom sheet with two actions, change or remove the picture. Each tap closes the sheet
 * and then calls the matching method on RecipeCreatorViewModel.
 */
package se.ixdazo.viktklubb.features.create.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.R

/**
 * Offers to change or remove the recipe's picture; the choice goes to the recipe creator's view
 * model.
 */
class EditImageBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Koin's sharedViewModel returns the hosting activity's instance, so these calls reach the
     * view model the activity and its other fragments share.
     */
    private val viewModel: RecipeCreatorViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_edit_image_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ids are looked up in the sheet's own layout, and dismiss comes first, so the sheet
        // is already closing when the view model acts.
        view.findViewById<View>(R.id.changeImageActionAtEditImageBottomSheet).setOnClickListener {
            dismiss()
            viewModel.onChangePictureClicked()
        }
        view.findViewById<View>(R.id.removeImageActionAtEditImageBottomSheet).setOnClickListener {
            dismiss()
            viewModel.onRemovePictureClicked()
        }
    }
}
