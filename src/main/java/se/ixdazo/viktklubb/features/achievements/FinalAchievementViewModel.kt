/*
 * Holds the achievement shown on the final screen and builds its header. setInitialData stores the
 * result, formats its targetUserWeight with the units formatter's kg method into a string
 * resource, and publishes the text through headerTextData for data binding.
 */
package se.ixdazo.viktklubb.features.achievements

import androidx.lifecycle.MutableLiveData
import no.oblera.vektklubb.R
import se.ixdazo.viktklubb.core.repository.DefaultRepository
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel
import se.ixdazo.viktklubb.model.MeasurementResult

class FinalAchievementViewModel(
    private val repository: DefaultRepository
) : DataBindingViewModel() {

    // region LiveData
    val headerTextData = MutableLiveData<String>()
    // endregion

    // region Initialize
    lateinit var achievement: MeasurementResult
        /**
         * Only setInitialData assigns it. Reading it before that call throws
         * UninitializedPropertyAccessException.
         */
        private set

    fun setInitialData(achievement: MeasurementResult) {
        this.achievement = achievement
        // Assigning value calls LiveData's setValue, so this must run on the main thread.
        headerTextData.value = repository.resources.getString(
            R.string.label_final_goal_reached_content_title,
            repository.units.formatter.kg(achievement.data.targetUserWeight)
        )
    }
    // endregion
}
