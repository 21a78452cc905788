/*
 * Builds a labeled text input inside this FrameLayout. Subclasses name a layout and find its
 * label, text field and input layout; init inflates that layout, then applies styled attributes,
 * label visibility, the done action and the font. Every setter reaches the children through those
 * lookups, so none of them works until init has run. A done IME action clears focus after a delay
 * and then runs an optional callback, which the nested binding adapters set along with label,
 * hint, input type, width, filters and max lines.
 */
package se.ixdazo.viktklubb.core.view.textfield

import android.content.Context
import android.content.res.Resources
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout
import se.ixdazo.viktklubb.R
import timber.log.Timber

abstract class BaseLabeledTextField : FrameLayout {

    /**
     * Subclasses return children of the layout from getLayoutResId, so these lookups only succeed
     * after init has inflated it.
     */
    internal abstract fun getTextField(): TextField

    internal abstract fun getLabel(): AppCompatTextView

    internal abstract fun getTextInputLayout(): TextInputLayout

    @LayoutRes internal abstract fun getLayoutResId(): Int

    /**
     * Run after a done IME action, once focus clearing has been scheduled; set by the onDoneAction
     * binding adapter, and null means no callback.
     */
    private var onDoneAction: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet? = null) {
        // Inflation must come first, because every getter below searches the children added here.
        View.inflate(context, getLayoutResId(), this)

        if (attrs != null) {
            val attributes = getContext().obtainStyledAttributes(attrs, R.styleable.LabeledTextField)
            val label = attributes.getString(R.styleable.LabeledTextField_label)
            val hint = attributes.getString(R.styleable.LabeledTextField_hint)
            // -1 is the value returned when an attribute is absent, so the checks below apply only
            // attributes set in XML; a width of 120dp reaches setTextFieldWidth as its pixel value
            // truncated to Int.
            val textFieldWidth = attributes.getDimension(R.styleable.LabeledTextField_textFieldWidth, -1f)
            val imeOptions = attributes.getInt(R.styleable.LabeledTextField_keyboardAction, -1)
            val textGravity = attributes.getInt(R.styleable.LabeledTextField_textFieldGravity, -1)
            val maxChars = attributes.getInt(R.styleable.LabeledTextField_maxChars, -1)
            val maxLines = attributes.getInt(R.styleable.LabeledTextField_maxLines, -1)

            // All values are copied into locals before recycling, since the TypedArray can't be
            // read afterwards.
            attributes.recycle()

            // A missing label or hint becomes an empty string, and an empty label hides the label
            // view.
            setTextFieldLabel(label ?: "")
            setTextFieldHint(hint ?: "")

            if (textGravity != -1) setTextFieldGravity(textGravity)
            if (textFieldWidth != -1f) setTextFieldWidth(textFieldWidth.toInt())
            if (imeOptions != -1) setTextFieldImeOptions(imeOptions)
            if (maxChars != -1) setTextFieldMaxChars(maxChars)
            if (maxLines != -1) setMaxLines(maxLines)
        }

        // Runs even without attrs, so label text already present in the layout decides whether the
        // label shows.
        val hasLabelText = !getLabel().text.isNullOrEmpty()
        setTextFieldLabelVisibility(if(hasLabelText) View.VISIBLE else View.GONE)

        getTextField().setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_DONE) {
                clearTextFieldFocus()
                onDoneAction?.invoke()
            }
            // Returning false leaves the action unconsumed, so the text view's default handling of
            // it still runs.
            false
        }

        // Skipped in the layout preview; a font that can't be found is logged and the default
        // typeface is kept.
        if (!isInEditMode) {
            try {
                ResourcesCompat.getFont(context, R.font.poppins).let {
                    getTextInputLayout().typeface = it
                    getTextField().typeface = it
                }
            } catch (ex: Resources.NotFoundException) {
                Timber.e(ex)
            }
        }
    }

    /**
     * The text field is looked up again inside the runnable, which runs 150 ms after the action.
     */
    private fun clearTextFieldFocus() {
        // Focus is cleared after a short delay, once the IME action has been handled
        getTextField().postDelayed({ getTextField().clearFocus() }, 150)
    }

    fun setTextFieldLabel(text: String) {
        val currentText = getLabel().text
        // Unchanged text returns early and leaves visibility as it is; otherwise empty text hides
        // the label and any other text shows it.
        if (currentText?.toString() == text) {
            return
        }
        getLabel().text = text
        setTextFieldLabelVisibility(if (text.isEmpty()) View.GONE else View.VISIBLE)
    }

    private fun setTextFieldLabelVisibility(visibility: Int) {
        getLabel().visibility = visibility
    }

    fun setTextFieldHint(hint: String) {
        val currentHint = getTextField().getHint()
        if (currentHint?.toString() == hint) {
            return
        }
        getTextField().hint = hint
    }

    fun setTextFieldText(text: String) {
        // Skipping equal text stops setText from firing text watchers and moving the cursor, so a
        // two-way binding that writes back the value it just read does not loop.
        if(getTextField().text?.toString().equals(text)) return
        getTextField().setText(text)
    }

    fun setTextFieldInputType(inputType: Int) {
        getTextField().inputType = inputType
    }

    fun setTextFieldGravity(gravity: Int) {
        getTextField().gravity = gravity
    }

    fun setTextFieldWidth(width: Int) {
        // The params are changed in place and assigned back so the new width is laid out.
        val layoutParams = getTextInputLayout().layoutParams
        layoutParams.width = width
        getTextInputLayout().layoutParams = layoutParams
    }

    fun setTextFieldImeOptions(options: Int) {
        // The done action requires a single line text field
        if (options == EditorInfo.IME_ACTION_DONE) {
            setTextFieldSingleLine(true)
        }
        getTextField().imeOptions = options
    }

    fun setTextFieldSingleLine(singleLine: Boolean) {
        getTextField().setSingleLine(singleLine)
    }

    fun setTextFieldMaxChars(maxChars: Int) {
        // Existing filters are kept and a LengthFilter is added; with maxChars 5, input past five
        // characters is dropped.
        val filters = getTextField().filters?.toMutableSet() ?: mutableSetOf()
        filters.add(InputFilter.LengthFilter(maxChars))
        getTextField().filters = filters.toTypedArray()
    }

    fun setTextFieldInputFilters(filters: Array<InputFilter>) {
        // Replaces the whole filter array, including any LengthFilter added by
        // setTextFieldMaxChars.
        getTextField().filters = filters
    }

    fun setMaxLines(numberOfLines: Int) {
        getTextField().maxLines = numberOfLines
    }

    /**
     * Maps binding attributes onto the setters above; null values are ignored, except label and
     * hint, which become empty strings.
     */
    class BaseLabeledTextFieldBindings {

        @BindingAdapter("label")
        fun BaseLabeledTextField.setLabel(label: String?) {
            setTextFieldLabel(label ?: "")
        }

        @BindingAdapter("hint")
        fun BaseLabeledTextField.setHint(hint: String?) {
            setTextFieldHint(hint ?: "")
        }

        @BindingAdapter("inputType")
        fun BaseLabeledTextField.setInputType(inputType: Int?) {
            inputType?.let { setTextFieldInputType(it) }
        }

        @BindingAdapter("textFieldWidth")
        fun BaseLabeledTextField.setEitTextWidth(width: Int?) {
            width?.let { setTextFieldWidth(it) }
        }

        @BindingAdapter("onDoneAction")
        fun BaseLabeledTextField.setOnDoneActionListener(onDone: (() -> Unit)?) {
            // Stored for the editor action listener that init installs.
            onDoneAction = onDone
        }

        @BindingAdapter("inputFilters")
        fun BaseLabeledTextField.setInputFilters(inputFilters: Array<InputFilter>?) {
            inputFilters?.let { setTextFieldInputFilters(it) }
        }

        @BindingAdapter("maxLines")
        fun BaseLabeledTextField.setMaxLines(numberOfLines: Int?) {
            numberOfLines?.let { setMaxLines(it) }
        }
    }
}
