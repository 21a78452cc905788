/*
 * Wraps a ManualTrainingSession as a list row model, exposing its fields and deriving logged state
 * and fast-log button visibility. Row identity follows the session id, while content equality uses
 * data-class equals over the constructor fields. Click handlers forward to callbacks assigned
 * after construction, passing the row's day date, and do nothing when a callback is null.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import se.ixdazo.viktklubb.model.Date
import se.ixdazo.viktklubb.model.ManualTrainingSession

data class ActivityItemViewHolderModel(
    val description: Spanned,
    val activityItem: ManualTrainingSession,
    val sourceAppName: String?,
    var isFastLogged: Boolean = false,
    private val dayDate: Date,
    private val showFastLogButton: Boolean = false
) : ViewHolderModel {

    /**
     * Computed once at construction, so it keeps the id the session had then, while activityItemId
     * reads the id live.
     */
    val modelId = activityItem.id.toString()
    val activityId
        get() = activityItem.trainingId
    val activityItemId
        get() = activityItem.id
    val name
        get() = activityItem.name
    val kcal
        get() = activityItem.kcal
    val isLogged
        get() = activityItemId != -1L
    val isQuickKcal
        get() = activityItem.quickLogItem
    val fastLogButtonVisibility
        get() = if (showFastLogButton) View.VISIBLE else View.GONE
    /**
     * These callbacks are declared outside the constructor, so data-class equals and copy ignore
     * them, and a copy starts with all three null.
     */
    var onItemClicked: ((ActivityItemViewHolderModel, Date) -> Unit)? = null
    var onFastLogSelected: ((ActivityItemViewHolderModel, Date) -> Unit)? = null
    var onFastLogDeselected: ((ActivityItemViewHolderModel, Date) -> Unit)? = null


    /**
     * Rows match by session id string; any other ViewHolderModel type gives null and never
     * matches.
     */
    override fun isTheSame(other: ViewHolderModel): Boolean =
        modelId == (other as? ActivityItemViewHolderModel)?.modelId

    /**
     * Includes isFastLogged, the private dayDate and the button flag.
     */
    override fun isContentTheSame(other: ViewHolderModel): Boolean =
        this == other

    fun onItemClicked() = onItemClicked?.invoke(this, dayDate)

    /**
     * The button's selected state is the toggle: a selected button is cleared and reports
     * deselection, an unselected one is set and reports selection; isFastLogged is not changed
     * here.
     */
    fun onFastLogButtonClicked(button: View) {
        if (button.isSelected) {
            button.isSelected = !button.isSelected
            this.onFastLogDeselected?.invoke(this, this.dayDate)
        } else {
            button.isSelected = !button.isSelected
            this.onFastLogSelected?.invoke(this, this.dayDate)
        }
    }

    companion object {
        /**
         * Always starts isFastLogged as false.
         */
        fun create(
            activityItem: ManualTrainingSession,
            sourceAppName: String? = null,
            descriptionHtml: Spanned,
            dayDate: Date,
            showFastLogButton: Boolean = false
        ): ActivityItemViewHolderModel = ActivityItemViewHolderModel(
            descriptionHtml,
            activityItem,
            sourceAppName,
            false,
            dayDate,
            showFastLogButton
        )
    }
}
