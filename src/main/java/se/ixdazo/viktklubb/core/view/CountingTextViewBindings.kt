/*
 * Data-binding adapters for the CountingTextView "formatter" and "value" attributes; a null bound
 * value is ignored, so the view keeps its current formatter or value.
 */
package se.ixdazo.viktklubb.core.view

import androidx.databinding.BindingAdapter

class CountingTextViewBindings {

    @BindingAdapter("formatter")
    fun CountingTextView.setValueFormatter(formatter : CountingTextView.ValueFormatter?){
        formatter?.let{
                setFormatter(formatter)
        }
    }

    @BindingAdapter("value")
    fun CountingTextView.setValue(value: Float?) {
        value?.let{
            update(it)
        }
    }
}
