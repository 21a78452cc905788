/*
 * Search input, built from an inflated layout, that turns typing into a stream of queries. Every
 * text change publishes either Value or Empty to a BehaviorSubject, and getQueryObservable
 * debounces that stream by 300 ms and delivers on the main thread, so subscribers see the text
 * once typing pauses. The text watcher also toggles the search icon and clear button, and setting
 * inputOnClickListener makes the field act as a button instead. Data-binding adapters in the
 * nested class feed hint, query, minimum length and listeners.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import se.ixdazo.viktklubb.R
import se.ixdazo.viktklubb.utils.KeyboardUtils

class SearchField : ConstraintLayout {

    /**
     * Shown only while the text is empty; tinted with the hint color.
     */
    private val searchDrawable: Drawable? by lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_search_black_18dp)?.apply {
            setColorFilter(ContextCompat.getColor(context, R.color.text_hint), PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Texts shorter than this publish Empty: with the default 2, "a" gives Empty and "ab" gives
     * Value("ab").
     */
    private var minCharactersToSearch = 2

    /**
     * These child views exist only after init inflates view_search_field, so they must not be read
     * before that.
     */
    private val inputAtSearchField: EditText by lazy { findViewById<EditText>(R.id.inputAtSearchField) }
    private val clearButtonAtSearchField: ImageButton by lazy { findViewById<ImageButton>(R.id.clearButtonAtSearchField) }
    private val clearFocusViewAtSearchField: View by lazy { findViewById<View>(R.id.clearFocusViewAtSearchField) }
    private val clickInterceptorAtSearchField: View by lazy { findViewById<View>(R.id.clickInterceptorAtSearchField) }

    /**
     * Keeps the latest query, so a late subscriber still receives the most recent one, subject to
     * the debounce.
     */
    private val querySubject = BehaviorSubject.create<Query>()

    var hint: String = ""
        set(value) {
            field = value
            inputAtSearchField.hint = field
        }

    /**
     * Reads always come from the EditText, so the backing field only records the last value
     * assigned here.
     */
    var text: String = ""
        get() = inputAtSearchField.text.toString()
        set(value) {
            field = value
            // setText fires the text watcher, so assigning text also publishes a query and updates
            // the icon and clear button.
            inputAtSearchField.setText(field)
        }

    /**
     * A non-null listener makes the input unfocusable and shows an overlay that takes the clicks;
     * null restores normal typing.
     */
    var inputOnClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            inputAtSearchField.isFocusable = value == null
            inputAtSearchField.isFocusableInTouchMode = value == null
            clickInterceptorAtSearchField.visibility = if (value == null) View.GONE else View.VISIBLE
            // The overlay reads the property at click time, so a later assignment takes effect.
            clickInterceptorAtSearchField.setOnClickListener { inputOnClickListener?.invoke() }
        }

    /** Told after the clear button has emptied the field. */
    var onClearSearchClickedListener: (() -> Unit)? = null

    /**
     * Read only on text changes; changing it leaves the clear button as is until the text next
     * changes.
     */
    var clearButtonEnabled: Boolean = true

    sealed class Query {
        object Empty : Query()
        data class Value(val query: String) : Query()

        fun isEmpty(): Boolean = this is Empty

        val valueOrBlank: String
            get() = if (this is Value) query else ""
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Inflating must come first; the lazy child views and the watcher below depend on it.
        View.inflate(context, R.layout.view_search_field, this)

        inputAtSearchField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val drawable = if (s.isEmpty()) searchDrawable else null
                inputAtSearchField.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)

                // With minCharactersToSearch at 0 or less, the isNotEmpty check still sends Empty
                // for blank text.
                if (s.isNotEmpty() && s.length >= minCharactersToSearch) {
                    querySubject.onNext(Query.Value(s.toString()))
                } else {
                    querySubject.onNext(Query.Empty)
                }

                setClearButtonVisibility(clearButtonEnabled && s.isNotEmpty())
            }
        })

        clearButtonAtSearchField.setOnClickListener {
            // Emptying the text runs the watcher, which publishes Empty and hides the button
            // before the listener is told.
            clearSearch()
            onClearSearchClickedListener?.invoke()
        }

        // Attributes are read only when inflated from XML; the single-argument constructor leaves
        // the hint blank.
        attrs?.let {
            val attributes = getContext().obtainStyledAttributes(it, R.styleable.SearchField)
            hint = attributes.getString(R.styleable.SearchField_sf_hint) ?: ""
            attributes.recycle()
        }
    }

    fun clearSearch() {
        inputAtSearchField.setText("")
    }

    fun getQueryObservable(): Observable<Query> {
        // Each call builds a new debounced chain on the shared subject; a value is dropped if
        // another arrives within 300 ms.
        return querySubject
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun requestInputFocus() {
        inputAtSearchField.requestFocus()
        KeyboardUtils.showKeyboard(inputAtSearchField)
    }

    /**
     * Focus is handed to a dedicated view after leaving the input, then the keyboard is hidden;
     * the base class clearFocus is not called.
     */
    override fun clearFocus() {
        inputAtSearchField.clearFocus()
        clearFocusViewAtSearchField.requestFocus()
        KeyboardUtils.hideKeyboard(inputAtSearchField)
    }

    private fun setClearButtonVisibility(visible: Boolean) {
        clearButtonAtSearchField.visibility = if (visible) View.VISIBLE else View.GONE
    }

    class SearchFieldBindings {

        @BindingAdapter(value = ["hint"])
        fun setHint(searchField: SearchField, hint: String?) {
            searchField.hint = hint ?: ""
        }

        @BindingAdapter(value = ["query"])
        fun setQuery(searchField: SearchField, query: String?) {
            // A null query leaves the text as is; a non-null one goes through text and so
            // publishes a query.
            if (query != null) {
                searchField.text = query
            }
        }

        @BindingAdapter(value = ["minCharactersToSearch"])
        fun setMinCharactersToSearch(searchField: SearchField, characters: Int?) {
            if (characters != null) {
                searchField.minCharactersToSearch = characters
            }
        }

        @BindingAdapter(value = ["inputFieldClickListener"])
        fun setInputFieldClickListener(searchField: SearchField, clickListener: (() -> Unit)?) {
            // A null listener is ignored, so binding cannot switch the click mode back off.
            if (clickListener != null) {
                searchField.inputOnClickListener = clickListener
            }
        }

        @BindingAdapter(value = ["onClearSearchClicked"])
        fun setOnClearSearchClickedListener(searchField: SearchField, listener: (() -> Unit)?) {
            // Unlike the adapters above, null is passed through and removes the listener.
            searchField.onClearSearchClickedListener = listener
        }
    }
}
