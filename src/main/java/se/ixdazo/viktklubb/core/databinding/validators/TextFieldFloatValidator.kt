/*
 * Binds an EditText to a LiveData holding an optional float. Each text change is parsed and, if
 * accepted, published to outputData. Both the field-refresh observer and the external observer
 * then receive that value. Values set through setValue also flow back into the field, formatted.
 * On focus loss the text is reformatted to the last accepted value, or cleared where null is
 * allowed. init must run before edits are tracked, and free detaches the watcher and both
 * observers.
 */
package se.ixdazo.viktklubb.core.databinding.validators

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import se.ixdazo.viktklubb.core.Optional
import se.ixdazo.viktklubb.core.extensions.parseToFloat
import se.ixdazo.viktklubb.utils.NumberFormatter

/**
 * allowNull defaults to true only when no initial value is given, so a field that starts with a
 * number rejects empty input unless told otherwise.
 */
class TextFieldFloatValidator(
    initialValue: Float?,
    private val allowZero: Boolean = true,
    private val allowNull: Boolean = initialValue == null,
    private val clearTextFieldOnFocus: Boolean = false,
    private val fractionDigits: Int = 1,
    private val externalOutputObserver: Observer<Optional<Float>>
) {

    private var editText: EditText? = null

    private val nf = NumberFormatter()

    private val textWatcher = object : TextWatcher {
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
            parseInput(text.toString())
        }

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }
    }

    private val outputData = MutableLiveData<Optional<Float>>(
        initialValue?.let {
            Optional.of(it) ?: Optional.empty()
        } ?: Optional.empty()
    )

    /**
     * Holds the last accepted non-null value, falling back to notNullValue. validate shows it on
     * blur, and getNullableValue returns it when output is empty and nulls are disallowed.
     */
    private var latestValidValue: Float = initialValue ?: notNullValue
    private val outputDataObserver = Observer<Optional<Float>> {
        // for updating the text field when the value is set from a client
        editText?.apply {
            val textValue = parseTextValue(text.toString())

            // The parsed text is compared with the incoming value so that echoing the user's own
            // typing leaves the text and cursor alone; typing "2.50" parses to 2.5, matches, and
            // nothing is rewritten.
            if (textValue != it.value) {
                it.value?.let { newValue ->
                    setText(nf.formatNumber(newValue, fractionDigits))
                } ?: setText(null)
            }
        }
    }

    fun init(textField: EditText) {
        editText = textField
        // Observing here delivers the current value at once, filling the field with the formatted
        // initial value; the watcher is added after so that this setText is not parsed back.
        outputData.observeForever(outputDataObserver)
        outputData.observeForever(externalOutputObserver)

        textField.addTextChangedListener(textWatcher)

        textField.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validate()
            } else if (hasFocus && clearTextFieldOnFocus) {
                editText?.setText("")
            }
        }
    }

    fun free() {
        editText?.removeTextChangedListener(textWatcher)
        outputData.removeObserver(outputDataObserver)
        outputData.removeObserver(externalOutputObserver)
    }

    private fun parseInput(input: String) {
        val value = parseTextValue(input)
        // Rejected input leaves output unchanged: with allowZero and allowNull both false, typing
        // "0" keeps the previous value.
        if (value != null || allowNull) {
            latestValidValue = value ?: notNullValue
            outputData.value = value?.let { Optional.of(it) ?: Optional.empty() } ?: Optional.empty()
        }
    }

    private fun parseTextValue(textValue: String) = textValue.parseToFloat(0f).let { value ->
        if (!allowZero && value == 0f) null else value
    }

    /**
     * Uses 1f when zero is disallowed so the substitute still passes the zero rule.
     */
    private val notNullValue: Float get() = if (allowZero) { 0f } else { 1f }

    fun setValue(value: Float?) {
        outputData.value = value?.let { Optional.of(it) ?: Optional.empty() } ?: Optional.empty()
    }

    fun getValue(): Float = getNullableValue() ?: notNullValue

    fun getNullableValue(): Float? = if (allowNull) { outputData.value?.value } else { outputData.value?.value ?: latestValidValue }

    private fun validate() {
        editText?.apply {
            if (allowNull && parseTextValue(text.toString()) == null) {
                setText(null)
            } else {
                nf.formatNumber(latestValidValue, fractionDigits).let { validFormattedText ->
                    if (text.toString() != validFormattedText) {
                        setText(validFormattedText)
                    }
                }
            }
        }
    }
}
