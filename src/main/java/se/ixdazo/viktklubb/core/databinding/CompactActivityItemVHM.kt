/*
 * Wraps one training session as a list row model for data binding, exposing display values derived
 * from the session and row flags, and forwarding clicks to callbacks the owner assigns after
 * creation. Row identity comes from the session id. Content equality uses only the data-class
 * constructor fields, so the callback properties never affect diffing.
 */
package se.ixdazo.viktklubb.core.databinding

import android.text.Spanned
import android.view.View
import se.ixdazo.viktklubb.core.analytics.EventOrigin
import se.ixdazo.viktklubb.core.extensions.toVisibility
import se.ixdazo.viktklubb.model.ExternalTrainingSession
import se.ixdazo.viktklubb.model.ManualTrainingSession
import se.ixdazo.viktklubb.model.TrainingSession

data class CompactActivityItemVHM(
    val activityItem: TrainingSession,
    val description: Spanned,
    var isFastLogged: Boolean = false,
    val showFastLogButton: Boolean = false,
    private val showDeleteAction: Boolean = false,
    val backgroundColor: Int? = null,
    val sourceAppName: String? = null,
    val logEventOrigin: EventOrigin? = null,
    val fastLogEventOrigin: EventOrigin? = null
) : ViewHolderModel {

    val modelId: String = activityItem.id.toString()

    /**
     * A row of another model type casts to null, so it never matches.
     */
    override fun isTheSame(other: ViewHolderModel) = modelId == (other as? CompactActivityItemVHM)?.modelId

    override fun isContentTheSame(other: ViewHolderModel) = this == other

    var onItemClicked: ((CompactActivityItemVHM) -> Unit)? = null
    fun onItemClicked(view: View) {
        onItemClicked?.invoke(this)
    }

    var onFastLogSelected: ((CompactActivityItemVHM) -> Unit)? = null
    var onFastLogDeselected: ((CompactActivityItemVHM) -> Unit)? = null
    /**
     * Flips the button's selected state first, then calls the callback for the new state;
     * isFastLogged is not changed here.
     */
    fun onFastLogButtonClicked(button: View) {
        if (button.isSelected) {
            button.isSelected = !button.isSelected
            onFastLogDeselected?.invoke(this)
        } else {
            button.isSelected = !button.isSelected
            onFastLogSelected?.invoke(this)
        }
    }

    var onDeleteClicked: ((CompactActivityItemVHM) -> Unit)? = null
    fun onDeleteClicked() {
        onDeleteClicked?.invoke(this)
    }

    val name: String get() = activityItem.name
    val kcal: Float get() = activityItem.kcal
    /**
     * Hidden actions use GONE, so they take no layout space.
     */
    val fastLogButtonVisibility: Int
        get() = if (showFastLogButton) View.VISIBLE else View.GONE
    val deleteActionVisibility: Int
        get() = if (showDeleteAction) View.VISIBLE else View.GONE
    val isExternal: Boolean get() = activityItem is ExternalTrainingSession
    /**
     * Only manual sessions can be quick kcal entries; any other session type reads false.
     */
    val isQuickKcal: Boolean get() = (activityItem as? ManualTrainingSession)?.quickLogItem ?: false
    val activityItemId: Long get() = activityItem.id
    val addsToDailyBudgetBadgeVisibility: Int
        get() = activityItem.addsToDailyKcalBudget.toVisibility(true)
}
