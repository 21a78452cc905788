/*
 * Hosts the popup for logging a meal after a three-day break inside a GratificationDialogFragment.
 * onCreateView returns a ComposeView whose content draws a randomized set of popup data and hands
 * it to the popup. Both the button and a dismiss request close the fragment. The companion shows a
 * new instance through the activity's supportFragmentManager.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class LoggedMealAfter3DaysBreakGratificationDialogFragment : GratificationDialogFragment() {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return ComposeView(requireContext()).apply {
      setContent {
        // A variant is drawn on each composition; the first one is kept while the popup shows.
        val drawnData = getRandomizedLoggedMealAfter3DaysBreakPopupData()
        // A plain remember is dropped when the view is recreated, so a recreated view draws a
        // fresh variant.
        val popupData = remember { drawnData }
        LoggedMealAfter3DaysBreakGratificationPopup(
          onDismissRequest = { dismiss() },
          onButtonClicked = { dismiss() },
          popupData = popupData
        )
      }
    }
  }

  companion object {
    fun showDialogFragment(activity: FragmentActivity) {
      // The class's simple name is the transaction tag.
      LoggedMealAfter3DaysBreakGratificationDialogFragment()
        .show(
          activity.supportFragmentManager,
          LoggedMealAfter3DaysBreakGratificationDialogFragment::class.simpleName
        )
    }
  }
}
