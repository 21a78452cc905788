/*
 * Search bar that steps through a list of matching element views, showing a counter, highlighting
 * the current match and scrolling the linked preview to it. setData resets the cursor to the first
 * match; the next and previous buttons then move selectedSearchResultIndex within bounds, and each
 * move re-highlights, updates the counter and scrolls. It starts hidden and is shown only while
 * the phrase is non-empty. setJsonPreviewView must be called before any scroll, since the preview
 * is lateinit.
 */
package com.oblera.pulse.unicorn.android.ui.custom.jsonpreview.search

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.oblera.pulse.unicorn.R
import com.oblera.pulse.unicorn.android.ui.custom.jsonpreview.JsonElementView
import com.oblera.pulse.unicorn.android.ui.custom.jsonpreview.JsonPreviewView

internal class JsonPreviewSearch
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr) {
        private lateinit var jsonPreviewView: JsonPreviewView
        // While the list is non-empty both indices stay within its bounds;
        // previousSearchResultIndex is the match to un-highlight on the next visual update.
        private var previousSearchResultIndex = 0
        private var selectedSearchResultIndex = 0
        // Owned copy of the matches; setData replaces its contents instead of keeping the caller's
        // list.
        private var searchData: MutableList<JsonElementView> = ArrayList()

        init {
            LayoutInflater.from(context)
                .inflate(R.layout.pulse_unicorn_json_preview_search, this, true)
            initNavigationButtons()

            visibility = GONE
        }

        private fun initNavigationButtons() {
            findViewById<ImageView>(R.id.json_preview_search_button_next).setOnClickListener {
                navigateToNextSearchResult()
            }
            findViewById<ImageView>(R.id.json_preview_search_button_prev).setOnClickListener {
                navigateToPrevSearchResult()
            }
        }

        fun setJsonPreviewView(jsonPreviewView: JsonPreviewView) {
            this.jsonPreviewView = jsonPreviewView
        }

        fun setData(
            searchData: List<JsonElementView>,
            searchPhrase: String,
        ) {
            setVisibilityBasedOnSearchPhrase(searchPhrase)
            // Both indices reset to 0, so the next visual update only highlights match 0 and
            // clears nothing.
            selectedSearchResultIndex = 0
            previousSearchResultIndex = 0
            this.searchData.clear()
            this.searchData.addAll(searchData)

            setCurrentSearchPositionText()
            updateNavigationButtonsEnableState()
            updateVisualsForSelectedJsonElement()

            // With no matches there is nothing to scroll to, and the counter shows the no-results
            // string.
            if (searchData.isNotEmpty()) {
                scrollToSelectedSearchResult(searchData[selectedSearchResultIndex])
            }
        }

        private fun setVisibilityBasedOnSearchPhrase(searchPhrase: String) {
            visibility =
                if (searchPhrase.isEmpty()) {
                    GONE
                } else {
                    VISIBLE
                }
        }

        // Example: with 3 matches at index 1, next sets previous to 1 and selected to 2; a further
        // press fails the bound check and only refreshes the buttons.
        private fun navigateToNextSearchResult() {
            if (selectedSearchResultIndex + 1 < searchData.size) {
                previousSearchResultIndex = selectedSearchResultIndex
                selectedSearchResultIndex = previousSearchResultIndex + 1
                goToSelectedSearchResult()
            }
            updateNavigationButtonsEnableState()
        }

        private fun navigateToPrevSearchResult() {
            if (selectedSearchResultIndex - 1 >= 0) {
                previousSearchResultIndex = selectedSearchResultIndex
                selectedSearchResultIndex -= 1
                goToSelectedSearchResult()
            }
            updateNavigationButtonsEnableState()
        }

        private fun goToSelectedSearchResult() {
            updateVisualsForSelectedJsonElement()
            setCurrentSearchPositionText()
            scrollToSelectedSearchResult(searchData[selectedSearchResultIndex])
        }

        private fun updateVisualsForSelectedJsonElement() {
            if (searchData.isNotEmpty()) {
                searchData[selectedSearchResultIndex].updateSelectedSearchPhraseVisuals(true)
                if (previousSearchResultIndex != selectedSearchResultIndex) {
                    searchData[previousSearchResultIndex].updateSelectedSearchPhraseVisuals(false)
                }
            }
        }

        // Example: with 3 matches at index 2, prev is enabled and next is disabled because 2 < 2
        // is false; an empty list disables both buttons.
        private fun updateNavigationButtonsEnableState() {
            findViewById<ImageView>(R.id.json_preview_search_button_prev).isEnabled =
                selectedSearchResultIndex > 0
            findViewById<ImageView>(R.id.json_preview_search_button_next).isEnabled =
                selectedSearchResultIndex < searchData.size - 1
        }

        // The counter is one-based, so index 0 of 5 matches reads "1/5".
        private fun setCurrentSearchPositionText() {
            if (searchData.size > 0) {
                findViewById<TextView>(R.id.json_preview_search_text).text =
                    "${selectedSearchResultIndex + 1}/${searchData.size}"
            } else {
                findViewById<TextView>(R.id.json_preview_search_text).text =
                    context.getString(R.string.pulse_unicorn_no_search_results_found)
            }
        }

        // Posted to run later on the preview's message queue. The element's drawing rectangle is
        // converted into the preview's coordinates, and its top becomes the scroll target. Any
        // exception is dropped, so a failed scroll does nothing.
        private fun scrollToSelectedSearchResult(jsonElementView: JsonElementView) {
            jsonPreviewView.post {
                try {
                    val rect = Rect()
                    jsonElementView.getDrawingRect(rect)
                    jsonPreviewView.offsetDescendantRectToMyCoords(jsonElementView, rect)
                    jsonPreviewView.smoothScrollTo(0, rect.top)
                } catch (ignored: Exception) {
                }
            }
        }
    }
