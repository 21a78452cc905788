/*
 * Holds the state of the start-weight screen. setInitialData stores the user's height and a
 * minimum weight, then attaches two observers. A weight change goes through weightObserver, which
 * classifies the BMI into an info type. infoTypeObserver then turns that type into the shown title
 * and its visibility. Nothing reacts to weight changes until setInitialData has run, and onCleared
 * detaches both observers.
 */
package se.ixdazo.viktklubb.features.startweightplan.weight

import android.text.SpannedString
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.StartWeightPlanLearnMoreClicked
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.WeightPlanType
import se.ixdazo.viktklubb.utils.ProgramUtils
import se.ixdazo.viktklubb.utils.UnitFormatter

class WeightViewModel(private val uf: UnitFormatter) : DataBindingViewModel() {

    /**
     * Overwritten by setInitialData; the default only seeds weightKgData at construction.
     */
    private var initialWeight = INITIAL_WEIGHT

    val minWeightKgData = MutableLiveData<Int>()
    val weightKgData = MutableLiveData<Float>(initialWeight)
    val infoTitleTextData = MutableLiveData<String>()
    /**
     * Starts as INFO_TYPE_NONE, so no label shows until a weight has been classified.
     */
    private val infoTypeData = MutableLiveData<Int>(INFO_TYPE_NONE)
    val infoVisibilityData = MutableLiveData<Int>(View.INVISIBLE)

    /**
     * Used for every BMI calculation in this class; keeps its default until setInitialData runs.
     */
    private var userHeightCm = INITIAL_HEIGHT

    /**
     * observeForever registrations are not tied to a lifecycle, so they are removed here to
     * balance setInitialData.
     */
    override fun onCleared() {
        super.onCleared()
        weightKgData.removeObserver(weightObserver)
        infoTypeData.removeObserver(infoTypeObserver)
    }

    companion object {
        private const val INFO_TYPE_NONE = 0
        private const val INFO_TYPE_BMI_CHECK = 1
        private const val INFO_TYPE_BMI_MIN_WEIGHT = 2

        private const val INITIAL_HEIGHT = 170
        private const val INITIAL_WEIGHT = 100f
    }

    fun setInitialData(initialWeight: Float, userHeightCm: Int, weightPlanType: WeightPlanType) {

        this.initialWeight = initialWeight
        this.userHeightCm = userHeightCm

        val minWeight = ProgramUtils.calculateLowestKilosForGivenBMI(userHeightCm, 20)
        // For KEEP_WEIGHT the floor is one kilo below the BMI-20 result, so 55 becomes 54; other
        // plan types keep it unchanged.
        val minWeightInt = if (weightPlanType == WeightPlanType.KEEP_WEIGHT) minWeight - 1 else minWeight
        minWeightKgData.value = minWeightInt

        // On registration, observeForever delivers weightKgData's current value immediately, and
        // the assignment below then classifies initialWeight.
        weightKgData.observeForever(weightObserver)
        infoTypeData.observeForever(infoTypeObserver)

        weightKgData.value = initialWeight
    }

    private val weightObserver = Observer<Float> { weight ->
        val bmi = ProgramUtils.calculateBMI(weight, userHeightCm)

        // A BMI under 20 takes priority over the normal-label check below.
        val bmiIsBelowMin = bmi < 20f
        val displayBMIWarning = bmiIsBelowMin
        val minWeight = ProgramUtils.calculateLowestWeightForGivenBMI(userHeightCm, 25)
        // A weight at or under the ProgramUtils weight for BMI 25, with BMI not under 20, gets the
        // normal-BMI label; a heavier weight gets no label.
        val displayBMINormalLabel = weight <= minWeight
        val infoType =
            when {
                displayBMIWarning -> INFO_TYPE_BMI_MIN_WEIGHT
                displayBMINormalLabel -> INFO_TYPE_BMI_CHECK
                else -> INFO_TYPE_NONE
            }
        infoTypeData.value = infoType
    }

    private val infoTypeObserver = Observer<Int> { type ->
        val text = when (type) {
            INFO_TYPE_BMI_MIN_WEIGHT -> res.getString(R.string.label_min_weight_reached_warning)
            INFO_TYPE_BMI_CHECK -> res.getString(R.string.label_normal_bmi)
            else -> ""
        }
        infoTitleTextData.value = text
        // INVISIBLE keeps the label's layout space; INFO_TYPE_NONE yields an empty text and so
        // hides it.
        infoVisibilityData.value = if (text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
    }

    fun onLearnMoreClicked() {
        val type = infoTypeData.value
        // Safe to unwrap because weightKgData is created with a value.
        val weightKg = weightKgData.value!!
        val bmi = ProgramUtils.calculateBMI(weightKg, userHeightCm)
        // INFO_TYPE_NONE sends no event; both branches format the weight in kilos and the BMI to
        // one decimal.
        when (type) {
            INFO_TYPE_BMI_CHECK -> {
                val title = res.getString(R.string.label_about_bmi)
                val text = res.getString(
                    R.string.label_start_weightplan_about_bmi,
                    uf.kg(weightKg),
                    uf.formatNumber(bmi, 1)
                )
                sendEvent(StartWeightPlanLearnMoreClicked(title, SpannedString(text)))
            }

            INFO_TYPE_BMI_MIN_WEIGHT -> {
                val title = res.getString(R.string.label_min_weight_reached_warning)
                val text = res.getString(
                    R.string.label_start_weightplan_min_weight_reached_warning,
                    uf.kg(weightKg),
                    uf.formatNumber(bmi, 1)
                )
                sendEvent(StartWeightPlanLearnMoreClicked(title, SpannedString(text)))
            }
        }
    }
}
