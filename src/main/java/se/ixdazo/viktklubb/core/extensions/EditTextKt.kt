/*
 * Keyboard helpers for EditText, which forward to KeyboardUtils.
 */
package se.ixdazo.viktklubb.core.extensions

import android.widget.EditText

import se.ixdazo.viktklubb.utils.KeyboardUtils

fun EditText.showKeyboard() = KeyboardUtils.showKeyboard(this)

/**
 * Unless the caller overrides it, the delay is 300 ms.
 */
fun EditText.showKeyboardDelayed(delayMillis: Long = 300L) = KeyboardUtils.showKeyboardDelayed(this, delayMillis)

fun EditText.hideKeyboard() = KeyboardUtils.hideKeyboard(this)
