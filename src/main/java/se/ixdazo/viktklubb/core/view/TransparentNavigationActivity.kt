/*
 * A base activity that listens for window insets on the decor view and pads a root view, supplied
 * by the subclass, by the heights of the status bar and the navigation bar. Each inset dispatch
 * builds a SystemNavigationMeasure and passes it through the parent class hook. It then goes to
 * onTransparentNavigationMeasured, which subclasses may override.
 */
package se.ixdazo.viktklubb.core.view

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import se.ixdazo.viktklubb.core.activity.BaseAppCompatActivity
import se.ixdazo.viktklubb.model.SystemNavigationMeasure

abstract class TransparentNavigationActivity : BaseAppCompatActivity() {

    abstract fun getRootView(): ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupTransparentNavigation()
    }

    private fun setupTransparentNavigation() {
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val statusBarHeight =
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars()).top
            val navigationBarHeight =
                insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
            onSystemNavigationMeasured(SystemNavigationMeasure(statusBarHeight, navigationBarHeight))
            insets
        }
    }

    open fun onTransparentNavigationMeasured(measure: SystemNavigationMeasure) {
        // Only the top and bottom are padded; left and right padding are reset to 0.
        getRootView().setPadding(0, measure.statusBarHeight, 0, measure.navBarHeight)
    }

    override fun onSystemNavigationMeasured(measure: SystemNavigationMeasure) {
        super.onSystemNavigationMeasured(measure)

        onTransparentNavigationMeasured(measure)
    }
}
