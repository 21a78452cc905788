/*
 * Holds the profile screen state. On success, loadData publishes the model, and an observer
 * attached at construction turns it into a program label. A failure with status code 449 becomes a
 * NewWeightPlanRequired event, and other failures are shown as errors. Each load first disposes
 * the previous subscription.
 */
package se.ixdazo.viktklubb.features.profile

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import io.reactivex.disposables.Disposable

import no.oblera.vektklubb.R

import se.ixdazo.viktklubb.core.OpenWeightPlanOverview
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel

import timber.log.Timber

class ProfileViewModel(private val repository: ProfileRepository) : DataBindingViewModel() {
    private var networkDisposable: Disposable? = null

    val loseWeightPlan = ObservableField<Boolean>()

    private val pullToRefreshActiveMutableLiveData = MutableLiveData<Boolean>()
    val pullToRefreshActiveLiveData: LiveData<Boolean> = pullToRefreshActiveMutableLiveData

    /**
     * Live data for the loaded [ProfileModel].
     */
    private val profileMutableLiveData = MutableLiveData<ProfileModel>()
    val profileModelLiveData: LiveData<ProfileModel> = profileMutableLiveData

    val programTypeTextData = MutableLiveData<String>()

    private val profileDataObserver = Observer<ProfileModel> { data ->
        if (data != null) {
            val weightPlan = data.userProfile.weightPlan
            // Branch order matters because the kcal-restricted checks must come before the plain
            // ones. For example, a lose-weight plan with isKcalRestrictedDietPlan true gets the
            // _52 lose-weight label. A plan with neither flag set falls through to the keep-weight
            // label.
            val programText = when {
                weightPlan.isLoseWeight && weightPlan.isKcalRestrictedDietPlan ->
                    repository.getString(R.string.label_weight_plan_lose_weight_52)
                weightPlan.isLoseWeight ->
                    repository.getString(R.string.label_weight_plan_lose_weight)
                weightPlan.isKeepWeight && weightPlan.isKcalRestrictedDietPlan ->
                    repository.getString(R.string.label_weight_plan_keep_weight_52)
                else ->
                    repository.getString(R.string.label_weight_plan_keep_weight)
            }
            programTypeTextData.value = programText
        }
    }

    init {
        // observeForever is not tied to a lifecycle, so the observer stays attached until
        // onCleared removes it.
        profileModelLiveData.observeForever(profileDataObserver)
    }

    override fun onCleared() {
        super.onCleared()
        clearNetworkDisposable()
        profileModelLiveData.removeObserver(profileDataObserver)
    }

    private fun clearNetworkDisposable() {
        // Clearing exceptionData also resets any error left by an earlier load.
        exceptionData.value = null
        networkDisposable?.dispose()
        networkDisposable = null
    }

    fun loadData() {
        clearNetworkDisposable()

        // The progress state shows only on a first load or after a retry cleared the model, so a
        // refresh keeps the content visible.
        if (profileModelLiveData.value == null) {
            showProgress()
        }

        networkDisposable = repository
            .getData()
            .subscribe({ model ->
                showContent()
                pullToRefreshActiveMutableLiveData.value = false

                loseWeightPlan.set(model.userProfile.weightPlan.isLoseWeight)

                profileMutableLiveData.value = model
            }, { error ->
                Timber.e(error)
                val localized = exceptions.getLocalizedException(error)

                pullToRefreshActiveMutableLiveData.value = false
                // A 449 shows no error: the screen stays in progress while the event asks for a
                // new weight plan.
                if (localized.statusCode == API_CODE_NEW_PLAN_REQUIRED) {
                    // A new weight plan is required
                    showProgress()
                    sendEvent(NewWeightPlanRequired())
                } else {
                    showError(localized)
                }
            })
    }

    fun onErrorTryAgainClicked() {
        // Clearing the model makes the next load show progress instead of stale content.
        profileMutableLiveData.value = null
        loadData()
    }

    fun onChangePlanClicked() {
        sendEvent(OpenWeightPlanOverview)
    }

    companion object {
        private const val API_CODE_NEW_PLAN_REQUIRED = 449
    }
}
