/*
 * Binding adapters that drive an ErrorView from data: a non-null LocalizedException shows the view
 * and passes the exception to it, null hides the view, and a null flag counts as false.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import se.ixdazo.viktklubb.core.errors.LocalizedException
import se.ixdazo.viktklubb.core.view.error.ErrorView

class ErrorViewBindings {

    fun ErrorView.setException(exception: LocalizedException?) {
        exception?.let {
            show()
            handleException(it)
        } ?: hide()
    }

    fun ErrorView.setShowIcon(showIcon: Boolean?) {
        showIcon(show = showIcon ?: false)
    }

    fun ErrorView.setShowActionButton(showActionButton: Boolean?) {
        showActionButton(showActionButton = showActionButton ?: false)
    }

    fun ErrorView.setOnActionClicked(onAction: () -> Unit) {
        setOnActionClicked(onAction)
    }
}
