/*
 * Holds the rating dialog's title, rating and half-step flag as LiveData for data binding. It
 * turns the confirm, delete and cancel clicks into events for the fragment. setInitialData is
 * expected to run first.
 */
package se.ixdazo.viktklubb.features.rating

import androidx.lifecycle.MutableLiveData
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.DismissDialog
import se.ixdazo.viktklubb.core.RatingSelected
import se.ixdazo.viktklubb.core.viewmodel.DataBindingViewModel

class RatingDialogViewModel : DataBindingViewModel() {

    val titleData = MutableLiveData<String>()
    val ratingData = MutableLiveData<Float>()
    val allowHalfData = MutableLiveData<Boolean>()

    var allowDelete: Boolean = false
        private set

    fun setInitialData(
        title: String?,
        rating: Float?,
        allowHalf: Boolean,
        allowDelete: Boolean
    ) {
        // A null title falls back to the generic rating label.
        titleData.value = title ?: res.getString(R.string.label_rating)
        ratingData.value = rating
        allowHalfData.value = allowHalf
        this.allowDelete = allowDelete
    }

    fun onConfirmClicked() {
        // An unset rating is sent as 0F, the same value that delete sends.
        sendEvent(RatingSelected(ratingData.value ?: 0F))
    }

    fun onDeleteRatingClicked() {
        // Deleting is reported as a rating of 0F, not as a separate event.
        sendEvent(RatingSelected(0F))
    }

    fun onCancelClicked() {
        sendEvent(DismissDialog)
    }

}
