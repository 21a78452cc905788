/*
 * Holds the rows a recycler view shows and swaps between a single progress row, a single error row
 * and real content. Subclasses supply the retry action for the error row. Content and error
 * updates both end in showContent.
 */
package se.ixdazo.viktklubb.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import se.ixdazo.viktklubb.core.PullToRefreshStopRequested
import se.ixdazo.viktklubb.core.databinding.ErrorViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ProgressViewHolderModel
import se.ixdazo.viktklubb.core.databinding.ViewHolderModel
import se.ixdazo.viktklubb.features.error.LocalizedException

abstract class RecyclerViewBaseViewModel : DataBindingViewModel() {

    private val itemsMutableData = MutableLiveData<List<ViewHolderModel>>()

    val itemsData: LiveData<List<ViewHolderModel>> = itemsMutableData

    private val progressItem = ProgressViewHolderModel()

    abstract val onErrorClicked: () -> Unit

    /**
     * Error rows are not counted. No list or [error] gives 0 and so true. After showProgress the
     * list is [progress], which counts as 1 and gives false.
     */
    fun shouldShowFullscreenProgress(): Boolean {
        val trueItems = itemsMutableData.value?.filterNot { it is ErrorViewHolderModel }?.size
            ?: 0
        return trueItems == 0
    }

    override fun showProgress() {
        super.showProgress()
        itemsMutableData.value = listOf(progressItem)
    }

    override fun showError(exception: LocalizedException) {
        // The pull-to-refresh stop event goes out before the list is replaced by the error row.
        sendEvent(PullToRefreshStopRequested)
        itemsMutableData.value =
            listOf(ErrorViewHolderModel(exception, onErrorClicked))
        showContent()
    }

    internal fun updateItems(items: List<ViewHolderModel>) {
        itemsMutableData.value = items
        showContent()
    }

    /**
     * Sets the current list again so observers rebind and showContent runs. It does nothing when
     * no list has been set yet.
     */
    internal fun redrawList() {
        itemsData.value?.let {
            updateItems(it)
        }
    }

    internal fun isViewEmpty(): Boolean {
        return itemsData.value.isNullOrEmpty()
    }
}
