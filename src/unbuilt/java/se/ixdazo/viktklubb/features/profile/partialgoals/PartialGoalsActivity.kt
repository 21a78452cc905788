package se.ixdazo.viktklubb.features.profile.partialgoals

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent

import org.koin.androidx.viewmodel.ext.android.viewModel

import se.ixdazo.viktklubb.core.activity.BaseComponentActivity

class PartialGoalsActivity : BaseComponentActivity() {
    val viewModel by viewModel<PartialGoalsViewModel>()

    companion object {
        fun start(activity: Activity) {
            Intent(activity, PartialGoalsActivity::class.java).also {
                // The caller gets this screen's result in onActivityResult under request code 37.
                activity.startActivityForResult(it, 37)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fresh model on first launch; after recreation, the model saved under the same key in
        // onSaveInstanceState. A null result skips setInitialData.
        val initialModel = if (savedInstanceState == null) {
            PartialGoalsModel()
        } else {
            savedInstanceState.getParcelable<PartialGoalsModel>("com.oblera.ship_presentation_model")
        }
        initialModel?.let { viewModel.setInitialData(it) }
        setContent { PartialGoalsScreen(this, viewModel, closeScreen()) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen is tracked again.
        viewModel.trackScreenView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("com.oblera.ship_presentation_model", viewModel.provideModel())
    }

    private fun closeScreen(): () -> Unit = { finish() }
}
