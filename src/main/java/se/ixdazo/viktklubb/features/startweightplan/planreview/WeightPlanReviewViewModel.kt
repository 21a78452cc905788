/*
 * Shows a read-only preview of a weight plan and starts that plan when the user confirms.
 * setInitialData must run first: it stores the model and origin, then fills the LiveData the
 * layout binds to, namely the details table, a disclaimer chosen by plan type and restriction
 * days, and the basics for losing or keeping weight. onStartWeightPlanClicked reads the same model
 * to pick the repository call. On success it tracks the start, shows a toast and emits
 * WeightPlanStarted; on failure it shows a localized error that onErrorActionClicked clears. The
 * subscription is kept so that onCleared can dispose it.
 */
package se.ixdazo.viktklubb.features.startweightplan.planreview

import androidx.lifecycle.MutableLiveData

import io.reactivex.disposables.Disposable

import org.joda.time.DateTime
import org.joda.time.Years

import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.WeightPlanStarted
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.analytics.events.trackProgramStarted
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.features.startweightplan.StartWeightPlanRepository
import se.ixdazo.viktklubb.features.weightplan.basics.KeepWeightPlanBasicsModel
import se.ixdazo.viktklubb.features.weightplan.basics.LoseWeightPlanBasicsModel
import se.ixdazo.viktklubb.features.weightplan.detailstable.WeightPlanDetailsTableView
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.ProgramUtils

import timber.log.Timber

class WeightPlanReviewViewModel(
    private val repository: StartWeightPlanRepository
) : DataBindingViewModel() {

    /**
     * Reading this before setInitialData throws UninitializedPropertyAccessException, so both
     * click handlers depend on that call having run.
     */
    private lateinit var model: WeightPlanReviewModel
    val detailsTableData = MutableLiveData<WeightPlanDetailsTableView.Data>()
    /**
     * Only one of these two is set per setInitialData call, depending on the plan type; the other
     * keeps its earlier value.
     */
    val loseWeightBasicsData = MutableLiveData<LoseWeightPlanBasicsModel>()
    val keepWeightBasicsData = MutableLiveData<KeepWeightPlanBasicsModel>()
    val infoText = MutableLiveData<String>()

    /**
     * Held so onCleared can cancel a start call that is still running.
     */
    private var disposable: Disposable? = null
    private lateinit var origin: EventOrigin

    fun setInitialData(model: WeightPlanReviewModel, origin: EventOrigin) {
        this.model = model
        this.origin = origin

        // isPreview is true and isAchieved is false because the plan has not started yet.
        detailsTableData.value = WeightPlanDetailsTableView.Data(
            planType = model.weightPlanType,
            userHeightCm = model.userHeightCm,
            userStartWaistCm = model.userWaistCm,
            kcalRestrictedDays = model.kcalRestrictedDays,
            recommendedKCalPerDay = model.recommendedKcalPerDay,
            pacePerWeek = model.selectedPace.pacePerWeek,
            isAchieved = false,
            isPreview = true,
            estimatedEndDate = model.endDate
        )

        val isLoseWeight = model.weightPlanType == WeightPlanType.LOSE_WEIGHT
        // A null list counts as empty here, so both null and zero days give false.
        val hasRestrictionDays = (model.kcalRestrictedDays?.size ?: 0) > 0

        // Plan type and restriction days pick one of four texts. For example, a keep-weight plan
        // with two restricted days gets the keep_weight_52 text.
        infoText.value = when {
            isLoseWeight && hasRestrictionDays ->
                res.getString(R.string.label_start_program_review_disclaimer2_lose_weight_52)
            isLoseWeight && !hasRestrictionDays ->
                res.getString(R.string.label_start_program_review_disclaimer2_lose_weight)

            !isLoseWeight && hasRestrictionDays ->
                res.getString(R.string.label_start_program_review_disclaimer2_keep_weight_52)
            !isLoseWeight && !hasRestrictionDays ->
                res.getString(R.string.label_start_program_review_disclaimer2_keep_weight)

            else -> ""
        }

        // Every plan type other than LOSE_WEIGHT goes to the keep-weight branch.
        if (isLoseWeight) {
            loseWeightBasicsData.value = LoseWeightPlanBasicsModel(
                startWeight = model.userWeightKg,
                startBmi = ProgramUtils.calculateBMI(model.userWeightKg, model.userHeightCm),
                targetWeight = model.desiredWeight,
                targetBmi = ProgramUtils.calculateBMI(model.desiredWeight, model.userHeightCm)
            )
        } else {
            // The BMI to hold comes from the current weight, because keeping weight has no
            // separate target.
            keepWeightBasicsData.value = KeepWeightPlanBasicsModel(
                startWeight = model.userWeightKg,
                warningDelta = model.acceptableWeightDelta,
                bmiToHold = ProgramUtils.calculateBMI(model.userWeightKg, model.userHeightCm)
            )
        }

        showContent()
    }

    fun onStartWeightPlanClicked() {
        // Success does not leave the progress state here. It ends with the WeightPlanStarted
        // event, while failure switches to showError.
        showProgress()

        val weightPlanType = model.weightPlanType
        val userHeightCm = model.userHeightCm
        val userWeightKg = model.userWeightKg
        val userWaistCm = model.userWaistCm
        val birthday = model.birthday
        val gender = model.gender
        // The repository gets an empty list in place of null.
        val kcalRestrictedDays = model.kcalRestrictedDays ?: emptyList()

        val call = if (weightPlanType == WeightPlanType.LOSE_WEIGHT) {
            repository.startLoseWeightPlan(
                height = userHeightCm,
                startWeightKg = userWeightKg,
                startWaistCm = userWaistCm,
                birthday = birthday,
                gender = gender,
                kcalRestrictedDays = kcalRestrictedDays,
                pacePerWeek = model.selectedPace.pacePerWeek,
                desiredWeight = model.desiredWeight
            )
        } else {
            repository.startKeepWeightPlan(
                height = userHeightCm,
                startWeightKg = userWeightKg,
                startWaistCm = userWaistCm,
                birthday = birthday,
                gender = gender,
                kcalRestrictedDays = kcalRestrictedDays,
                weightDeltaWarning = model.acceptableWeightDelta
            )
        }

        disposable = call.subscribe({
            // Counts whole years only. For example, a birthday one day short of 30 years ago gives
            // 29.
            val age = Years.yearsBetween(birthday.dateTime, DateTime.now()).years
            tracking.trackProgramStarted(weightPlanType, gender, age, origin)
            res.showInfoToast(
                R.drawable.ic_check_white_24dp,
                R.string.label_program_updated_info_toast,
                false
            )
            // The event is sent last, after tracking and the toast.
            sendEvent(WeightPlanStarted)
        }, {
            Timber.e(it)
            showError(exceptions.getLocalizedException(it))
        })
    }

    /**
     * Returns from the error state to the preview so the user can press start again.
     */
    fun onErrorActionClicked() {
        showContent()
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
