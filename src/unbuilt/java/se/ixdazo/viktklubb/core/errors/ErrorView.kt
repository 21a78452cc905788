/*
 * Displays a LocalizedException through the ErrorInfo composable inside a classic Android view, so
 * that data-binding layouts can use it. The binding adapters and handleException write into two
 * Compose-backed state fields, and Content recomposes from them. Visibility is switched separately
 * with show and hide.
 */
package se.ixdazo.viktklubb.core.errors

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
import se.ixdazo.viktklubb.core.compose.components.ErrorInfo

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * Held in Compose state, so assigning it from handleException makes Content recompose with the
     * new error.
     */
    var errorState: LocalizedException? by mutableStateOf(null)
        private set
    /**
     * Starts as a no-op lambda, so ErrorInfo gets a callback even when no binding supplies one.
     */
    var onActionClickedState: () -> Unit by mutableStateOf({})
        private set

    @Composable
    override fun Content() {
        // Nothing is composed while errorState is null. hide() only changes visibility, so the
        // last error stays in state.
        errorState?.let {
            // The view's context is cast to Activity to pass its simple class name as screenName.
            ErrorInfo(
                exception = it,
                onActionClicked = onActionClickedState,
                screenName = (context as Activity).javaClass.simpleName,
            )
        }
    }

    class ErrorViewBindings {
        @BindingAdapter("exception")
        fun ErrorView.setException(exception: LocalizedException?) {
            // A null binding value reaches handleException and hides the view.
            handleException(exception)
        }

        @BindingAdapter("onActionClicked")
        fun ErrorView.setOnActionClicked(clicked: (() -> Unit)?) {
            // A null listener keeps the previous callback instead of clearing it.
            if (clicked != null) onActionClickedState = clicked
        }
    }

    fun handleException(exception: LocalizedException?) {
        // A non-null exception replaces errorState before showing the view, so the new error is
        // composed as the view becomes visible.
        exception?.let {
            errorState = it
            show()
        } ?: run {
            hide()
        }
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        visibility = View.INVISIBLE
    }
}
