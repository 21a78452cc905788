/*
 * Loads the weight plan's starting waist into waistCmData and saves a changed value back to the
 * user repository. setInitialData must run first, since the tracking calls need the lateinit
 * origin it stores. Both paths do their repository work on the IO dispatcher and route failures to
 * an error state.
 */
package se.ixdazo.viktklubb.features.weightplan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.StartWaistChanged
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackChangeStartWaistScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackStartWaistChanged
import se.ixdazo.viktklubb.core.network.model.post.ChangeStartParametersApiPostModel
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import timber.log.Timber

class StartWaistChangeViewModel(private val userData: UserRepository) : DataBindingViewModel() {

    override val onNavigationUpClicked: (() -> Unit) = ::goBack
    /**
     * Holds the action for the error button, and each failing path replaces it with its own
     * recovery step.
     */
    val onErrorActionClicked = MutableStateFlow({})

    val waistCmData = MutableLiveData<Int>()

    lateinit var origin: EventOrigin

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin

        loadData()
    }

    private fun loadData() {
        showProgress()

        val exHandler = localizedExceptionHandler {
            Timber.e(it)
            // A failed load is retried by running the whole load again.
            onErrorActionClicked.value = ::loadData
            showError(it)
        }

        viewModelScope.launch(Dispatchers.Main + exHandler) {
            // Only the fetch runs on IO, so the LiveData assignment and showContent happen back on
            // Main.
            val userProfile = withContext(Dispatchers.IO) { userData.getUserProfile() }

            waistCmData.value = userProfile.weightPlan.startWaistCm
            showContent()
        }
    }

    fun onChangeStartWaistClicked() {

        val exHandler = localizedExceptionHandler {
            Timber.e(it)
            // A failed save only returns to the content, and waistCmData is not cleared.
            onErrorActionClicked.value = ::showContent
            showError(it)
        }

        // An unset waist is passed as null, and a set one is converted from whole centimetres to
        // Float.
        val startParams = ChangeStartParametersApiPostModel(startWaist = waistCmData.value?.toFloat())

        viewModelScope.launch(Dispatchers.Main + exHandler) {
            withContext(Dispatchers.IO) {
                userData.changeStartParameters(startParams)
            }
            tracking.trackStartWaistChanged(origin)
            res.showInfoToast(R.drawable.ic_check_white_24dp, R.string.label_start_waist_updated_info_toast, false)
            // This event is sent only after the save, tracking and toast have all completed
            // without throwing.
            sendEvent(StartWaistChanged)
        }
    }

    fun trackScreenView() {
        tracking.trackChangeStartWaistScreenView(origin)
    }

    fun goBack() = sendEvent(CloseActivity())

}
