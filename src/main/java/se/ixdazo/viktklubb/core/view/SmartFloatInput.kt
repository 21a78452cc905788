/*
 * Edits a decimal number as free text and keeps a parsed float, which is shown formatted whenever
 * the field is not focused. Each text change that parses updates lastCorrectValue. Losing focus
 * rewrites the text from that value with fractionDigits digits. Gaining focus clears the text so
 * the user types a fresh value.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.core.extensions.replaceComasWithDots
import se.ixdazo.viktklubb.utils.NumberFormatter

/*
 A smart input that will always format correct-ish input.
 Unparsable input falls back to the last correct value, e.g. "99.567" -> 99.6
 */
class SmartFloatInput : AppCompatEditText {
    private var fractionDigits: Int = 1
    /**
     * Only text that parses overwrites this, so it keeps its value through bad edits; it starts at
     * 0, so a new field shows a formatted 0.
     */
    private var lastCorrectValue: Float = 0f
    private val numberFormatter = NumberFormatter()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        attrs?.let {
            setupAttributes(context, it)
        }
        // Runs before the watcher is attached, so this first setText cannot change
        // lastCorrectValue.
        formatInput()
        setupTextChangeListener()
        setupFocusListener()
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        // Lets both comma and dot be typed, since the watcher accepts either as the decimal
        // separator.
        keyListener = DigitsKeyListener.getInstance("0123456789,.")
        // The key listener replaced that type with its own plain number type; the raw type brings
        // the decimal flag back and keeps the listener.
        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
    }

    private fun setupAttributes(context: Context, attrs: AttributeSet) {
        val styledAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.SmartFloatInput
        )
        fractionDigits = styledAttrs.getInt(R.styleable.SmartFloatInput_si_fraction_digits, fractionDigits)
        styledAttrs.recycle()
    }

    private fun setupTextChangeListener() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
                // Commas become dots first, so "72,5" parses to 72.5; text such as "" or "1.2.3"
                // gives null and the old value stays.
                text.toString().replaceComasWithDots().toFloatOrNull()?.let {
                    lastCorrectValue = it
                }
            }
            override fun afterTextChanged(editable: Editable) {}
        })
    }

    private fun setupFocusListener() {
        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                formatInput()
            } else {
                // The cleared text does not parse, so lastCorrectValue is kept and is shown again
                // on the next focus loss if nothing valid was typed.
                setText("")
            }
        }
    }

    private fun formatInput() {
        setText(numberFormatter.formatNumber(lastCorrectValue, fractionDigits))
    }
}
