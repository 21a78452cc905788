package se.ixdazo.viktklubb.core.databinding.bindings

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.databinding.BindingAdapter

class EditTextBindings {

    @BindingAdapter("onDoneAction")
    fun EditText.setOnDoneActionListener(listener: OnImeActionListener?) {
        if (listener == null) {
            setOnEditorActionListener(null)
        } else {
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    // Done runs the callback and returns false, so the platform's default handling
                    // still runs. Every other action also returns false and keeps that handling.
                    EditorInfo.IME_ACTION_DONE -> {
                        listener.onPressed(actionId)
                        false
                    }
                    else -> false
                }
            }
        }
    }
}
