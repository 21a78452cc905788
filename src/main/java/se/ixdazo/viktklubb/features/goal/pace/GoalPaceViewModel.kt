/*
 * Loads pace levels and exposes them to a slider-style screen in which progressData holds the
 * index of the selected level. setInitialData must be called first: it stores the inputs, attaches
 * progressObserver and starts loadData. Each progress change is mapped to a PaceLevel, and the
 * observer fills the formatted kcal, pace, weeks and end-date texts. onCleared detaches the
 * observer and cancels any pending load.
 */
package se.ixdazo.viktklubb.features.goal.pace

import android.text.Html
import android.text.Spanned
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import io.reactivex.disposables.Disposable
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.GoalPaceDieticianAdviceClicked
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.PaceLevel
import se.ixdazo.viktklubb.model.PaceLevels
import se.ixdazo.viktklubb.utils.UnitFormatter
import timber.log.Timber

class GoalPaceViewModel(
    private val repository: GoalPaceRepository,
    private val unitFormatter: UnitFormatter
) : DataBindingViewModel() {

    /**
     * When this is null, loadData builds its request from the stored user profile instead.
     */
    private var model: GoalPaceModel? = null

    /**
     * When set, this selects the level matching this weekly pace as the initial level; otherwise
     * the recommended level is used.
     */
    private var currentKgPerWeekPace: Float? = null

    val paceLevelsData = MutableLiveData<PaceLevels>()
    val maxProgressData = MutableLiveData<Int>()
    val progressData = MutableLiveData<Int>()
    val paceLevelData = MutableLiveData<PaceLevel>()
    val weeksTextData = MutableLiveData<Spanned>()
    val kcalTextData = MutableLiveData<Spanned>()
    val paceTextData = MutableLiveData<Spanned>()
    val endDateTextData = MutableLiveData<String>()
    val initialPaceData = MutableLiveData<PaceLevel>()
    private val infoTypeData = MutableLiveData(INFO_TYPE_MIN_NORMAL_PACE)

    /**
     * The progress value is an index into the level list. With 5 levels the maximum is 4, so
     * progress 0 is the slowest, 4 is the fastest and 2 is normal. If no levels are loaded yet,
     * paceLevelData becomes null and the texts keep their previous values.
     */
    private val progressObserver = Observer<Int> { progress ->
        infoTypeData.value = when {
            progress == 0 -> INFO_TYPE_MIN_SLOWEST_PACE
            progress == maxProgressData.value -> INFO_TYPE_MIN_FASTEST_PACE
            else -> INFO_TYPE_MIN_NORMAL_PACE
        }
        paceLevelData.value = paceLevelsData.value?.levels?.get(progress)
        paceLevelData.value?.let { paceLevel ->
            kcalTextData.value = "<b>${unitFormatter.kcal(paceLevel.kcal)}</b>".let {
                Html.fromHtml(res.getString(R.string.label_daily_intake_template, it))
            }
            paceTextData.value = "<b>${unitFormatter.kg(paceLevel.pacePerWeek, 2)}</b>".let {
                Html.fromHtml(res.getString(R.string.label_weight_loss_template, it))
            }
            // Formats the date as day, short month name and four-digit year.
            endDateTextData.value = paceLevel.targetDate.format("d MMM yyyy")
            weeksTextData.value = "<b>${res.getQuantityAwareString(R.plurals.weeks, paceLevel.weeks)}</b>".let {
                Html.fromHtml(res.getString(R.string.label_in_approx_template, it))
            }
        }
    }

    private var disposable: Disposable? = null

    fun setInitialData(model: GoalPaceModel?, currentKgPerWeekPace: Float?) {
        this.model = model
        this.currentKgPerWeekPace = currentKgPerWeekPace
        // observeForever has no lifecycle owner, so this observer stays attached until onCleared
        // removes it.
        progressData.observeForever(progressObserver)
        loadData()
    }

    override fun onCleared() {
        super.onCleared()
        progressData.removeObserver(progressObserver)
        disposable?.dispose()
    }

    fun loadData() {
        showProgress()
        // Cancels any earlier request so that a retry does not leave two loads writing to the same
        // LiveData.
        disposable?.dispose()
        // Without a model the pace levels are derived from the stored user profile
        disposable = (model?.let { model ->
            repository.getPaceLevels(
                model.startWeightKg, model.desiredWeightKg.toFloat(),
                model.heightCm, model.gender,
                model.birthday.dateTime, model.numberOfKCalRestrictedDays, model.weightPlanType
            )
        } ?: run {
            repository.getUserProfile().flatMap { userProfile ->
                repository.getPaceLevels(
                    userProfile.userData.latestWeightKg.value, userProfile.weightPlan.desiredWeightKg,
                    userProfile.userData.heightCm, userProfile.userData.gender,
                    userProfile.userData.birthday.dateTime,
                    userProfile.weightPlan.kcalRestrictedDaysPerWeek,
                    userProfile.weightPlan.planType
                )
            }
        }).subscribe({ levels ->
            showContent()
            paceLevelsData.value = levels
            // The maximum is the last valid index, for example 6 levels give 5.
            maxProgressData.value = levels.levels.size - 1

            val initialPace = currentKgPerWeekPace
                ?.let { levels.getByPacePerWeek(it) }
                ?: levels.getRecommended()
            initialPaceData.value = initialPace
            // Setting progress triggers progressObserver, which fills paceLevelData and every text
            // for the initial level.
            progressData.value = levels.levels.indexOf(initialPace)
        }, { e ->
            Timber.e(e)
            showError(exceptions.getLocalizedException(e))
        })
    }

    /**
     * Reloads with the same stored model and pace from scratch.
     */
    fun onErrorActionClicked() = loadData()

    fun onPaceInfoClicked() = sendEvent(GoalPaceDieticianAdviceClicked)

    companion object {
        private const val INFO_TYPE_MIN_SLOWEST_PACE = 0
        private const val INFO_TYPE_MIN_NORMAL_PACE = 1
        private const val INFO_TYPE_MIN_FASTEST_PACE = 2
    }
}
