/*
 * Abstract titled view that inflates a layout chosen by the subclass and fills its value and
 * subtitle from the Headline XML attributes or data binding. Headline text goes to the
 * CountingTextView in one of two ways: as plain text, or, when animateText is set, parsed as a
 * float and passed to update(). Subclasses supply the layout and both child views through the
 * abstract properties. These are read during the base constructor, before any subclass field
 * initializers have run.
 */
package se.ixdazo.viktklubb.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import se.ixdazo.viktklubb.R

abstract class UnderlinedTitle : FrameLayout {

    var animateText: Boolean = false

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
        View.inflate(context, layoutResId, this)
        // Reads the attributes after inflating, so the child views already exist when setText and
        // setSubtitle run.
        val a = getContext().obtainStyledAttributes(attrs, R.styleable.Headline)
        val text = a.getString(R.styleable.Headline_headlineText)
        val subtitle = a.getString(R.styleable.Headline_subtitle)
        // animateText is assigned before setText is called below, so the XML flag decides how the
        // initial text is handled.
        animateText = a.getBoolean(R.styleable.Headline_animateText, false)

        // The TypedArray is recycled only after every value has been read from it.
        a.recycle()

        setText(text)
        setSubtitle(subtitle)
    }

    /**
     * Sets the value. If [animateText] is true, an attempt will be made to parse the value as a float and apply a count animation to the value.
     */
    fun setText(text: String?) {
        // With animation on, null or unparseable text such as "abc" is ignored and the old value
        // stays, while "72.5" becomes update(72.5f). With animation off, null clears the text.
        if (animateText) {
            if (text != null) {
                text.toFloatOrNull()?.let { setValue(it) }
            }
        } else {
            textView.text = text
        }
    }

    fun setValue(value: Float) {
        textView.update(value)
    }

    @Suppress("unused")
    fun setText(textResId: Int) {
        setText(context.getString(textResId))
    }

    fun setFormatter(formatter: CountingTextView.ValueFormatter) {
        textView.setFormatter(formatter)
    }

    fun setSubtitle(subtitleText: String?) {
        // Blank input such as "  " hides the subtitle but is still stored as its text.
        subtitle.isVisible = !subtitleText.isNullOrBlank()
        subtitle.text = subtitleText
    }

    @get:LayoutRes
    internal abstract val layoutResId: Int

    internal abstract val subtitle: TextView

    internal abstract val textView: CountingTextView

    class UnderlinedHeadlineBindings {

        @BindingAdapter("headlineText")
        fun UnderlinedTitle.setHeadlineText(text: String?) {
            setText(text)
        }

        @BindingAdapter("subtitle")
        fun UnderlinedTitle.setSubtitleText(text: String?) {
            setSubtitle(text)
        }

        @BindingAdapter("formatter")
        fun UnderlinedTitle.setValueFormatter(formatter: CountingTextView.ValueFormatter?) {
            // A null formatter keeps whatever formatter is already set.
            formatter?.let {
                setFormatter(it)
            }
        }
    }
}
