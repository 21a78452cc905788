/*
 * A Compose-backed Android view that shows error details for a LocalizedException. handleException
 * stores the exception in Compose state and makes the view visible, or makes it invisible when
 * given null. Content recomposes ErrorInfo whenever errorState or onActionClickedState changes.
 * The data-binding adapters in ErrorViewBindings feed both properties from layout attributes.
 */
package se.ixdazo.viktklubb.features.error

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.databinding.BindingAdapter

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Backed by mutableStateOf, so assigning it recomposes Content; it stays null until the first
     * non-null exception arrives.
     */
    var errorState: LocalizedException? by mutableStateOf(null)
        private set

    /**
     * Defaults to a no-op, so a click before any callback is bound does nothing.
     */
    var onActionClickedState: () -> Unit by mutableStateOf({ })
        private set

    @Composable
    override fun Content() {
        // While errorState is null, nothing is composed.
        errorState?.let { localizedException ->
            ErrorInfo(
                exception = localizedException,
                onActionClicked = onActionClickedState,
                screenName = (context as Activity).javaClass.simpleName
            )
        }
    }

    fun handleException(exception: LocalizedException?) {
        if (exception != null) {
            errorState = exception
            show()
        } else {
            // hide leaves errorState untouched, and INVISIBLE keeps the view's layout space.
            hide()
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.INVISIBLE
    }

    class ErrorViewBindings {
        @BindingAdapter("exception")
        fun ErrorView.setException(exception: LocalizedException?) {
            handleException(exception)
        }

        @BindingAdapter("onActionClicked")
        fun ErrorView.setOnActionClicked(clicked: (() -> Unit)?) {
            // A null callback is ignored, so the previously bound callback stays in place.
            if (clicked != null) {
                onActionClickedState = clicked
            }
        }
    }
}
