/*
 * Callback that receives an IME action id as an Int.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

interface OnImeActionListener {
    fun onPressed(actionId: Int)
}
