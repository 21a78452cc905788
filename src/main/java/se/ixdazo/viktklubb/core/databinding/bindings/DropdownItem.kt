/*
 * Pairs a value with its list text and a selected text that defaults to it.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

data class DropdownItem<T> constructor(
    val value: T,
    val dropdownItemText: String,
    val selectedText: String = dropdownItemText
) {
    companion object {
        fun empty(): DropdownItem<*> = DropdownItem("", "")
    }
}
