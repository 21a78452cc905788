/*
 * Gives the developer preview screen its reset action, running the repository reset on the IO
 * dispatcher within viewModelScope.
 */
package se.ixdazo.viktklubb.features.developerpreview

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.viewmodel.ComposeViewModel

class DeveloperPreviewViewModel(private val repository: DeveloperPreviewRepository) : ComposeViewModel() {

    fun resetGetStartedChallenge() {
        // The handler block shows an error toast. The success toast below runs only if the reset
        // returns without throwing, back on the main dispatcher.
        viewModelScope.launch(Dispatchers.Main + this.localizedExceptionHandler {
            res.showInfoToast(R.drawable.ic_close_24dp, "ERROR while resetting challenge", false)
        }) {
            withContext(Dispatchers.IO) {
                repository.resetGetStartedChallenge()
            }
            res.showInfoToast(R.drawable.ic_close_24dp, "Get started challenge reset", false)
        }
    }
}
