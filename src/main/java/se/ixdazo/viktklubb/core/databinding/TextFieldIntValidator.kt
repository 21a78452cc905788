package se.ixdazo.viktklubb.core.databinding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import se.ixdazo.viktklubb.core.Optional

/**
 * Helper class to validate and convert text in [EditText] input to an [Int]
 */
class TextFieldIntValidator(
    initialValue: Int?,
    private val allowZero: Boolean = true,
    private val allowNull: Boolean = initialValue == null,
    private val clearTextFieldOnFocus: Boolean = false,
    private val externalOutputObserver: Observer<Optional<Int>>? = null,
) {

    /**
     * Held so focus handling and free() can reach the field after init().
     */
    private var editText: EditText? = null

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            parseInput(text.toString())
        }
    }

    private val outputData = MutableLiveData<Optional<Int>>(
        if (initialValue != null) Optional.of(initialValue) else Optional.empty()
    )

    /**
     * Fallback returned when null is not allowed and the text holds no valid number.
     */
    private var latestValidValue = initialValue ?: notNullValue

    private val outputDataObserver = Observer<Optional<Int>> {
        editText?.run {
            val currentText = text.toString()
            val currentIntegerValue = parseTextValue(currentText)

            // Only update the field if value is really different
            if (currentIntegerValue != it.value)
                if (it.value != null)
                    setText(it.value.toString())
                else
                    setText(null)
        }
    }

    /**
     * Fallback value used when the field holds no valid value
     */
    private val notNullValue: Int
        get() = if (allowZero) 0 else 1

    /**
     * Call in onCreate to initialize observer and text listener
     */
    fun init(textField: EditText) {
        editText = textField

        // observeForever has no lifecycle owner, so every init() needs a matching free().
        outputData.observeForever(outputDataObserver)
        externalOutputObserver?.let {
            outputData.observeForever(it)
        }
        textField.addTextChangedListener(textWatcher)
        textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) validate()
            else if (hasFocus && clearTextFieldOnFocus) editText?.setText("")
        }
    }

    /**
     * Stop listening to the changes
     */
    fun free() {
        editText?.removeTextChangedListener(textWatcher)

        outputData.removeObserver(outputDataObserver)

        externalOutputObserver?.let {
            outputData.removeObserver(it)
        }
    }

    /**
     * React to [EditText] input
     */
    private fun parseInput(input: String) {
        val intValue = parseTextValue(input)
        // Invalid text with null disallowed changes nothing, so the last valid value stays in
        // effect.
        if (intValue != null || allowNull) {
            latestValidValue = intValue ?: notNullValue
            outputData.value = if (intValue != null) Optional.of(intValue) else Optional.empty()
        }
    }

    /**
     * Set value to be shown in [EditText]
     */
    fun setValue(value: Int?) {
        outputData.value = if (value != null) Optional.of(value) else Optional.empty()
    }

    /**
     * Get integer value even if not allowed to be null
     */
    fun getValue(): Int {
        return getNullableValue() ?: notNullValue
    }

    /**
     * Get the current value in the [EditText]
     */
    fun getNullableValue(): Int? {
        // With null disallowed, an empty output falls back to the last valid value.
        return if (allowNull) outputData.value?.value
        else (outputData.value?.value ?: latestValidValue)
    }

    /**
     * Ensure the value shown is correct
     */
    private fun validate() {
        // Runs on focus loss. With zero disallowed and 5 last valid, typing "0" then leaving the
        // field shows "5" again.
        editText?.run {
            if (allowNull) {
                // If allowed to be null ensure that the value is actually null
                val currentValue = text.toString()
                val intValue = parseTextValue(currentValue)
                if (intValue == null) {
                    setText(null)
                    return@run
                }
            }

            // Ensure the displayed value represents the current value
            if (text.toString() != latestValidValue.toString()) setText("$latestValidValue")
        }
    }

    /**
     * Parse text input to [Int]
     */
    private fun parseTextValue(textValue: String): Int? {
        val integerValue = textValue.toIntOrNull()

        return when {
            // Zero counts as unparseable, so it is handled like empty or non-numeric text.
            !allowZero && integerValue == 0 -> null
            else -> integerValue
        }
    }
}
