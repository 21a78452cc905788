/*
 * Wraps the AlertMessage composable in a classic Android view so XML layouts and data binding can
 * show it. The message and type are held in Compose state, so setting them through the update
 * methods or the binding attributes recomposes the content.
 */
package se.ixdazo.viktklubb.core.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.databinding.BindingAdapter

class AlertMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Starts empty, so a view that has not been bound shows a blank card.
     */
    var messageState: String by mutableStateOf("")
        private set

    var type: AlertMessageType by mutableStateOf(AlertMessageType.INFO)
        private set

    @Composable
    override fun Content() {
        AlertMessage(messageState, type)
    }

    fun updateMessage(message: String) {
        messageState = message
    }

    fun updateAlertType(alertType: AlertMessageType) {
        type = alertType
    }

    /**
     * Null binding values are ignored, which leaves the previous message or type in place.
     */
    class AlertMessageViewBindings {
        @BindingAdapter("alertType")
        fun AlertMessageView.setMessage(alertType: AlertMessageType?) {
            alertType ?: return
            updateAlertType(alertType)
        }

        @BindingAdapter("message")
        fun AlertMessageView.setMessage(message: String?) {
            message ?: return
            updateMessage(message)
        }
    }
}
