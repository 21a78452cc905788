/*
 * Shows the kcal-record gratification popup as a dialog fragment. The companion's
 * showDialogFragment creates a new instance and shows it through the activity's support fragment
 * manager. onCreateView then hosts the Compose popup inside a ComposeView.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class TrainingBestKcalRecordGratificationDialogFragment : GratificationDialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    ComposeView(requireContext()).apply {
      setContent {
        TrainingBestKcalRecordGratificationPopup(
          onButtonClicked = { dismiss() },
          onDismissRequest = { dismiss() }
        )
      }
    }

  companion object {

    fun showDialogFragment(activity: FragmentActivity) {
      TrainingBestKcalRecordGratificationDialogFragment().show(
        activity.supportFragmentManager,
        TrainingBestKcalRecordGratificationDialogFragment::class.simpleName
      )
    }
  }
}
