/*
 * Backs a screen for editing the user's start weight. loadData fetches the profile on the IO
 * dispatcher, stores the plan type, start weight and a minimum weight, then shows content.
 * onChangeStartWeightClicked posts the current weight, tracks the change and emits a
 * review-request event. origin is set by setInitialData and weightPlanType only by a successful
 * load, and both are read when submitting and tracking. Failures are logged and shown, with a
 * retry action left in onErrorActionClicked.
 */
package se.ixdazo.viktklubb.features.weightplan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.math.roundToInt
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.CloseActivity
import se.ixdazo.viktklubb.core.RequestStartWeightChangesReview
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackChangeStartWeightScreenView
import se.ixdazo.viktklubb.core.analytics.events.trackStartWeightChanged
import se.ixdazo.viktklubb.core.network.model.post.ChangeStartParametersApiPostModel
import se.ixdazo.viktklubb.core.repository.UserRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.WeightPlanType
import timber.log.Timber

class StartWeightChangeViewModel(
    private val userData: UserRepository
) : DataBindingViewModel() {

    /**
     * Shown until a profile load replaces it.
     */
    private var initialWeight = 100f
    private var userHeightCm = 170

    lateinit var origin: EventOrigin
    lateinit var weightPlanType: WeightPlanType

    val minWeightKgData = MutableLiveData<Int>()
    val weightKgData = MutableLiveData(initialWeight)

    override val onNavigationUpClicked: () -> Unit = ::goBack

    val onErrorActionClicked = MutableStateFlow({})

    fun setInitialData(origin: EventOrigin) {
        this.origin = origin
        loadData()
    }

    fun loadData() {
        showProgress()

        val exceptionHandler = localizedExceptionHandler {
            // Retry re-runs the whole load, including the progress state.
            onErrorActionClicked.value = { loadData() }
            Timber.e(it)
            showError(it)
        }

        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val user = withContext(Dispatchers.IO) {
                userData.getUserProfile()
            }

            weightPlanType = user.weightPlan.planType
            initialWeight = user.weightPlan.startWeightKg
            userHeightCm = user.userData.heightCm

            // The start weight must stay above the desired weight
            minWeightKgData.value = user.weightPlan.desiredWeightKg.roundToInt() + 1
            weightKgData.value = initialWeight

            showContent()
        }
    }

    fun onChangeStartWeightClicked() {
        val exceptionHandler = localizedExceptionHandler {
            // After a failed submit, the error action returns to content without reloading, so the
            // edited weight stays for another try.
            onErrorActionClicked.value = { showContent() }
            Timber.e(it)
            showError(it)
        }

        // The weight is read here, before launching, so the posted value is the one at click time.
        val input = ChangeStartParametersApiPostModel(weightKgData.value)

        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            withContext(Dispatchers.IO) {
                userData.changeStartParameters(input)
            }

            tracking.trackStartWeightChanged(origin)

            // Only KEEP_WEIGHT plans get the toast; every plan type still gets the review event
            // below.
            if (weightPlanType == WeightPlanType.KEEP_WEIGHT) {
                res.showInfoToast(
                    R.drawable.ic_check_white_24dp,
                    R.string.label_start_weight_updated_info_toast,
                    false
                )
            }

            sendEvent(RequestStartWeightChangesReview(weightPlanType, origin))
        }
    }

    fun trackScreenView() {
        tracking.trackChangeStartWeightScreenView(origin)
    }

    fun goBack() {
        sendEvent(CloseActivity())
    }
}
