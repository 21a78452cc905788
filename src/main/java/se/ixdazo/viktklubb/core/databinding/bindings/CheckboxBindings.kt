/*
 * Two-way binding for the checkedState of an IndeterminateCheckBox, plus a state-listener hook and
 * a font setter for AppCompatCheckBox. The member adapters are reached through BindingComponent;
 * the static getter needs no instance.
 */
package se.ixdazo.viktklubb.core.databinding.bindings

import android.graphics.Typeface

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

import com.buildware.widget.indeterm.IndeterminateCheckBox

import kotlin.jvm.JvmStatic

class CheckboxBindings {

    companion object {

        @JvmStatic
        @InverseBindingAdapter(
            attribute = "checkedState",
            event = "checkedStateAttrChanged",
        )
        /**
         * Read after checkedStateAttrChanged fires to pull the view's current state back into the
         * bound property.
         */
        fun IndeterminateCheckBox.getCheckedState(): Boolean? {
            return this.state
        }
    }

    @BindingAdapter("checkedState")
    fun IndeterminateCheckBox.setCheckedState(state: Boolean?) {
        this.state = state
    }

    @BindingAdapter("checkedStateAttrChanged")
    fun IndeterminateCheckBox.onCheckedStateChanged(listener: InverseBindingListener?) {
        if (listener != null) {
            this@CheckboxBindings.run {
                // Stores the new state, then notifies data binding, which reads it back through
                // getCheckedState; with a null listener no state listener is registered.
                setOnStateChangedListener { _, newState ->
                    setCheckedState(newState)
                    listener.onChange()
                }
            }
        }
    }

    @BindingAdapter("onStateChangedListener")
    fun IndeterminateCheckBox.setListener(listener: IndeterminateCheckBox.OnStateChangedListener?) {
        if (listener != null) {
            setOnStateChangedListener(listener)
        }
    }

    @BindingAdapter("font")
    fun AppCompatCheckBox.setFont(font: Typeface?) {
        // A null font leaves the current typeface unchanged.
        if (font != null) {
            this.typeface = font
        }
    }
}
