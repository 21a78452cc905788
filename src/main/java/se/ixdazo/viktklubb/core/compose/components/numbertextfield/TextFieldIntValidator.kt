/*
 * Keeps an integer field's raw text and its parsed nullable Int in two state flows, linked by a
 * collector on the main dispatcher. The collector trims each new text, writes trimmed text back
 * for another pass, and otherwise parses it into value. Losing focus rewrites the text from value,
 * and free stops the collector.
 */
package se.ixdazo.viktklubb.core.compose.components.numbertextfield

import android.text.TextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import se.ixdazo.viktklubb.core.extensions.replaceComasWithDots

class TextFieldIntValidator(
    initialValue: Int? = null,
    private val maxDigits: Int,
    private val clearTextFieldOnFocus: Boolean = false,
    allowZero: Boolean = true,
) : TextFieldNumberValidator(allowZero) {
    internal val queryMutableState = MutableStateFlow(initialValue?.let { formatValue(it) } ?: "")
    override val queryState: StateFlow<String> = queryMutableState

    val valueStateFlow = MutableStateFlow(initialValue)

    private var collectorJob: Job = CoroutineScope(Dispatchers.Main).launch {
        queryMutableState.collect { query ->
            val processedQuery = processRawQuery(query)
            if (processedQuery != query) {
                queryMutableState.value = processedQuery
            } else {
                val parsedValue = parseProcessedQuery(processedQuery)
                if (parsedValue != null) {
                    value = parsedValue
                }
            }
        }
    }

    var value: Int?
        get() = valueStateFlow.value
        set(value) {
            // The collector passes only non-null parsed numbers, so clearing the field keeps the
            // last value; a zero is ignored when not allowed.
            if (value != null && value == 0 && !allowZero) {
                return
            }
            valueStateFlow.value = value
        }

    /**
     * Gives 0 while no number has been set or parsed.
     */
    val valueOrZero: Int
        get() = value ?: 0

    fun free() {
        collectorJob.cancel()
    }

    override fun onTextFieldValueChanged(textFieldValue: String) {
        queryMutableState.value = textFieldValue
    }

    private fun formatValue(value: Int): String {
        return value.toString()
    }

    internal fun parseProcessedQuery(query: String): Int? {
        return query.replaceComasWithDots().toIntOrNull()
    }

    override fun onFocusGained() {
        super.onFocusGained()
        // The cleared text parses to null in the collector, so value keeps its number until new
        // digits arrive.
        if (clearTextFieldOnFocus) {
            queryMutableState.value = ""
        }
    }

    override fun onFocusLost() {
        queryMutableState.value = value?.let { formatValue(it) } ?: ""
    }

    internal fun processRawQuery(query: String): String {
        var processedQuery = query

        // Allow only digits or delete if new character not digit
        if (!TextUtils.isDigitsOnly(processedQuery)) {
            // Example: 12a becomes 12, and -5 becomes -, which the next pass turns into empty
            // text; a longer run of non-digits loses one character per pass.
            processedQuery = if (processedQuery.length == 1) {
                ""
            } else {
                processedQuery.substring(0, processedQuery.length - 1)
            }
        }

        // Disallow more than x digits
        val digits = processedQuery.count { char ->
            char != ',' && char != '.'
        }
        // With maxDigits 4, 12345 becomes 1234.
        if (digits > maxDigits) {
            processedQuery = processedQuery.substring(0, processedQuery.length - 1)
        }

        return processedQuery
    }

    companion object {
        fun mock() = TextFieldIntValidator(1, 4)
    }
}
