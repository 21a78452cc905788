/*
 * Drives the statistics screen. It asks StatisticsPageRepository for a model covering
 * monthsUntilNow months and publishes the screen state, the model, pull-to-refresh state and
 * errors through LiveData. Only one request is active at a time, and it is disposed when the
 * ViewModel is cleared.
 */
package se.ixdazo.viktklubb.features.statistics.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.reactivex.disposables.Disposable

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import se.ixdazo.viktklubb.core.ScreenState
import se.ixdazo.viktklubb.features.error.ExceptionsProvider
import se.ixdazo.viktklubb.features.error.LocalizedException

import timber.log.Timber

class StatisticsPageViewModel(private val repository: StatisticsPageRepository) : ViewModel(), KoinComponent {

    private val exceptions: ExceptionsProvider by inject()

    /**
     * Read on each loadData call, so it must be set before calling loadData to change the period.
     */
    var monthsUntilNow = 1
    private var networkDisposable: Disposable? = null

    val screenState = MutableLiveData(ScreenState.FULLSCREEN_PROGRESS)
    private val pullToRefreshActiveMutableLiveData = MutableLiveData<Boolean>()
    val pullToRefreshActiveLiveData: LiveData<Boolean> = pullToRefreshActiveMutableLiveData
    private val modelMutableLiveData = MutableLiveData<StatisticsPageModel>()
    val modelLiveData: LiveData<StatisticsPageModel> = modelMutableLiveData
    val errorLiveData = MutableLiveData<LocalizedException>()

    override fun onCleared() {
        super.onCleared()
        // Disposing here stops a late result from writing to LiveData after the screen is gone.
        clearNetworkDisposable()
    }

    private fun clearNetworkDisposable() {
        networkDisposable?.dispose()
        networkDisposable = null
    }

    fun loadData() {
        // Drops any running request so that only the latest period's result updates the LiveData.
        clearNetworkDisposable()
        // Full-screen progress appears only before the first model; a refresh keeps the current
        // content visible.
        if (modelLiveData.value == null) {
            screenState.value = ScreenState.FULLSCREEN_PROGRESS
        }

        // The callbacks run on the main thread through the repository's observeOn, so setting
        // value directly is allowed.
        networkDisposable = repository.getData(monthsUntilNow).subscribe({ model ->
            screenState.value = ScreenState.CONTENT
            pullToRefreshActiveMutableLiveData.value = false
            modelMutableLiveData.value = model
        }, { throwable: Throwable ->
            Timber.e(throwable)
            screenState.value = ScreenState.ERROR
            errorLiveData.value = exceptions.getLocalizedException(throwable)
            pullToRefreshActiveMutableLiveData.value = false
        })
    }

    fun onErrorTryAgainClicked() {
        // Clears the shown error before retrying, so a second failure posts a fresh value.
        errorLiveData.value = null
        loadData()
    }

}
