/*
 * Asks the repository for the pace level that keeps the current weight and turns it into display
 * texts. setInitialData stores the model, attaches a permanent observer to paceLevelData and
 * starts the load. Each pace level then fills the weight, kcal and warning texts and switches the
 * screen to content. Load errors go through showError, and onErrorActionClicked retries. onCleared
 * disposes the request and detaches the observer.
 */
package se.ixdazo.viktklubb.features.startweightplan.keepweightpace

import android.text.Html
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.disposables.Disposable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceModel
import se.ixdazo.viktklubb.features.goal.pace.GoalPaceRepository
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.utils.UnitFormatter

class KeepWeightPaceViewModel(
    private val repository: GoalPaceRepository,
    private val unitFormatter: UnitFormatter
) : DataBindingViewModel() {

    /**
     * Assigned only by setInitialData, which must come first because both loadData and the
     * observer read it.
     */
    private lateinit var model: GoalPaceModel

    val paceLevelData = MutableLiveData<PaceLevel>()
    val currentWeightTextData = MutableLiveData<String>()
    val kcalTextData = MutableLiveData<Spanned>()
    val warningWeightTextData = MutableLiveData<Spanned>()
    private var disposable: Disposable? = null

    fun setInitialData(model: GoalPaceModel) {
        this.model = model
        // observeForever is needed because a view model has no lifecycle owner, so onCleared
        // removes the observer by hand.
        paceLevelData.observeForever(paceLevelDataObserver)
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        disposable?.dispose()
        paceLevelData.removeObserver(paceLevelDataObserver)
    }

    private fun loadData() {
        showProgress()
        // Any earlier request is disposed first, so that a retry leaves only one subscription
        // writing paceLevelData.
        disposable?.dispose()
        val observable = repository.getKeepWeightPace(
            model.startWeightKg,
            model.desiredWeightKg.toFloat(),
            model.heightCm,
            model.gender,
            model.birthday.dateTime,
            model.numberOfKCalRestrictedDays
        )

        disposable = observable.subscribe({
            // Setting this value runs paceLevelDataObserver, which builds the texts, and the
            // fragment also forwards it to the shared view model.
            paceLevelData.value = it
        }, {
            showError(exceptions.getLocalizedException(it))
        })
    }

    fun onErrorActionClicked() {
        loadData()
    }

    private val paceLevelDataObserver = Observer<PaceLevel> {
        currentWeightTextData.value = unitFormatter.kg(model.startWeightKg)

        // Html.fromHtml turns the bold tags inserted into the string template into styled Spanned
        // text.
        kcalTextData.value = Html.fromHtml(
            res.getString(
                R.string.label_daily_intake_template,
                "<b>${unitFormatter.kcal(it.kcal)}</b>"
            )
        )

        // The warning weight is the start weight plus the allowed delta, so 80 and 2 give 82,
        // which is formatted and set in bold.
        warningWeightTextData.value = Html.fromHtml(
            res.getString(
                R.string.label_weight_warning_template,
                "<b>${unitFormatter.kg(model.startWeightKg + model.acceptableWeightDeltaForKeepWeight)}</b>"
            )
        )

        showContent()
    }
}
