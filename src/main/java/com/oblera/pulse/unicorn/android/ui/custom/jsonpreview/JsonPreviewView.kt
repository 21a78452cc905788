/*
 * Shows a parsed JSON value as a vertical tree of element views inside a scroll view, and drives
 * text search over that tree. bindJson stores the top-level object or array and rebuilds the root
 * element. setSearchPhrase rebuilds the tree with the phrase, expands every element, walks the
 * view hierarchy to collect matches and hands them to the linked search bar. The whole tree is
 * recreated on each bind and each search. bindJson must run before setSearchPhrase, and
 * bindJsonPreviewSearch must run before any search.
 */
package com.oblera.pulse.unicorn.android.ui.custom.jsonpreview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.oblera.pulse.unicorn.android.ui.custom.jsonpreview.search.JsonPreviewSearch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

internal class JsonPreviewView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : NestedScrollView(context, attributeSet, defStyleAttr) {
        // Sole direct child of the scroll view; it holds only the current root element view.
        private lateinit var contentView: LinearLayout
        // After a successful bind exactly one of jsonObject and jsonArray is non-null, and which
        // one it is picks the root label.
        private var jsonObject: JSONObject? = null
        private var jsonArray: JSONArray? = null
        // Kept so that a later bindJson rebuilds the tree with the last phrase given to
        // setSearchPhrase.
        private var searchPhrase: String = ""
        private lateinit var jsonPreviewSearch: JsonPreviewSearch
        // Filled by the recursive walk, which can add the same view more than once.
        private val searchMatchedViews: MutableList<JsonElementView> = ArrayList()

        init {
            initView()
        }

        private fun initView() {
            contentView =
                LinearLayout(context).apply {
                    layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT,
                        )
                    orientation = LinearLayout.VERTICAL
                }
            addView(contentView)
        }

        // A parse failure leaves the token null, so it is reported as the null case; a top-level
        // value that is neither an object nor an array throws IllegalArgumentException.
        fun bindJson(jsonString: String?) {
            // Cleared first so a value left from an earlier bind cannot be chosen over the new one
            // by the elvis in createRootJsonElementView.
            clearJsonBinds()

            var jsonTokener: JSONTokener
            var jsonToken: Any? = null
            try {
                jsonTokener = JSONTokener(jsonString)
                jsonToken = jsonTokener.nextValue()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            if (jsonToken != null) {
                if (jsonToken is JSONObject) {
                    jsonObject = jsonToken
                } else if (jsonToken is JSONArray) {
                    jsonArray = jsonToken
                } else {
                    throw IllegalArgumentException("jsonString is illegal.")
                }
            } else if (jsonToken == null) {
                throw IllegalArgumentException("jsonString can not be null.")
            }
            createRootJsonElementView(searchPhrase)
        }

        fun bindJsonPreviewSearch(jsonPreviewSearch: JsonPreviewSearch) {
            this.jsonPreviewSearch = jsonPreviewSearch
            jsonPreviewSearch.setJsonPreviewView(this)
        }

        // Each call reruns the full search: rebuild with the phrase, expand everything, collect
        // matches, then reset the search bar to the first match.
        fun setSearchPhrase(searchPhrase: String) {
            this.searchPhrase = searchPhrase

            createRootJsonElementView(searchPhrase)
            expandAll()

            searchMatchedViews.clear()
            searchViewsMatchingSearchPhrase(contentView, searchPhrase)

            // distinct() drops the repeats the walk adds once per child of a matching view; a
            // matching element with three children is in the list four times before this.
            jsonPreviewSearch.setData(searchMatchedViews.distinct(), searchPhrase)
        }

        private fun clearJsonBinds() {
            jsonArray = null
            jsonObject = null
        }

        // Builds a fresh root element view and swaps it in as the only child of contentView;
        // json!! throws NullPointerException if nothing has been bound yet.
        private fun createRootJsonElementView(searchPhrase: String) {
            val rootElementView =
                JsonElementView(context).apply {
                    showIcon(true)
                    setKey(getRootElementString(), searchPhrase)
                    val json = this@JsonPreviewView.jsonObject ?: this@JsonPreviewView.jsonArray
                    setHandler(JsonElementHandler(context, json!!, this, 0, searchPhrase))
                    expand()
                }
            contentView.run {
                removeAllViews()
                addView(rootElementView)
            }
            rootElementView.clearHandler()
        }

        // Example: after binding an array, jsonObject is null, so the label is "[...]".
        private fun getRootElementString() =
            if (jsonObject != null) {
                ROOT_ELEMENT_OBJECT
            } else {
                ROOT_ELEMENT_ARRAY
            }

        private fun expandAll() = clickAllViews(contentView, true)

        private fun collapseAll() = clickAllViews(contentView, false)

        // Depth-first walk that expands or collapses each element view it meets, once on entry and
        // again for each of its children; only ViewGroup children are descended into.
        private fun clickAllViews(
            viewGroup: ViewGroup,
            expand: Boolean,
        ) {
            val isJsonElementView = viewGroup is JsonElementView
            if (isJsonElementView) {
                expandOrCollapseJsonElement(viewGroup as JsonElementView, expand)
            }
            for (i in 0 until viewGroup.childCount) {
                val view = viewGroup.getChildAt(i)
                if (isJsonElementView) {
                    expandOrCollapseJsonElement(viewGroup as JsonElementView, expand)
                }
                if (view is ViewGroup) {
                    clickAllViews(view, expand)
                }
            }
        }

        // Same walk shape as clickAllViews; a non-null matchedSearchPhrase result counts as a
        // match, and null means no match.
        private fun searchViewsMatchingSearchPhrase(
            viewGroup: ViewGroup,
            searchPhrase: String,
        ) {
            val isJsonElementView = viewGroup is JsonElementView
            if (isJsonElementView) {
                val matchedSearchPhrase = (viewGroup as JsonElementView).matchedSearchPhrase(searchPhrase)
                if (matchedSearchPhrase != null) {
                    searchMatchedViews.add(viewGroup)
                }
            }
            for (i in 0 until viewGroup.childCount) {
                val view = viewGroup.getChildAt(i)
                if (isJsonElementView) {
                    val matchedSearchPhrase = (viewGroup as JsonElementView).matchedSearchPhrase(searchPhrase)
                    if (matchedSearchPhrase != null) {
                        searchMatchedViews.add(viewGroup)
                    }
                }

                if (view is ViewGroup) {
                    searchViewsMatchingSearchPhrase(view, searchPhrase)
                }
            }
        }

        private fun expandOrCollapseJsonElement(
            jsonElementView: JsonElementView,
            expand: Boolean,
        ) {
            if (expand) jsonElementView.expand() else jsonElementView.collapse()
        }

        companion object {
            private const val ROOT_ELEMENT_OBJECT = "{...}"
            private const val ROOT_ELEMENT_ARRAY = "[...]"
        }
    }
