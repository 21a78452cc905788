/*
 * Installs or removes a value-change listener on a number picker, forwarding real changes to a
 * data-binding inverse listener. It is compiled under an explicit JVM class name.
 */
@file:JvmName("NumberPickerBindingsKt")

package se.ixdazo.viktklubb.core.databinding.bindings

import androidx.databinding.InverseBindingListener
import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker

fun MaterialNumberPicker.setNumberPickerInverseBindingListener(listener: InverseBindingListener?) {
    // A null listener removes any value-change listener installed earlier.
    if (listener == null) {
        setOnValueChangedListener(null)
    } else {
        setOnValueChangedListener { _, oldVal, newVal ->
            if (oldVal != newVal) {
                listener.onChange()
            }
        }
    }
}
