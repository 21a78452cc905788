// Stand-in for the tracker debug overlay's JSON tree rows (com.oblera.pulse unicorn, which no
// registry serves): a row shows a key (and a value for a plain entry); an object or array row
// builds its child rows through its JsonElementHandler when first expanded, and a tap toggles it.
package com.oblera.pulse.unicorn.android.ui.custom.jsonpreview

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONArray
import org.json.JSONObject

class JsonElementView(context: Context) : LinearLayout(context) {

    private val header = TextView(context)
    private val children = LinearLayout(context).apply { orientation = VERTICAL }
    private var handler: JsonElementHandler? = null
    private var childrenBuilt = false
    private var iconShown = false
    private var expanded = false
    private var key = ""
    private var value: String? = null
    private var searchPhrase = ""

    init {
        orientation = VERTICAL
        addView(header)
        addView(children)
        children.visibility = GONE
        header.setOnClickListener { if (expanded) collapse() else expand() }
    }

    fun showIcon(show: Boolean) {
        iconShown = show
        render()
    }

    fun setKey(key: String, searchPhrase: String) {
        this.key = key
        this.searchPhrase = searchPhrase
        render()
    }

    fun setValue(value: String, searchPhrase: String) {
        this.value = value
        this.searchPhrase = searchPhrase
        render()
    }

    fun setHandler(handler: JsonElementHandler) {
        this.handler = handler
    }

    /** Drops the handler once its rows are built; a row not yet built keeps it until it is expanded. */
    fun clearHandler() {
        if (childrenBuilt) handler = null
    }

    fun expand() {
        val handler = handler
        if (!childrenBuilt && handler != null) {
            handler.createChildren().forEach { children.addView(it) }
            childrenBuilt = true
        }
        if (!childrenBuilt) return
        expanded = true
        children.visibility = VISIBLE
        render()
    }

    fun collapse() {
        expanded = false
        children.visibility = GONE
        render()
    }

    /** The phrase when this row's key or value holds it (any case), else null. */
    fun matchedSearchPhrase(searchPhrase: String): String? =
        searchPhrase.takeIf { it.isNotBlank() && (key.contains(it, true) || value?.contains(it, true) == true) }

    fun updateSelectedSearchPhraseVisuals(selected: Boolean) {
        header.setBackgroundColor(if (selected) SELECTED_BACKGROUND else Color.TRANSPARENT)
    }

    private fun render() {
        val icon = if (iconShown && handler != null || childrenBuilt) (if (expanded) "▾ " else "▸ ") else ""
        val text = icon + key + (value?.let { ": $it" } ?: "")
        val spannable = SpannableString(text)
        if (searchPhrase.isNotBlank()) {
            var start = text.indexOf(searchPhrase, ignoreCase = true)
            while (start >= 0) {
                spannable.setSpan(BackgroundColorSpan(MATCH_BACKGROUND), start, start + searchPhrase.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(searchPhrase, start + searchPhrase.length, ignoreCase = true)
            }
        }
        header.text = spannable
    }

    private companion object {
        val MATCH_BACKGROUND = Color.rgb(255, 235, 59)
        val SELECTED_BACKGROUND = Color.rgb(255, 204, 128)
    }
}

/** Builds the child rows of one JSON object or array, one level deeper than its row. */
class JsonElementHandler(
    private val context: Context,
    private val json: Any,
    private val parent: JsonElementView,
    private val depth: Int,
    private val searchPhrase: String,
) {
    internal fun createChildren(): List<JsonElementView> = when (json) {
        is JSONObject -> json.keys().asSequence().map { key -> row(key, json.get(key)) }.toList()
        is JSONArray -> (0 until json.length()).map { index -> row("[$index]", json.get(index)) }
        else -> emptyList()
    }

    private fun row(key: String, value: Any): JsonElementView = JsonElementView(context).apply {
        val indent = ((depth + 1) * 12 * resources.displayMetrics.density).toInt()
        setPadding(indent, 0, 0, 0)
        if (value is JSONObject || value is JSONArray) {
            setHandler(JsonElementHandler(context, value, this, depth + 1, searchPhrase))
            showIcon(true)
            setKey(key, searchPhrase)
        } else {
            setKey(key, searchPhrase)
            setValue(if (value == JSONObject.NULL) "null" else value.toString(), searchPhrase)
        }
    }
}
