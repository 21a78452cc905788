/*
 * Hosts the first-kg-lost popup in a dialog fragment so that View-based screens can show it.
 * onCreateView returns a ComposeView that renders the popup, and showDialogFragment creates a new
 * instance and shows it.
 */
package se.ixdazo.viktklubb.features.gratification.popups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import se.ixdazo.viktklubb.features.gratification.GratificationDialogFragment

class FirstKgLostGratificationDialogFragment() : GratificationDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                // Pressing the button and requesting dismissal both close the dialog.
                FirstKgLostGratificationPopup({ dismiss() }) { dismiss() }
            }
        }
    }
    
    companion object {
        fun showDialogFragment(activity: FragmentActivity) {
            FirstKgLostGratificationDialogFragment().apply {
                // The fragment's tag is the class's simple name.
                show(activity.supportFragmentManager, FirstKgLostGratificationDialogFragment::class.simpleName)
            }
        }
    }
}
