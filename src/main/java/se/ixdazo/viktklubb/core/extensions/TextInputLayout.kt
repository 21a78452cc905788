/*
 * Hides a TextInputLayout's error as soon as the user edits its text, by attaching a watcher to
 * the inner EditText. Only onTextChanged acts, and when editText is null nothing is attached.
 */
package se.ixdazo.viktklubb.core.extensions

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.setCleanErrorOnTextChange() {
  this.editText?.addTextChangedListener(object : TextWatcher {
    override fun afterTextChanged(s: Editable) {
      // nothing
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
      // nothing
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
      this@setCleanErrorOnTextChange.isErrorEnabled = false
    }
  })
}
