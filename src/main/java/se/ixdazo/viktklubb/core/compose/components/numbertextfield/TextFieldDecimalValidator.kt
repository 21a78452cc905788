/*
 * Keeps a decimal field's raw text and its parsed Float in two state flows, linked by a collector
 * on the main dispatcher. Text from onTextFieldValueChanged enters the query flow. The collector
 * trims it with processRawQuery and writes any trimmed text back so it is processed again;
 * otherwise it parses the text into value. Losing focus rewrites the text from value, and free
 * stops the collector.
 */
package se.ixdazo.viktklubb.core.compose.components.numbertextfield

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.extensions.containsNumberDelimiter
import se.ixdazo.viktklubb.core.extensions.replaceComasWithDots
import se.ixdazo.viktklubb.utils.NumberFormatter

class TextFieldDecimalValidator(
    initialValue: Float,
    private val maxDigits: Int,
    private val maxFractionDigits: Int = 1,
    private val clearTextFieldOnFocus: Boolean = false,
    allowZero: Boolean = true,
) : TextFieldNumberValidator(allowZero) {

    private val nf = NumberFormatter()

    internal val queryMutableStateFlow = MutableStateFlow(formatValue(initialValue))
    override val queryState: StateFlow<String> = queryMutableStateFlow

    private val valueMutableStateFlow = MutableStateFlow(initialValue)
    val valueStateFlow: StateFlow<Float> = valueMutableStateFlow

    /**
     * This is declared after both flows because initializers run in order, and its first emission
     * is the formatted initial value. The focusRecentlyGained check lets the empty text set by
     * onFocusGained pass through once without being processed.
     */
    private var collectorJob: Job = CoroutineScope(Dispatchers.Main).launch {
        queryMutableStateFlow.collect { query ->
            if(focusRecentlyGained) {
                focusRecentlyGained = false
            } else {
                val processedQuery = processRawQuery(query)
                if (processedQuery != query) {
                    queryMutableStateFlow.value = processedQuery
                } else {
                    val parsedValue = parseProcessedQuery(processedQuery)
                    if (parsedValue != null) {
                        value = parsedValue
                    }
                }
            }
        }
    }

    companion object {
        fun mock() = TextFieldDecimalValidator(1f, 4)
    }

    var value: Float
        get() = valueMutableStateFlow.value
        set(value) {
            // A parsed zero is dropped when zero is not allowed, so typing 0 keeps the old value
            // while the text still shows 0 until focus is lost.
            if (value == 0f && !allowZero) {
                return
            }
            valueMutableStateFlow.value = value
        }

    private val query: String
        get() = queryMutableStateFlow.value

    fun free() {
        collectorJob.cancel()
    }

    override fun onTextFieldValueChanged(textFieldValue: String) {
        queryMutableStateFlow.value = textFieldValue
    }

    private fun formatValue(value: Float): String {
        return nf.formatNumber(value, maxFractionDigits)
    }

    internal fun parseProcessedQuery(query: String): Float? {
        return query.replaceComasWithDots().toFloatOrNull()
    }

    override fun onFocusGained() {
        super.onFocusGained()
        // The flag stays set only when clearing really emits a new value for the collector to
        // consume. Otherwise it is reset here so the next keystroke is not skipped.
        if (clearTextFieldOnFocus && query.isNotEmpty()) {
            queryMutableStateFlow.value = ""
        } else {
            focusRecentlyGained = false
        }
    }

    override fun onFocusLost() {
        // Any text that did not parse, or a zero that was rejected, is replaced by the formatted
        // stored value.
        queryMutableStateFlow.value = formatValue(value)
    }

    internal fun processRawQuery(query: String): String {
        var processedQuery = query
        // This reads the stored state, not the argument. Example with maxDigits 4: 12.5. has two
        // separators and becomes 12.5, and 12345 has five digits and becomes 1234. Each pass
        // removes one character, and the write-back repeats the pass when needed.
        val containsDecimalSeparator = this.query.containsNumberDelimiter()
        // A lone separator is removed: "." becomes "".
        if (processedQuery.length == 1 && processedQuery.containsNumberDelimiter()) {
            return ""
        }
        val decimalSeparatorCount = processedQuery.count { char ->
            char == ',' || char == '.'
        }

        // Disallow more than one decimal separator
        if (containsDecimalSeparator && decimalSeparatorCount > 1) {
            processedQuery = processedQuery.substring(0, processedQuery.length - 1)
        }

        val digits = processedQuery.count { char ->
            char != ',' && char != '.'
        }
        if (digits > maxDigits) {
            processedQuery = processedQuery.substring(0, processedQuery.length - 1)
        }

        return processedQuery
    }
}
