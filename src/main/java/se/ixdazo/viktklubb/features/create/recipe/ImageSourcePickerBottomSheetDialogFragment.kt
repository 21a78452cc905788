package se.ixdazo.viktklubb.features.create.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import se.ixdazo.viktklubb.R

/**
 * Asks where the recipe's picture comes from: the camera or the member's documents. The choice
 * goes to the recipe creator's view model, which asks for permissions and opens the picker.
 */
class ImageSourcePickerBottomSheetDialogFragment : BottomSheetDialogFragment() {

    private val viewModel: RecipeCreatorViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.view_picture_source_picker_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.takePicture).setOnClickListener {
            dismiss()
            viewModel.onTakePictureSelected()
        }
        view.findViewById<View>(R.id.pickFromDocumentsAtPictureSourcePickerBottomSheet).setOnClickListener {
            dismiss()
            viewModel.onPickPictureFromDocumentsSelected()
        }
    }
}
