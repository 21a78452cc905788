/*
 * Wraps TrainingBestTimeRecordGratificationPopup in a dialog fragment that hosts it inside a
 * ComposeView. The companion helper creates a new instance and shows it with the class's simple
 * name as its tag.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class TrainingBestTimeRecordGratificationDialogFragment : GratificationDialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View =
    ComposeView(requireContext()).apply {
      setContent {
        // Both callbacks end in dismiss(), so a button click and a dismiss request close the
        // dialog alike.
        TrainingBestTimeRecordGratificationPopup(
          onButtonClicked = { dismiss() },
          onDismissRequest = { dismiss() }
        )
      }
    }

  companion object {

    fun showDialogFragment(activity: FragmentActivity) {
      TrainingBestTimeRecordGratificationDialogFragment().show(
        activity.supportFragmentManager,
        TrainingBestTimeRecordGratificationDialogFragment::class.simpleName
      )
    }
  }
}
