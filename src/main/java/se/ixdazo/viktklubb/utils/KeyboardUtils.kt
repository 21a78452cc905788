/*
 * Shows or hides the soft keyboard for a view through the InputMethodManager taken from the view's
 * context. The delayed variant posts the show onto the view's message queue.
 */
package se.ixdazo.viktklubb.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Shows and hides the soft keyboard for a view. */
object KeyboardUtils {

    fun showKeyboard(view: View) {
        // Focus comes first, since the input method shows the keyboard for the focused view.
        view.requestFocus()
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    fun showKeyboardDelayed(view: View, delayMillis: Long) {
        // The show runs on the view's thread once delayMillis have passed.
        view.postDelayed({ showKeyboard(view) }, delayMillis)
    }

    fun hideKeyboard(view: View) {
        inputMethodManager(view).hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(view: View) =
        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
