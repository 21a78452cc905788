package se.ixdazo.viktklubb.core.compose.components.numbertextfield

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.StateFlow
import se.ixdazo.viktklubb.core.extensions.collectLatestValue

/**
 * Base for number text fields: subclasses keep the raw text in queryState and decide how focus
 * changes and edits update it.
 */
abstract class TextFieldNumberValidator(protected val allowZero: Boolean = true) {

    // Set when focus is gained; subclasses may use it to skip the next query change.
    protected var focusRecentlyGained = false

    /**
     * Overrides must call super so the flag is still set.
     */
    protected open fun onFocusGained() {
        focusRecentlyGained = true
    }

    /**
     * Called when the focus changes on the TextField to this number.
     */
    fun onFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
            onFocusGained()
        } else {
            onFocusLost()
        }
    }

    abstract fun onFocusLost()
    abstract fun onTextFieldValueChanged(textFieldValue: String)

    /**
     * Recomposes with each new query value.
     */
    @Composable
    fun textToDisplay() = queryState.collectLatestValue()

    abstract val queryState: StateFlow<String>
}
