/*
 * Drives a data-bound layout through four LiveData values: visibility of the content, the empty
 * placeholder and progress, plus the current error. Each show method writes all four. After any
 * call, only one of the three views is VISIBLE, or none once an error is set, and exceptionData is
 * null except after showError. defaultExceptionHandler feeds failures into showError, and views
 * call onDefaultErrorActionClicked to run whatever onErrorAction holds.
 */
package se.ixdazo.viktklubb.core.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import se.ixdazo.viktklubb.features.error.LocalizedException
import timber.log.Timber

abstract class DataBindingViewModel : BaseViewModel() {
    /**
     * While null, clicking the error action does nothing.
     */
    internal var onErrorAction: (() -> Unit)? = null

    /**
     * Content starts visible and the other views invisible, with no error set.
     */
    val contentVisibilityData = MutableLiveData(View.VISIBLE)
    val emptyPlaceholderVisibilityData = MutableLiveData(View.INVISIBLE)
    val progressVisibilityData = MutableLiveData(View.INVISIBLE)
    val exceptionData = MutableLiveData<LocalizedException>()

    /**
     * Logs each failure this handler receives and shows it through showError.
     */
    internal val defaultExceptionHandler =
        localizedExceptionHandler { error ->
            Timber.e(error)
            showError(error)
        }

    /**
     * Reads onErrorAction at click time, so a value assigned after construction is used.
     */
    val onDefaultErrorActionClicked: () -> Unit = { onErrorAction?.invoke() }

    /**
     * These writes use LiveData.setValue, which must be called on the main thread.
     */
    open fun showContent() {
        Timber.d("Showing content of view controlled by $this")
        contentVisibilityData.value = View.VISIBLE
        progressVisibilityData.value = View.INVISIBLE
        emptyPlaceholderVisibilityData.value = View.INVISIBLE
        exceptionData.value = null
    }

    open fun showEmptyPlaceholderView() {
        Timber.d("Showing placeholder of view controlled by $this")
        contentVisibilityData.value = View.INVISIBLE
        progressVisibilityData.value = View.INVISIBLE
        emptyPlaceholderVisibilityData.value = View.VISIBLE
        exceptionData.value = null
    }

    open fun showProgress() {
        Timber.d("Showing progress of view controlled by $this")
        contentVisibilityData.value = View.INVISIBLE
        progressVisibilityData.value = View.VISIBLE
        emptyPlaceholderVisibilityData.value = View.INVISIBLE
        exceptionData.value = null
    }

    open fun showError(exception: LocalizedException) {
        Timber.d("Showing error of view controlled by $this")
        contentVisibilityData.value = View.INVISIBLE
        progressVisibilityData.value = View.INVISIBLE
        emptyPlaceholderVisibilityData.value = View.INVISIBLE
        // Replaces any earlier error. Only the other show methods clear it back to null.
        exceptionData.value = exception
    }
}
