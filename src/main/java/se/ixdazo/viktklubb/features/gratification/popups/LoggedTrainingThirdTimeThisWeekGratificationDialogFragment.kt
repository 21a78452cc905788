/*
 * Hosts the popup for training logged a third time in a week inside a dialog fragment, drawing it
 * through a ComposeView, while the companion helper creates the fragment and shows it on an
 * activity.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity

import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class LoggedTrainingThirdTimeThisWeekGratificationDialogFragment : GratificationDialogFragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        LoggedTrainingThirdTimeThisWeekGratificationPopup(
          onButtonClicked = { dismiss() },
          onDismissRequest = { dismiss() }
        )
      }
    }
  }

  companion object {
    fun showDialogFragment(activity: FragmentActivity) {
      LoggedTrainingThirdTimeThisWeekGratificationDialogFragment().show(
        activity.supportFragmentManager,
        LoggedTrainingThirdTimeThisWeekGratificationDialogFragment::class.simpleName
      )
    }
  }
}
