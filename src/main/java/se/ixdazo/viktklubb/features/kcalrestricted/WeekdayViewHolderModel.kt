/*
 * Holds one weekday row's display state as an immutable list item and passes checkbox clicks to an
 * optional callback that is set after construction.
 */
package se.ixdazo.viktklubb.features.kcalrestricted

import android.view.View
import android.widget.CheckBox

import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.model.Weekday

data class WeekdayViewHolderModel(
    val id: Int,
    val weekday: Weekday,
    val title: String,
    val checked: Boolean,
    val enabled: Boolean
) : ViewHolderModel {

    var onCheckedChanged: ((viewHolderModel: WeekdayViewHolderModel, checked: Boolean) -> Unit)? =
        null

    val onClickListener = View.OnClickListener {
        // The cast requires the listener to be attached to a CheckBox, and it reads the state
        // after the click has already toggled it.
        val checked = (it as CheckBox).isChecked
        onCheckedChanged?.invoke(this, checked)
    }

    override fun isTheSame(other: ViewHolderModel): Boolean {
        return weekday == (other as? WeekdayViewHolderModel)?.weekday
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Data-class equality compares only constructor fields, so a changed callback never counts
        // as changed content.
        return this == other
    }
}
