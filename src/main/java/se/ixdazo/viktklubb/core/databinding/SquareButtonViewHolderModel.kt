/*
 * Describes a square button row that reports clicks as events carrying its id through a LiveData,
 * which the owning screen observes.
 */
package se.ixdazo.viktklubb.core.databinding

import android.view.View
import androidx.lifecycle.MutableLiveData
import se.ixdazo.viktklubb.core.ButtonClicked
import se.ixdazo.viktklubb.core.LiveDataEvent

@Deprecated(message = "Use RectangleButtonViewHolderModel")
data class SquareButtonViewHolderModel(
    val id: String,
    val title: String,
    val enabled: Boolean = true,
) : ViewHolderModel {

    override fun isTheSame(other: ViewHolderModel): Boolean {
        // Identity compares titles, not ids, so two buttons with the same title match even if
        // their ids differ.
        return title == (other as? SquareButtonViewHolderModel)?.title
    }

    override fun isContentTheSame(other: ViewHolderModel): Boolean {
        // Content equality compares id, title and enabled.
        return this == other
    }

    val eventsLiveData: MutableLiveData<LiveDataEvent<*>> = MutableLiveData()

    fun onButtonClicked(view: View) {
        // Each click posts a new event wrapper, so repeated clicks are delivered separately;
        // setting the value must happen on the main thread.
        eventsLiveData.value = LiveDataEvent(ButtonClicked(id))
    }
}
